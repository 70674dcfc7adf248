/*
 * Holds every argument of one StyledContent.render call and replays it when invoked with a
 * ComposerHandle. apply2 derives two flag words from priority and mask through
 * BitMaskUtils.updateFlags, passes them with the stored values, and returns UnitResult.INSTANCE.
 */
package unnamed;

import java.util.Map;

public final class ParamsInvoker implements BinaryFunction {

    public final FeatureSource dispatcher;
    public final ComposeModifier state;
    public final long timeoutNanos;
    public final long delayNanos;

    public final long periodNanos;

    public final long intervalNanos;

    public final int retryCount;
    public final boolean enabled;

    public final int limit;
    public final int offset;

    public final Map options;
    public final SingleArgFunction callback;

    public final StyleSpec listener;

    public final int priority;
    public final int mask;

    /**
     * Values are stored unchanged so each apply2 call renders with exactly the same arguments.
     */
    public ParamsInvoker(FeatureSource dispatcher, ComposeModifier state, long timeoutNanos, long delayNanos, long periodNanos, long intervalNanos, int retryCount, boolean enabled, int limit, int offset, Map options, SingleArgFunction callback, StyleSpec listener, int priority, int mask) {
        this.dispatcher = dispatcher;
        this.state = state;
        this.timeoutNanos = timeoutNanos;
        this.delayNanos = delayNanos;
        this.periodNanos = periodNanos;
        this.intervalNanos = intervalNanos;
        this.retryCount = retryCount;
        this.enabled = enabled;
        this.limit = limit;
        this.offset = offset;
        this.options = options;
        this.callback = callback;
        this.listener = listener;
        this.priority = priority;
        this.mask = mask;
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on before conversion: a priority of 4 is passed as 5, and 5 stays
        // 5.
        int changedFlags = BitMaskUtils.updateFlags(this.priority | 1);
        // Unlike priority, mask goes to updateFlags without any bit set.
        int defaultFlags = BitMaskUtils.updateFlags(this.mask);
        int i = this.limit;
        int i2 = this.offset;
        StyledContent.render(this.dispatcher, this.state, this.timeoutNanos, this.delayNanos, this.periodNanos, this.intervalNanos, this.retryCount, this.enabled, i, i2, this.options, this.callback, this.listener, composer, changedFlags, defaultFlags);
        return UnitResult.INSTANCE;
    }
}
