/*
 * Switch table for androidx.paging LoadType, sized to the enum's constant count.
 */
package unnamed;

import androidx.paging.LoadType;

public abstract class LoadTypeMappings {

  public static final int[] $SwitchMap$androidx$paging$LoadType;

  static {
    int[] mapping = new int[LoadType.values().length];
    try {
      // Positions 0, 1 and 2 map to case labels 1, 2 and 3. Each store has its own try block.
      mapping[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[2] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$androidx$paging$LoadType = mapping;
  }
}
