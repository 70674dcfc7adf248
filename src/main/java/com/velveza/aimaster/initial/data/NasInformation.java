package com.velveza.aimaster.initial.data;

import unnamed.bu4;
import unnamed.qe2;

/**
 * Every field is a String that starts as "". This includes flag-like keys such as INITED and
 * REGISTERED, so getters return "" rather than null until set.
 */
public final class NasInformation {

    public static final int $stable = 8;

    @bu4("SID")
    private String sid = "";

    /**
     * Holds the value under key INITED as text, not as a boolean.
     */
    @bu4("INITED")
    private String initialed = "";

    @bu4("MODEL")
    private String model = "";

    @bu4("SERIES")
    private String series = "";

    @bu4("REGISTERED")
    private String registered = "";

    @bu4("STATUS")
    private String status = "";

    @bu4("IDSYSDISK")
    private String identifySystemDisk = "";

    @bu4("ACCEPTLANGUAGE")
    private String acceptLanguage = "";

    @bu4("VENDOR")
    private String vendor = "";

    @bu4("WEBMAN")
    private String webMan = "";

    /**
     * Filed under key "_dcTag", which does not match the field name version. Search by the key
     * when tracing where this value comes from.
     */
    @bu4("_dcTag")
    private String version = "";

    public final String getAcceptLanguage() {
        return this.acceptLanguage;
    }

    public final void setAcceptLanguage(String acceptLanguage) {
        qe2.e(acceptLanguage, "<set-?>");
        this.acceptLanguage = acceptLanguage;
    }

    public final String getIdentifySystemDisk() {
        return this.identifySystemDisk;
    }

    public final void setIdentifySystemDisk(String identifySystemDisk) {
        qe2.e(identifySystemDisk, "<set-?>");
        this.identifySystemDisk = identifySystemDisk;
    }

    public final String getInitialed() {
        return this.initialed;
    }

    public final void setInitialed(String initialed) {
        qe2.e(initialed, "<set-?>");
        this.initialed = initialed;
    }

    public final String getModel() {
        return this.model;
    }

    public final void setModel(String model) {
        qe2.e(model, "<set-?>");
        this.model = model;
    }

    public final String getRegistered() {
        return this.registered;
    }

    public final void setRegistered(String registered) {
        qe2.e(registered, "<set-?>");
        this.registered = registered;
    }

    public final String getSeries() {
        return this.series;
    }

    public final void setSeries(String series) {
        qe2.e(series, "<set-?>");
        this.series = series;
    }

    public final String getSid() {
        return this.sid;
    }

    public final void setSid(String sid) {
        qe2.e(sid, "<set-?>");
        this.sid = sid;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        qe2.e(status, "<set-?>");
        this.status = status;
    }

    public final String getVendor() {
        return this.vendor;
    }

    public final void setVendor(String vendor) {
        qe2.e(vendor, "<set-?>");
        this.vendor = vendor;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setVersion(String version) {
        qe2.e(version, "<set-?>");
        this.version = version;
    }

    public final String getWebMan() {
        return this.webMan;
    }

    public final void setWebMan(String webMan) {
        qe2.e(webMan, "<set-?>");
        this.webMan = webMan;
    }
}
