// Stand-in for the support FragmentManager under its shrunk name; hands on to android.app.FragmentManager.
package android.support.v4.a;

import android.app.FragmentManager;

public class n {

    public final FragmentManager fm;

    public n(FragmentManager fm) {
        this.fm = fm;
    }

    public u a() {
        return new u(fm.beginTransaction());
    }

    public i a(String tag) {
        return (i) fm.findFragmentByTag(tag);
    }

    public i a(int id) {
        return (i) fm.findFragmentById(id);
    }

    public void b() {
        fm.popBackStack();
    }

    public int d() {
        return fm.getBackStackEntryCount();
    }
}
