package com.velveza.libraryasustorlogin.login.database;

/**
 * What a login entity carries (used by LoginSession, the kt login tasks, ConnectionCenterModel,
 * LoginStatusHandler, AppCentralServiceModel) besides its saved columns, the values of the
 * session it is logged in with. Base class of NasLoginInfoEntity and LoginInfoEntity.
 */
public class LoginInfo {

    /** Session id the NAS gave at login (login.cgi "sid"). */
    private String sid;
    /** Base URL the login reached, e.g. "http://127.0.0.1:8000/". */
    private String ipUrl;
    /** Peer id of the relay connection; empty when the NAS is reached directly. */
    private String rtcPeerId = "";
    /** 2-step verification code sent with the next login, when set. */
    private String verifyCode;
    /** True when the login was answered through a redirect (3xx) to another base URL. */
    private boolean isRedirect;
    private String nasAppPackage;
    private String appVersion;
    /** Session id the relay server gave for this NAS (p2p_sid), set by the tunnel and relay tasks. */
    private String p2pSid;

    public String getSid() {
        return this.sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getIpUrl() {
        return this.ipUrl;
    }

    public void setIpUrl(String ipUrl) {
        this.ipUrl = ipUrl;
    }

    public String getRtcPeerId() {
        return this.rtcPeerId;
    }

    public void setRtcPeerId(String rtcPeerId) {
        this.rtcPeerId = rtcPeerId == null ? "" : rtcPeerId;
    }

    public String getVerifyCode() {
        return this.verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public boolean isRedirect() {
        return this.isRedirect;
    }

    public void setRedirect(boolean isRedirect) {
        this.isRedirect = isRedirect;
    }

    public String getNasAppPackage() {
        return this.nasAppPackage;
    }

    public void setNasAppPackage(String nasAppPackage) {
        this.nasAppPackage = nasAppPackage;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getP2pSid() {
        return this.p2pSid;
    }

    public void setP2pSid(String p2pSid) {
        this.p2pSid = p2pSid;
    }
}
