/*
 * Static helpers that route list data into a grid's adapter and images into image views;
 * CategoriesBinding calls bindItems whenever its category list changes.
 */
package com.dalranex.baby.horoscope.quiz.binding;

import android.graphics.drawable.Drawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.bumptech.glide.Glide;
import com.dalranex.baby.horoscope.quiz.view.quiz.categories.CategoriesGridAdapter;
import com.dalranex.baby.horoscope.quiz.view.quiz.quizlist.QuizListAdapter;

import java.util.List;

/**
 * Binding adapters the generated bindings call.
 */
public class BindingAdapters {

    @SuppressWarnings("unchecked")
    public static void bindItems(GridView gridView, List items) {
        ListAdapter adapter = gridView.getAdapter();
        // Dispatches on the adapter already attached to the grid, so a grid with no adapter, or
        // with any other adapter type, silently drops the list.
        if (adapter instanceof CategoriesGridAdapter) {
            ((CategoriesGridAdapter) adapter).replaceData(items);
        } else if (adapter instanceof QuizListAdapter) {
            ((QuizListAdapter) adapter).replaceData(items);
        }
    }

    public static void bindImage(ImageView imageView, String url) {
        // Glide loads the URL off the main thread and sets the image when it is ready.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void setImageDrawable(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }
}
