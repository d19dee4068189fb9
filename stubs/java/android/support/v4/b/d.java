// Stand-in for the support ContextCompat under a second shrunk name; the same class as a_2.
package android.support.v4.b;

public class d extends a_2 {
}
