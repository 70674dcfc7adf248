/*
 * ValueProvider chosen by kind. DEFAULT_FACTORY (kind 0) builds a new ColorComponents from
 * ColorComponents.DEFAULT_VALUE on each create call, while NULL_FACTORY and any other kind return
 * null.
 */
package unnamed;

public final class ValueSupplierFactory implements ValueProvider {
    public static final ValueSupplierFactory DEFAULT_FACTORY = new ValueSupplierFactory(0);
    public static final ValueSupplierFactory NULL_FACTORY = new ValueSupplierFactory(1);
    public final int kind;

    public ValueSupplierFactory(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0: {
                long value = ColorComponents.DEFAULT_VALUE;
                return new ColorComponents(value);
            }
            default: {
                return null;
            }
        }
    }

}
