/*
 * Builds load data for Uri models, pairing a DataWrapper around the Uri with a fetcher chosen by
 * the configured ResolverFactory. handles accepts only file, content and android.resource schemes.
 * buildLoadData casts its model to Uri, so it depends on being given one.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriLoaderFactory implements ModelLoaderSpec {

    /**
     * A Uri with no scheme or any other scheme, such as http, is rejected by handles.
     */
    public static final Set SUPPORTED_SCHEMES =
            Collections.unmodifiableSet(
                            new HashSet(
                                    Arrays.asList(
                                            ContentResolver.SCHEME_FILE,
                                            ContentResolver.SCHEME_CONTENT,
                                            ContentResolver.SCHEME_ANDROID_RESOURCE)));
    public final Object config;

    public UriLoaderFactory(ResolverFactory fetcherFactory) {
        this.config = fetcherFactory;
    }

    @Override // unnamed.ModelLoaderSpec
    public final SessionConfigHolder buildLoadData(Object obj, int i, int i2, DecodeOptions decodeFormat) {
        Uri uri = (Uri) obj;
        DataWrapper wrapper = new DataWrapper(uri);
        // config is kept as Object and cast on each call, so it must be the ResolverFactory given
        // to the constructor.
        ResolverFactory factory = (ResolverFactory) this.config;
        ResourceFetcher d;
        // Kinds 0 and 1 both create a UriFetcher and pass the kind on; any other kind gets a
        // LocalUriFetcher.
        switch (factory.kind) {
            case 0:
                d = new UriFetcher(factory.resolver, uri, factory.flag, 0);
                break;
            case 1:
                d = new UriFetcher(factory.resolver, uri, factory.flag, 1);
                break;
            default:
                Object matcher = LocalUriFetcher.MATCHER;
                d = new LocalUriFetcher(factory.resolver, uri, factory.flag);
                break;
        }
        return new SessionConfigHolder(wrapper, d);
    }

    @Override // unnamed.ModelLoaderSpec
    public final boolean handles(Object obj) {
        return SUPPORTED_SCHEMES.contains(((Uri) obj).getScheme());
    }
}
