/*
 * Turns a model object into LoadData that pairs a cache key with a fetcher, with kind choosing
 * both the expected model type and the fetcher. handles decides whether a model is accepted, and
 * buildLoadData then casts the model and the shared dependency to the types that kind expects.
 */
package unnamed;

import java.io.File;

public final class ModelLoaderFactory implements ModelLoader {
    /**
     * Selects the branch in both methods: 0, 1, 2 or 3, with any other value taking the default
     * branch. It must match the runtime type of dependency, or the casts throw ClassCastException.
     */
    public final int kind;
    public final Object dependency;

    public ModelLoaderFactory(int kind, Object obj) {
        this.kind = kind;
        this.dependency = obj;
    }

    /**
     * Kinds 0 and default both key on the UrlCacheKey itself and differ only in the dependency
     * given to ModelDataFetcher; the other kinds wrap the model in an ObjectKey.
     */
    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        LoadData loadData;
        LoadData loadData2;
        switch (this.kind) {
            case 0:
                UrlCacheKey url = (UrlCacheKey) obj;
                Intrinsics.e(url, "model");
                Intrinsics.e(options, "options");
                loadData2 = new LoadData(url, new ModelDataFetcher((HttpClientFactory) this.dependency, url));
                return loadData2;
            case 1:
                byte[] model = (byte[]) obj;
                return new LoadData(new ObjectKey(model), new ByteArrayDataFetcher(1, model, (ByteArrayConverter) this.dependency));
            case 2:
                // For this kind, handles accepts only strings that begin with data:image. For
                // example, data:image/png;base64,... passes but a plain file path does not.
                return new LoadData(new ObjectKey(obj), new FileDataFetcher(obj.toString(), (DataUriDecoder) this.dependency, 0));
            case 3:
                File model2 = (File) obj;
                return new LoadData(new ObjectKey(model2), new FileDataFetcher(model2, (FileOpener) this.dependency, 1));
            default:
                UrlCacheKey urlCacheKey = (UrlCacheKey) obj;
                loadData = new LoadData(urlCacheKey, new ModelDataFetcher((ByteStreamLoader) this.dependency, urlCacheKey));
                return loadData;
        }
    }

    @Override
    public final boolean handles(Object obj) {
        switch (this.kind) {
            case 0:
                final UrlCacheKey model = (UrlCacheKey) obj;
                Intrinsics.e(model, "model");
                return true;
            case 1:
                byte[] model2 = (byte[]) obj;
                return true;
            case 2:
                return obj.toString().startsWith("data:image");
            case 3:
                File model3 = (File) obj;
                return true;
            default:
                UrlCacheKey urlCacheKey = (UrlCacheKey) obj;
                return true;
        }
    }
}
