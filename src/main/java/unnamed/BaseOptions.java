/*
 * Abstract subtype of BaseModel2 whose only member is the constant $stable, set to 0.
 */
package unnamed;

public abstract class BaseOptions extends BaseModel2 {
    public static final int $stable = 0;
}
