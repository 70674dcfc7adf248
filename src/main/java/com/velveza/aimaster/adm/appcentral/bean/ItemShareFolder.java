/*
 * Mutable holder for a share folder's name, exist string and error code, held in
 * ItemAppInstallInfo's share folder list; the accessors only read and write the public fields.
 */
package com.velveza.aimaster.adm.appcentral.bean;

public class ItemShareFolder {
    public String errorCode;
    public String name;
    public String exist;

    public String getErrorCode() {
        return errorCode;
    }

    public String getExist() {
        return exist;
    }

    public String getName() {
        return name;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setExist(String exist) {
        this.exist = exist;
    }

    public void setName(String name) {
        this.name = name;
    }
}
