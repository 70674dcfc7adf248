package unnamed;

public abstract class Defaults2 {
  public static final int DEFAULT_VALUE;

  static {
    // Always 0, set once at class load.
    DEFAULT_VALUE = 0;
    // Reads SizeDefaults.BASE; the value itself is unused.
    float base = SizeDefaults.BASE;
  }
}
