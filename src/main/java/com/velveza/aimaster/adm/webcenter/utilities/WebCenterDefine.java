/*
 * Holds shared constants: web server names, PHP cache type codes and TLS version strings,
 * reachable statically or through the single INSTANCE, since the private constructor blocks any
 * other instance.
 */
package com.velveza.aimaster.adm.webcenter.utilities;

public final class WebCenterDefine {
    static public final WebCenterDefine INSTANCE = new WebCenterDefine();
    public static final int $stable = 0;

    static public final String NAME_APACHE = "Apache";
    static public final String NAME_PHP = "PHP";
    static public final String NAME_NGINX = "Nginx";
    /**
     * Cache type codes run 0 to 3 in the order of the sizes in their names, with 3 last.
     */
    public static final int PHP_CACHE_TYPE_32 = 0;
    public static final int PHP_CACHE_TYPE_64 = 1;
    public static final int PHP_CACHE_TYPE_128 = 2;
    public static final int PHP_CACHE_TYPE_CUSTOMIZATION = 3;


    /**
     * TLS versions are stored as bare version numbers.
     */
    static public final String TLS_1_1 = "1.1";
    static public final String TLS_1_2 = "1.2";
    static public final String TLS_1_3 = "1.3";
    /**
     * Unlike the entries above, this value is a name, not a version number.
     */
    static public final String TLS_SYNC_SYSTEM = "lighttpd";

    private WebCenterDefine() {
        // Private constructor to prevent instantiation
    }
}
