// Stand-in for appcompat's AppCompatActivity; hands on to android.app.Activity's action bar.
package android.support.v7.app;

import android.support.v4.a.j;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends j {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // Never null here; the library gives null when there is no bar.
        return new ActionBar(getActionBar());
    }
}
