package com.velveza.libraryasustorfcm.database;

/**
 * One row of table_receiver, as ReceiverDatabase and VelvezaFirebaseMessagingService use it: a
 * NAS (host id) and account this device receives pushes for, with its status.
 */
public final class ReceiverEntity {
    private String hostId = "";
    private String account = "";
    private String status;

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
