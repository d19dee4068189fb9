// Stand-in for RxJava 2's Schedulers under its shrunk name; hands on to io.reactivex.schedulers.Schedulers.
package a.a.h;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class a_2 {
    public static Scheduler b() {
        return Schedulers.io();
    }

    public static Scheduler c() {
        return Schedulers.newThread();
    }
}
