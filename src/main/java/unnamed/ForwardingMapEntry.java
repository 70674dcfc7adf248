/*
 * Map.Entry whose equals, hashCode, getKey, getValue and setValue all forward to the entry
 * returned by delegate(), which subclasses supply. Subclasses cannot override getKey or hashCode.
 */
package unnamed;

import java.util.Map;

public abstract class ForwardingMapEntry extends ForwardingBase implements Map.Entry {

  public abstract Map.Entry delegate();

  @Override
  public boolean equals(Object obj) {
    return delegate().equals(obj);
  }

  @Override
  public final Object getKey() {
    return delegate().getKey();
  }

  @Override
  public Object getValue() {
    return delegate().getValue();
  }

  @Override
  public final int hashCode() {
    return delegate().hashCode();
  }

  @Override
  public Object setValue(Object obj) {
    return delegate().setValue(obj);
  }
}
