/*
 * Adds a dependency name and a web-center lock flag to the shared install-item fields. Gson maps
 * them under the keys shown.
 */
package com.velveza.aimaster.adm.appcentral.bean;

import com.google.gson.annotations.SerializedName;

public class DependencyData extends AppInstallInfo {

	@SerializedName("dependencyName") private String dependencyName;
	/**
	 * Starts false unless set or present in the JSON.
	 */
	@SerializedName("isWebCenterLock") private boolean isWebCenterLock;

	public String getDependencyName() {
		return dependencyName;
	}

	public boolean isWebCenterLock() {
		return isWebCenterLock;
	}

	public void setDependencyName(String dependencyName) {
		this.dependencyName = dependencyName;
	}

	public void setWebCenterLock(boolean isWebCenterLock) {
		this.isWebCenterLock = isWebCenterLock;
	}

}
