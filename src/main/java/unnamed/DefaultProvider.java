/*
 * Holds one shared ObjectIntHashMap built with argument 0, and builds fresh maps on demand.
 */
package unnamed;

public abstract class DefaultProvider {




  public static final ObjectIntHashMap DEFAULT_PROVIDER = new ObjectIntHashMap(0);



  public static final ObjectIntHashMap create() {
    return new ObjectIntHashMap();
  }

}
