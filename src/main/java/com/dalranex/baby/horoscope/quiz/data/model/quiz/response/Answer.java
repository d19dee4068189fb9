package com.dalranex.baby.horoscope.quiz.data.model.quiz.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One answer of a question: the text shown, and the key and value sent to the result site.
 */
public class Answer implements Parcelable {
    @com.b.a.a.c_2(a = "text")
    String text;
    @com.b.a.a.c_2(a = "key")
    String key;
    @com.b.a.a.c_2(a = "value")
    String value;

    protected Answer(Parcel in) {
        text = in.readString();
        key = in.readString();
        value = in.readString();
    }

    public static final Parcelable.Creator<Answer> CREATOR = new Parcelable.Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel in) {
            return new Answer(in);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };

    public String getText() {
        return text;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(text);
        parcel.writeString(key);
        parcel.writeString(value);
    }
}
