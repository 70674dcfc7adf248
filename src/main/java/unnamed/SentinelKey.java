/*
 * Field-free key, equal only to SentinelKey instances, whose hash comes from constants and so is
 * one value for every instance.
 */
package unnamed;

import java.util.Arrays;

public final class SentinelKey {

  @Override
  public final boolean equals(Object other) {
    return other == this || other instanceof SentinelKey && ObjectsUtil.equal(null, null) && ObjectsUtil.equal(null, null);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{0, false, null, null});
  }
}
