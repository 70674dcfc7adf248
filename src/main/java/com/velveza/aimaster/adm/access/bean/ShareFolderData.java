package com.velveza.aimaster.adm.access.bean;

import unnamed.JsonName;

/**
 * Shared-folder right, with rightType and groupRight held as raw ints.
 */
public class ShareFolderData {
    @JsonName("name")
    private String name;
    @JsonName("rightType")
    private int rightType;
    @JsonName("groupRight")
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

    /**
     * Equal by name only; rightType and groupRight are ignored, so a list lookup finds the folder
     * whatever its rights. This folder's name must be set first.
     */
    @Override public boolean equals(Object obj) {
        try {
            if (obj instanceof ShareFolderData) {
                ShareFolderData shareFolderData = (ShareFolderData) obj;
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
