// Stand-in for RxJava 2's Observable under its shrunk name; hands on to io.reactivex.Observable.
package a.a;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class e_2<T> {
    private final Observable<T> o;

    public e_2(Observable<T> o) {
        this.o = o;
    }

    // subscribeOn
    public e_2<T> b(Scheduler s) {
        return new e_2<>(o.subscribeOn(s));
    }

    // observeOn
    public e_2<T> a(Scheduler s) {
        return new e_2<>(o.observeOn(s));
    }

    // timeout
    public e_2<T> a(long time, TimeUnit unit) {
        return new e_2<>(o.timeout(time, unit));
    }

    public void a(Consumer<? super T> next, Consumer<? super Throwable> error) {
        o.subscribe(next, error);
    }

    public void a(g_2<? super T> g) {
        o.subscribe(new Observer<T>() {
            public void onSubscribe(Disposable d) {
                g.a(new a.a.b.b_2() {
                    public void dispose() {
                        d.dispose();
                    }

                    public boolean isDisposed() {
                        return d.isDisposed();
                    }
                });
            }

            public void onNext(T t) {
                g.a_(t);
            }

            public void onError(Throwable e) {
                g.a(e);
            }

            public void onComplete() {
                g.e_();
            }
        });
    }
}
