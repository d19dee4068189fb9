// Stand-in for data binding's ObservableArrayList under its shrunk name: an ArrayList that reports clear/addAll.
package android.a;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Observable;

/**
 * Only clear and addAll notify here, unlike data binding's list, which reports every change.
 */
public class h<T> extends ArrayList<T> implements k<T> {
    private final Observable changes = new Observable() {
        @Override
        public void notifyObservers() {
            setChanged();
            super.notifyObservers();
        }
    };

    @Override
    public Observable c() {
        return changes;
    }

    @Override
    public void clear() {
        super.clear();
        changes.notifyObservers();
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        boolean changed = super.addAll(items);
        changes.notifyObservers();
        return changed;
    }
}
