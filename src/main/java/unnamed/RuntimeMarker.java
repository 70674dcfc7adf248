package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime so the marker can be found through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
    // Just used as an annotation, no members
}
