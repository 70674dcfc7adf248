/*
 * Gives each subclass instance its own state field, created from Boolean.FALSE at construction.
 */
package unnamed;

public abstract class StateHolder {
    public final ValueSetter state = androidx.compose.runtime.f.g(Boolean.FALSE);
}
