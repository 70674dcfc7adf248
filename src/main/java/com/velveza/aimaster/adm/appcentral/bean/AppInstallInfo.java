/*
 * Serves as the shared base for the data objects that describe items shown during an app install.
 * Each item carries a name, a package, an error code and flag, and beta and section flags, all
 * mapped by Gson. Subclasses add only the fields their item needs. Being abstract, it is never
 * built directly.
 */
package com.velveza.aimaster.adm.appcentral.bean;

import com.google.gson.annotations.SerializedName;

public abstract class AppInstallInfo {

	@SerializedName("errorCode") private String errorCode;
	@SerializedName("hasError") private boolean hasError;
	@SerializedName("name") private String name;
	@SerializedName("packageName") private String packageName;
	/**
	 * The JSON keys keep the "is" prefix, while the accessors drop it, as in isBeta/setBeta and
	 * isSection/setSection.
	 */
	@SerializedName("isBeta") private boolean isBeta;
	@SerializedName("isSection") private boolean isSection;

	public String getErrorCode() {
		return errorCode;
	}

	public String getName() {
		return name;
	}

	public String getPackageName() {
		return packageName;
	}

	public boolean hasError() {
		return hasError;
	}

	public boolean isBeta() {
		return isBeta;
	}

	public boolean isSection() {
		return isSection;
	}

	public void setBeta(boolean isBeta) {
		this.isBeta = isBeta;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setHasError(boolean hasError) {
		this.hasError = hasError;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setSection(boolean isSection) {
		this.isSection = isSection;
	}

}
