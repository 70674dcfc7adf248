/*
 * Extends BackupTask with the fields of a remote backup: server type and address, network type,
 * user name, transport mode, source, destination, file name, elapsed and remaining time, and total
 * progress. Every field is a String with a plain getter and setter, holds exactly what was set,
 * and starts as null. RemoteBackupInformationActivity renders this type directly.
 */
package com.velveza.aimaster.adm.backuprestore.bean;

/**
 * The activity reads task name, transport mode, server address, user name, source, destination and
 * status for its details. It reads elapsedTime, remainTime, fileName and totalProgress only while
 * the status equals "Backing up".
 */
public class RemoteBackupTask extends BackupTask {
    private String fileName;
    private String destination;
    private String transportMode;
    private String serverType;
    private String serverAddress;
    private String netType;
    private String userName;
    private String source;
    /**
     * When non-null, elapsedTime and remainTime are passed to FormatUtils.formatDuration by the
     * activity, so their text must be in a form that formatter accepts.
     */
    private String elapsedTime;
    private String remainTime;
    /**
     * The activity shows this as bare text with "%" appended, so "75" appears as "75%", while a
     * value that already ends in "%" would show the sign twice.
     */
    private String totalProgress;

    public String getDestination() {
        return destination;
    }

    public String getElapsedTime() {
        return elapsedTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getNetType() {
        return netType;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public String getServerType() {
        return serverType;
    }

    public String getSource() {
        return source;
    }

    public String getTotalProgress() {
        return totalProgress;
    }

    public String getTransportMode() {
        return transportMode;
    }

    public String getUserName() {
        return userName;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setElapsedTime(String elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTotalProgress(String totalProgress) {
        this.totalProgress = totalProgress;
    }

    public void setTransportMode(String transportMode) {
        this.transportMode = transportMode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
