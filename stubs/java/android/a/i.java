// Stand-in for data binding's ObservableBoolean under its shrunk name; observers hand on to java.util.Observable.
package android.a;

public class i extends java.util.Observable {
    private boolean value;

    public i(boolean value) {
        this.value = value;
    }

    public void a(boolean value) {
        if (this.value != value) {
            this.value = value;
            setChanged();
            notifyObservers();
        }
    }

    public boolean b() {
        return value;
    }
}
