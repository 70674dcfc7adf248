/*
 * Parcelable bean holding one server's login settings and a second group of device details, nearly
 * all as strings that start out empty, plus three string arrays and a login type. The Parcel
 * constructor reads back exactly the sequence that writeToParcel writes, so the two must change
 * together. CREATOR, built from ParcelCreator, is the field Android looks up by that name to
 * recreate instances. Getters and setters pass values straight through, except
 * setLoginType(String), which maps a text code onto the LOGINTYPE enum.
 */
package com.velveza.libraryasustorlogin.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.velveza.libraryasustorlogin.ui.manage.ServerItem;

import unnamed.ParcelCreator;

public class Server extends ServerItem implements Parcelable {
	private static final long serialVersionUID = 2754847630503747518L;

	// parcelable
	public static final Parcelable.Creator<Server> CREATOR = new ParcelCreator(19);

	/**
	 * Of the five values, setLoginType(String) can only produce CLOUD, HOSTIP or AUTO; DDNS and
	 * AAE are reachable only through the enum setter.
	 */
	public enum LOGINTYPE {
		CLOUD, HOSTIP, DDNS, AUTO, AAE;
	}

	// login
	private String name = "";
	/**
	 * These fields start as empty strings. A null set through a setter is written to the parcel as
	 * null and comes back as null, so after unparceling any of them may be null.
	 */
	private String account = "";
	private String password = "";
	private String macAddr = "";
	private String show = "";
	private String serverName = "";
	private String descri = "";
	private String wanIp = "";
	private String notifySwitch = "";
	/**
	 * The three arrays start null rather than empty; writeStringArray and createStringArray carry
	 * a null array through the parcel as null.
	 */
	private String macArray[];
	private String ipArray[];
	private String mac = "";
	private String cloudId = "";
	private String ddns = "";
	private String port = "";
	private String forceSSL = "";
	private String nonbreakport = "";
	private String wow_username = "";
	private String wow_pwd = "";
	private String wow_device_id[];
	/**
	 * Kept as a string; nothing in this class interprets its value.
	 */
	private String wow_enable = "";
	private String portHttp = "";
	private String portHttps = "";
	private String passport = "";

	// getinfo
	private String mIsadministrators = "";
	private String mIsAdminGroup = "";
	private String mOsbit = "";
	private String mChassis = "";
	private String mHaslcm = "";
	private String mHasotbakup = "";
	private String mModel = "";
	private String mSerial = "";
	private String mPlatform = "";
	private String mLanport = "";
	private String mSataport = "";
	private String mSatabay = "";
	private String mIsfromlocal = "";
	private String mIslocal = "";
	private String mCanhotplug = "";
	private String mCansuspend = "";
	private String mHaslaststate = "";
	private String mHasmyarchive = "";
	private String mVersion = "";

	/**
	 * Null until a setter runs, and not part of the parcel, so the Parcel constructor leaves it
	 * null.
	 */
	private LOGINTYPE loginType;

	/**
	 * Leaves every field at its initializer: empty strings, null arrays and a null login type.
	 */
	public Server() {
	}

