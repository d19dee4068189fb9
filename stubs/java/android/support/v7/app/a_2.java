// Stand-in for appcompat's ActionBar under a shrunk name; hands on to android.app.ActionBar.
package android.support.v7.app;

import android.app.ActionBar;

public class a_2 {

    private final ActionBar bar;

    a_2(ActionBar bar) {
        this.bar = bar;
    }

    public void a(CharSequence title) {
        bar.setTitle(title);
    }
}
