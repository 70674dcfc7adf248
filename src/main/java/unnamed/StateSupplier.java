/*
 * Supplier whose get does one thing to the wrapped ValueSetter, chosen by caseId. It can return
 * its value as a List, unwrap a nested Supplier, wrap its function in a LazyItemsScope, set it to
 * null, or cast it to VectorValue.
 */
package unnamed;

import java.util.List;

public final class StateSupplier implements Supplier {
    public final ValueSetter setter;
    public final int caseId;

    public StateSupplier(ValueSetter setter, int caseId) {
        this.caseId = caseId;
        this.setter = setter;
    }

    @Override // unnamed.Supplier
    public final Object get() {
        switch (this.caseId) {
            case 0:
                ValueHolder3 owner = this.setter;
                // Only this case tolerates a null setter, returning null; the other cases use it
                // directly.
                return owner != null ? (List) owner.getValue() : null;
            case 1:
                return (LazyItemProvider) ((Supplier) this.setter.getValue()).get();
            case 2:
                return new LazyItemsScope((SingleArgFunction) this.setter.getValue());
            case 3:
                this.setter.setValue(null);
                return dp5.a;
            default:
                return (VectorValue) this.setter.getValue();
        }
    }
}
