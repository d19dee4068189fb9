// Stand-in for Retrofit's SimpleXmlConverterFactory under its shrunk name; hands on to Simple XML's Persister.
package c.b.c;

import c.n;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

public class a_2 {
    public static n.ConverterFactory a() {
        return type -> type instanceof Class && ((Class<?>) type).isAnnotationPresent(Root.class)
                ? body -> new Persister().read((Class<?>) type, body) : null;
    }
}
