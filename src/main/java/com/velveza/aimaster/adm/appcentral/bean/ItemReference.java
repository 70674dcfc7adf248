/*
 * Mutable pair of a name and an error code, held in ItemAppInstallInfo's reference list; the
 * accessors only read and write the public fields.
 */
package com.velveza.aimaster.adm.appcentral.bean;

public class ItemReference {
    public String name;
    public String errorCode;

    public String getErrorCode() {
        return errorCode;
    }

    public String getName() {
        return name;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setName(String name) {
        this.name = name;
    }
}
