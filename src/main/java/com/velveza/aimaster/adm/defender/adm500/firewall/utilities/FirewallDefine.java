/*
 * Holds constants for the firewall code: address-mode codes numbered 0 to 4, the names used for
 * the LAN and location profiles, the GeoIP package name and a bundle key.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.utilities;

public final class FirewallDefine {
    private FirewallDefine() {};

    public static final int ADDRESS_MODE_ALL = 0;
    public static final int ADDRESS_MODE_IP = 1;
    public static final int ADDRESS_MODE_SUBNET_MASK = 2;
    public static final int ADDRESS_MODE_IP_RANGE = 3;
    public static final int ADDRESS_MODE_COUNTRY = 4;

    public static final String PROFILE_NAME_LAN = "Lan Profile";
    public static final String PROFILE_NAME_LOCATION = "GeoIP Profile";
    public static final String PACKAGE_NAME_GEO_IP = "geoip-db";
    public static final String BUNDLE_KEY_APPLY_NOW = "BUNDLE_KEY_APPLY_NOW";

    /**
     * This instance is created inside the class, so the private constructor still allows this one
     * shared instance.
     */
    public static final FirewallDefine INSTANCE = new FirewallDefine();
}
