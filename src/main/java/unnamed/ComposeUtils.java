/*
 * Gathers unrelated static helpers used by compose code. The only shared state is the composer's
 * remembered slot, which rememberLambdaHolder reads and writes so that one holder survives across
 * calls and has its function swapped in place.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ComposeUtils {

    // Moves the bits into the 3-bit group reserved for the given slot.
    public static final int shiftLeftScaled(int bits, int slot) {
        // The shift is slot % 10 * 3 + 1, so slots wrap every ten; for example, slot 12 gives 2 *
        // 3 + 1 = 7, turning bits 1 into 128.
        return bits << slot % 10 * 3 + 1;
    }

    /**
     * Returns true on the first span whose item is a SpanAnnotation and whose range overlaps the
     * whole text, from 0 to its length; absent spans give false.
     */
    public static final boolean hasSpanOverlap(FeatureSource spannableState) {
        int size = spannableState.text.length();
        List list = spannableState.spans;
        if (list != null) {
            int count = list.size();
            for (int index = 0; index < count; ++index) {
                SpanRange range = (SpanRange) list.get(index);
                if (range.item instanceof SpanAnnotation && RangeUtils.overlaps(0, size, range.start, range.end)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean isStateUnchanged(ComposeScope composeScope, ComposeScope other) {
        boolean z = true;
        // Only a valid scope that differs from other both as an object and in its value counts as
        // changed; anything else, including null, yields true.
        if (composeScope instanceof ComposeScope && (composeScope.isValid() && !composeScope.equals(other) && !Checks.areEqual(composeScope.value, other.value))) {
            z = false;
        }
        return z;
    }

    public static final androidx.compose.runtime.internal.a rememberLambdaHolder(int key, ContentLambda function, ComposeContext composer) {
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        Object object = composerImpl.rememberedValue();
        // An empty slot means first use, so the holder is built with this key and function and
        // stored so that later calls get the same instance.
        if (object == ComposeContextDefaults.empty) {
            object = new androidx.compose.runtime.internal.a(key, true, function);
            composerImpl.updateRememberedValue(object);
        }
        androidx.compose.runtime.internal.a holder = (androidx.compose.runtime.internal.a) object;
        if (!Checks.areEqual(holder.f, function)) {
            boolean wasNull = holder.f == null;
            holder.f = function;
            // A replaced lambda invalidates every scope that read the previous one.
            if (!wasNull && holder.d) {
                ComposeScope scope = holder.g;
                if (scope != null) {
                    ScopeOwner owner = scope.owner;
                    if (owner != null) {
                        owner.invalidate(scope, null);
                    }
                    holder.g = null;
                }
                ArrayList list = holder.p;
                if (list != null) {
                    int size = list.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ComposeScope pending = (ComposeScope) list.get(i2);
                        ScopeOwner pendingOwner = pending.owner;
                        if (pendingOwner != null) {
                            pendingOwner.invalidate(pending, null);
                        }
                    }
                    list.clear();
                }
            }
        }
        return holder;
    }
}
