/*
 * Extends ValueHolder3 with a single setter that accepts any Object.
 */
package unnamed;

public interface ValueSetter extends ValueHolder3 {

    void setValue(Object value);
}
