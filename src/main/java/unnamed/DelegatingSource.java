/*
 * Implements Descriptor by forwarding name, kind, element count, element names and element
 * descriptors to another Descriptor held in the LazyValue returned by kotlin.a.a(supplier).
 * getDelegate reads delegate.getValue() on every call and casts the value to Descriptor. A
 * supplier that yields any other type therefore fails with ClassCastException at the first
 * forwarded call.
 */
package unnamed;

public final class DelegatingSource implements Descriptor {
    public final LazyValue delegate;

    public DelegatingSource(ValueSupplier supplier) {
        this.delegate = kotlin.a.a(supplier);
    }

    public final Descriptor getDelegate() {
        return (Descriptor) this.delegate.getValue();
    }

    @Override
    public final String getName() {
        return getDelegate().getName();
    }

    @Override
    public final DescriptorKind getKind() {
        return getDelegate().getKind();
    }

    @Override
    public final int getElementCount() {
        return getDelegate().getElementCount();
    }

    @Override
    public final String getElementName(int i) {
        return getDelegate().getElementName(i);
    }

    @Override
    public final Descriptor getElementDescriptor(int i) {
        return getDelegate().getElementDescriptor(i);
    }
}
