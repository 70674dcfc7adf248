/*
 * Creates Retrofit service proxies that decode JSON with Gson, sending requests through OkHttp
 * clients derived from one lazily built base client. When no client is passed, createRetrofit
 * calls defineOkHttpClient, which, like defineOkHttpClientBuilder, sets 30-second read and connect
 * timeouts, a socket factory from VelvezaSSLSocketFactory paired with a new NasTrustManager, a
 * hostname verifier and the static connection pool. The builder variant stops short of build() so
 * callers can add settings first. Every derived client gets the same pool, so connections are
 * reused across services.
 */
package com.velveza.libraryasustorlogin.utilities;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.NasTrustManager;

public class RetrofitFactory {

    /**
     * Double-checked lazy singleton; the volatile field makes a fully constructed client visible
     * to threads that skip the lock.
     */
    static class VelvezaOkHttpClient {
        private static volatile OkHttpClient instance;

        static OkHttpClient getInstance() {
            if (instance == null) {
                synchronized (VelvezaOkHttpClient.class) {
                    if (instance == null) {
                        instance = new OkHttpClient();
                    }
                }
            }

            return instance;
        }
    }

    private RetrofitFactory() {}

    public static <T extends Object> T createRetrofit(@NonNull String baseUrl, Class<T> clazz) {
        // A null client makes the three-argument overload fall back to defineOkHttpClient.
        return createRetrofit(baseUrl, clazz, null);
    }

    public static <T extends Object> T createRetrofit(@NonNull String baseUrl,
                                                      Class<T> clazz,
                                                      OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        return builder.baseUrl(baseUrl)
                .client(okHttpClient != null ? okHttpClient : RetrofitFactory.defineOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(clazz);
    }

    public static OkHttpClient defineOkHttpClient() {
        NasTrustManager trustManager = new NasTrustManager(0);
        SSLSocketFactory sslSocketFactory = VelvezaSSLSocketFactory.createSSLSocketFactory(trustManager);
        OkHttpClient client = VelvezaOkHttpClient.getInstance();
        // newBuilder copies the base client's settings, so each call yields a separate client
        // while the base client itself stays unchanged.
        return client.newBuilder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(sslSocketFactory, trustManager)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return true;
                    }
                })
                .connectionPool(mConnectionPool)
                .build();
    }

    public static OkHttpClient.Builder defineOkHttpClientBuilder() {
        NasTrustManager trustManager = new NasTrustManager(0);
        SSLSocketFactory sslSocketFactory = VelvezaSSLSocketFactory.createSSLSocketFactory(trustManager);
        OkHttpClient client = VelvezaOkHttpClient.getInstance();
        return client.newBuilder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(sslSocketFactory, trustManager)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return true;
                    }
                })
                .connectionPool(mConnectionPool);
    }

    /**
     * Keeps at most 5 idle connections, each closed after 5 * 60 = 300 seconds unused; though
     * declared last, it is set when the class initialises, before any static method reads it.
     */
    private static ConnectionPool mConnectionPool =
            new ConnectionPool(5, 5 * 60, TimeUnit.SECONDS);
}
