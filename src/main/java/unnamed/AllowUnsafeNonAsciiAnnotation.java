/*
 * Runtime-retained annotation carrying one boolean flag about unsafe non-ASCII values, false
 * unless set.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AllowUnsafeNonAsciiAnnotation {
    boolean allowUnsafeNonAsciiValues() default false;
}
