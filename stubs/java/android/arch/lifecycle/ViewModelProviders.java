// Stand-in for the architecture ViewModelProviders; the provider keeps view models in the fragment.
package android.arch.lifecycle;

import android.support.v4.a.i;

public class ViewModelProviders {

    public static ViewModelProvider of(i fragment, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(fragment.viewModels, factory);
    }
}
