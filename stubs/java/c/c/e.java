// Stand-in for Retrofit's @FormUrlEncoded under its shrunk name (the proxy sends every POST as a form).
package c.c;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface e {
}
