/*
 * Fills each row of the answer list with one Answer's text, using the answer_row layout and
 * reusing a recycled row view when the list passes one in.
 */
package com.dalranex.baby.horoscope.quiz.view.quiz.single.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalranex.baby.horoscope.quiz.data.model.quiz.response.Answer;
import com.astromania.R;

import java.util.List;

public class AnswerAdapter extends ArrayAdapter<Answer> {
    private List<Answer> answers;
    Context context;

    public AnswerAdapter(List<Answer> answers, Context context) {
        super(context, R.layout.answer_row, answers);
        this.answers = answers;
        this.context = context;
    }

    /**
     * getItem reads from the same list given to the ArrayAdapter constructor, so position matches
     * the index in answers. A recycled row still shows old text until the setText below replaces
     * it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Answer answer = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.answer_row, parent, false);
        }
        TextView text = convertView.findViewById(R.id.answer_text);
        text.setText(answer.getText());
        return convertView;
    }

}
