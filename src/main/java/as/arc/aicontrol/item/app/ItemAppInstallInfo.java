/*
 * Carries the details of one app install: its package, type, license, memory advice and error
 * state, plus the share folders, ports, dependencies, references and memory limits it involves.
 * The values are set and read through accessors. The one rule is in setCheck, which ties the check
 * flag to the type.
 */
package as.arc.aicontrol.item.app;

import java.util.ArrayList;

public class ItemAppInstallInfo {

	/**
	 * Fields are package-private, so classes in this package can change them directly, bypassing
	 * setCheck's type rule.
	 */
	boolean isError;
	String mPackage;
	boolean isCheck;
	String mMemoryAdvice;
	boolean isBeta;
	String mLicenseName;
	/**
	 * These lists start null and stay null until their setters run.
	 */
	ArrayList<ItemShareFolder> mListShareFolder;
	ArrayList<ItemPorts> mListPorts;
	ArrayList<ItemDepends> mListDepends;
	ArrayList<ItemReference> mListReference;
	ArrayList<ItemMemoryLimit> mListMemoryLimit;
	String errorCode;
	String exist;
	String port;
	String mType;
	String name;
	boolean isName;
	String mLimit;
	String mLicense;

	
	public boolean isError() {
		return isError;
	}

	public void setError(boolean isError) {
		this.isError = isError;
	}

	public String getPackage() {
		return mPackage;
	}

	public void setPackage(String mPackage) {
		this.mPackage = mPackage;
	}

	public boolean isCheck() {
		return isCheck;
	}

	/**
	 * Keeps the requested value only when the type is "forward", compared case-insensitively; any
	 * other type forces false. setType must run first, because a null type makes equalsIgnoreCase
	 * throw NullPointerException.
	 */
	public void setCheck(boolean isCheck) {
		if (getType().equalsIgnoreCase("forward")) {
			this.isCheck = isCheck;
		} else{
			this.isCheck = false;
		}
	}

	public String getMemoryAdvice() {
		return mMemoryAdvice;
	}

	public void setMemoryAdvice(String mMemoryAdvice) {
		this.mMemoryAdvice = mMemoryAdvice;
	}

	public boolean isBeta() {
		return isBeta;
	}

	public void setBeta(boolean isBeta) {
		this.isBeta = isBeta;
	}

	public String getLicenseName() {
		return mLicenseName;
	}

	public void setLicenseName(String mLicenseName) {
		this.mLicenseName = mLicenseName;
	}

	public ArrayList<ItemShareFolder> getListShareFolder() {
		return mListShareFolder;
	}

	public void setListShareFolder(ArrayList<ItemShareFolder> mListShareFolder) {
		this.mListShareFolder = mListShareFolder;
	}

	public ArrayList<ItemPorts> getListPorts() {
		return mListPorts;
	}

	public void setListPorts(ArrayList<ItemPorts> mListPorts) {
		this.mListPorts = mListPorts;
	}

	public ArrayList<ItemDepends> getListDepends() {
		return mListDepends;
	}

	public void setListDepends(ArrayList<ItemDepends> mListDepends) {
		this.mListDepends = mListDepends;
	}

	public ArrayList<ItemReference> getListReference() {
		return mListReference;
	}

	public void setListReference(ArrayList<ItemReference> mListReference) {
		this.mListReference = mListReference;
	}

	public ArrayList<ItemMemoryLimit> getListMemoryLimit() {
		return mListMemoryLimit;
	}

	public void setListMemoryLimit(ArrayList<ItemMemoryLimit> mListMemoryLimit) {
		this.mListMemoryLimit = mListMemoryLimit;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getExist() {
		return exist;
	}

	public void setExist(String exist) {
		this.exist = exist;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getType() {
		return mType;
	}

	public void setType(String type) {
		this.mType = type;
	}

	public String getName() {
		return name;
	}

	/**
	 * Reads the boolean flag set by setName(boolean), which is separate from the name string.
	 */
	public boolean isName() {
		return isName;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * This overload sets the isName flag, not the name, so the argument type decides which field
	 * changes.
	 */
	public void setName(boolean isName) {
		this.isName = isName;
	}
	
	public String getLimit() {
		return mLimit;
	}

	public void setLimit(String limit) {
		this.mLimit = limit;
	}

	public String getLicense() {
		return mLicense;
	}

	public void setLicense(String license) {
		this.mLicense = license;
	}

}
