/*
 * Mutable holder for one port entry, held in ItemAppInstallInfo's ports list: the port and exist
 * strings, an error code and two forwarding flags.
 */
package com.velveza.aimaster.adm.appcentral.bean;

public class ItemPorts {
    public String exist;
    public String port;
    /**
     * Both forward flags start false until their setters run, and each setter stores its value
     * without looking at the other flag.
     */
    public boolean isForwardValid = false;

    public String errorCode;
    public boolean isForwardEnable = false;

    public String getErrorCode() {
        return errorCode;
    }

    public String getExist() {
        return exist;
    }

    public String getPort() {
        return port;
    }

    public boolean isForwardEnable() {
        return isForwardEnable;
    }

    public boolean isForwardValid() {
        return isForwardValid;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setExist(String exist) {
        this.exist = exist;
    }

    public void setForwardEnable(boolean forwardEnable) {
        isForwardEnable = forwardEnable;
    }

    public void setForwardValid(boolean forwardValid) {
        isForwardValid = forwardValid;
    }

    public void setPort(String port) {
        this.port = port;
    }
}
