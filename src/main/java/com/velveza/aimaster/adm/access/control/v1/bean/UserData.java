/*
 * User account record that Gson maps by the key on each field. It covers identity, administrator
 * flag, email and description, group membership, passwords, a disable flag, per-app privileges,
 * share-folder rights, a custom-define flag and quotas. Group membership appears in three forms: a
 * group string, a primary gid with a gid list as one string, and a list of GroupData objects.
 * Getters and setters pass values and lists through unchanged. Two users are equal when their uids
 * match.
 */
package com.velveza.aimaster.adm.access.control.v1.bean;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class UserData {
    @SerializedName("name")
    private String name;

    @SerializedName("uid")
    private String uid;

    @SerializedName("isAdministrator")
    private boolean isAdministrator;

    @SerializedName("email")
    private String email;

    @SerializedName("description")
    private String description;

    @SerializedName("group")
    private String group;

    @SerializedName("status")
    private String status;

    @SerializedName("primaryGid")
    private String primaryGid;

    /**
     * Kept as one string, unlike selectedGroupList, which holds full GroupData objects compared by
     * gid.
     */
    @SerializedName("gidList")
    private String gidList;

    /**
     * With Gson's default settings, null fields are left out of the output, so the password keys
     * appear only once they are set.
     */
    @SerializedName("password")
    private String password;

    @SerializedName("oldPassword")
    private String oldPassword;

    /**
     * Starts at 0. Because Gson builds the object through its implicit no-argument constructor,
     * the value stays 0 when the key is absent.
     */
    @SerializedName("disable")
    private int disable = 0;

    @SerializedName("selectedGroupList")
    private ArrayList<GroupData> selectedGroupList;

    @SerializedName("appPrivilegeList")
    private ArrayList<PrivilegeAppData> appPrivilegeList;

    /**
     * Entries compare by folder name, so list lookups such as contains find a folder regardless of
     * its rights.
     */
    @SerializedName("shareFolderAccessRightList")
    private ArrayList<ShareFolderData> shareFolderAccessRightList;

    @SerializedName("isCustomDefine")
    private boolean isCustomDefine;

    /**
     * Entries compare by id, limit and unit, not by the used amount.
     */
    @SerializedName("quotaSettingList")
    private ArrayList<QuotaSetting> quotaSettingList;

    public ArrayList<PrivilegeAppData> getAppPrivilegeList() {
        return appPrivilegeList;
    }

    public String getDescription() {
        return description;
    }

    public int getDisable() {
        return disable;
    }

    public String getEmail() {
        return email;
    }

    public String getGidList() {
        return gidList;
    }

    public String getGroup() {
        return group;
    }

    public String getName() {
        return name;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getPassword() {
        return password;
    }

    public String getPrimaryGid() {
        return primaryGid;
    }

    public ArrayList<QuotaSetting> getQuotaSettingList() {
        return quotaSettingList;
    }

    public ArrayList<GroupData> getSelectedGroupList() {
        return selectedGroupList;
    }

    public ArrayList<ShareFolderData> getShareFolderAccessRightList() {
        return shareFolderAccessRightList;
    }

    public String getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAdministrator() {
        return isAdministrator;
    }

    public boolean isCustomDefine() {
        return isCustomDefine;
    }

    public void setAdministrator(boolean administrator) {
        isAdministrator = administrator;
    }

    public void setAppPrivilegeList(ArrayList<PrivilegeAppData> appPrivilegeList) {
        this.appPrivilegeList = appPrivilegeList;
    }

    public void setCustomDefine(boolean customDefine) {
        isCustomDefine = customDefine;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisable(int disable) {
        this.disable = disable;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGidList(String gidList) {
        this.gidList = gidList;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPrimaryGid(String primaryGid) {
        this.primaryGid = primaryGid;
    }

    public void setQuotaSettingList(ArrayList<QuotaSetting> quotaSettingList) {
        this.quotaSettingList = quotaSettingList;
    }

    public void setSelectedGroupList(ArrayList<GroupData> selectedGroupList) {
        this.selectedGroupList = selectedGroupList;
    }

    public void setShareFolderAccessRightList(ArrayList<ShareFolderData> shareFolderAccessRightList) {
        this.shareFolderAccessRightList = shareFolderAccessRightList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override public boolean equals(Object obj) {
        try {
            if (obj instanceof UserData) {
                UserData d = (UserData) obj;
                // Compares uid only, so differences in name, group or privileges do not matter.
                // Without a uid match it falls back to Object.equals, which is true only for the
                // same instance.
                if (getUid().equals(d.getUid())) {
                    return true;
                }
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(obj);
    }
}
