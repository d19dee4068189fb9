// Stand-in for appcompat's AlertDialog under its shrunk name; hands on to android.app.AlertDialog.
package android.support.v7.app;

import android.content.Context;

public class b_2 extends android.app.AlertDialog {

    b_2(Context context) {
        super(context);
    }
}
