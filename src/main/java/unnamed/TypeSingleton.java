/*
 * PathCommand subclass exposing one shared instance built with the argument 3.
 */
package unnamed;

public final class TypeSingleton extends PathCommand {
    public static final TypeSingleton INSTANCE = new TypeSingleton(3);

    public TypeSingleton(int i) {
        super(i);
    }
}
