// Stand-in for Retrofit's @FieldMap under its shrunk name.
package c.c;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface d {
}
