// Stand-in for data binding's ViewDataBinding under its shrunk name: maps the tagged views into slots, observes
// the registered observables and posts one rebind at a time to the main looper.
package android.a;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Observable;
import java.util.Observer;

public abstract class o {
    private final View root;
    private final Object[] observed;
    private final Observer[] observers;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean rebindPending;

    /**
     * The component is dropped here, while the real ViewDataBinding keeps it for binding adapters.
     */
    protected o(d component, View root, int localFieldCount) {
        this.root = root;
        observed = new Object[localFieldCount];
        observers = new Observer[localFieldCount];
    }

    /**
     * The includes argument is ignored in this stub, so included layouts are mapped only by tag or
     * id. The real ViewDataBinding binds them through it.
     */
    protected static Object[] a(d component, View root, int count, b_2 includes, SparseIntArray viewsWithIds) {
        Object[] views = new Object[count];
        mapViews(root, views, viewsWithIds);
        return views;
    }

    private static void mapViews(View view, Object[] views, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int slot = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
        if (tag instanceof String && (((String) tag).startsWith("layout/") || ((String) tag).startsWith("binding_"))) {
            slot = Integer.parseInt(((String) tag).substring(((String) tag).lastIndexOf('_') + 1));
        }
        if (slot >= 0 && views[slot] == null) {
            views[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                mapViews(group.getChildAt(index), views, viewsWithIds);
            }
        }
    }

    protected void a(View root) {
        root.setTag(this);
    }

    protected void a(int slot, Object observable) {
        if (observed[slot] == observable) {
            return;
        }
        if (observed[slot] != null) {
            changes(observed[slot]).deleteObserver(observers[slot]);
        }
        observed[slot] = observable;
        if (observable != null) {
            observers[slot] = (source, arg) -> {
                if (a(slot, observable, 0)) {
                    f();
                }
            };
            changes(observable).addObserver(observers[slot]);
        }
    }

    private static Observable changes(Object observable) {
        return observable instanceof k ? ((k<?>) observable).c() : (Observable) observable;
    }

    protected void f() {
        if (rebindPending) {
            return;
        }
        rebindPending = true;
        mainHandler.post(() -> {
            rebindPending = false;
            if (d()) {
                c();
            }
        });
    }

    public void a_(int fieldId) {
    }

    public View e() {
        return root;
    }

    public View getRoot() {
        return root;
    }

    public abstract boolean d();

    protected abstract void c();

    protected abstract boolean a(int localFieldId, Object object, int fieldId);

    public static class b_2 {
    }
}
