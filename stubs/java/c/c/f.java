// Stand-in for Retrofit's @GET under its shrunk name: a() = relative path.
package c.c;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface f {
    String a();
}
