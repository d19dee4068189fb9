// Stand-in for Retrofit's HttpException under its shrunk name: a non-2xx answer.
package c.a.a;

import okhttp3.Response;

public class d extends RuntimeException {
    public d(Response r) {
        super("HTTP " + r.code() + " " + r.message());
    }
}
