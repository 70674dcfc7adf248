/*
 * Group record that Gson maps to and from the JSON key named on each field. It holds the gid, name
 * and description, a new name, the member list, the full user list, the user ids as one string and
 * the share-folder rights. It is a plain holder with no validation, and lists are stored and
 * returned as given, not copied. Two instances are equal when their gids match.
 */
package com.velveza.aimaster.adm.access.control.v1.bean;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GroupData {
    @SerializedName("gid")
    private String gid;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("newName")
    private String newName;

    @SerializedName("memberList")
    private ArrayList<UserData> memberList;

    @SerializedName("totalUserDataList")
    private ArrayList<UserData> totalUserDataList;

    /**
     * Holds the user ids as a single string rather than a list; its format is set by whatever
     * fills it.
     */
    @SerializedName("userIdList")
    private String userIdList;

    @SerializedName("accessRightList")
    private ArrayList<ShareFolderData> accessRightList;

    public ArrayList<ShareFolderData> getAccessRightList() {
        return accessRightList;
    }

    public String getDescription() {
        return description;
    }

    public String getGid() {
        return gid;
    }

    public ArrayList<UserData> getMemberList() {
        return memberList;
    }

    public String getName() {
        return name;
    }

    public String getNewName() {
        return newName;
    }

    public ArrayList<UserData> getTotalUserDataList() {
        return totalUserDataList;
    }

    public String getUserIdList() {
        return userIdList;
    }

    public void setAccessRightList(ArrayList<ShareFolderData> accessRightList) {
        this.accessRightList = accessRightList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setMemberList(ArrayList<UserData> memberList) {
        this.memberList = memberList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    public void setTotalUserDataList(ArrayList<UserData> totalUserDataList) {
        this.totalUserDataList = totalUserDataList;
    }

    public void setUserIdList(String userIdList) {
        this.userIdList = userIdList;
    }

    /**
     * Example: two objects that both have gid "100" are equal whatever their names or lists. With
     * different gids the result falls back to Object.equals, which is true only for the same
     * instance.
     */
    @Override public boolean equals(Object obj) {
        try {
            if (obj instanceof GroupData) {
                GroupData d = (GroupData) obj;
                if (getGid().equals(d.getGid())) {
                    return true;
                }
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(obj);
    }
}
