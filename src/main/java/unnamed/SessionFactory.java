/*
 * Implements ModelLoaderSource: create builds a new va from 0 and the stored HttpClientFactory on
 * each call.
 */
package unnamed;

public final class SessionFactory implements ModelLoaderSource {
    public final HttpClientFactory httpClientFactory;

    static {
        kotlin.a.a(new DefaultValueFactory(11));
    }

    public SessionFactory(HttpClientFactory httpClientFactory) {
        this.httpClientFactory = httpClientFactory;
    }

    @Override
    public final j83 create(ChartBinding chartBinding) {
        return new va(0, this.httpClientFactory);
    }
}
