/*
 * Runtime-retained annotation carrying one required name plus alternate names, empty by default.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AlternateName {
    String[] alternate() default {};

    String value();
}
