package unnamed;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

public abstract class ServiceFactory {
    /**
     * One shared instance, built with 300 seconds, is passed to setTaskQueue of every client built
     * here.
     */
    public static final ScheduledQueueHolder defaultTimeout;

    static {
        defaultTimeout = new ScheduledQueueHolder(300L, TimeUnit.SECONDS);
    }

    /**
     * Builds a service with its own client, using timeoutSeconds for both connect and read. Every
     * call creates a new trust manager and socket factory.
     */
    public static Object createService(int timeoutSeconds, Class<?> serviceClass, String baseUrl) {
        FontTable builder = new FontTable(3);
        builder.baseUrl(baseUrl);

        AppTrustManager trustManager = new AppTrustManager(0);
        SSLSocketFactory socketFactory = SslSocketFactories.createSocketFactory(trustManager);

        ClientBuilder clientBuilder = AsyncUtils.getInstance().newBuilder();

        // Timeouts are given in seconds.
        long timeout = timeoutSeconds;
        clientBuilder.setConnectTimeout(timeout);
        clientBuilder.setReadTimeout(timeout);

        clientBuilder.setSslSocketFactory(socketFactory, trustManager);

        // Every client built in this class gets RetryInterceptor(3).
        clientBuilder.addInterceptor(new RetryInterceptor(3));

        clientBuilder.setTaskQueue(defaultTimeout);

        HttpClientFactory httpClientWrapper = new HttpClientFactory(clientBuilder);
        builder.client = httpClientWrapper;

        builder.addConverterFactory(GsonAdapterFactory.createDefault());

        return builder.build().create(serviceClass);
    }

    /**
     * A null factory falls back to createHttpClient, which uses 30-second timeouts.
     */
    public static Object createServiceWithClient(String baseUrl, Class<?> serviceClass, HttpClientFactory httpClientFactory) {
        FontTable builder = new FontTable(3);
        builder.baseUrl(baseUrl);

        if (httpClientFactory == null) {
            httpClientFactory = createHttpClient();
        }

        builder.client = httpClientFactory;

        builder.addConverterFactory(GsonAdapterFactory.createDefault());

        return builder.build().create(serviceClass);
    }

    public static HttpClientFactory createHttpClient() {
        AppTrustManager trustManager = new AppTrustManager(0);
        SSLSocketFactory socketFactory = SslSocketFactories.createSocketFactory(trustManager);

        ClientBuilder clientBuilder = AsyncUtils.getInstance().newBuilder();

        clientBuilder.setConnectTimeout(30L);
        clientBuilder.setReadTimeout(30L);

        clientBuilder.setSslSocketFactory(socketFactory, trustManager);

        clientBuilder.addInterceptor(new RetryInterceptor(3));

        clientBuilder.setTaskQueue(defaultTimeout);

        return new HttpClientFactory(clientBuilder);
    }

    /**
     * Same settings as createHttpClient, but returned unbuilt so callers can add more before
     * building.
     */
    public static ClientBuilder createHttpClientBuilder() {
        AppTrustManager trustManager = new AppTrustManager(0);
        SSLSocketFactory socketFactory = SslSocketFactories.createSocketFactory(trustManager);

        ClientBuilder clientBuilder = AsyncUtils.getInstance().newBuilder();

        clientBuilder.setConnectTimeout(30L);
        clientBuilder.setReadTimeout(30L);

        clientBuilder.setSslSocketFactory(socketFactory, trustManager);

        clientBuilder.addInterceptor(new RetryInterceptor(3));

        clientBuilder.setTaskQueue(defaultTimeout);

        return clientBuilder;
    }
}
