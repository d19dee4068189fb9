// Stand-in for Retrofit's ScalarsConverterFactory under its shrunk name: String bodies as they are.
package c.b.b;

import c.n;

public class c_2 {
    public static n.ConverterFactory a() {
        return type -> type == String.class ? body -> body : null;
    }
}
