// Stand-in for Retrofit's GsonConverterFactory under its shrunk name; parses with com.b.a.e (Gson reading c_2 names).
package c.b.a;

import c.n;

public class a_2 {
    public static n.ConverterFactory a() {
        return type -> body -> new com.b.a.e().a(body, type);
    }
}
