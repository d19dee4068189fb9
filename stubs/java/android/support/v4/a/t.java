// Stand-in for the support FragmentStatePagerAdapter under its shrunk name; one pager adapter with r.
package android.support.v4.a;

public abstract class t extends r {

    public t(n fm) {
        super(fm);
    }
}
