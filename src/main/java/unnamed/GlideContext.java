/*
 * Wraps the application context and carries the parts an image-loading setup shares: component
 * objects, an engine, a list, a level value and a registry source. The registry comes from the
 * supplied LazyValue held in a LazyDiskCache, and getRegistry reads it with get and casts it to
 * GlideRegistry. DEFAULT_OPTIONS is one shared ContentWrapper2 whose transition is set to
 * TransitionDefaults.DEFAULT at class load.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;

public final class GlideContext extends ContextWrapper {
    public static final ContentWrapper2 DEFAULT_OPTIONS;
    public RequestConfig defaultRequestOptions;
    public final ArrayBufferPool glideComponents;
    public final com.bumptech.glide.load.engine.b engine;
    public final TransitionOptionsMap requestManagerFactory;
    public final LazyDiskCache requestOptionsFactory;
    public final List resourceConstructor;
    public final AppComponents resourceEvictorQueue;
    public final TaggedHolder targetTracker;
    public final ViewTargetFactory transcoderRegistry;
    public final int level;

    static {
        ContentWrapper2 diskCacheStrategy = new ContentWrapper2();
        diskCacheStrategy.transition = TransitionDefaults.DEFAULT;
        DEFAULT_OPTIONS = diskCacheStrategy;
    }

    public GlideContext(Context context, ArrayBufferPool registry2, LazyValue requestOptionsFactory, ViewTargetFactory requestManagerFactory, AppComponents defaultRequestOptions, TransitionOptionsMap targetTracker, List glideExecutor, com.bumptech.glide.load.engine.b transcodeLock, TaggedHolder defaultTransitionOptions, int level) {
        // The base is the application context rather than the context passed in, and the given
        // context is not stored anywhere else.
        super(context.getApplicationContext());
        // Parameters are stored by position, not by matching name; for example
        // requestManagerFactory goes to transcoderRegistry and targetTracker goes to
        // requestManagerFactory.
        this.glideComponents = registry2;
        this.transcoderRegistry = requestManagerFactory;
        this.resourceEvictorQueue = defaultRequestOptions;
        this.resourceConstructor = glideExecutor;
        this.requestManagerFactory = targetTracker;
        this.engine = transcodeLock;
        this.targetTracker = defaultTransitionOptions;
        this.level = level;
        this.requestOptionsFactory = new LazyDiskCache(requestOptionsFactory);
    }

    public final GlideRegistry getRegistry() {
        return (GlideRegistry) this.requestOptionsFactory.get();
    }
}
