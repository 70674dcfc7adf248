/*
 * Carries one NAS entry's connection, login and LAN-discovery fields as a Parcelable, so it can
 * travel in an Intent extra such as the "nasInfo" result of ServerListActivity. writeToParcel
 * writes four flag bytes, then nineteen strings, then three more flag bytes. The Parcel
 * constructor reads them back in exactly that order, and CREATOR is how the platform reaches that
 * constructor when unparcelling. The no-argument constructor and the setters build an instance
 * field by field instead.
 */
package com.velveza.libraryasustorlogin.autoScan;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoScanInfo implements Parcelable {
    /**
     * These four flags sit at the head of the parcel; the other three flags come after every
     * string.
     */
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
    /**
     * serial and serialNumber are separate fields that are parcelled independently, so setting one
     * never fills the other.
     */
    public String serial;
    public String address;
    public String nickname;
    public String displayName;
    public String label;
    // What a LAN scan (AutoScanHelper.convertToAutoScanInfo) reads from the NAS's service record.
    public String serviceName;
    public String serviceType;
    /**
     * Ports are kept as strings, so nothing here checks that they are numeric or in range.
     */
    public String httpPort;
    public String httpsPort;
    public String version;
    public String hostId;
    public String serialNumber;
    public String netif;
    public boolean httpEnabled;
    public boolean httpsEnabled;
    public boolean canWol;

    /**
     * Android looks up a public static field named CREATOR to rebuild parcelled instances;
     * newArray only allocates the array, with every slot null.
     */
    public static final Parcelable.Creator<AutoScanInfo> CREATOR = new Parcelable.Creator<AutoScanInfo>() {
        public AutoScanInfo createFromParcel(Parcel parcel) {
            return new AutoScanInfo(parcel);
        }

        public AutoScanInfo[] newArray(int size) {
            return new AutoScanInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each flag takes one byte, 1 for true and 0 for false; the reader treats any nonzero byte
        // as true.
        parcel.writeByte((byte) (this.enabled ? 1 : 0));
        parcel.writeByte((byte) (this.secure ? 1 : 0));
        parcel.writeByte((byte) (this.autoLogin ? 1 : 0));
        parcel.writeByte((byte) (this.remember ? 1 : 0));
        // Strings go in a fixed order that the Parcel constructor must mirror exactly; writeString
        // accepts null and readString hands null back, so unset fields survive the round trip.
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
     * Reads fields in the same order writeToParcel wrote them. A field added, removed or moved on
     * only one side shifts every later read, so later values land in the wrong fields.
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
     * Leaves every string null and every flag false until the setters fill them.
     */
    public AutoScanInfo() {
    }


    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setHost(String host) {
        this.host = host;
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

    /**
     * The flag uses a get prefix here, while the three later flags use is-prefixed getters.
     */
    public boolean getEnabled() {
        return this.enabled;
    }

    public void setRemember(boolean remember) {
        this.remember = remember;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getHttpPort() {
        return httpPort;
    }

    public void setHttpPort(String httpPort) {
        this.httpPort = httpPort;
    }

    public String getHttpsPort() {
        return httpsPort;
    }

    public void setHttpsPort(String httpsPort) {
        this.httpsPort = httpsPort;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getNetif() {
        return netif;
    }

    public void setNetif(String netif) {
        this.netif = netif;
    }

    public boolean isHttpEnabled() {
        return httpEnabled;
    }

    public void setHttpEnabled(boolean httpEnabled) {
        this.httpEnabled = httpEnabled;
    }

    public boolean isHttpsEnabled() {
        return httpsEnabled;
    }

    public void setHttpsEnabled(boolean httpsEnabled) {
        this.httpsEnabled = httpsEnabled;
    }

    public boolean isCanWol() {
        return canWol;
    }

    public void setCanWol(boolean canWol) {
        this.canWol = canWol;
    }
}
