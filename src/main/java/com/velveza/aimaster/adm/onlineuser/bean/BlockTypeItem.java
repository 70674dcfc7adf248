/*
 * Holds one option as a blockTime string, a type string and a selection flag. setSelected writes
 * the isSelected field that isSelected() returns, and the flag starts as false until set.
 */
package com.velveza.aimaster.adm.onlineuser.bean;

public class BlockTypeItem {
    private String blockTime;
    private String type;
    private boolean isSelected;

    public String getBlockTime() {
        return blockTime;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBlockTime(String blockTime) {
        this.blockTime = blockTime;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }
}
