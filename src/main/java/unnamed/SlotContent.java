/*
 * Captures every argument for a SlotLayout.layout call and replays them when invoked with a
 * Composer and an Integer. The stored slots, line limit, offsets, shape, background and
 * changedFlags are passed on in order, together with flags recomputed from a fixed constant on
 * every call.
 */
package unnamed;

public final class SlotContent implements BiometricCallback {
    public final ComposeNode layoutState;
    public final androidx.compose.runtime.internal.a contentSlot;
    public final BiometricCallback leadingSlot;
    public final BiometricCallback trailingSlot;
    public final BiometricCallback overlaySlot;
    public final int maxLines;
    public final long startOffset;
    public final long endOffset;
    public final SlotShape shape;
    public final androidx.compose.runtime.internal.a background;
    public final int changedFlags;

    public SlotContent(ComposeNode composeNode, androidx.compose.runtime.internal.a content, BiometricCallback biometricCallback,
            BiometricCallback biometricCallback2, BiometricCallback biometricCallback3, int n, long startOffset, long endOffset,
            SlotShape shape, androidx.compose.runtime.internal.a backgroundContent, int i, int changedFlags) {
        this.layoutState = composeNode;
        this.contentSlot = content;
        this.leadingSlot = biometricCallback;
        this.trailingSlot = biometricCallback2;
        this.overlaySlot = biometricCallback3;
        this.maxLines = n;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.shape = shape;
        this.background = backgroundContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object apply2(Object o, final Object o2) {
        // The first argument must be a Composer and the second an Integer. The integer's value is
        // not used, but a null or another type still fails at the cast or the unboxing.
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // These flags come from the same constant on every call, not from the incoming integer.
        int flags = BitMaskUtils.updateChangedFlags(805306417);
        SlotLayout.layout(this.layoutState, this.contentSlot, this.leadingSlot, this.trailingSlot, this.overlaySlot, this.maxLines,
                this.startOffset, this.endOffset, this.shape, this.background, composer, flags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
