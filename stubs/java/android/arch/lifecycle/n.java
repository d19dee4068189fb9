// Stand-in for the architecture Observer under its shrunk name; plain Java.
package android.arch.lifecycle;

public interface n<T> {
    void a(T value);
}
