// Stand-in for the architecture ViewModel under its shrunk name; plain Java.
package android.arch.lifecycle;

public abstract class r {
}
