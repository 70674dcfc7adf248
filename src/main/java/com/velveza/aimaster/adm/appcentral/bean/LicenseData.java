/*
 * Adds a license text and a license name, both plain strings, to the shared install-item fields.
 */
package com.velveza.aimaster.adm.appcentral.bean;

import com.google.gson.annotations.SerializedName;

public class LicenseData extends AppInstallInfo {

	@SerializedName("license") private String license;
	@SerializedName("licenseName") private String licenseName;

	public String getLicense() {
		return license;
	}

	public String getLicenseName() {
		return licenseName;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public void setLicenseName(String licenseName) {
		this.licenseName = licenseName;
	}

}
