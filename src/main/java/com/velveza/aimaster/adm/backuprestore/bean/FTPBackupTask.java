/*
 * Extends BackupTask with the fields of an FTP backup: server address, user name, transport mode,
 * source, destination, file name, elapsed and remaining time, speed and total size. Every field is
 * a String with a plain getter and setter, holds exactly what was set, and starts as null.
 */
package com.velveza.aimaster.adm.backuprestore.bean;

/**
 * This is a sibling of RemoteBackupTask, not a subtype, so it cannot be passed to showTaskDetails
 * or showProgress in the remote information screen, which take a RemoteBackupTask.
 */
public class FTPBackupTask extends BackupTask {
    private String fileName;
    private String serverAddress;
    private String remainTime;
    private String speed;
    private String userName;
    private String transportMode;
    private String source;
    private String destination;
    /**
     * totalSize and speed are kept as received text, so no unit or numeric form is enforced and
     * readers must parse them themselves.
     */
    private String totalSize;
    private String elapsedTime;

    public String getDestination() {
        return destination;
    }

    public String getElapsedTime() {
        return elapsedTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public String getSource() {
        return source;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTotalSize() {
        return totalSize;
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

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public void setTransportMode(String transportMode) {
        this.transportMode = transportMode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
