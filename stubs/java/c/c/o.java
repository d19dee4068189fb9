// Stand-in for Retrofit's @POST under its shrunk name: a() = relative path.
package c.c;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface o {
    String a();
}
