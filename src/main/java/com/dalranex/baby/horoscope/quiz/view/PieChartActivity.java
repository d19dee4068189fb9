/*
 * Shows a quiz result as a pie chart. The intent carries a title and a map from answer label to
 * numeric text, which becomes parallel label and value lists, with one slice per pair. The legend
 * entries are handed to a LegendAdapter that fills a grid below the chart. onCreate runs in a
 * fixed order: chart styling, reading the intent, prepareInfoFromMap filling labels, values and
 * maxIndex, setChartData building slices from those lists, then the legend grid, the call using
 * maxIndex, and the toolbar.
 */
package com.dalranex.baby.horoscope.quiz.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dalranex.baby.horoscope.quiz.view.adapter.LegendAdapter;
import com.astromania.R;
import com.github.mikephil.charting.b.e;
import com.github.mikephil.charting.b.f;
import com.github.mikephil.charting.c.g;
import com.github.mikephil.charting.c.h;
import com.github.mikephil.charting.c.i;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.j.d;
import com.dalranex.baby.horoscope.quiz.view.quiz.single.result.ResultFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PieChartActivity extends AppCompatActivity {


    public static String TAG = "PieChartActivity";
    private PieChart chart;
    protected Typeface typeface;



    List<String> labels;
    List<Float> values;
    String quizTitle;
    GridView legendGrid;
    Toolbar toolbar;
    TextView titleView;

    //an here is handled from which index color is changed;
    int maxIndex;

    private View colorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piechart);

        colorView=findViewById(R.id.color_view);
        toolbar = findViewById(R.id.pie_toolbar);
        titleView =findViewById(R.id.pie_toolbar_title);

        // The font is read from the app's assets. It is used for the centre text and is also
        // passed to the chart data in setChartData.
        typeface = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
        chart = findViewById(R.id.chart1);
        // Slice values are shown as percentages of the total rather than as raw numbers.
        chart.setUsePercentValues(true);
        chart.getDescription().a(false);
        chart.a(5, 10, 5, 5);
        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setCenterTextTypeface(typeface);
        chart.setCenterText(createCenterText());

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(getResources().getColor(R.color.violet_dark));

        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);

        chart.setDrawCenterText(false);

        chart.setRotationAngle(0);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);


        Intent intent=getIntent();
        // The extra under ResultFragment.mapKey must be present as a HashMap of String to String.
        // Each value must parse as a number once commas are turned into dots.
        HashMap<String,String> resultMap = (HashMap<String, String>) intent.getSerializableExtra(ResultFragment.mapKey);
        quizTitle=intent.getStringExtra(ResultFragment.titleKey);
        Log.v(TAG,"resultMap: "+resultMap+"   quiztittle: "+quizTitle);

        prepareInfoFromMap(resultMap);

        // count is the number of map entries. An empty map adds no slices and leaves maxIndex at
        // -1.
        int count=labels.size(); // number of labels and values
        float range=100f;
        setChartData(count, range);

        chart.a(1400, com.github.mikephil.charting.a.b_2.d);

        e legend = chart.getLegend();

        legend.a(e.f.BOTTOM);
        legend.a(e.c_2.CENTER);
        legend.a(e.d.HORIZONTAL);

        legend.b(false);
        legend.b(20f);
        legend.c(0f);
        legend.a(10f);
        legend.a(false);


        // Read after setChartData has set the data; the array goes to LegendAdapter, which fills
        // the grid.
        f[] legendEntries=legend.a();
        legendGrid=findViewById(R.id.legend_grid_view);
        LegendAdapter legendAdapter=new LegendAdapter(this,legendEntries);
        legendGrid.setAdapter(legendAdapter);

        // Slice labels are drawn in a transparent colour, so answer names are visible only through
        // the grid.
        chart.setEntryLabelColor(Color.TRANSPARENT);

        // maxIndex, the position of the largest value, is passed together with 0. For an empty map
        // it is -1.
        chart.a(maxIndex,0);

        setupToolbar();

    }


    public void setupToolbar(){
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        getSupportActionBar().setTitle("");
        titleView.setText(quizTitle);



        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("cek","home selected");
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Log.d(TAG,"Premium");
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * Builds one entry per position, pairing values.get(i) with labels.get(i) and the star
     * drawable, so both lists must hold at least count items.
     */
    private void setChartData(int count, float range) {

        ArrayList<i> entries = new ArrayList<>();

        // NOTE: The order of the entries when being added to the entries array determines their position around the center of
        // the chart.
         for(int i=0;i< count;i++){
            entries.add(new i(values.get(i), labels.get(i), getResources().getDrawable(R.drawable.star)));
         }

        h dataSet = new h(entries, "");
        dataSet.a(false);

        dataSet.c(0f);


        dataSet.a(new d(0,40));
        dataSet.d(10f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<>();
        // The colour list joins five int arrays from a_2 and then one value from a_2.a(), in that
        // fixed order.
        for (int c : com.github.mikephil.charting.j.a_2.e)
            colors.add(c);
        for (int c : com.github.mikephil.charting.j.a_2.b)
            colors.add(c);
        for (int c : com.github.mikephil.charting.j.a_2.d)
            colors.add(c);
        for (int c : com.github.mikephil.charting.j.a_2.a)
            colors.add(c);
        for (int c : com.github.mikephil.charting.j.a_2.c)
            colors.add(c);
        colors.add(com.github.mikephil.charting.j.a_2.a());

        dataSet.a(colors);

        g data = new g(dataSet);

        data.a(new com.github.mikephil.charting.d.e());
        data.a(11f);
        data.b(Color.WHITE);


        data.a(typeface);
        chart.setData(data);

        // undo all highlights
        chart.a(null);
        chart.invalidate();
    }

    /**
     * The first 14 characters are enlarged 1.7 times. The text from index 14 up to 15 before the
     * end is normal style, grey and 0.8 times size. The last 14 characters take the colour
     * returned by a_2.a().
     */
    private SpannableString createCenterText() {
        SpannableString s = new SpannableString("MPAndroidChart\ndeveloped by Jonas Weberman");
        s.setSpan(new RelativeSizeSpan(1.7f), 0, 14, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 14, s.length() - 15, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 14, s.length() - 15, 0);
        s.setSpan(new RelativeSizeSpan(.8f), 14, s.length() - 15, 0);
        s.setSpan(new ForegroundColorSpan(com.github.mikephil.charting.j.a_2.a()), s.length() - 14, s.length(), 0);
        return s;
    }

    /**
     * Must run before setChartData, which reads labels and values, and before the chart.a call
     * that reads maxIndex.
     */
    public void prepareInfoFromMap(HashMap<String, String> resultHashMap) {
        Log.d(TAG, "prepareInfoFromMap");
        // first we need values for diagram as Float.
        values = parseValues(resultHashMap);
        Log.d(TAG, "valuesForDiagram: " + values);

        //we need variants for labels of diagram
        labels = extractLabels(resultHashMap);
        Log.d(TAG, "variantsForDiagram: " + labels);

        //we need max value to set color to it.
        maxIndex = indexOfMax(values);
        Log.d(TAG, "maxIndexForHighlight: " + maxIndex);

    }

    /**
     * Commas become dots so decimal commas parse, for example "12,5" gives 12.5. A value that is
     * still not a number makes Float.parseFloat throw NumberFormatException.
     */
    public List<Float> parseValues(HashMap<String, String> resultHashMap) {
        List<Float> res = new ArrayList<Float>();

        for (Map.Entry<String, String> entry : resultHashMap.entrySet()) {
            res.add(Float.parseFloat(entry.getValue().replaceAll(",", ".")));
        }

        return res;

    }

    /**
     * Walks the same map in the same entrySet order as parseValues, so labels.get(i) and
     * values.get(i) come from one entry as long as the map is unchanged between the two calls.
     * That order is the HashMap's own order, not the order in which keys were inserted.
     */
    public List<String> extractLabels(HashMap<String, String> resultHashMap) {
        List<String> res = new ArrayList<String>();

        for (Map.Entry<String, String> entry : resultHashMap.entrySet()) {
            res.add(entry.getKey());
        }

        return res;

    }


    /**
     * Returns -1 for null or empty input. The comparison is strict, so ties keep the first index:
     * [30, 50, 50] gives 1.
     */
    public int indexOfMax(List<Float> values) {
        if (values == null || values.size() == 0) return -1;
        int largestIndex = 0;
        for (int i = 1; i < values.size(); i++) {
            if (values.get(i) > values.get(largestIndex)) {
                largestIndex = i;
            }
        }
        return largestIndex;
    }
}
