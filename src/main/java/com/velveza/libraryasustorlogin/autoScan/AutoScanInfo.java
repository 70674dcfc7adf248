package com.velveza.libraryasustorlogin.autoScan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for one NAS entry. Any string field may be null, because Parcel.writeString
 * and readString carry null through.
 */
public class AutoScanInfo implements Parcelable {
    public boolean enabled;
    public boolean secure;
    public boolean autoLogin;
    public boolean remember;
    public String host;
    public String name;
    public String port;
    public String username;
    public String password;
    public String model;
    public String serial;
    public String address;
    public String nickname;
    public String displayName;
    public String label;
    // What a LAN scan (AutoScanHelper.convertToAutoScanInfo) reads from the NAS's service record.
    public String serviceName;
    public String serviceType;
    public String httpPort;
    public String httpsPort;
    public String version;
    public String hostId;
    public String serialNumber;
    public String netif;
    public boolean httpEnabled;
    public boolean httpsEnabled;
    public boolean canWol;

    public static final Parcelable.Creator<AutoScanInfo> CREATOR = new Parcelable.Creator<AutoScanInfo>() {
        public AutoScanInfo createFromParcel(Parcel parcel) {
            return new AutoScanInfo(parcel);
        }

        public AutoScanInfo[] newArray(int i) {
            return new AutoScanInfo[i];
        }
    };

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here must match the read order in the Parcel constructor field for
        // field. Inserting, removing or reordering a field on one side only shifts every later
        // value. Booleans go out as one byte each, 1 or 0.
        parcel.writeByte((byte) (this.enabled ? 1 : 0));
        parcel.writeByte((byte) (this.secure ? 1 : 0));
        parcel.writeByte((byte) (this.autoLogin ? 1 : 0));
        parcel.writeByte((byte) (this.remember ? 1 : 0));
        parcel.writeString(this.host);
        parcel.writeString(this.name);
        parcel.writeString(this.port);
        parcel.writeString(this.username);
        parcel.writeString(this.password);
        parcel.writeString(this.model);
        parcel.writeString(this.serial);
        parcel.writeString(this.address);
        parcel.writeString(this.nickname);
        parcel.writeString(this.displayName);
        parcel.writeString(this.label);
        parcel.writeString(this.serviceName);
        parcel.writeString(this.serviceType);
        parcel.writeString(this.httpPort);
        parcel.writeString(this.httpsPort);
        parcel.writeString(this.version);
        parcel.writeString(this.hostId);
        parcel.writeString(this.serialNumber);
        parcel.writeString(this.netif);
        parcel.writeByte((byte) (this.httpEnabled ? 1 : 0));
        parcel.writeByte((byte) (this.httpsEnabled ? 1 : 0));
        parcel.writeByte((byte) (this.canWol ? 1 : 0));
    }

    /**
     * Reads in the exact order writeToParcel wrote. Any nonzero byte counts as true.
     */
    public AutoScanInfo(Parcel parcel) {
        this.enabled = parcel.readByte() != 0;
        this.secure = parcel.readByte() != 0;
        this.autoLogin = parcel.readByte() != 0;
        this.remember = parcel.readByte() != 0;
        this.host = parcel.readString();
        this.name = parcel.readString();
        this.port = parcel.readString();
        this.username = parcel.readString();
        this.password = parcel.readString();
        this.model = parcel.readString();
        this.serial = parcel.readString();
        this.address = parcel.readString();
        this.nickname = parcel.readString();
        this.displayName = parcel.readString();
        this.label = parcel.readString();
        this.serviceName = parcel.readString();
        this.serviceType = parcel.readString();
        this.httpPort = parcel.readString();
        this.httpsPort = parcel.readString();
        this.version = parcel.readString();
        this.hostId = parcel.readString();
        this.serialNumber = parcel.readString();
        this.netif = parcel.readString();
        this.httpEnabled = parcel.readByte() != 0;
        this.httpsEnabled = parcel.readByte() != 0;
        this.canWol = parcel.readByte() != 0;
    }

    /**
     * Empty instance for building entries through the setters. Every field starts null or false.
     */
    public AutoScanInfo() {
    }


    public void setNickname(String str) {
        this.nickname = str;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setHost(String str) {
        this.host = str;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getAddress() {
        return this.address;
    }

    public String getPassword() {
        return this.password;
    }

    public String getUsername() {
        return this.username;
    }

    public String getModel() {
        return this.model;
    }

    public String getPort() {
        return this.port;
    }

    public String getName() {
        return this.name;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public void setRemember(boolean z) {
        this.remember = z;
    }

    public void setDisplayName(String str) {
        this.displayName = str;
    }

    public void setAddress(String str) {
        this.address = str;
    }

    public void setSecure(boolean z) {
        this.secure = z;
    }

    public void setPassword(String str) {
        this.password = str;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public void setUsername(String str) {
        this.username = str;
    }

    public void setModel(String str) {
        this.model = str;
    }

    public void setSerial(String str) {
        this.serial = str;
    }

    public void setPort(String str) {
        this.port = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String str) {
        this.serviceName = str;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String str) {
        this.serviceType = str;
    }

    public String getHttpPort() {
        return httpPort;
    }

    public void setHttpPort(String str) {
        this.httpPort = str;
    }

    public String getHttpsPort() {
        return httpsPort;
    }

    public void setHttpsPort(String str) {
        this.httpsPort = str;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String str) {
        this.version = str;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String str) {
        this.hostId = str;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String str) {
        this.serialNumber = str;
    }

    public String getNetif() {
        return netif;
    }

    public void setNetif(String str) {
        this.netif = str;
    }

    public boolean isHttpEnabled() {
        return httpEnabled;
    }

    public void setHttpEnabled(boolean z) {
        this.httpEnabled = z;
    }

    public boolean isHttpsEnabled() {
        return httpsEnabled;
    }

    public void setHttpsEnabled(boolean z) {
        this.httpsEnabled = z;
    }

    public boolean isCanWol() {
        return canWol;
    }

    public void setCanWol(boolean z) {
        this.canWol = z;
    }
}
