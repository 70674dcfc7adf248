package com.velveza.aimaster.adm.appcentral.bean;

import unnamed.AlternateName;

public class ShareFolderData extends AppInstallInfo {

	/**
	 * Kept as a string rather than a boolean, and its value is not checked here.
	 */
	@AlternateName("exist") private String exist;
	@AlternateName("folderName") private String folderName;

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
