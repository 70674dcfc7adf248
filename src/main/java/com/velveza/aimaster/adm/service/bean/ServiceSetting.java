/*
 * Carries the enabled state of eleven services as plain boolean flags, each with a getter and a
 * setter and no other logic. ServiceActivity.applySetting reads every getter to set the matching
 * switch.
 */
package com.velveza.aimaster.adm.service.bean;

public class ServiceSetting {

    /**
     * Java leaves each flag false until its setter runs, so a fresh instance reports every service
     * as disabled.
     */
    private boolean mFTPServiceEnable;
    private boolean mMacFileServiceEnable;
    private boolean mMySqlEnable;
    private boolean mNFSServiceEnable;
    private boolean mRsyncServiceEnable;
    private boolean mSSHServiceEnable;
    private boolean mWebDAVSSLServiceEnable;
    private boolean mWebDAVServiceEnable;
    private boolean mWebServerEnable;
    private boolean mWebServerSSLEnable;
    private boolean mWindowFileServiceEnable;

    /**
     * Getters return the stored flag as it is. The web server and MySQL names leave out the word
     * Service that the other names carry, and callers use these names exactly as written.
     */
    public boolean isFTPServiceEnable() {
        return mFTPServiceEnable;
    }

    public boolean isMacFileServiceEnable() {
        return mMacFileServiceEnable;
    }

    public boolean isMySqlEnable() {
        return mMySqlEnable;
    }

    public boolean isNFSServiceEnable() {
        return mNFSServiceEnable;
    }

    public boolean isRsyncServiceEnable() {
        return mRsyncServiceEnable;
    }

    public boolean isSSHServiceEnable() {
        return mSSHServiceEnable;
    }

    public boolean isWebDAVSSLServiceEnable() {
        return mWebDAVSSLServiceEnable;
    }

    public boolean isWebDAVServiceEnable() {
        return mWebDAVServiceEnable;
    }

    /**
     * The plain and SSL web server flags are separate. The activity shows each on its own switch
     * and hides both under the same firmware check.
     */
    public boolean isWebServerEnable() {
        return mWebServerEnable;
    }

    public boolean isWebServerSSLEnable() {
        return mWebServerSSLEnable;
    }

    public boolean isWindowFileServiceEnable() {
        return mWindowFileServiceEnable;
    }

    /**
     * Setters overwrite without any checks, so the last call for a flag wins and the order of
     * calls across different flags does not matter.
     */
    public void setFTPServiceEnable(boolean value) {
        this.mFTPServiceEnable = value;
    }

    public void setMacFileServiceEnable(boolean value) {
        this.mMacFileServiceEnable = value;
    }

    public void setMySqlEnable(boolean value) {
        this.mMySqlEnable = value;
    }

    public void setNFSServiceEnable(boolean value) {
        this.mNFSServiceEnable = value;
    }

    public void setRsyncServiceEnable(boolean value) {
        this.mRsyncServiceEnable = value;
    }

    public void setSSHServiceEnable(boolean value) {
        this.mSSHServiceEnable = value;
    }

    public void setWebDAVSSLServiceEnable(boolean value) {
        this.mWebDAVSSLServiceEnable = value;
    }

    public void setWebDAVServiceEnable(boolean value) {
        this.mWebDAVServiceEnable = value;
    }

    public void setWebServerEnable(boolean value) {
        this.mWebServerEnable = value;
    }

    public void setWebServerSSLEnable(boolean value) {
        this.mWebServerSSLEnable = value;
    }

    public void setWindowFileServiceEnable(boolean value) {
        this.mWindowFileServiceEnable = value;
    }
}
