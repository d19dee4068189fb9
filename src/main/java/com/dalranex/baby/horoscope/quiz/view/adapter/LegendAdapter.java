/*
 * Turns an array of chart entries into list rows. Each row shows a color swatch taken from the
 * entry's f field and a label taken from its a field.
 */
package com.dalranex.baby.horoscope.quiz.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.astromania.R;
import com.github.mikephil.charting.b.f;

public class LegendAdapter extends BaseAdapter {

    f[] entries;
    private Context context;

    public LegendAdapter(Context context, f[] entries) {
        this.context = context;
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries.length;
    }

    @Override
    public Object getItem(int position) {
        return getLabel(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a fresh row instead of reusing one.
        View row = LayoutInflater.from(context).inflate(R.layout.legend_item, null);
        row.findViewById(R.id.color_view).setBackgroundColor(entries[position].f);
        ((TextView) row.findViewById(R.id.item_label)).setText(entries[position].a);
        return row;

    }

    /**
     * Returns null for every position, and getItem delegates here, so getItem also yields null.
     */
    public String getLabel(int position) {
        return null;
    }

}
