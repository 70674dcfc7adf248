package com.velveza.libraryasustorlogin.login.database;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import unnamed.NasData;

/**
 * The row of `table_nas_info` (used by LoginTaskModel.parseNasInfo, NasLoginDatabaseOperation,
 * LoginSession, LoginResultHandler), keyed by (hostId, account): the ADM version the
 * NAS reported at login and, in data, the login's NAS details as JSON (see NasDetails).
 */
public class NasInfoEntity {

    private String hostId;
    private String account;
    private String version;
    private String data;

    public NasInfoEntity() {
        this("", "", null, null);
    }

    public NasInfoEntity(String hostId, String account, String version, String data) {
        this.hostId = hostId;
        this.account = account;
        this.version = version;
        this.data = data;
    }

    public String getHostId() {
        return this.hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public String getAccount() {
        return this.account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /** The details in data, read back; null when there are none or they can't be read. */
    public NasData getNasData() {
        if (this.data == null || this.data.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(this.data, NasData.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
