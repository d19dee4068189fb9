// Stand-in for the architecture ViewModel; plain Java.
package android.arch.lifecycle;

public abstract class ViewModel {
}
