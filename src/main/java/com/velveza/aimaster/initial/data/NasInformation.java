/*
 * Holds identification and state strings that Gson reads from JSON objects keyed by upper-case
 * names and one tag key. Every field starts as an empty string and every setter rejects null.
 * Because Gson runs the implicit no-argument constructor, which applies these initializers, a
 * missing key leaves an empty string rather than null.
 */
package com.velveza.aimaster.initial.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class NasInformation {

    public static final int $stable = 8;

    /**
     * Like every field here, kept as text exactly as received; values such as INITED or REGISTERED
     * are not parsed into numbers or booleans.
     */
    @SerializedName("SID")
    private String sid = "";

    /**
     * The Java name differs from the key INITED. Only the annotation decides the key, so renaming
     * the field keeps the JSON unchanged, but editing the annotation does not.
     */
    @SerializedName("INITED")
    private String initialed = "";

    @SerializedName("MODEL")
    private String model = "";

    @SerializedName("SERIES")
    private String series = "";

    @SerializedName("REGISTERED")
    private String registered = "";

    /**
     * Stored as raw text, with no change to case or whitespace.
     */
    @SerializedName("STATUS")
    private String status = "";

    /**
     * Read from the key IDSYSDISK; the longer Java name plays no part in the mapping.
     */
    @SerializedName("IDSYSDISK")
    private String identifySystemDisk = "";

    @SerializedName("ACCEPTLANGUAGE")
    private String acceptLanguage = "";

    @SerializedName("VENDOR")
    private String vendor = "";

    @SerializedName("WEBMAN")
    private String webMan = "";

    /**
     * getVersion and setVersion read and write the value stored under the key _dcTag, not a key
     * named version.
     */
    @SerializedName("_dcTag")
    private String version = "";

    public final String getAcceptLanguage() {
        return this.acceptLanguage;
    }

    public final void setAcceptLanguage(String acceptLanguage) {
        Intrinsics.checkNotNullParameter(acceptLanguage, "<set-?>");
        this.acceptLanguage = acceptLanguage;
    }

    public final String getIdentifySystemDisk() {
        return this.identifySystemDisk;
    }

    public final void setIdentifySystemDisk(String identifySystemDisk) {
        Intrinsics.checkNotNullParameter(identifySystemDisk, "<set-?>");
        this.identifySystemDisk = identifySystemDisk;
    }

    public final String getInitialed() {
        return this.initialed;
    }

    public final void setInitialed(String initialed) {
        Intrinsics.checkNotNullParameter(initialed, "<set-?>");
        this.initialed = initialed;
    }

    public final String getModel() {
        return this.model;
    }

    public final void setModel(String model) {
        Intrinsics.checkNotNullParameter(model, "<set-?>");
        this.model = model;
    }

    public final String getRegistered() {
        return this.registered;
    }

    public final void setRegistered(String registered) {
        Intrinsics.checkNotNullParameter(registered, "<set-?>");
        this.registered = registered;
    }

    public final String getSeries() {
        return this.series;
    }

    public final void setSeries(String series) {
        Intrinsics.checkNotNullParameter(series, "<set-?>");
        this.series = series;
    }

    public final String getSid() {
        return this.sid;
    }

    public final void setSid(String sid) {
        Intrinsics.checkNotNullParameter(sid, "<set-?>");
        this.sid = sid;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public final String getVendor() {
        return this.vendor;
    }

    public final void setVendor(String vendor) {
        Intrinsics.checkNotNullParameter(vendor, "<set-?>");
        this.vendor = vendor;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setVersion(String version) {
        Intrinsics.checkNotNullParameter(version, "<set-?>");
        this.version = version;
    }

    public final String getWebMan() {
        return this.webMan;
    }

    public final void setWebMan(String webMan) {
        Intrinsics.checkNotNullParameter(webMan, "<set-?>");
        this.webMan = webMan;
    }
}
