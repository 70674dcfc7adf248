/*
 * Gson-mapped report of an EzConnect run. It holds a top-level status string and error code, one
 * EzConnectProgressStatus per step keyed by its snake-case JSON name, and a done flag. The
 * accessors only read and write the fields, with no validation or derived state, so callers must
 * handle null steps themselves.
 */
package com.velveza.aimaster.adm.settings.ezconnect.bean;

import com.google.gson.annotations.SerializedName;

public class EzConnectProgress {

    @SerializedName("currentStatus") private String currentStatus;
    /**
     * This top-level code is mapped from error_code and is kept apart from each step's own
     * error_code; it stays 0 when the key is absent.
     */
    @SerializedName("error_code")    private int errorCode;

    /**
     * Each step object is null when its key is missing or null in the JSON, so any getter below
     * can return null even after deserialization.
     */
    @SerializedName("check_dns")         private EzConnectProgressStatus checkDNS;
    @SerializedName("network_env")       private EzConnectProgressStatus networkEnvironment;
    @SerializedName("update")            private EzConnectProgressStatus update;
    @SerializedName("router_info")       private EzConnectProgressStatus routerInfo;
    /**
     * The fields list get_forward before set_forward, while EzConnectDefine numbers SET_FORWARD 4
     * and GET_FORWARD 5, so match steps by key or type, never by position.
     */
    @SerializedName("get_forward")       private EzConnectProgressStatus getForward;
    @SerializedName("set_forward")       private EzConnectProgressStatus setForward;
    @SerializedName("ezrouter")          private EzConnectProgressStatus ezRouter;
    @SerializedName("get_sid")           private EzConnectProgressStatus getSid;
    @SerializedName("p2p_service")       private EzConnectProgressStatus p2pService;
    @SerializedName("cloud_service")     private EzConnectProgressStatus cloudService;

    /**
     * The class has an implicit no-argument constructor, so when Gson builds it this initializer
     * runs, and a report with no done key reads as not done.
     */
    @SerializedName("done") private boolean done = false;

    public EzConnectProgressStatus getCheckDNS() {
        return checkDNS;
    }

    public EzConnectProgressStatus getCloudService() {
        return cloudService;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public EzConnectProgressStatus getEzRouter() {
        return ezRouter;
    }

    public EzConnectProgressStatus getGetForward() {
        return getForward;
    }

    public EzConnectProgressStatus getGetSid() {
        return getSid;
    }

    public EzConnectProgressStatus getNetworkEnvironment() {
        return networkEnvironment;
    }

    public EzConnectProgressStatus getP2pService() {
        return p2pService;
    }

    public EzConnectProgressStatus getRouterInfo() {
        return routerInfo;
    }

    public EzConnectProgressStatus getSetForward() {
        return setForward;
    }

    public EzConnectProgressStatus getUpdate() {
        return update;
    }

    public boolean isDone() {
        return done;
    }

    public void setCheckDNS(EzConnectProgressStatus checkDNS) {
        this.checkDNS = checkDNS;
    }

    public void setCloudService(EzConnectProgressStatus cloudService) {
        this.cloudService = cloudService;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setEzRouter(EzConnectProgressStatus ezRouter) {
        this.ezRouter = ezRouter;
    }

    public void setGetForward(EzConnectProgressStatus getForward) {
        this.getForward = getForward;
    }

    public void setGetSid(EzConnectProgressStatus getSid) {
        this.getSid = getSid;
    }

    public void setNetworkEnvironment(EzConnectProgressStatus networkEnvironment) {
        this.networkEnvironment = networkEnvironment;
    }

    public void setP2pService(EzConnectProgressStatus p2pService) {
        this.p2pService = p2pService;
    }

    public void setRouterInfo(EzConnectProgressStatus routerInfo) {
        this.routerInfo = routerInfo;
    }

    public void setSetForward(EzConnectProgressStatus setForward) {
        this.setForward = setForward;
    }

    public void setUpdate(EzConnectProgressStatus update) {
        this.update = update;
    }
}
