/*
 * One user's access grant: user name, allow flag and an LDAP name holder.
 */
package com.velveza.aimaster.adm.access.control.v1.bean;

public class GrantInfo {
    public String user;
    public boolean allow;
    public LdapInfo ldap;

    public GrantInfo(String user, String allow, String ldapName){
        this.user = user;
        // parseBoolean yields true only for "true" in any letter case; null or other text gives
        // false.
        this.allow = Boolean.parseBoolean(allow);
        this.ldap = new LdapInfo(ldapName);
    }
    class LdapInfo{
        public String name;

        public LdapInfo(String name) {
            this.name = name;
        }
    }
}
