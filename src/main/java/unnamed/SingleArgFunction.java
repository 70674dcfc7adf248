/*
 * Kotlin function type that takes one Object and returns an Object through apply3.
 */
package unnamed;

public interface SingleArgFunction
extends kotlin.Function<Object> {
    public Object apply3(Object input);
}
