/*
 * Holds the values a device setup flow collects and exchanges as JSON through Gson: server name
 * and credentials, disk and storage choices, network addressing and link aggregation, and date,
 * time and NTP settings. The constructor fills the clock fields from the current time and gives
 * the network and RAID fields defaults. Because Gson runs the no-argument constructor before
 * filling fields, an object read from a partial document keeps these defaults for absent keys.
 * Callers read and change values only through plain getters and setters, and no method checks
 * ranges or compares related fields.
 */
package com.velveza.aimaster.initial.data;

import java.util.Calendar;
import java.util.List;

import com.velveza.aimaster.initial.utilitiess.InitialDefine;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * 後續初始化設置流程跟 NAS 要資料所暫存及紀錄的儲存空間
 * */
public final class InitialSettings {

    public static final int $stable = 8;

    /**
     * Starts as an empty string. Gson assigns fields directly and skips setters, so the setter's
     * null check applies to Java and Kotlin callers but not to an explicit JSON null.
     */
    @SerializedName("serverName")
    private String serverName = "";

    @SerializedName("account")
    private String account = "";

    @SerializedName("password")
    private String password = "";

    /**
     * The default 0 equals InitialDefine.STORAGE_TYPE_CAPACITY; the field itself accepts any int.
     */
    @SerializedName("storageType")
    private int storageType;

    /**
     * Has no initializer, so it stays null until set, and its setter accepts null, unlike the
     * String setters.
     */
    @SerializedName("networkInterface")
    private LanInformation networkInterface;

    /**
     * Stored as an int that defaults to 0, whereas the aggregation mode names in InitialDefine are
     * strings.
     */
    @SerializedName("aggregationMode")
    private int aggregationMode;

    /**
     * Starts as Kotlin's shared read-only empty list, so adding to it fails; callers replace the
     * whole list through setHardDiskList instead.
     */
    @SerializedName("hardDiskList")
    private List<Disk> hardDiskList = kotlin.collections.CollectionsKt.emptyList();

    @SerializedName("m2DiskList")
    private List<Disk> m2DiskList = kotlin.collections.CollectionsKt.emptyList();

    /**
     * Has no initializer, so it is null until set, unlike the two disk lists.
     */
    @SerializedName("aggregationNetworkInterface")
    private List<LanInformation> aggregationNetworkInterface;

    /**
     * Defaults to true, while useBtrfs and useLinkAggregation default to false.
     */
    @SerializedName("useHardDisk")
    private boolean useHardDisk = true;

    @SerializedName("useBtrfs")
    private boolean useBtrfs;

    @SerializedName("year")
    private int year;

    @SerializedName("month")
    private int month;

    @SerializedName("day")
    private int day;

    @SerializedName("hour")
    private int hour;

    @SerializedName("minute")
    private int minute;

    @SerializedName("dateFormat")
    private int dateFormat;

    /**
     * The default 0 equals InitialDefine.FORMAT_12_HOUR_CLOCK.
     */
    @SerializedName("timeFormat")
    private int timeFormat;

    /**
     * Null until set; no default time zone object is created.
     */
    @SerializedName("timezoneData")
    private TimezoneData timezoneData;

    /**
     * The default 0 equals InitialDefine.TYPE_MOBILE_DEVICE.
     */
    @SerializedName("timeType")
    private int timeType;

    /**
     * The constructor sets this to a value holding a pool host name followed by " -- " and a
     * region label, so it is not a bare host name.
     */
    @SerializedName("ntpServer")
    private String ntpServer;

    /**
     * The default 0 equals InitialDefine.FREQUENCY_DAILY.
     */
    @SerializedName("frequency")
    private int frequency;

    @SerializedName("useLinkAggregation")
    private boolean useLinkAggregation;

    /**
     * Declared without an initializer, but the constructor sets it to true, so a new object starts
     * with DHCP on and empty static address fields.
     */
    @SerializedName("useDhcp")
    private boolean useDhcp;

