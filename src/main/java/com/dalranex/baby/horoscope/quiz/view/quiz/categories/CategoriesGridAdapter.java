/*
 * Turns a list of category names into grid cells, each showing the name, an icon chosen by exact
 * name match, and a click handler that reports the category to a CategorySelectListener. Every
 * getView call inflates a new row and does not use convertView. replaceData and setCategories swap
 * the list reference and notify the grid to redraw.
 */
package com.dalranex.baby.horoscope.quiz.view.quiz.categories;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.astromania.R;

import java.util.ArrayList;
import java.util.List;

public class CategoriesGridAdapter extends BaseAdapter {
  static String TAG = "CategoriesGridAdapter";
  private Context context;
  /**
   * Read directly by getCount, getView and getCategoryIcon, so it must not be null; edits to it
   * show only after notifyDataSetChanged.
   */
  List<String> categories;

  CategorySelectListener listener;

  public CategoriesGridAdapter(
      Context context,
      List<String> categories,
      CategorySelectListener listener) {
    this.context = context;
    this.categories = categories;
    this.listener = listener;
  }

  @Override
  public int getCount() {
    // The grid's cell count comes straight from the list size, so an empty list shows no cells.
    return categories.size();
  }

  @Override
  public Object getItem(int position) {
    // Delegates to getCategoryName, which returns null for every position whatever the list holds.
    return getCategoryName(position);
  }

  public String getCategoryName(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A new row is inflated with a null parent on every call.
    View row = LayoutInflater.from(context).inflate(R.layout.category_quiz_item, null);

    TextView textView = row.findViewById(R.id.category_text);
    textView.setText(categories.get(position));

    ImageView imageView = row.findViewById(R.id.category_image);
    imageView.setImageDrawable(getCategoryIcon(position));

    // The handler reads categories at click time through the captured position, not the name shown
    // when the row was built.
    row.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          // A new list is built on each tap with exactly one name, e.g. tapping "Movies" sends
          // [Movies]; QuizListFragment later shows element 0 as its title.
          List<String> selectedCategory = new ArrayList<>();
          selectedCategory.add(categories.get(position));
          listener.onCategorySelected(selectedCategory);
      }
    });

    return row;
  }

  /**
   * Picks a selector drawable by exact, case-sensitive equals, e.g. "Movies" gets movies_selector
   * while "movies" falls through to the final else; a null entry at this position throws
   * NullPointerException on the first equals.
   */
  public Drawable getCategoryIcon(int position) {
    String category = categories.get(position);
    if (category.equals("Personality")) {
      return context.getResources().getDrawable(R.drawable.personality_selector);
    } else if (category.equals("Just For Fun")) {
      return context.getResources().getDrawable(R.drawable.fun_selector);
    } else if (category.equals("Fantasy & Mythology")) {
      return context.getResources().getDrawable(R.drawable.fantasy_mythology_selector);
    } else if (category.equals("Movies")) {
      return context.getResources().getDrawable(R.drawable.movies_selector);
    } else if (category.equals("Video Games")) {
      return context.getResources().getDrawable(R.drawable.video_games_selector);
    } else if (category.equals("Animals")) {
      return context.getResources().getDrawable(R.drawable.animals_selector);
    } else if (category.equals("Anime & Manga")) {
      return context.getResources().getDrawable(R.drawable.anime_manga_selector);
    } else if (category.equals("School & Academics")) {
      return context.getResources().getDrawable(R.drawable.shcoll_academinc_selector);
    } else if (category.equals("Food & Drinks")) {
      return context.getResources().getDrawable(R.drawable.food_drinks_selector);
    } else if (category.equals("Online Media")) {
      return context.getResources().getDrawable(R.drawable.online_media_selector);
    } else if (category.equals("TV")) {
      return context.getResources().getDrawable(R.drawable.tv_selector);
    } else if (category.equals("Books")) {
      return context.getResources().getDrawable(R.drawable.books_selector);
    } else if (category.equals("Scary")) {
      return context.getResources().getDrawable(R.drawable.scary_selector);
    } else if (category.equals("Humor")) {
      return context.getResources().getDrawable(R.drawable.humor_selector);
    } else if (category.equals("Celebrities & Fame")) {
      return context.getResources().getDrawable(R.drawable.celebrity_fame_selector);
    } else if (category.equals("Beauty")) {
      return context.getResources().getDrawable(R.drawable.beauty_selector);
    } else if (category.equals("Love & Friendship")) {
      return context.getResources().getDrawable(R.drawable.love_friendship_selector);
    } else if (category.equals("Music")) {
      return context.getResources().getDrawable(R.drawable.music_selector);
    } else if (category.equals("Government & Politics")) {
      return context.getResources().getDrawable(R.drawable.goverment_politics_selector);
    } else if (category.equals("Science & Tech")) {
      return context.getResources().getDrawable(R.drawable.science_tech_selector);
    } else if (category.equals("Health & Nutrition")) {
      return context.getResources().getDrawable(R.drawable.helth_nutrition_selector);
    } else if (category.equals("Sports")) {
      return context.getResources().getDrawable(R.drawable.sport_selector);
    } else if (category.equals("Career & Goals")) {
      return context.getResources().getDrawable(R.drawable.career_goals_selector);
    } else if (category.equals("Cars & Vehicles")) {
      return context.getResources().getDrawable(R.drawable.car_vehicle_selector);
    } else if (category.equals("Other")) {
      // "Other" and any unknown name both end up with other_category_selector.
      return context.getResources().getDrawable(R.drawable.other_category_selector);
    } else {
      return context.getResources().getDrawable(R.drawable.other_category_selector);
    }
  }

  public void replaceData(List<String> categories) {
    // The size is logged before the swap, so a null list throws here and the old list stays in
    // place.
    Log.d(TAG, "replaceData: " + categories.size());
    setCategories(categories);
  }

  public void setCategories(List<String> categories) {
    this.categories = categories;
    // Makes the attached grid query getCount and getView again against the new list.
    notifyDataSetChanged();
  }
}
