/*
 * Abstract factory choosing a ReturnTypeAdapter for a type and its annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class CallAdapterFactory {
    public abstract ReturnTypeAdapter get(Type type, Annotation[] annotations);
}
