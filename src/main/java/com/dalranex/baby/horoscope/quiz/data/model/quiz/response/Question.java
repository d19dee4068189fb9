/*
 * One quiz question with its answers, image and text. Gson reads it from JSON, and as a Parcelable
 * it can be passed between Android components. writeToParcel writes answers, image, question and
 * id in that order, and the Parcel constructor reads them back in the same order, so the two must
 * change together. Android rebuilds instances through CREATOR.
 */
package com.dalranex.baby.horoscope.quiz.data.model.quiz.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Question implements Parcelable {
    @SerializedName("answers")
    List<Answer> answers;
    @SerializedName("image")
    String image;
    @SerializedName("question")
    String question;
    @SerializedName("id")
    String id;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. If the order differs,
     * strings land in the wrong fields.
     */
    protected Question(Parcel in) {
        answers = in.createTypedArrayList(Answer.CREATOR);
        image = in.readString();
        question = in.readString();
        id = in.readString();
    }

    public static final Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    public List<Answer> getAnswers() {
        return answers;
    }

    public String getImage() {
        return image;
    }

    public String getQuestion() {
        return question;
    }

    @Override
    public String toString() {
        return "\nQuestion{" +
                "answers=" + answers +
                ", image='" + image + '\'' +
                ", question='" + question + '\'' +
                ", id='" + id + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each Answer is written through its own parcel code, and createTypedArrayList reads them
        // back with Answer.CREATOR.
        parcel.writeTypedList(answers);
        parcel.writeString(image);
        parcel.writeString(question);
        parcel.writeString(id);
    }
}
