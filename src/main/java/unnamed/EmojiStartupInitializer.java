/*
 * Keeps a context and uses it in three ways. It looks up the fingerprint manager, returning null
 * when the device lacks the fingerprint feature. It starts BoundTask once on a private
 * single-thread executor. It assembles an ew0 graph whose providers all derive from that context,
 * and buildGraph needs that context to be non-null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiStartupInitializer implements qb1 {
    public Context context;

    public EmojiStartupInitializer(Context context, boolean flag) {
        this.context = context;
    }

    /**
     * The package manager feature check comes first, so getSystemService is only asked when the
     * hardware is declared. Otherwise callers receive null and must handle it.
     */
    public static FingerprintManager getFingerprintManager(Context context) {
        PackageManager pm = context.getPackageManager();
        String feature = "android.hardware.fingerprint";
        boolean hasFeature = pm.hasSystemFeature(feature);
        if (hasFeature) {
            Class clazz = FingerprintManager.class;
            Object systemService = context.getSystemService(clazz);
            FingerprintManager result = (FingerprintManager) systemService;
            return result;
        }
        return null;
    }

    /**
     * The pool has zero core threads and at most one thread, named through gq0. Because the deque
     * is unbounded, extra tasks queue instead of spawning threads, and the idle thread ends after
     * 15 seconds. The executor itself is handed to BoundTask together with the callback.
     */
    @Override
    public void a(x27 callback) {
        String threadName = "EmojiCompatInitializer";
        gq0 factory = new gq0(threadName);
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque(), factory);
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new BoundTask(this, callback, executor, 13));
    }

    // Wires the component's providers from the context.
    public ew0 buildGraph() {
        Context context = this.context;
        // The no-argument constructor leaves context null, so this check fails until a context is
        // assigned.
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        } else {
            ew0 graph = new ew0();
            graph.c = y51.a(fa6.c);
            sx1 dispatcher = new sx1(22, context);
            graph.d = dispatcher;
            sx1 dispatcher2 = new sx1(12, dispatcher);
            uc4 opener = new uc4(29, dispatcher, dispatcher2);
            graph.f = y51.a(opener);
            // Later steps read providers back from graph.d, graph.f, graph.g and graph.p. Each
            // field must therefore be assigned before the step that reads it, or that step would
            // receive a field not yet set.
            sx1 dispatcher3 = graph.d;
            ue4 handler = new ue4(1, dispatcher3);
            graph.g = handler;
            ff4 dispatcher4 = new ff4(15, dispatcher3);
            h54 provider = y51.a(dispatcher4);
            ue4 handler2 = graph.g;
            s93 spec = new s93(8, handler2, provider);
            graph.p = y51.a(spec);
            sx1 dispatcher5 = graph.d;
            gv5 stub = new gv5();
            h54 provider2 = graph.p;
            f34 record = new f34(dispatcher5, provider2, stub, 3);
            h54 provider3 = graph.c;
            h54 provider4 = graph.f;
            h54 provider5 = graph.p;
            j5 lazy = new j5(provider3, provider4, record, provider5, provider5);
            sx1 provider6 = graph.d;
            h54 provider7 = graph.f;
            h54 provider8 = graph.p;
            ho0 binding1 = new ho0(provider6, provider7, provider8, record, provider3, provider8, provider8);
            h54 provider9 = graph.c;
            h54 provider10 = graph.p;
            a73 table = new a73(provider9, provider10, record, provider10);
            // graph.v combines the three assemblies that share record, so it is built last.
            f34 record2 = new f34(lazy, binding1, table, 12);
            graph.v = y51.a(record2);
            return graph;
        }
    }

    public EmojiStartupInitializer() {}
}
