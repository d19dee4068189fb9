// Stand-in for the support ViewPager: an own small view that shows the adapter's current page only.
package android.support.v4.view;

import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageScrollStateChanged(int state);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);
    }

    private FragmentPagerAdapter adapter;
    private int current;
    private int limit = 1;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        d();
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public void setOffscreenPageLimit(int limit) {
        // A limit below 1 is kept here; the library raises it to 1.
        this.limit = limit;
        d();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        // A null adapter throws here, unlike the library, which ignores the call.
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current) {
            return;
        }
        current = item;
        d();
        for (OnPageChangeListener l : new ArrayList<>(listeners)) {
            l.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void d() {
        if (adapter == null) {
            return;
        }
        for (int p = Math.max(0, current - limit); p <= Math.min(adapter.getCount() - 1, current + limit); p++) {
            adapter.instantiateItem(this, p);
        }
        for (int k = 0; k < getChildCount(); k++) {
            onViewAdded(getChildAt(k));
        }
    }

    @Override
    public void onViewAdded(View child) {
        if (adapter != null) {
            child.setVisibility(child == ((Fragment) adapter.instantiateItem(this, current)).getView() ? VISIBLE : GONE);
        }
    }
}
