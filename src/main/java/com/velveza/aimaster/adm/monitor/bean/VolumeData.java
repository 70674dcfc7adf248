/*
 * Mutable holder for one storage volume: identifying and status strings, size figures as doubles,
 * the list of DiskData entries behind it and a Btrfs support flag. Every accessor reads or writes
 * a single field with no checks, so nothing ties used, free and capacity together or parses the
 * status strings.
 */
package com.velveza.aimaster.adm.monitor.bean;

import java.util.ArrayList;

public class VolumeData {
    private String alias;
    private String id;
    private String level;
    private String myArchiveStatus;
    private String name;
    private String state;
    private String storageStatus;
    private String storageStatusMessage;
    private String type;
    private String fsType;
    /**
     * Readiness is kept as a string rather than a boolean, and no value is checked here.
     */
    private String ready;
    /**
     * Sizes are doubles with no unit fixed by this class. None of the three is derived from the
     * others, so used plus free may differ from capacity.
     */
    private double used;
    private double free;
    private double capacity;
    /**
     * The setter keeps the caller's list itself, so later changes to that list show through
     * getDiskDataList.
     */
    private ArrayList<DiskData> diskDataList;
    /**
     * Explicitly false by default. The accessors drop the field's "is" prefix, giving
     * isSupportBtrfs and setSupportBtrfs.
     */
    private boolean isSupportBtrfs = false;

    public String getAlias() {
        return this.alias;
    }

    public double getCapacity() {
        return this.capacity;
    }

    public ArrayList<DiskData> getDiskDataList() {
        return this.diskDataList;
    }

    public double getFree() {
        return this.free;
    }

    public String getFsType() {
        return this.fsType;
    }

    public String getId() {
        return this.id;
    }

    public String getLevel() {
        return this.level;
    }

    public String getMyArchiveStatus() {
        return this.myArchiveStatus;
    }

    public String getName() {
        return this.name;
    }

    public String getReady() {
        return this.ready;
    }

    public String getState() {
        return this.state;
    }

    public String getStorageStatus() {
        return this.storageStatus;
    }

    public String getStorageStatusMessage() {
        return this.storageStatusMessage;
    }

    public String getType() {
        return this.type;
    }

    public double getUsed() {
        return this.used;
    }

    public boolean isSupportBtrfs() {
        return this.isSupportBtrfs;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCapacity(double capacity) {
        this.capacity = capacity;
    }

    public void setDiskDataList(ArrayList<DiskData> diskDataList) {
        this.diskDataList = diskDataList;
    }

    public void setFree(double free) {
        this.free = free;
    }

    public void setFsType(String fsType) {
        this.fsType = fsType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMyArchiveStatus(String myArchiveStatus) {
        this.myArchiveStatus = myArchiveStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReady(String ready) {
        this.ready = ready;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStorageStatus(String storageStatus) {
        this.storageStatus = storageStatus;
    }

    public void setStorageStatusMessage(String storageStatusMessage) {
        this.storageStatusMessage = storageStatusMessage;
    }

    public void setSupportBtrfs(boolean isSupportBtrfs) {
        this.isSupportBtrfs = isSupportBtrfs;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsed(double used) {
        this.used = used;
    }
}
