// Stand-in for the support FragmentStatePagerAdapter; one pager adapter with FragmentPagerAdapter.
package android.support.v4.app;

import android.support.v4.a.n;

public abstract class FragmentStatePagerAdapter extends FragmentPagerAdapter {

    public FragmentStatePagerAdapter(n fm) {
        // Keeps every page; the library removes unseen pages and saves their state.
        super(fm);
    }
}
