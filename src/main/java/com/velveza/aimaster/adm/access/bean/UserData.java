package com.velveza.aimaster.adm.access.bean;

import java.util.ArrayList;

import unnamed.JsonName;

/**
 * User record mapped through JsonName keys. gidList is a single string, while selectedGroupList
 * holds GroupData objects. Every list field stays null until set, and the booleans start false.
 */
public class UserData {
    @JsonName("name")
    private String name;

    @JsonName("uid")
    private String uid;

    @JsonName("isAdministrator")
    private boolean isAdministrator;

    @JsonName("email")
    private String email;

    @JsonName("description")
    private String description;

    @JsonName("group")
    private String group;

    @JsonName("status")
    private String status;

    @JsonName("primaryGid")
    private String primaryGid;

    @JsonName("gidList")
    private String gidList;

    @JsonName("password")
    private String password;

    @JsonName("oldPassword")
    private String oldPassword;

    /**
     * Starts at 0, so an unset value is serialized as 0.
     */
    @JsonName("disable")
    private int disable = 0;

    @JsonName("selectedGroupList")
    private ArrayList<GroupData> selectedGroupList;

    @JsonName("appPrivilegeList")
    private ArrayList<PrivilegeAppData> appPrivilegeList;

    @JsonName("shareFolderAccessRightList")
    private ArrayList<ShareFolderData> shareFolderAccessRightList;

    @JsonName("isCustomDefine")
    private boolean isCustomDefine;

    @JsonName("quotaSettingList")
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

    /**
     * Equal when the uids match; name, email and every other field are ignored. Two records with
     * the same uid but different details are therefore equal, and list lookups, contains and
     * remove match on uid alone. This record's uid must be set before comparing. When the uids
     * differ, the result falls back to identity, so two separate objects with different uids are
     * never equal.
     */
    @Override public boolean equals(Object obj) {
        try {
            if (obj instanceof UserData) {
                UserData d = (UserData) obj;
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