	/**
	 * Reads 43 values in the order writeToParcel writes them: 24 login values including three
	 * arrays, then 19 device details. Reading any value at a different position shifts every later
	 * value into the wrong field.
	 */
	public Server(Parcel src) {
		name = src.readString();
		account = src.readString();
		password = src.readString();
		macAddr = src.readString();
		show = src.readString();
		serverName = src.readString();
		descri = src.readString();
		wanIp = src.readString();
		notifySwitch = src.readString();
		macArray = src.createStringArray();
		ipArray = src.createStringArray();
		mac = src.readString();
		cloudId = src.readString();
		ddns = src.readString();
		port = src.readString();
		forceSSL = src.readString();
		nonbreakport = src.readString();
		wow_username = src.readString();
		wow_pwd = src.readString();
		// wow_device_id is an array, so it must be read here with createStringArray to match
		// writeStringArray at the same position.
		wow_device_id = src.createStringArray();
		wow_enable = src.readString();
		portHttp = src.readString();
		portHttps = src.readString();
		// passport closes the login group; the device details follow, matching the second block in
		// writeToParcel.
		passport = src.readString();

		mIsadministrators = src.readString();
		mIsAdminGroup = src.readString();
		mOsbit = src.readString();
		mChassis = src.readString();
		mHaslcm = src.readString();
		mHasotbakup = src.readString();
		mModel = src.readString();
		mSerial = src.readString();
		mPlatform = src.readString();
		mLanport = src.readString();
		mSataport = src.readString();
		mSatabay = src.readString();
		mIsfromlocal = src.readString();
		mIslocal = src.readString();
		mCanhotplug = src.readString();
		mCansuspend = src.readString();
		mHaslaststate = src.readString();
		mHasmyarchive = src.readString();
		mVersion = src.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(account);
		dest.writeString(password);
		dest.writeString(macAddr);
		dest.writeString(show);
		dest.writeString(serverName);
		dest.writeString(descri);
		dest.writeString(wanIp);
		dest.writeString(notifySwitch);
		dest.writeStringArray(macArray);
		dest.writeStringArray(ipArray);
		dest.writeString(mac);
		dest.writeString(cloudId);
		dest.writeString(ddns);
		dest.writeString(port);
		dest.writeString(forceSSL);
		dest.writeString(nonbreakport);
		dest.writeString(wow_username);
		dest.writeString(wow_pwd);
		dest.writeStringArray(wow_device_id);
		dest.writeString(wow_enable);
		dest.writeString(portHttp);
		dest.writeString(portHttps);
		dest.writeString(passport);

		dest.writeString(mIsadministrators);
		dest.writeString(mIsAdminGroup);
		dest.writeString(mOsbit);
		dest.writeString(mChassis);
		dest.writeString(mHaslcm);
		dest.writeString(mHasotbakup);
		dest.writeString(mModel);
		dest.writeString(mSerial);
		dest.writeString(mPlatform);
		dest.writeString(mLanport);
		dest.writeString(mSataport);
		dest.writeString(mSatabay);
		dest.writeString(mIsfromlocal);
		dest.writeString(mIslocal);
		dest.writeString(mCanhotplug);
		dest.writeString(mCansuspend);
		dest.writeString(mHaslaststate);
		dest.writeString(mHasmyarchive);
		dest.writeString(mVersion);
	}

	@Override
	public int describeContents() {
		// 0 declares that the parcel carries no file descriptors, which holds because only strings
		// and string arrays are written.
		return 0;
	}

	public String getAccount() {
		return account;
	}

	public String getCanhotplug() {
		return mCanhotplug;
	}

	public String getCansuspend() {
		return mCansuspend;
	}

	public String getChassis() {
		return mChassis;
	}

	public String getCloudId() {
		return cloudId;
	}

	public String getDDNS() {
		return ddns;
	}

	public String getDescri() {
		return descri;
	}

	public String getForceSSL() {
		return forceSSL;
	}

	public String getHaslaststate() {
		return mHaslaststate;
	}

	public String getHaslcm() {
		return mHaslcm;
	}

	public String getHasmyarchive() {
		return mHasmyarchive;
	}

	public String getHasotbakup() {
		return mHasotbakup;
	}

	/**
	 * Returns the stored array itself, so changing its elements changes this Server.
	 */
	public String[] getIpArray() {
		return ipArray;
	}

	public String getIsAdminGroup() {
		return mIsAdminGroup;
	}

	public String getIsadministrators() {
		return mIsadministrators;
	}

	public String getIsfromlocal() {
		return mIsfromlocal;
	}

	public String getIslocal() {
		return mIslocal;
	}

	public String getLanport() {
		return mLanport;
	}

	/**
	 * May be null when no setter has run, including on instances built from a Parcel.
	 */
	public LOGINTYPE getLoginType() {
		return loginType;
	}

	public String getMac() {
		return mac;
	}

	public String getMacAddr() {
		return macAddr;
	}

	public String[] getMacArray() {
		return macArray;
	}

	public String getModel() {
		return mModel;
	}

	public String getName() {
		return name;
	}

	public String getNonbreakport() {
		return nonbreakport;
	}

	public String getNotifySwitch() {
		return notifySwitch;
	}

	public String getOsbit() {
		return mOsbit;
	}

	public String getPassport() {
		return passport;
	}

	public String getPassword() {
		return password;
	}

	public String getPlatform() {
		return mPlatform;
	}

	public String getPort() {
		return port;
	}

	public String getPortHttp() {
		return portHttp;
	}

	public String getPortHttps() {
		return portHttps;
	}

	public String getSatabay() {
		return mSatabay;
	}

	public String getSataport() {
		return mSataport;
	}

	public String getSerial() {
		return mSerial;
	}

	public String getServerName() {
		return serverName;
	}

	public String getShow() {
		return show;
	}

	public String getVersion() {
		return mVersion;
	}

	public String getWanIp() {
		return wanIp;
	}

