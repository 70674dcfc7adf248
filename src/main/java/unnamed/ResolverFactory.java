/*
 * ResourceLoaderFactory that holds a ContentResolver, a flag and a kind. create ignores its
 * parameters and, for every kind value, returns a new UriLoaderFactory given this factory.
 */
package unnamed;

import android.content.ContentResolver;

public final class ResolverFactory
        implements
        ResourceLoaderFactory
{
    public final int kind;
    public final ContentResolver resolver;
    public final boolean flag;

    public ResolverFactory
    (
            ContentResolver loader,
            boolean b,
            int kind
    ) {
        this.kind = kind;
        this.resolver = loader;
        this.flag = b;
    }

    @Override
    public final ResourceLoader create(KeyParameters parameters) {
        switch (this.kind) {
            case 0:
                return new UriLoaderFactory(this);
            case 1:
                return new UriLoaderFactory(this);
            default:
                return new UriLoaderFactory(this);
        }
    }}
