// Stand-in for the design library's BottomNavigationView: an own small view with one item per app:menu entry.
package android.support.design.widget;

import android.content.Context;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

public class BottomNavigationView extends FrameLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final BottomNavigationMenuView menuView;
    private OnNavigationItemSelectedListener listener;

    /**
     * Only app:menu is read here; the library also applies item tint, text color and background
     * attributes.
     */
    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Menu menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(
                attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0), menu);
        menuView = new BottomNavigationMenuView(context, menu);
        addView(menuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int k = 0; k < menuView.getChildCount(); k++) {
            final MenuItem item = menu.getItem(k);
            menuView.getChildAt(k).setOnClickListener(v -> select(item));
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedItemId(int id) {
        for (int k = 0; k < menuView.getChildCount(); k++) {
            MenuItem item = ((BottomNavigationItemView) menuView.getChildAt(k)).getItemData();
            if (item.getItemId() == id) {
                select(item);
            }
        }
    }

    /**
     * This stub has no reselection listener, so reselecting an item goes to the selected listener.
     */
    private void select(MenuItem selected) {
        if (listener != null && !listener.onNavigationItemSelected(selected)) {
            return;
        }
        for (int k = 0; k < menuView.getChildCount(); k++) {
            BottomNavigationItemView view = (BottomNavigationItemView) menuView.getChildAt(k);
            view.getItemData().setChecked(view.getItemData() == selected);
            view.setChecked(view.getItemData().isChecked());
        }
    }
}