    /**
     * This field, subnetMask, gateway and both DNS fields are set to empty strings in the
     * constructor, so none of them is null on a new object.
     */
    @SerializedName("ip")
    private String ip;

    @SerializedName("subnetMask")
    private String subnetMask;

    @SerializedName("gateway")
    private String gateway;

    @SerializedName("primaryDns")
    private String primaryDns;

    @SerializedName("secondDns")
    private String secondDns;

    /**
     * The constructor sets this to InitialDefine.SINGLE, one of the lowercase level tokens
     * alongside "linear" and the raid values.
     */
    @SerializedName("raidLevel")
    private String raidLevel;

    /**
     * Runs both for direct construction and for Gson deserialization, so keys present in the JSON
     * overwrite these values only after it returns.
     */
    public InitialSettings() {
        // Calendar.getInstance uses the default time zone, so the date and time fields reflect the
        // local clock at construction, not at serialization.
        Calendar calendar = Calendar.getInstance();
        this.year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 stores 1 to 12; in March the calendar gives 2
        // and the field holds 3.
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        // HOUR_OF_DAY gives the 24-hour value 0 to 23 whatever timeFormat says; at 3 PM the field
        // holds 15.
        this.hour = calendar.get(Calendar.HOUR_OF_DAY);
        this.minute = calendar.get(Calendar.MINUTE);
        this.ntpServer = InitialDefine.NTP_SERVER_WORLDWIDE;
        this.useDhcp = true;
        this.ip = "";
        this.subnetMask = "";
        this.gateway = "";
        this.primaryDns = "";
        this.secondDns = "";
        this.raidLevel = InitialDefine.SINGLE;
    }

    public final String getAccount() {
        return this.account;
    }

    public final void setAccount(String account) {
        // As in every setter here that takes a String or a Disk list,
        // Intrinsics.checkNotNullParameter throws on null, so the field keeps a non-null value set
        // by callers.
        Intrinsics.checkNotNullParameter(account, "<set-?>");
        this.account = account;
    }

    public final int getAggregationMode() {
        return this.aggregationMode;
    }

    public final void setAggregationMode(int aggregationMode) {
        this.aggregationMode = aggregationMode;
    }

    public final List<LanInformation> getAggregationNetworkInterface() {
        return this.aggregationNetworkInterface;
    }

    /**
     * Unlike the disk list setters, this stores the reference without a null check, so passing
     * null clears it.
     */
    public final void setAggregationNetworkInterface(List<LanInformation> aggregationNetworkInterface) {
        this.aggregationNetworkInterface = aggregationNetworkInterface;
    }

    public final int getDateFormat() {
        return this.dateFormat;
    }

    public final void setDateFormat(int dateFormat) {
        this.dateFormat = dateFormat;
    }

    public final int getDay() {
        return this.day;
    }

    public final void setDay(int day) {
        this.day = day;
    }

    public final int getFrequency() {
        return this.frequency;
    }

    public final void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public final String getGateway() {
        return this.gateway;
    }

    public final void setGateway(String gateway) {
        Intrinsics.checkNotNullParameter(gateway, "<set-?>");
        this.gateway = gateway;
    }

    public final List<Disk> getHardDiskList() {
        // Returns the stored list itself, not a copy, so a mutable list set earlier stays shared
        // with whoever passed it in.
        return this.hardDiskList;
    }

    public final void setHardDiskList(List<Disk> hardDiskList) {
        Intrinsics.checkNotNullParameter(hardDiskList, "<set-?>");
        this.hardDiskList = hardDiskList;
    }

    public final int getHour() {
        return this.hour;
    }

    public final void setHour(int hour) {
        // Accepts any int; only the constructor guarantees a value from 0 to 23.
        this.hour = hour;
    }

    public final String getIp() {
        return this.ip;
    }

    public final void setIp(String ip) {
        Intrinsics.checkNotNullParameter(ip, "<set-?>");
        this.ip = ip;
    }

