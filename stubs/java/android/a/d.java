// Stand-in for data binding's DataBindingComponent under its shrunk name.
package android.a;

public interface d {
}
