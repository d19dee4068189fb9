// Stand-in for data binding's TextViewBindingAdapter (setText) under its shrunk name.
package android.a.a;

import android.widget.TextView;

public class a_2 {
    public static void a(TextView view, CharSequence text) {
        // This sets unchanged text again; the library skips it.
        view.setText(text);
    }
}
