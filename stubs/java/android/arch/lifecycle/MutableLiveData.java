// Stand-in for the architecture MutableLiveData; plain Java, set and observed on the main thread.
package android.arch.lifecycle;

import android.support.v4.a.i;

import java.util.ArrayList;
import java.util.List;

public class MutableLiveData<T> {

    private T value;
    private final List<Observer<T>> observers = new ArrayList<>();

    public void setValue(T value) {
        this.value = value;
        for (Observer<T> observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }

    /**
     * This ignores the owner; the library delivers only while it is started.
     */
    public void observe(i owner, Observer<T> observer) {
        observers.add(observer);
        if (value != null) {
            observer.onChanged(value);
        }
    }
}
