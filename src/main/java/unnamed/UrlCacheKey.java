/*
 * Cache key built from either a URL string or a URL object, plus a signature that both
 * constructors set to HeaderSource.NONE. Equality, hashing and the disk-cache digest all use
 * getCacheKeyString, which prefers the string form. getUrl and getEscapedKey work from a
 * percent-encoded copy. The key bytes, hash, escaped key and URL are each computed on first use
 * and then cached.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

public class UrlCacheKey implements CacheKey {
    public String safeKey;
    public URL cachedUrl;
    public final URL url;
    public final String stringUrl;
    /**
     * Key string encoded with CacheKey.CHARSET, filled on the first digest update.
     */
    public volatile byte[] cachedBytes;
    /**
     * 0 means not yet computed, so a key whose real hash is 0 is recomputed on every call.
     */
    public int cachedHash;
    public final HeaderSource signature;

    public UrlCacheKey(String paramString) {
        this.url = null;
        // Null or empty strings are rejected; url stays null, so the string form is always used.
        if (TextUtils.isEmpty(paramString))
            throw new IllegalArgumentException("Must not be null or empty");
        this.stringUrl = paramString;
        Preconditions2.checkNotNull(HeaderSource.NONE, "Argument must not be null");
        this.signature = HeaderSource.NONE;
    }

    public UrlCacheKey(URL paramURL) {
        Preconditions2.checkNotNull(paramURL, "Argument must not be null");
        this.url = paramURL;
        this.stringUrl = null;
        Preconditions2.checkNotNull(HeaderSource.NONE, "Argument must not be null");
        this.signature = HeaderSource.NONE;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest paramMessageDigest) {
        if (this.cachedBytes == null)
            this.cachedBytes = getCacheKeyString().getBytes(CacheKey.CHARSET);
        paramMessageDigest.update(this.cachedBytes);
    }

    public String getCacheKeyString() {
        if (this.stringUrl != null)
            return this.stringUrl;
        URL url = this.url;
        Preconditions2.checkNotNull(url, "Argument must not be null");
        return url.toString();
    }

    public final String buildEscapedKey() {
        if (TextUtils.isEmpty(this.safeKey)) {
            String s = this.stringUrl;
            if (TextUtils.isEmpty(s)) {
                URL url = this.url;
                Preconditions2.checkNotNull(url, "Argument must not be null");
                s = url.toString();
            }
            this.safeKey = Uri.encode(s, "@#&=*+-_.,:!?()/~'%;$");
        }
        return this.safeKey;
    }

    public String getEscapedKey() {
        String b = buildEscapedKey();
        return b;
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (paramObject instanceof UrlCacheKey) {
            UrlCacheKey other = (UrlCacheKey) paramObject;
            // A string-built key and a URL-built key match only when the URL's toString equals the
            // string.
            if (getCacheKeyString().equals(other.getCacheKeyString()) && this.signature.equals(other.signature))
                return true;
        }
        return false;
    }

    public URL getUrl() throws MalformedURLException {
        if (this.cachedUrl == null)
            this.cachedUrl = new URL(buildEscapedKey());
        return this.cachedUrl;
    }

    @Override
    public final int hashCode() {
        if (this.cachedHash == 0) {
            this.cachedHash = getCacheKeyString().hashCode();
            // With a key-string hash of 1 and a signature hash of 2, the result is 31 * 1 + 2 =
            // 33.
            this.cachedHash = 31 * this.cachedHash + this.signature.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        return getCacheKeyString();
    }
}
