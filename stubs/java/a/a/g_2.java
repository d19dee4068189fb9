// Stand-in for RxJava 2's Observer under its shrunk name: a(b_2) onSubscribe, a_ onNext, a(Throwable) onError, e_ onComplete.
package a.a;

import a.a.b.b_2;

public interface g_2<T> {
    void a(b_2 d);

    void a_(T t);

    void a(Throwable e);

    void e_();
}
