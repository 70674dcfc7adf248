/*
 * Holds eight layout arguments and replays them into TextLayoutUtils.layout each time it is
 * applied as a BinaryFunction with a ComposerContext. It always returns UnitValue.INSTANCE.
 */
package unnamed;

public final class EncodingTaskInvoker implements BinaryFunction {
    public final String name;
    public final ComposeModifier listener;
    public final TextStyleValue owner;
    public final int mode;
    public final boolean verbose;
    public final int maxRetries;
    public final int timeoutMs;
    public final int flags;

    public EncodingTaskInvoker(String str, ComposeModifier modifier, TextStyleValue color, int i, boolean noEncoding, int i2, int i3, int i4) {

        this.name = str;
        this.listener = modifier;
        this.owner = color;
        this.mode = i;
        this.verbose = noEncoding;
        this.maxRetries = i2;
        this.timeoutMs = i3;
        this.flags = i4;
    }

    @Override
    public final Object apply2(Object compose, Object forceReplay) {

        ComposerContext composer = (ComposerContext) compose;
        int changed = 1;
        // Bit 0 is always set before the stored flags are merged in. For example, flags 6 gives 1
        // | 6 = 7, which is then passed through BitMaskUtils.toMask.
        changed = BitMaskUtils.toMask(changed | this.flags);

        // The second argument, forceReplay, is not read.
        TextLayoutUtils.layout(this.name, this.listener, this.owner, this.mode, this.verbose, this.maxRetries, this.timeoutMs, composer, changed);
        return UnitValue.INSTANCE;
    }

}
