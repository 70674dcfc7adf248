/*
 * Mutable holder for one network entry: whole-number download and upload speeds, an enable flag,
 * name and type strings, and one bounded string queue per direction. Setters store values and
 * queue references unchanged.
 */
package com.velveza.aimaster.adm.monitor.bean;

import java.util.concurrent.ArrayBlockingQueue;

public class NetworkData {
    private int downloadSpeed;
    private int uploadSpeed;
    /**
     * Exposed as isEnable and setEnable, and false until set.
     */
    private boolean enable;
    private String name;
    private String networkType;

    /**
     * Download and upload each get their own queue, set separately, so filling one never touches
     * the other. Both stay null until their setters run.
     */
    private ArrayBlockingQueue<String> downloadQueue;

    private ArrayBlockingQueue<String> uploadQueue;

    public ArrayBlockingQueue<String> getDownloadQueue() {
        return downloadQueue;
    }

    public int getDownloadSpeed() {
        return downloadSpeed;
    }

    public String getName() {
        return name;
    }

    public String getNetworkType() {
        return networkType;
    }

    public ArrayBlockingQueue<String> getUploadQueue() {
        return uploadQueue;
    }

    public int getUploadSpeed() {
        return uploadSpeed;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setDownloadQueue(ArrayBlockingQueue<String> queue) {
        this.downloadQueue = queue;
    }

    public void setDownloadSpeed(int downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setUploadQueue(ArrayBlockingQueue<String> queue) {
        this.uploadQueue = queue;
    }

    public void setUploadSpeed(int uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }
}