    public final List<Disk> getM2DiskList() {
        return this.m2DiskList;
    }

    public final void setM2DiskList(List<Disk> m2DiskList) {
        Intrinsics.checkNotNullParameter(m2DiskList, "<set-?>");
        this.m2DiskList = m2DiskList;
    }

    public final int getMinute() {
        return this.minute;
    }

    public final void setMinute(int minute) {
        this.minute = minute;
    }

    public final int getMonth() {
        return this.month;
    }

    public final void setMonth(int month) {
        // Should hold the 1-based month the constructor stores, not Calendar's 0-based value, to
        // stay consistent with the default.
        this.month = month;
    }

    public final LanInformation getNetworkInterface() {
        return this.networkInterface;
    }

    public final void setNetworkInterface(LanInformation networkInterface) {
        this.networkInterface = networkInterface;
    }

    public final String getNtpServer() {
        return this.ntpServer;
    }

    public final void setNtpServer(String ntpServer) {
        Intrinsics.checkNotNullParameter(ntpServer, "<set-?>");
        this.ntpServer = ntpServer;
    }

    public final String getPassword() {
        return this.password;
    }

    public final void setPassword(String password) {
        Intrinsics.checkNotNullParameter(password, "<set-?>");
        this.password = password;
    }

    public final String getPrimaryDns() {
        return this.primaryDns;
    }

    public final void setPrimaryDns(String primaryDns) {
        Intrinsics.checkNotNullParameter(primaryDns, "<set-?>");
        this.primaryDns = primaryDns;
    }

    public final String getRaidLevel() {
        return this.raidLevel;
    }

    public final void setRaidLevel(String raidLevel) {
        Intrinsics.checkNotNullParameter(raidLevel, "<set-?>");
        this.raidLevel = raidLevel;
    }

    public final String getSecondDns() {
        return this.secondDns;
    }

    public final void setSecondDns(String secondDns) {
        Intrinsics.checkNotNullParameter(secondDns, "<set-?>");
        this.secondDns = secondDns;
    }

    public final String getServerName() {
        return this.serverName;
    }

    public final void setServerName(String serverName) {
        Intrinsics.checkNotNullParameter(serverName, "<set-?>");
        this.serverName = serverName;
    }

    public final int getStorageType() {
        return this.storageType;
    }

    public final void setStorageType(int storageType) {
        this.storageType = storageType;
    }

    public final String getSubnetMask() {
        return this.subnetMask;
    }

    public final void setSubnetMask(String subnetMask) {
        Intrinsics.checkNotNullParameter(subnetMask, "<set-?>");
        this.subnetMask = subnetMask;
    }

    public final int getTimeFormat() {
        return this.timeFormat;
    }

    public final void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public final int getTimeType() {
        return this.timeType;
    }

    public final void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public final TimezoneData getTimezoneData() {
        return this.timezoneData;
    }

    public final void setTimezoneData(TimezoneData timezoneData) {
        this.timezoneData = timezoneData;
    }

    public final boolean getUseBtrfs() {
        return this.useBtrfs;
    }

    public final void setUseBtrfs(boolean useBtrfs) {
        this.useBtrfs = useBtrfs;
    }

    public final boolean getUseDhcp() {
        return this.useDhcp;
    }

    public final void setUseDhcp(boolean useDhcp) {
        this.useDhcp = useDhcp;
    }

    public final boolean getUseHardDisk() {
        return this.useHardDisk;
    }

    public final void setUseHardDisk(boolean useHardDisk) {
        this.useHardDisk = useHardDisk;
    }

    public final boolean getUseLinkAggregation() {
        return this.useLinkAggregation;
    }

    public final void setUseLinkAggregation(boolean useLinkAggregation) {
        this.useLinkAggregation = useLinkAggregation;
    }

    public final int getYear() {
        return this.year;
    }

    public final void setYear(int year) {
        this.year = year;
    }
}
