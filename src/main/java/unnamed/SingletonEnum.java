/*
 * Nine shared instances of an AbstractDataSource subclass that adds no members, so the instances
 * differ only by identity and callers tell them apart with == against these fields.
 */
package unnamed;

public final class SingletonEnum extends AbstractDataSource {
  public static final SingletonEnum INSTANCE_B = new SingletonEnum();
  public static final SingletonEnum INSTANCE_C = new SingletonEnum();
  public static final SingletonEnum INSTANCE_D = new SingletonEnum();
  public static final SingletonEnum INSTANCE_E = new SingletonEnum();
  public static final SingletonEnum INSTANCE_F = new SingletonEnum();
  public static final SingletonEnum INSTANCE_G = new SingletonEnum();
  public static final SingletonEnum INSTANCE_H = new SingletonEnum();
  public static final SingletonEnum INSTANCE_I = new SingletonEnum();
  public static final SingletonEnum INSTANCE_J = new SingletonEnum();
}
