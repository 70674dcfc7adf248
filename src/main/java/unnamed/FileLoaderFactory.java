/*
 * Builds load data for a model, wrapping it in a DataWrapper paired with a ModelFetcher. The mode
 * is chosen by kind, and the shared INSTANCE uses kind 0.
 */
package unnamed;

import java.io.File;

public final class FileLoaderFactory implements ModelDataLoader {
    public static final FileLoaderFactory INSTANCE = new FileLoaderFactory(0);
    public final int kind;

    public FileLoaderFactory(int i) {
        this.kind = i;
    }

    @Override
    public final SessionConfigHolder buildLoadData(Object obj, int i, int i2, DecodeOptions decodeOptions) {
        // Kind 0 accepts any model and uses ModelFetcher(1, …). Kind 1 casts the model to File, so
        // another type throws ClassCastException, and uses ModelFetcher(0, …). Other kinds return
        // null.
        switch (this.kind) {
            case 0:
                return new SessionConfigHolder(new DataWrapper(obj), new ModelFetcher(1, obj));
            case 1:
                File file = (File) obj;
                return new SessionConfigHolder(new DataWrapper(file), new ModelFetcher(0, file));
            default:
                return null;
        }
    }

    @Override
    public final boolean handles(Object obj) {
        // Kinds 0 and 1 claim every model, but kind 1 casts to File first, so a model of another
        // type throws here.
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                File file = (File) obj;
                return true;
            default:
                return false;
        }
    }
}
