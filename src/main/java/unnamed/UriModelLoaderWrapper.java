/*
 * Adapts a model before passing it to a delegate loader. Kind 0 turns a string path into a Uri,
 * which the delegate must accept; other kinds wrap a URL in rx1. b accepts every model, so a kind
 * 0 rejection shows up only as a null result from a.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

public final class UriModelLoaderWrapper implements j83 {
    public final int kind;
    public final j83 delegate;

    public UriModelLoaderWrapper(j83 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final i83 a(Object model, int width, int height, co3 options) {
        int i = this.kind;
        j83 loader = this.delegate;
        switch (i) {
            case 0:
                String path = (String) model;
                Uri uri = null;
                // A null or empty string leaves uri null, which gives a null result.
                if (!TextUtils.isEmpty(path)) {
                    // Absolute paths and scheme-less strings are treated as local files.
                    if (path.charAt(0) == '/') {
                        uri = Uri.fromFile(new File(path));
                    } else {
                        Uri parse = Uri.parse(path);
                        if (parse.getScheme() == null) {
                            parse = Uri.fromFile(new File(path));
                        }
                        uri = parse;
                    }
                }
                // A Uri that the delegate's b rejects is discarded, so it is never passed to the
                // delegate's a.
                if (uri == null || !loader.b(uri)) {
                    uri = null;
                }
                if (uri == null) {
                    return null;
                }
                return loader.a(uri, width, height, options);
            default:
                return loader.a(new rx1((URL) model), width, height, options);
        }
    }

    @Override
    public final boolean b(Object model) {
        return true;
    }
}
