/*
 * Carries one firmware release description that Gson fills from JSON: the keys version, link,
 * release_note_link, release_date and status map onto the private fields, and plain getters and
 * setters expose them with no checks.
 */
package com.velveza.aimaster.adm.settings.firmwareupdate.bean;

import com.google.gson.annotations.SerializedName;

public class AdmNewVersionInfo {
    @SerializedName("version")
    private String newVersion;
    @SerializedName("link")
    private String newVersionImageLink;
    @SerializedName("release_note_link")
    private String newVersionNoteLink;
    /**
     * Kept as the raw string from the JSON; nothing here parses or validates it as a date.
     */
    @SerializedName("release_date")
    private String newVersionReleaseDate;
    /**
     * A missing status key leaves this at 0, which is also the value of
     * AdmUpdateDefine.STATUS_CHECKING.
     */
    @SerializedName("status")
    private int status;

    public String getNewVersion() {
        return newVersion;
    }

    public String getNewVersionImageLink() {
        return newVersionImageLink;
    }

    public String getNewVersionNoteLink() {
        return newVersionNoteLink;
    }

    public String getNewVersionReleaseDate() {
        return newVersionReleaseDate;
    }

    public int getStatus() {
        return status;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setNewVersionImageLink(String newVersionImageLink) {
        this.newVersionImageLink = newVersionImageLink;
    }

    public void setNewVersionNoteLink(String newVersionNoteLink) {
        this.newVersionNoteLink = newVersionNoteLink;
    }

    public void setNewVersionReleaseDate(String newVersionReleaseDate) {
        this.newVersionReleaseDate = newVersionReleaseDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
