/*
 * Adds a folder name and an existence value to the shared install-item fields. The existence value
 * is stored as a string, not a boolean, so its meaning comes from the JSON.
 */
package com.velveza.aimaster.adm.appcentral.bean;

import com.google.gson.annotations.SerializedName;

public class ShareFolderData extends AppInstallInfo {

	@SerializedName("exist") private String exist;
	@SerializedName("folderName") private String folderName;

	public String getExist() {
		return exist;
	}

	public String getFolderName() {
		return folderName;
	}

	public void setExist(String exist) {
		this.exist = exist;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

}
