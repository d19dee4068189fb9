// Stand-in for the design library's BottomNavigationMenuView: the row of item views of a BottomNavigationView.
package android.support.design.internal;

import android.content.Context;
import android.view.Menu;
import android.widget.LinearLayout;

public class BottomNavigationMenuView extends LinearLayout {

    private boolean mShiftingMode;

    public BottomNavigationMenuView(Context context, Menu menu) {
        super(context);
        mShiftingMode = menu.size() > 3;
        for (int k = 0; k < menu.size(); k++) {
            BottomNavigationItemView item = new BottomNavigationItemView(context, menu.getItem(k));
            item.setShiftingMode(mShiftingMode);
            menu.getItem(k).setChecked(k == 0);
            item.setChecked(k == 0);
            // Items share the width equally here, while the library widens the checked item in
            // shifting mode.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
