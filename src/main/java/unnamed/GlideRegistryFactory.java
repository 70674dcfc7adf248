/*
 * Builds a GlideRegistry wired to the given Glide instance's pool, cache and context. It adds
 * encoders, and decoders grouped under the buckets Animation, Bitmap, BitmapDrawable and
 * legacy_append. It also adds model loaders for File, int, Integer, String, Uri, URL and
 * byte-array models, plus transcoders to BitmapDrawable and byte arrays. Several decoders and
 * transcoders are built once and shared across entries, and flags in the context's option map
 * choose the bitmap decoders and a content-resolver setting. Each module in the list then triggers
 * a replace call, and the optional callback runs last on the finished registry.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class GlideRegistryFactory {
    /**
     * Each element of list is cast to OkHttpGlideModule, so list must hold only that type;
     * fontLoadCallback may be null.
     */
    public static GlideRegistry createRegistry(com.bumptech.glide.a glide, List list, FontLoadCallback fontLoadCallback) {
        e10 bitmapPool = glide.c;
        // glide.g, kept as memoryCache, goes to the InputStream encoder, the z00 Bitmap encoder
        // and several decoders. glide.c, kept as bitmapPool, goes to the bitmap decoders and to
        // the BitmapDrawable encoder.
        d03 memoryCache = glide.g;
        mx1 glideContext = glide.f;
        Context applicationContext = glideContext.getApplicationContext();
        TaggedHolder imageTargets = glideContext.h;
        GlideRegistry registry = new GlideRegistry();
        // byte[].class, kept in cls, serves as a source model for two loaders and as the target
        // type of three transcoders further down.
        Class cls = byte[].class;
        zy0 byteBufferEncoder = new zy0();
        DelegatingHandler encoders = registry.parserRegistry;
        synchronized (encoders) {
            ((ArrayList) encoders.target).add(byteBufferEncoder);
        }
        bg1 streamEncoder = new bg1();
        DelegatingHandler encoders2 = registry.parserRegistry;
        synchronized (encoders2) {
            ((ArrayList) encoders2.target).add(streamEncoder);
        }
        Resources resources = applicationContext.getResources();
        // list2 is handed to j60, to both ImageHeaderRegistry wrappers and to GifStreamDecoder, so
        // they all read the same parser list.
        ArrayList list2 = registry.getImageHeaderParsers();
        j60 gifDecoder = new j60(applicationContext, list2, bitmapPool, memoryCache);
        com.bumptech.glide.load.resource.bitmap.b bitmapDecoder = new com.bumptech.glide.load.resource.bitmap.b(bitmapPool, new ParcelFdInitializer());
        f61 videoBitmapDecoder = new f61(registry.getImageHeaderParsers(), resources.getDisplayMetrics(), bitmapPool, memoryCache);
        ModelLoader2 loader5 = null;
        ModelLoader2 loader = null;
        // With ImageDecoderFlag in the option map, ByteBuffer and InputStream bitmaps use
        // ImageDecoderLoader variants 0 and 1. Without it, both go through videoBitmapDecoder,
        // wrapped by VideoFrameLoader and StreamResourceDecoder. Whichever pair is chosen also
        // backs the matching BitmapDrawable decoders.
        if (((Map) imageTargets.value).containsKey(ImageDecoderFlag.class)) {
            loader5 = new ImageDecoderLoader(1);
            loader = new ImageDecoderLoader(0);
        } else {
            loader = new VideoFrameLoader(videoBitmapDecoder, 0);
            loader5 = new StreamResourceDecoder(2, videoBitmapDecoder, memoryCache);
        }
        registry.appendDecoder("Animation", InputStream.class, Drawable.class, new StreamImageDecoder(1, new ImageHeaderRegistry(3, list2, memoryCache)));
        registry.appendDecoder("Animation", ByteBuffer.class, Drawable.class, new StreamImageDecoder(0, new ImageHeaderRegistry(3, list2, memoryCache)));
        oi4 resourceUriLoader = new oi4(applicationContext);
        z00 bitmapEncoder = new z00(memoryCache);
        AlertDialogBuilder byteArrayTranscoder = new AlertDialogBuilder(3, (byte) 0);
        ContextKeyObject gifDrawableTranscoder = new ContextKeyObject();
        ContentResolver contentResolver = applicationContext.getContentResolver();
        registry.appendEncoder(ByteBuffer.class, new MultiRoleStub());
        registry.appendEncoder(InputStream.class, new CallbackHolder(8, memoryCache));
        registry.appendDecoder("Bitmap", ByteBuffer.class, Bitmap.class, loader);
        registry.appendDecoder("Bitmap", InputStream.class, Bitmap.class, loader5);
        // Build.FINGERPRINT is robolectric under Robolectric tests. There this decoder and the
        // DefaultHeaderParser(2) registration below are left out, so only bitmapDecoder handles
        // ParcelFileDescriptor input.
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            registry.appendDecoder("Bitmap", ParcelFileDescriptor.class, Bitmap.class, new VideoFrameLoader(videoBitmapDecoder, 1));
        }
        registry.appendDecoder("Bitmap", AssetFileDescriptor.class, Bitmap.class, new com.bumptech.glide.load.resource.bitmap.b(bitmapPool, new MultiInitializer(14)));
        registry.appendDecoder("Bitmap", ParcelFileDescriptor.class, Bitmap.class, bitmapDecoder);
        // ResourceLoaderFactory.DEFAULT is registered for same-type pairs here, and below for
        // BitmapDataModel, File, Uri and Drawable.
        registry.appendModelLoader(Bitmap.class, Bitmap.class, ResourceLoaderFactory.DEFAULT);
        registry.appendDecoder("Bitmap", Bitmap.class, Bitmap.class, new ResourceFactory(1));
        // The one z00 instance encodes Bitmap resources directly and, wrapped with bitmapPool,
        // also backs the BitmapDrawable encoder on the next call.
        registry.appendResourceEncoder(Bitmap.class, bitmapEncoder);
        registry.appendDecoder("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, new StreamResourceDecoder(resources, loader));
        registry.appendDecoder("BitmapDrawable", InputStream.class, BitmapDrawable.class, new StreamResourceDecoder(resources, loader5));
        registry.appendDecoder("BitmapDrawable", ParcelFileDescriptor.class, BitmapDrawable.class, new StreamResourceDecoder(resources, bitmapDecoder));
        registry.appendResourceEncoder(BitmapDrawable.class, new DialogContentBinding(9, bitmapPool, bitmapEncoder));
        // The same gifDecoder handles ByteBuffer input directly and is wrapped by GifStreamDecoder
        // for InputStream input.
        registry.appendDecoder("Animation", InputStream.class, uw1.class, new GifStreamDecoder(list2, gifDecoder, memoryCache));
        registry.appendDecoder("Animation", ByteBuffer.class, uw1.class, gifDecoder);
        registry.appendResourceEncoder(uw1.class, new ConfirmDialogs());
        registry.appendModelLoader(BitmapDataModel.class, BitmapDataModel.class, ResourceLoaderFactory.DEFAULT);
        registry.appendDecoder("Bitmap", BitmapDataModel.class, Bitmap.class, new BitmapDecoder(bitmapPool));
        // resourceUriLoader decodes Uri to Drawable and, wrapped with bitmapPool, also Uri to
        // Bitmap.
        registry.appendDecoder("legacy_append", Uri.class, Drawable.class, resourceUriLoader);
        registry.appendDecoder("legacy_append", Uri.class, Bitmap.class, new StreamResourceDecoder(1, resourceUriLoader, bitmapPool));
        registry.register(new DefaultHeaderParser(0));
        registry.appendModelLoader(File.class, ByteBuffer.class, new ResourceLoaderFactory(3));
        registry.appendModelLoader(File.class, InputStream.class, new FileLoaderWrapper(new FileStreamFetcher()));
        registry.appendDecoder("legacy_append", File.class, File.class, new ResourceFactory(0));
        registry.appendModelLoader(File.class, ParcelFileDescriptor.class, new FileLoaderWrapper(new MultiRoleStub()));
        registry.appendModelLoader(File.class, File.class, ResourceLoaderFactory.DEFAULT);
        registry.register(new ArrayPoolHeaderParser(memoryCache));
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            registry.register(new DefaultHeaderParser(2));
        }
        // Integer.TYPE covers primitive int models and Integer.class covers boxed ones. Every
        // resource-id loader below is registered for both, so either form of an id resolves the
        // same way.
        Class cls2 = Integer.TYPE;
        a41 intUriLoader = new a41(applicationContext, 2);
        a41 intAssetLoader = new a41(applicationContext, 0);
        a41 intDrawableLoader = new a41(applicationContext, 1);
        registry.appendModelLoader(cls2, InputStream.class, intUriLoader);
        registry.appendModelLoader(Integer.class, InputStream.class, intUriLoader);
        registry.appendModelLoader(cls2, AssetFileDescriptor.class, intAssetLoader);
        registry.appendModelLoader(Integer.class, AssetFileDescriptor.class, intAssetLoader);
        registry.appendModelLoader(cls2, Drawable.class, intDrawableLoader);
        registry.appendModelLoader(Integer.class, Drawable.class, intDrawableLoader);
        a41 uriLoader = new a41(applicationContext, 7);
        a41 assetFdUriLoader = new a41(applicationContext, 6);
        registry.appendModelLoader(Uri.class, InputStream.class, uriLoader);
        registry.appendModelLoader(Uri.class, AssetFileDescriptor.class, assetFdUriLoader);
        ResourceIdLoader resourceIdUri = new ResourceIdLoader(resources, 2);
        ResourceIdLoader resourceIdAsset = new ResourceIdLoader(resources, 0);
        ResourceIdLoader resourceIdStream = new ResourceIdLoader(resources, 1);
        registry.appendModelLoader(Integer.class, Uri.class, resourceIdUri);
        registry.appendModelLoader(cls2, Uri.class, resourceIdUri);
        registry.appendModelLoader(Integer.class, AssetFileDescriptor.class, resourceIdAsset);
        registry.appendModelLoader(cls2, AssetFileDescriptor.class, resourceIdAsset);
        registry.appendModelLoader(Integer.class, InputStream.class, resourceIdStream);
        registry.appendModelLoader(cls2, InputStream.class, resourceIdStream);
        // String and Uri each get several InputStream loaders; their relative order is the order
        // of these calls.
        registry.appendModelLoader(String.class, InputStream.class, new StreamLoader(1));
        registry.appendModelLoader(Uri.class, InputStream.class, new StreamLoader(1));
        registry.appendModelLoader(String.class, InputStream.class, new ResourceLoaderFactory(6));
        registry.appendModelLoader(String.class, ParcelFileDescriptor.class, new ResourceLoaderFactory(5));
        registry.appendModelLoader(String.class, AssetFileDescriptor.class, new ResourceLoaderFactory(4));
        registry.appendModelLoader(Uri.class, InputStream.class, new AssetLoader(applicationContext.getAssets(), 1));
        registry.appendModelLoader(Uri.class, AssetFileDescriptor.class, new AssetLoader(applicationContext.getAssets(), 0));
        registry.appendModelLoader(Uri.class, InputStream.class, new a41(applicationContext, 4));
        registry.appendModelLoader(Uri.class, InputStream.class, new a41(applicationContext, 5));
        registry.appendModelLoader(Uri.class, InputStream.class, new ContentUriLoader(applicationContext, InputStream.class));
        registry.appendModelLoader(Uri.class, ParcelFileDescriptor.class, new ContentUriLoader(applicationContext, ParcelFileDescriptor.class));
        // The ImageHeaderKey flag is read once and passed to all three ContentResolver-based
        // factories, for InputStream, ParcelFileDescriptor and AssetFileDescriptor.
        boolean containsHeaderKey = ((Map) imageTargets.value).containsKey(ImageHeaderKey.class);
        registry.appendModelLoader(Uri.class, InputStream.class, new ResolverFactory(contentResolver, containsHeaderKey, 2));
        registry.appendModelLoader(Uri.class, ParcelFileDescriptor.class, new ResolverFactory(contentResolver, containsHeaderKey, 1));
        registry.appendModelLoader(Uri.class, AssetFileDescriptor.class, new ResolverFactory(contentResolver, containsHeaderKey, 0));
        registry.appendModelLoader(Uri.class, InputStream.class, new ResourceLoaderFactory(8));
        registry.appendModelLoader(URL.class, InputStream.class, new ResourceLoaderFactory(7));
        registry.appendModelLoader(Uri.class, File.class, new a41(applicationContext, 3));
        registry.appendModelLoader(UrlCacheKey.class, InputStream.class, new StreamLoader(2));
        registry.appendModelLoader(cls, ByteBuffer.class, new ResourceLoaderFactory(1));
        registry.appendModelLoader(cls, InputStream.class, new ResourceLoaderFactory(2));
        registry.appendModelLoader(Uri.class, Uri.class, ResourceLoaderFactory.DEFAULT);
        registry.appendModelLoader(Drawable.class, Drawable.class, ResourceLoaderFactory.DEFAULT);
        registry.appendDecoder("legacy_append", Drawable.class, Drawable.class, new ResourceFactory(2));
        // Bitmap to BitmapDrawable uses resources. byteArrayTranscoder and gifDrawableTranscoder
        // each serve their own source type, and SizedCache combines them with bitmapPool for
        // Drawable to byte[].
        registry.registerTranscoder(Bitmap.class, BitmapDrawable.class, new DelegatingHandler(5, resources));
        registry.registerTranscoder(Bitmap.class, cls, byteArrayTranscoder);
        registry.registerTranscoder(Drawable.class, cls, new SizedCache(bitmapPool, byteArrayTranscoder, gifDrawableTranscoder, 28));
        registry.registerTranscoder(uw1.class, cls, gifDrawableTranscoder);
        // One legacy decoder instance serves ByteBuffer to Bitmap and, wrapped with resources,
        // ByteBuffer to BitmapDrawable.
        com.bumptech.glide.load.resource.bitmap.b legacyByteBufferDecoder = new com.bumptech.glide.load.resource.bitmap.b(bitmapPool, new LoginDispatcher(15));
        registry.appendDecoder("legacy_append", ByteBuffer.class, Bitmap.class, legacyByteBufferDecoder);
        registry.appendDecoder("legacy_append", ByteBuffer.class, BitmapDrawable.class, new StreamResourceDecoder(resources, legacyByteBufferDecoder));
        // An empty list makes no replace call. Each module triggers replace with a new
        // StreamLoader(0), and the module itself is used only for its class name in the error.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            OkHttpGlideModule glideModule = (OkHttpGlideModule) it.next();
            try {
                registry.replace(new StreamLoader(0));
            } catch (AbstractMethodError e) {
                StringBuilder sb = new StringBuilder("Attempting to register a Glide v3 module. If you see this, you or one of your dependencies may be including Glide v3 even though you're using Glide v4. You'll need to find and remove (or update) the offending dependency. The v3 module name is: ");
                sb.append(glideModule.getClass().getName());
                throw new IllegalStateException(sb.toString(), e);
            }
        }
        // Runs after every built-in registration, so the callback receives the complete registry
        // together with the context and the Glide instance.
        if (fontLoadCallback != null) {
            fontLoadCallback.onPrepare(applicationContext, glide, registry);
        }
        return registry;
    }
}
