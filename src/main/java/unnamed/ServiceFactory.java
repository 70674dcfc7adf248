/*
 * Builds Retrofit services and OkHttp clients for the NAS API. Every client gets an SSL socket
 * factory from `VelvezaSSLSocketFactory` with a new `NasTrustManager`, a `RetryInterceptor` built
 * with 3, and the one shared connection pool. `createService` takes its timeouts from the caller,
 * while `createHttpClient` and `createHttpClientBuilder` use 30 seconds. `createServiceWithClient`
 * uses the given client or falls back to `createHttpClient`. Services convert bodies with Gson.
 */
package unnamed;

import com.velveza.libraryasustorlogin.utilities.VelvezaSSLSocketFactory;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ServiceFactory {
    /**
     * One pool shared by every client built here, keeping at most 5 idle connections for 300
     * seconds each, so calls to the same host can reuse sockets.
     */
    public static final ConnectionPool defaultTimeout;

    static {
        defaultTimeout = new ConnectionPool(5, 300L, TimeUnit.SECONDS);
    }

    public static <T> T createService(int timeoutSeconds, Class<T> serviceClass, String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a malformed base URL, and a URL with path segments must end in "/".
        builder.baseUrl(baseUrl);

        NasTrustManager trustManager = new NasTrustManager(0);
        // The same trust manager goes to the socket factory and to `sslSocketFactory`, since
        // OkHttp needs the pair to match.
        SSLSocketFactory socketFactory = VelvezaSSLSocketFactory.createSSLSocketFactory(trustManager);

        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();

        // Timeouts are given in seconds.
        long timeout = timeoutSeconds;
        // One value sets both connect and read timeouts, so 10 gives 10 seconds each; the write
        // timeout keeps OkHttp's default.
        clientBuilder.connectTimeout(timeout, TimeUnit.SECONDS);
        clientBuilder.readTimeout(timeout, TimeUnit.SECONDS);

        clientBuilder.sslSocketFactory(socketFactory, trustManager);

        clientBuilder.addInterceptor(new RetryInterceptor(3));

        clientBuilder.connectionPool(defaultTimeout);

        OkHttpClient httpClient = clientBuilder.build();
        builder.client(httpClient);

        builder.addConverterFactory(GsonConverterFactory.create());

        // A new Retrofit instance and client are built on every call; only the connection pool is
        // reused.
        return builder.build().create(serviceClass);
    }

    public static <T> T createServiceWithClient(String baseUrl, Class<T> serviceClass, OkHttpClient httpClientFactory) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);

        // A null client means the default 30-second client.
        if (httpClientFactory == null) {
            httpClientFactory = createHttpClient();
        }

        builder.client(httpClientFactory);

        builder.addConverterFactory(GsonConverterFactory.create());

        return builder.build().create(serviceClass);
    }

    public static OkHttpClient createHttpClient() {
        NasTrustManager trustManager = new NasTrustManager(0);
        SSLSocketFactory socketFactory = VelvezaSSLSocketFactory.createSSLSocketFactory(trustManager);

        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();

        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);

        clientBuilder.sslSocketFactory(socketFactory, trustManager);

        clientBuilder.addInterceptor(new RetryInterceptor(3));

        clientBuilder.connectionPool(defaultTimeout);

        return clientBuilder.build();
    }

    public static OkHttpClient.Builder createHttpClientBuilder() {
        NasTrustManager trustManager = new NasTrustManager(0);
        SSLSocketFactory socketFactory = VelvezaSSLSocketFactory.createSSLSocketFactory(trustManager);

        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();

        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);

        clientBuilder.sslSocketFactory(socketFactory, trustManager);

        clientBuilder.addInterceptor(new RetryInterceptor(3));

        clientBuilder.connectionPool(defaultTimeout);

        // Returned unbuilt so callers can add settings before `build()`; it already carries the
        // pool, TLS setup and interceptor.
        return clientBuilder;
    }
}
