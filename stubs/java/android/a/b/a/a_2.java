// Stand-in for data binding's generated OnClickListener under its shrunk name; hands the click to the binding.
package android.a.b.a;

import android.view.View;

public final class a_2 implements View.OnClickListener {
    private final a_3 listener;
    private final int sourceId;

    public a_2(a_3 listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.a(sourceId, view);
    }

    public interface a_3 {
        void a(int sourceId, View view);
    }
}
