// Stand-in for the architecture Observer; plain Java.
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
