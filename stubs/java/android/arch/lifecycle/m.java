// Stand-in for the architecture MutableLiveData under its shrunk name; plain Java, set and observed on the main thread.
package android.arch.lifecycle;

import android.support.v4.a.i;

import java.util.ArrayList;
import java.util.List;

public class m<T> {

    private T value;
    private final List<n<T>> observers = new ArrayList<>();

    public void a(T value) {
        this.value = value;
        for (n<T> observer : new ArrayList<>(observers)) {
            observer.a(value);
        }
    }

    public void a(i owner, n<T> observer) {
        observers.add(observer);
        if (value != null) {
            observer.a(value);
        }
    }
}
