// Stand-in for the design library's TabLayout: an own small row of tab titles that switch a ViewPager.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabLayout extends LinearLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Tabs are built once here, while the library rebuilds them when the adapter's data changes
     * and draws a selection indicator.
     */
    public void setupWithViewPager(final ViewPager pager) {
        removeAllViews();
        for (int p = 0; p < pager.getAdapter().getCount(); p++) {
            final int position = p;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(p));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        for (int k = 0; k < getChildCount(); k++) {
            getChildAt(k).setSelected(k == position);
            getChildAt(k).setAlpha(k == position ? 1f : 0.6f);
        }
    }
}
