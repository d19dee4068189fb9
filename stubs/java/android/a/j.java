// Stand-in for data binding's ObservableField under its shrunk name; observers hand on to java.util.Observable.
package android.a;

public class j<T> extends java.util.Observable {
    private T value;

    public void a(T value) {
        if (this.value != value) {
            this.value = value;
            setChanged();
            notifyObservers();
        }
    }

    public T b() {
        return value;
    }
}
