/*
 * Turns a mixed list of objects into quiz grid rows; only QuizQuestionsResponse entries get a
 * title, description, image loaded by Glide and a click handler, while any other entry yields a
 * row with the layout's defaults. A tap reports the quiz id as a string together with the title to
 * the QuizClickListener. replaceData swaps the list and redraws.
 */
package com.dalranex.baby.horoscope.quiz.view.quiz.quizlist;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.astromania.R;
import com.bumptech.glide.Glide;
import com.dalranex.baby.horoscope.quiz.data.model.quiz.response.QuizQuestionsResponse;

import java.util.List;

public class QuizListAdapter extends BaseAdapter {
  public static String TAG = "QuizListAdapter";
  private Context context;
  /**
   * Typed as Object so entries of other types can sit in the list; getCount counts them as well.
   */
  List<Object> items;
  QuizClickListener listener;

  public QuizListAdapter(Context context, QuizClickListener listener, List<Object> items) {
    this.items = items;
    this.context = context;
    this.listener = listener;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return getItemString(position);
  }

  public String getItemString(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View row = LayoutInflater.from(context).inflate(R.layout.recyclerview_row, null);

    RelativeLayout rowContainer = row.findViewById(R.id.quiz_row_container);

    TextView quizTitle = row.findViewById(R.id.quiz_tittle);
    TextView description = row.findViewById(R.id.quiz_description);
    ImageView imageView = row.findViewById(R.id.quiz_image);

    // Rows for other item types keep the layout's default text and image and get no click handler.
    if (items.get(position) instanceof QuizQuestionsResponse) {
      QuizQuestionsResponse quiz = (QuizQuestionsResponse) items.get(position);

      quizTitle.setText(quiz.getTitle());

      description.setText(quiz.getDescription());
      rowContainer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Log.d(TAG, "onClick id: " + quiz.getQuizId());
          // Concatenating with an empty string turns the id into text whatever its type, e.g. 42
          // becomes "42".
          listener.onQuizSelected("" + quiz.getQuizId(), quiz.getTitle());
        }
      });

      // Glide shows camera_icon in the row until the quiz image has loaded.
      Glide.with(context)
          .load(quiz.getImage())
          .placeholder(R.drawable.camera_icon)
          .into(imageView);
    }
    return row;
  }

  public void replaceData(List<Object> quizzes) {
    Log.d(TAG, "replaceData: " + quizzes.size());
    setItems(quizzes);

  }

  public void setItems(List<Object> items) {
    // After this the list passed to the constructor is no longer read by the adapter.
    this.items = items;
    notifyDataSetChanged();
  }
}
