// Stand-in for the support FragmentActivity under its shrunk name; hands on to android.app.Activity.
package android.support.v4.a;

import android.app.Activity;

public class j extends Activity {

    public n f() {
        return new n(getFragmentManager());
    }
}
