/*
 * Holds one privilege entry that Gson reads from or writes to JSON, with each field bound to the
 * key named in its SerializedName annotation. Equality is decided by id alone, so entries with
 * different names or flags but the same id compare equal.
 */
package com.velveza.aimaster.adm.access.control.v1.bean;

import com.google.gson.annotations.SerializedName;

public class PrivilegeAppData {

    /**
     * Key used by equals; if it is null on the receiver, getId().equals throws
     * NullPointerException, which the ClassCastException handler does not catch.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("allow")
    private boolean allow;
    @SerializedName("editable")
    private boolean editable;
    @SerializedName("name")
    private String name;
    /**
     * Bound to JSON key isSelected, while the accessors are isSelected and setSelected.
     */
    @SerializedName("isSelected")
    private boolean isSelected;
    @SerializedName("userList")
    private String userList;
    @SerializedName("status")
    private String status;

    // Two entries are equal when their ids match
    @Override
    public boolean equals(Object obj)
    {
        try {
            if (obj instanceof PrivilegeAppData) {
                PrivilegeAppData as = (PrivilegeAppData) obj;
                if (this.getId().equals(as.getId())) {
                    return true;
                }
            }
        } catch (ClassCastException ex) {
            ex.printStackTrace();
        }
        // Reached when obj is another type or the ids differ; Object.equals then returns true only
        // for the very same instance.
        return super.equals(obj);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getUserList() {
        return userList;
    }

    public boolean isAllow() {
        return allow;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAllow(boolean allow) {
        this.allow = allow;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserList(String userList) {
        this.userList = userList;
    }
}
