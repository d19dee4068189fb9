// Stand-in for Retrofit's @Path under its shrunk name: a() = name, b() = encoded (inserted as is).
package c.c;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface s {
    String a();

    boolean b();
}
