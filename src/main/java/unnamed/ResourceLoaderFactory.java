/*
 * Factory whose type, fixed at construction, selects the ModelLoader that build() returns. The Uri
 * and UrlCacheKey variants wrap a further loader obtained from the ChartBinding for the matching
 * source and output classes.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class ResourceLoaderFactory implements ModelLoaderProvider {
    /**
     * Shared type-0 instance; its build() returns the SignedCalibratedExtension.INSTANCE singleton
     * rather than a new object.
     */
    public static final ResourceLoaderFactory DEFAULT = new ResourceLoaderFactory(0);
    public final int type;

    public ResourceLoaderFactory(int i) {
        this.type = i;
    }

    @Override
    public final ModelLoader build(ChartBinding chartBinding) {
        // Types 0 to 3 ignore chartBinding. Types 4 to 6 request a Uri loader producing
        // AssetFileDescriptor, ParcelFileDescriptor or InputStream. Type 7 and every other value
        // request a UrlCacheKey-to-InputStream loader, wrapped in different classes.
        switch (this.type) {
            case 0:
                return SignedCalibratedExtension.INSTANCE;
            case 1:
                return new ModelLoaderFactory(1, new MultiRoleHelper(6));
            case 2:
                return new ModelLoaderFactory(1, new Sink());
            case 3:
                return new SignedCalibratedExtension(1);
            case 4:
                return new UriModelLoaderWrapper(chartBinding.build(Uri.class, AssetFileDescriptor.class), 0);
            case 5:
                return new UriModelLoaderWrapper(chartBinding.build(Uri.class, ParcelFileDescriptor.class), 0);
            case 6:
                return new UriModelLoaderWrapper(chartBinding.build(Uri.class, InputStream.class), 0);
            case 7:
                return new UriModelLoaderWrapper(chartBinding.build(UrlCacheKey.class, InputStream.class), 1);
            default:
                return new UrlStreamLoader(chartBinding.build(UrlCacheKey.class, InputStream.class));
        }
    }
}
