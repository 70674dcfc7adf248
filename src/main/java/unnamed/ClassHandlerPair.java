/*
 * Holds a class and its KeyOperation handler in final fields that are set once in the constructor.
 */
package unnamed;

public final class ClassHandlerPair {
    public final KeyOperation handler;
    public final Class type;

    public ClassHandlerPair(Class cls, KeyOperation keyOperation) {
        this.handler = keyOperation;
        this.type = cls;
    }
}
