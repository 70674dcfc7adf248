/*
 * Gson-mapped state of one EzConnect step: three plain ints read from error_code, status and type,
 * each left at 0 when its key is absent, with accessors that only read and write them.
 */
package com.velveza.aimaster.adm.settings.ezconnect.bean;

import com.google.gson.annotations.SerializedName;

public class EzConnectProgressStatus {
    @SerializedName("error_code") private int errorCode;
    @SerializedName("status")            private int status;
    @SerializedName("type")              private int type;

    public int getErrorCode() {
        return errorCode;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setErrorCode(int error_code) {
        this.errorCode = error_code;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
