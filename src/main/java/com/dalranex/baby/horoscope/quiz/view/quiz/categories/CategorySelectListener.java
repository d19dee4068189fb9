/*
 * Callback from the category grid carrying the selected category names.
 */
package com.dalranex.baby.horoscope.quiz.view.quiz.categories;

import java.util.List;

public interface CategorySelectListener {

  void onCategorySelected(List<String> category);
}
