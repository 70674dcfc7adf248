/*
 * Holds one user's privilege entry: name, type, allow flag, AD and LDAP ids, an app list kept as
 * one string, and a selection flag. Unlike the other beans it carries no SerializedName keys, so
 * any Gson use takes the field names as keys.
 */
package com.velveza.aimaster.adm.access.control.v1.bean;

public class PrivilegeUserData {
    private String name;
    private String type;
    private boolean allow;
    private String ADId;
    private String LDAPId;
    private String appList;

    /**
     * Selection flag; like every field except name, it is left out of equals.
     */
    private boolean isSelected;

    @Override
    public boolean equals(Object obj) {
        try {
            if (obj instanceof PrivilegeUserData) {
                PrivilegeUserData privilegeUserData = (PrivilegeUserData) obj;
                // Equal when the names match by String.equals; otherwise only the same instance is
                // equal.
                if (getName().equals(privilegeUserData.getName())) {
                    return true;
                }
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(obj);
    }

    public String getADId() {
        return ADId;
    }

    public String getAppList() {
        return appList;
    }

    public String getLDAPId() {
        return LDAPId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isAllow() {
        return allow;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setADId(String ADId) {
        this.ADId = ADId;
    }

    public void setAllow(boolean allow) {
        this.allow = allow;
    }

    public void setAppList(String appList) {
        this.appList = appList;
    }

    public void setLDAPId(String LDAPId) {
        this.LDAPId = LDAPId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }
}
