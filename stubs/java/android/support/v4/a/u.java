// Stand-in for the support FragmentTransaction under its shrunk name; hands on to android.app.FragmentTransaction.
package android.support.v4.a;

import android.app.FragmentTransaction;

public class u {

    final FragmentTransaction t;

    u(FragmentTransaction t) {
        this.t = t;
    }

    public u b(int containerId, i fragment, String tag) {
        t.replace(containerId, fragment, tag);
        return this;
    }

    public u a(String name) {
        t.addToBackStack(name);
        return this;
    }

    public int d() {
        return t.commit();
    }
}
