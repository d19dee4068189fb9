// Stand-in for Retrofit's @Field under its shrunk name: a() = field name.
package c.c;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface c_2 {
    String a();
}
