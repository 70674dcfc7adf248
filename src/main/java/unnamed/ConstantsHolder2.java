/*
 * Holds one shared ShapePathProvider created at class load; being abstract, the class serves only
 * as a static holder.
 */
package unnamed;

public abstract class ConstantsHolder2 {
    public static final ShapePathProvider DEFAULT = new ShapePathProvider();
}
