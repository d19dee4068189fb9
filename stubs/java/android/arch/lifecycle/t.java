// Stand-in for the architecture ViewModelProviders under its shrunk name; the provider keeps view models in the fragment.
package android.arch.lifecycle;

import android.support.v4.a.i;

public class t {

    public static s a(i fragment, s.c_2 factory) {
        return new s(fragment.viewModels, factory);
    }
}
