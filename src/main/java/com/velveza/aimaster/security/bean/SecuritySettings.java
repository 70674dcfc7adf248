/*
 * Holds the port numbers and on/off flags that Gson maps to JSON under the annotated keys. It
 * defaults to HTTP on 8000, HTTPS on 8001, and SSH, SFTP and repeat display all on. copy() gives
 * an independent instance, so one copy can be edited while another keeps the stored values.
 */
package com.velveza.aimaster.security.bean;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;
import unnamed.ViewModelProviderHelper;

public final class SecuritySettings {
    public static final int $stable = 8;
    @SerializedName("httpPort")
    private int httpPort = 8000;
    @SerializedName("httpsPort")
    private int httpsPort = 8001;
    @SerializedName("isSshEnable")
    private boolean isSshEnable = true;
    @SerializedName("isSftpEnable")
    private boolean isSftpEnable = true;
    @SerializedName("repeatDisplay")
    private boolean repeatDisplay = true;

    // Deep copy through a JSON round trip.
    public final SecuritySettings copy() {
        // Every field is a primitive written and read under the same key, so the parsed result
        // matches this object field for field. Setter calls on either object afterwards leave the
        // other unchanged.
        return (SecuritySettings) ViewModelProviderHelper.fromJson(new Gson().toJson(this), SecuritySettings.class, "fromJson(...)");
    }

    public final int getHttpPort() {
        return this.httpPort;
    }

    public final int getHttpsPort() {
        return this.httpsPort;
    }

    public final boolean getRepeatDisplay() {
        return this.repeatDisplay;
    }

    public final boolean isSftpEnable() {
        return this.isSftpEnable;
    }

    public final boolean isSshEnable() {
        return this.isSshEnable;
    }

    public final void setHttpPort(int httpPort) {
        this.httpPort = httpPort;
    }

    public final void setHttpsPort(int httpsPort) {
        this.httpsPort = httpsPort;
    }

    public final void setRepeatDisplay(boolean repeatDisplay) {
        this.repeatDisplay = repeatDisplay;
    }

    public final void setSftpEnable(boolean isSftpEnable) {
        this.isSftpEnable = isSftpEnable;
    }

    public final void setSshEnable(boolean isSshEnable) {
        this.isSshEnable = isSshEnable;
    }
}
