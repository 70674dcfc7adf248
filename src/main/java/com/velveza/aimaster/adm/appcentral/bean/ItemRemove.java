/*
 * Mutable holder for an id, a name and two preserve values. isPreservalbe is a String, not a
 * boolean, so its isPreservalbe() accessor returns text, while isPreserveSetting() returns a
 * boolean.
 */
package com.velveza.aimaster.adm.appcentral.bean;

public class ItemRemove {
    public String isPreservalbe;
    public String id;
    public String name;
    public boolean isPreserveSetting;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String isPreservalbe() {
        return isPreservalbe;
    }

    public boolean isPreserveSetting() {
        return isPreserveSetting;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreservalbe(String preservalbe) {
        isPreservalbe = preservalbe;
    }

    public void setPreserveSetting(boolean preserveSetting) {
        isPreserveSetting = preserveSetting;
    }
}
