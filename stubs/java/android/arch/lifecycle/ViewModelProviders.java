// Stand-in for the architecture ViewModelProviders under its real name; the same as t.
package android.arch.lifecycle;

import android.support.v4.a.i;

public class ViewModelProviders extends t {

    public static s of(i fragment, s.c_2 factory) {
        return a(fragment, factory);
    }
}
