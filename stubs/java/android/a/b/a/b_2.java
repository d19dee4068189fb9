// Stand-in for data binding's generated OnRefreshListener under its shrunk name; hands the refresh to the binding.
package android.a.b.a;

public final class b_2 implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
    private final a_2 listener;
    private final int sourceId;

    public b_2(a_2 listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        listener.a(sourceId);
    }

    public interface a_2 {
        void a(int sourceId);
    }
}
