// Stand-in for data binding's ObservableList under its shrunk name; c() gives the observers of its changes.
package android.a;

import java.util.List;
import java.util.Observable;

public interface k<T> extends List<T> {
    Observable c();
}
