/*
 * Reads a state holder on each call: kind 0 returns its value as a Boolean, any other kind a new
 * BoxedLong copied from the held one.
 */
package unnamed;

public final class StateValueSupplier implements Supplier {

    public final int kind;
    public final ValueHolder3 state;

    public StateValueSupplier(ValueHolder3 valueHolder3, int i) {
        this.kind = i;
        this.state = valueHolder3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) this.state.getValue();
                return bool;
            default:
                Object marker = Constants3.marker;
                // The held value must be a non-null BoxedLong or this line throws.
                return new BoxedLong(((BoxedLong) this.state.getValue()).value);
        }
    }
}
