// Stand-in for Retrofit's RxJava2CallAdapterFactory under its shrunk name: runs a call as an Observable when subscribed.
package c.a.a;

import a.a.e_2;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

public class h {
    public static h a() {
        return new h();
    }

    public <T> e_2<T> a(Callable<T> call) {
        return new e_2<>(Observable.fromCallable(call));
    }
}
