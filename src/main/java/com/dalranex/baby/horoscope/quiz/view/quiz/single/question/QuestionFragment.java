/*
 * Shows one quiz question: its text, an image loaded with Glide or a fixed icon when there is
 * none, and its answers in a list. The question and its index come from the bundle filled by
 * SingleQuizFragment's adapter. Tapping an answer hands that Answer to the OnAnswerClickListener,
 * which the parent quiz uses to record it and move on.
 */
package com.dalranex.baby.horoscope.quiz.view.quiz.single.question;

import android.os.Bundle;
import android.support.v4.a.i;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalranex.baby.horoscope.quiz.data.model.quiz.response.Question;
import com.dalranex.baby.horoscope.quiz.view.quiz.single.OnAnswerClickListener;
import com.dalranex.baby.horoscope.quiz.view.quiz.single.SingleQuizFragment;
import com.astromania.R;

public class QuestionFragment extends i {

    public static String TAG="FragmentQuestion";

    int questionNumber;

    public Question question;

    private OnAnswerClickListener answerListener;

    static int questionCount = 0;

    public QuestionFragment() {
        Log.d(TAG, "Simple Constructor");
    }

    /**
     * Use this factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment QuestionFragment.
     */
    public static QuestionFragment newInstance(OnAnswerClickListener listener) {
        Log.d(TAG, "Instance Constructor num: " );

        QuestionFragment fragment = new QuestionFragment();
        // The listener lives only in this field and not in the bundle, so an instance rebuilt
        // without newInstance starts with it null.
        fragment.answerListener=listener;
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");

        question = k().getParcelable(SingleQuizFragment.questionKeyArg);
        questionNumber=k().getInt(SingleQuizFragment.questionNumberArg);
        // The stored index is zero-based, and adding one gives the number shown to the user; index
        // 0 becomes question 1.
        questionNumber++;
        // A fragment that the system restores was not made by newInstance; its quiz is the parent.
        if (answerListener == null) answerListener = ((SingleQuizFragment) s()).answerClickListener;

        View rootView = inflater.inflate(R.layout.fragment_question,container,false);

        TextView questionText = rootView.findViewById(R.id.question);
        ImageView questionImage = rootView.findViewById(R.id.question_image);
        ListView answerButtons = rootView.findViewById(R.id.answers_list);

        Log.d(TAG, "Create view for " +" question: " + question.getQuestion() + " image: " + question.getImage());
        questionText.setText(question.getQuestion());

        // A null or empty image string falls back to camera_icon. Otherwise Glide shows
        // question_image_placeholder until the image has loaded.
        if(!(question.getImage() ==null)&&!question.getImage().isEmpty())
            Glide.with(n()).load(question.getImage()).placeholder(R.drawable.question_image_placeholder).into(questionImage);
        else  {questionImage.setImageDrawable(n().getResources().getDrawable(R.drawable.camera_icon));}

        AnswerAdapter answersAdapter =
                new AnswerAdapter(question.getAnswers(), n());

        answerButtons.setAdapter(answersAdapter);

        // position indexes getAnswers() directly, because the adapter holds that same list in the
        // same order.
        answerButtons.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "onItemClick variant: " + question.getAnswers().get(position).getText());
                answerListener.onAnswerClick(view, question.getAnswers().get(position));
            }
        });

        return rootView;
    }

}
