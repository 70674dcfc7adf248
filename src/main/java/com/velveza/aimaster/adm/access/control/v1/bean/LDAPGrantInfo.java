/*
 * Gson body pairing a user with an allow flag and an LDAP id nested as "ldap": {"id": ...}. Allow
 * is parsed from text, so only "true" in any letter case yields true.
 */
package com.velveza.aimaster.adm.access.control.v1.bean;

import com.google.gson.annotations.SerializedName;

public class LDAPGrantInfo {
    @SerializedName("user")
    String user;

    @SerializedName("allow")
    boolean allow;

    @SerializedName("ldap")
    LdapIdRef ldap;

    public LDAPGrantInfo(String user, String allow, String ldapId) {
        this.user = user;
        this.allow = Boolean.parseBoolean(allow);
        ldap = new LdapIdRef(ldapId);
    }

    public static class LdapIdRef {
        @SerializedName("id")
        String id;

        public LdapIdRef(String id) {
            this.id = id;
        }
    }
}
