/*
 * Decides during composition whether to hand text work to a background Executor. runOnExecutor
 * takes the Executor found through executorKey; when it exists and shouldRunInBackground accepts
 * the text length, it keeps a BackgroundTask in the composer and submits it. shouldRunInBackground
 * allows lengths from 8 to 999, and only on devices with at least 4 processors, caching that check
 * in hasEnoughCores.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public abstract class ParallelUtils {
    public static final LocalKey executorKey;
    public static Boolean hasEnoughCores;

    static {
        LocalDefaultFactory keyFactory = new LocalDefaultFactory(25);
        executorKey = new LocalKey(keyFactory);
    }

    public static final void runOnExecutor(FeatureSource source, zg5 style, LayoutCallback callback, List list, lp0 composer, int i) {
        qp0 impl = (qp0) composer;
        Object current = impl.j(executorKey);
        if (((Executor) current) != null && shouldRunInBackground(source.text.length())) {
            impl.W(-518761746);
            int i2 = i & 14;
            LayoutDirection layoutDirection = (LayoutDirection) impl.j(androidx.compose.ui.platform.k.n);
            e21 density = (e21) impl.j(androidx.compose.ui.platform.k.h);
            boolean z = false;
            // Bits of i decide whether the composer is asked about style (mask 112) and source
            // (mask 14); when those bits read 32 or 4, the argument counts as changed without
            // asking.
            boolean changed = (((i & 112) ^ 48) > 32 && impl.f(style)) || (i & 48) == 32;
            boolean changed2 = changed | impl.d(layoutDirection.ordinal()) | impl.h(list);
            if (((i2 ^ 6) > 4 && impl.f(source)) || (i & 6) == 4) {
                z = true;
            }
            boolean changed3 = changed2 | z | impl.f(density);
            boolean changed4 = changed3 | impl.h(callback);
            Object w = impl.L();
            // The task is rebuilt and stored only when an input changed or the stored value is
            // kp0.a; otherwise the stored task is reused.
            if (changed4 || w == kp0.a) {
                w = new BackgroundTask(style, layoutDirection, list, source, density, callback, 0);
                impl.h0(w);
            }
            // A rejected submission is dropped, and the composer calls after it still run.
            try {
                ((Executor) current).execute((Runnable) w);
            } catch (RejectedExecutionException unused) {
            }
            impl.p(false);
            return;
        }
        impl.W(-523310345);
        impl.p(false);
    }

    public static final boolean shouldRunInBackground(int i) {
        // Example: length 500 on an 8-core device gives true, while length 5 or 1000 gives false
        // before the core count is ever read.
        if (i < 8 || i >= 1000) {
            return false;
        }
        if (hasEnoughCores == null) {
            hasEnoughCores = Boolean.valueOf(Runtime.getRuntime().availableProcessors() >= 4);
        }
        Boolean bool = hasEnoughCores;
        Checks.checkNotNull(bool);
        return bool.booleanValue();
    }
}
