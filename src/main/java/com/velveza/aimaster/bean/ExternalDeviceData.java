/*
 * Holds one external device's id, name, type and usbDisk strings along with an Android MenuItem,
 * each exposed through a plain getter and setter. Every field stays null until it is set.
 */
package com.velveza.aimaster.bean;

import android.view.MenuItem;

public class ExternalDeviceData {

    private String id;

    private String name;
    private String type;
    private String usbDisk;
    /**
     * Unlike the string fields, menuItem refers to a UI object, so an instance links device data
     * to a menu entry.
     */
    private MenuItem menuItem;

    public String getId() {
        return this.id;
    }

    public MenuItem getMenuItem() {
        return this.menuItem;
    }

    public String getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }

    public String getUsbDisk() {
        return this.usbDisk;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsbDisk(String usbDisk) {
        this.usbDisk = usbDisk;
    }
}
