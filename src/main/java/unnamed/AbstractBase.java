/*
 * Both constructors end up calling the superclass constructor with zero, and the int argument is
 * ignored.
 */
package unnamed;

public abstract class AbstractBase extends BaseElement {

    public AbstractBase(int i) {
        this();
    }

    public AbstractBase() {
        super(0);
    }
}
