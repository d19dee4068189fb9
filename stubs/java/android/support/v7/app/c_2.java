// Stand-in for appcompat's AppCompatActivity under its shrunk name; hands on to android.app.Activity's action bar.
package android.support.v7.app;

import android.support.v4.a.j;
import android.support.v7.widget.Toolbar;

public class c_2 extends j {

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a_2 g() {
        return new a_2(getActionBar());
    }
}
