/*
 * Holds one answer that Gson fills through the three serialized names, and passes it between
 * components as a Parcelable, written and read as text, key, value.
 */
package com.dalranex.baby.horoscope.quiz.data.model.quiz.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One answer of a question: the text shown, and the key and value sent to the result site.
 */
public class Answer implements Parcelable {
    @SerializedName("text")
    String text;
    @SerializedName("key")
    String key;
    @SerializedName("value")
    String value;

    /**
     * Reads in exactly the order writeToParcel writes, so reordering either side would swap field
     * contents after unparceling.
     */
    protected Answer(Parcel in) {
        text = in.readString();
        key = in.readString();
        value = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild single answers and arrays of them from
     * a parcel.
     */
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
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(text);
        parcel.writeString(key);
        parcel.writeString(value);
    }
}
