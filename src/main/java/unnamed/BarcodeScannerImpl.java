/*
 * Final LiteMessageBuilder subclass implementing LiteMessageOrBuilder; its only constructor passes
 * the given instance straight to the superclass constructor.
 */
package unnamed;

public final class BarcodeScannerImpl extends LiteMessageBuilder implements LiteMessageOrBuilder {
    public BarcodeScannerImpl(com.google.android.gms.internal.mlkit_vision_barcode_bundled.k instance) {
        super(instance);
    }
}
