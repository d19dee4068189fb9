// Stand-in for RxJava 2's Disposable under its shrunk name; it is io.reactivex's Disposable.
package a.a.b;

public interface b_2 extends io.reactivex.disposables.Disposable {
}
