/*
 * Gson body holding a user, an allow flag and an AD id nested as "ad": {"id": ...}.
 */
package com.velveza.aimaster.adm.access.control.v1.bean;

import com.google.gson.annotations.SerializedName;

public class ADGrantInfo {
    @SerializedName("user")
    String user;

    @SerializedName("allow")
    boolean allow;

    @SerializedName("ad")
    AdIdRef ad;

    public ADGrantInfo(String user, String allow, String adId) {
        this.user = user;
        // parseBoolean gives true only for "true" in any letter case; null or any other text gives
        // false.
        this.allow = Boolean.parseBoolean(allow);
        ad = new AdIdRef(adId);
    }

    public static class AdIdRef {
        @SerializedName("id")
        String id;

        public AdIdRef(String id) {
            this.id = id;
        }
    }
}
