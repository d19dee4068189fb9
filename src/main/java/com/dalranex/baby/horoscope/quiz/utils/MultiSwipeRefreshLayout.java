package com.dalranex.baby.horoscope.quiz.utils;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.GridView;

public class MultiSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Index into gridViews for the grid that is currently shown; only that grid is checked when
     * deciding on a refresh.
     */
    private int visibleViewIndex = 0;
    /**
     * Fixed at three slots, so the indexes given to setGridView and setVisibleView must be 0 to 2.
     */
    private GridView[] gridViews = new GridView[3];

    public MultiSwipeRefreshLayout(Context context) {
        super(context);
    }

    public MultiSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     *
     * @param view The GridView it is to check scrolling state of
     * @param index The index of view
     * @throws IndexOutOfBoundsException
     */
    public void setGridView(GridView view, int index) {
        // An index outside 0 to 2 throws ArrayIndexOutOfBoundsException; a null view leaves that
        // slot unchecked.
        gridViews[index] = view;
    }

    // Tells whether the visible grid can still scroll up; the refresh gesture only starts when it cannot
    @Override
    public boolean canChildScrollUp() {
        if(! (gridViews == null || gridViews.length <= 0)) {
            for(int i=0; i<gridViews.length; i++) {
                // Grids other than the visible one are ignored, even when they are scrolled down.
                if(i == visibleViewIndex) {
                    if(gridViews[i] != null) {
                        if(! canGridScrollUp(gridViews[i])) {
                            return false;
                        }
                    }
                }
            }
        }
        // With no grid to check, or when the visible grid can scroll up, pulling down does not refresh.
        return true;
    }

    /**
     * @return Whether it is possible for the child view of this layout to
     * scroll up. Override this if the child view is a custom view.
     */
    private static boolean canGridScrollUp(GridView view) {
        // True when the grid has rows above the viewport: the first visible position is past 0, or
        // row 0's top is above the top padding. An empty grid gives false.
        return view.getChildCount() > 0
                && (view.getFirstVisiblePosition() > 0 || view.getChildAt(0).getTop() < view.getPaddingTop());
    }

    /**
     * can lock the swipe view scrolling
     * @param index, index of the view we need to check
     */
    public void setVisibleView(int index) {
        visibleViewIndex = index;
    }

    @Override
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
    }
}