	public String[] getWowDeviceId() {
		return wow_device_id;
	}

	public String getWowEnable() {
		return wow_enable;
	}

	public String getWowPwd() {
		return wow_pwd;
	}

	public String getWowUsername() {
		return wow_username;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setCanhotplug(String canhotplug) {
		mCanhotplug = canhotplug;
	}

	public void setCansuspend(String cansuspend) {
		mCansuspend = cansuspend;
	}

	public void setChassis(String chassis) {
		mChassis = chassis;
	}

	public void setCloudId(String cloudId) {
		this.cloudId = cloudId;
	}

	public void setDDNS(String dDNS) {
		ddns = dDNS;
	}

	public void setDescri(String descri) {
		this.descri = descri;
	}

	public void setForceSSL(String forceSSL) {
		this.forceSSL = forceSSL;
	}

	public void setHaslaststate(String haslaststate) {
		mHaslaststate = haslaststate;
	}

	public void setHaslcm(String haslcm) {
		mHaslcm = haslcm;
	}

	public void setHasmyarchive(String hasmyarchive) {
		mHasmyarchive = hasmyarchive;
	}

	public void setHasotbakup(String hasotbakup) {
		mHasotbakup = hasotbakup;
	}

	/**
	 * Keeps the caller's array, not a copy, so later changes by the caller show up here.
	 */
	public void setIpArray(String[] ipArray) {
		this.ipArray = ipArray;
	}

	public void setIsAdminGroup(String isAdminGroup) {
		mIsAdminGroup = isAdminGroup;
	}

	public void setIsadministrators(String isadministrators) {
		mIsadministrators = isadministrators;
	}

	public void setIsfromlocal(String isfromlocal) {
		mIsfromlocal = isfromlocal;
	}

	public void setIslocal(String islocal) {
		mIslocal = islocal;
	}

	public void setLanport(String lanport) {
		mLanport = lanport;
	}

	/**
	 * Accepts null as well, which leaves the type unset.
	 */
	public void setLoginType(LOGINTYPE loginType) {
		this.loginType = loginType;
	}

	/**
	 * Matching ignores case: "cloud" gives CLOUD and "Host" gives HOSTIP, but "HOSTIP", "DDNS" or
	 * any other text falls through to AUTO. A null type throws NullPointerException, because
	 * equalsIgnoreCase is called on it.
	 */
	public void setLoginType(String type) {
		if (type.equalsIgnoreCase("CLOUD"))
			this.loginType = LOGINTYPE.CLOUD;
		else if (type.equalsIgnoreCase("HOST"))
			this.loginType = LOGINTYPE.HOSTIP;
		else
			this.loginType = LOGINTYPE.AUTO;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setMacAddr(String macAddr) {
		this.macAddr = macAddr;
	}

	public void setMacArray(String[] macArray) {
		this.macArray = macArray;
	}

	public void setModel(String model) {
		mModel = model;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNonbreakport(String nonbreakport) {
		this.nonbreakport = nonbreakport;
	}

	public void setNotifySwitch(String notifySwitch) {
		this.notifySwitch = notifySwitch;
	}

	public void setOsbit(String osbit) {
		mOsbit = osbit;
	}

	public void setPassport(String passport) {
		this.passport = passport;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPlatform(String platform) {
		mPlatform = platform;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public void setPortHttp(String portHttp) {
		this.portHttp = portHttp;
	}

	public void setPortHttps(String portHttps) {
		this.portHttps = portHttps;
	}

	public void setSatabay(String satabay) {
		mSatabay = satabay;
	}

	public void setSataport(String sataport) {
		mSataport = sataport;
	}

	public void setSerial(String serial) {
		mSerial = serial;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setShow(String show) {
		this.show = show;
	}

	/**
	 * Sets mVersion, which getVersion returns and which is the last value written to the parcel.
	 */
	public void setVersion(String mVersion) {
		this.mVersion = mVersion;
	}

	public void setWanIp(String wanIp) {
		this.wanIp = wanIp;
	}

	/**
	 * Also keeps the caller's array, and writeToParcel later writes whatever it holds at that
	 * time.
	 */
	public void setWowDeviceId(String[] wow_device_id) {
		this.wow_device_id = wow_device_id;
	}

	public void setWowEnable(String wow_enable) {
		this.wow_enable = wow_enable;
	}

	public void setWowPwd(String wow_pwd) {
		this.wow_pwd = wow_pwd;
	}

	public void setWowUsername(String wow_username) {
		this.wow_username = wow_username;
	}

}
