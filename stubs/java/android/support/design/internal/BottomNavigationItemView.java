// Stand-in for the design library's BottomNavigationItemView: one item, its icon above its title.
package android.support.design.internal;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomNavigationItemView extends LinearLayout {

    private final MenuItem itemData;
    private final TextView title;
    private boolean shifting;

    public BottomNavigationItemView(Context context, MenuItem itemData) {
        super(context);
        this.itemData = itemData;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(itemData.getIcon());
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(icon, new LayoutParams(size, size));
        title = new TextView(context);
        title.setText(itemData.getTitle());
        title.setTextSize(12);
        // The title is fixed white here, ignoring the library's item text colors.
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        addView(title);
    }

    public MenuItem getItemData() {
        return itemData;
    }

    public void setShiftingMode(boolean shifting) {
        this.shifting = shifting;
    }

    /**
     * Checked state shows through alpha here, not the library's color tint and label scaling.
     */
    public void setChecked(boolean checked) {
        setAlpha(checked ? 1f : 0.5f);
        title.setVisibility(checked || !shifting ? VISIBLE : GONE);
    }
}
