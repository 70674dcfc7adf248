/*
 * Access right on one share folder, mapped by Gson to name, rightType and groupRight. The two
 * rights are integers whose codes are not defined here.
 */
package com.velveza.aimaster.adm.access.control.v1.bean;

import com.google.gson.annotations.SerializedName;

public class ShareFolderData {
    @SerializedName("name")
    private String name;
    @SerializedName("rightType")
    private int rightType;
    @SerializedName("groupRight")
    private int groupRight;

    public int getGroupRight() {
        return groupRight;
    }

    public String getName() {
        return name;
    }

    public int getRightType() {
        return rightType;
    }

    public void setGroupRight(int groupRight) {
        this.groupRight = groupRight;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRightType(int rightType) {
        this.rightType = rightType;
    }

    @Override public boolean equals(Object obj) {
        try {
            if (obj instanceof ShareFolderData) {
                ShareFolderData shareFolderData = (ShareFolderData) obj;
                // Matches on folder name alone, so two entries for one folder with different
                // rights compare equal. Otherwise Object.equals applies.
                if (getName().equals(shareFolderData.getName())) {
                    return true;
                }
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(obj);
    }
}
