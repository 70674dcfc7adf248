/*
 * Holds the configuration for an image loader. Fields without an initializer start as null until a
 * caller assigns them; defaultOptions and handler are created as each instance is built.
 */
package unnamed;

import java.util.List;

public final class ImageLoaderBuilder {
    public com.bumptech.glide.load.engine.b engine;
    public BitmapPool bitmapPool;
    public ByteArrayPool arrayPool;
    public MemoryCache memoryCache;
    public TaskExecutor sourceExecutor;
    public TaskExecutor diskCacheExecutor;
    public DiskCacheFactory diskCacheFactory;
    public CacheSizeCalculator sizeCalculator;
    public MonitorFactory monitorFactory;
    public TaskExecutor animationExecutor;
    public List requestListeners;
    public final ClassValueMap defaultOptions = new ClassValueMap(0);
    public final MultiRoleHandler handler = new MultiRoleHandler(20);
    public final int logLevel;
    public final AppComponents components;

    /**
     * Sets the log level to 4 and creates the component holder with an argument of 10; nothing
     * else is assigned here.
     */
    public ImageLoaderBuilder() {
        this.logLevel = 4;
        this.components = new AppComponents(10);
    }
}
