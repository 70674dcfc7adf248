/*
 * Keeps one static raw HashMap shared by every caller and subclass.
 */
package unnamed;

import java.util.HashMap;

public abstract class InstanceRegistry
{
  public static final HashMap entries = new HashMap();

  public InstanceRegistry()
  {

  }
}
