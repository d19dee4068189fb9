// Stand-in for the support FragmentPagerAdapter under its shrunk name; adds pages by child fragment transactions.
package android.support.v4.a;

import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public abstract class r {

    private final n fm;
    private final Map<Integer, i> pages = new HashMap<>();

    public r(n fm) {
        this.fm = fm;
    }

    public abstract i a(int position);

    public abstract int b();

    public CharSequence c(int position) {
        return null;
    }

    public Object a(ViewGroup container, int position) {
        i page = pages.get(position);
        if (page == null) {
            page = a(position);
            pages.put(position, page);
            fm.fm.beginTransaction().add(container.getId(), page).commit();
        }
        return page;
    }
}
