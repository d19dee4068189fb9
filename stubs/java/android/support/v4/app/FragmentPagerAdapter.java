// Stand-in for the support FragmentPagerAdapter; adds pages by child fragment transactions.
package android.support.v4.app;

import android.support.v4.a.i;
import android.support.v4.a.n;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public abstract class FragmentPagerAdapter {

    private final n fm;
    private final Map<Integer, i> pages = new HashMap<>();

    public FragmentPagerAdapter(n fm) {
        this.fm = fm;
    }

    public abstract i getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        i page = pages.get(position);
        if (page == null) {
            page = getItem(position);
            pages.put(position, page);
            // Commits each new page at once, unlike the library, which commits in finishUpdate.
            fm.fm.beginTransaction().add(container.getId(), page).commit();
        }
        return page;
    }
}
