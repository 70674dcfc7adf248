package com.velveza.aimaster.adm.appcentral.bean;

/**
 * One App Central tab: its id (0 to 7, see TabHelper.getTabTitle) and whether the user keeps it
 * shown. Stored as JSON by the tab manager, so field names are the stored keys.
 */
public final class TabData {
    private int id;
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
