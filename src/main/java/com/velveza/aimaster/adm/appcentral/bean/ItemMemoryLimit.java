/*
 * Mutable holder for a size string, an error code and an advice flag, held in ItemAppInstallInfo's
 * memory limit list; setAdvice writes isAdvice, and each other setter writes the field of its own
 * name.
 */
package com.velveza.aimaster.adm.appcentral.bean;

public class ItemMemoryLimit {
    public String size;
    public String errorCode;
    public boolean isAdvice;

    public String getErrorCode() {
        return errorCode;
    }

    public String getSize() {
        return size;
    }

    public boolean isAdvice() {
        return isAdvice;
    }

    public void setAdvice(boolean advice) {
        isAdvice = advice;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
