/*
 * Builds a ready-to-use PushService proxy. It sets a base address on the builder, makes a TLS
 * socket factory around an AppTrustManager and takes a lazily created, process-wide
 * HttpClientFactory. It then configures a derived client with 30-second timeouts, an interceptor
 * and the static pool, and adds a Gson converter before creating the service. The pool is built
 * once, when the class loads, with 300 seconds, and every service made here reuses it.
 */
package unnamed;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public abstract class ApiClientFactory {

    public static final ScheduledQueueHolder sharedPool;

    public static Object createService() {
        FontTable builder = new FontTable(3);
        builder.setBaseUrl("https://apns.example");
        AppTrustManager trustManager = new AppTrustManager();
        // If getting or initialising the TLS context throws, the stack trace is printed and this
        // stays null, and that null is what gets passed to sslSocketFactory below.
        SSLSocketFactory sslSocketFactory = null;

        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }

        // Double-checked locking creates the shared instance once: the second null check inside
        // the lock stops two threads that both saw null from each creating one.
        if (EmptyObjectArray.instance == null) {
            synchronized (EmptyObjectArray.class) {
                if (EmptyObjectArray.instance == null) {
                    EmptyObjectArray.instance = new HttpClientFactory();
                }
            }
        }

        ClientBuilder clientBuilder = EmptyObjectArray.instance.newBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.readTimeout(30L);
        clientBuilder.connectTimeout(30L);
        clientBuilder.sslSocketFactory(sslSocketFactory, trustManager);
        clientBuilder.addInterceptor(new IndexedInterceptor(1));
        // Every call hands the same static pool to its client, so services created here share it.
        clientBuilder.connectionPool(sharedPool);
        builder.client = new HttpClientFactory(clientBuilder);
        builder.addConverter(GsonAdapterFactory.createDefault());

        Object service = builder.build().create(PushService.class);

        return service;
    }

    static {
        sharedPool = new ScheduledQueueHolder(300L, TimeUnit.SECONDS);
    }
}
