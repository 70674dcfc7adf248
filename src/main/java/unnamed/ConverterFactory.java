/*
 * Factory base: subclasses build a Processor per type, and the custom lookup returns null unless
 * overridden.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class ConverterFactory {
  public Processor findCustomConverter(Type type) {
    return null;
  }

  public abstract Processor createConverter(
      Type type,
      Annotation[] annotations,
      ConverterHost host
  );
}
