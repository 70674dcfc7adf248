/*
 * Adds a list of reference strings to the shared install-item fields. The list stays null unless
 * it is set or present in the JSON.
 */
package com.velveza.aimaster.adm.appcentral.bean;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ReferenceData extends AppInstallInfo {

	@SerializedName("referenceList") private ArrayList<String> referenceList;

	public ArrayList<String> getReferenceList() {
		return referenceList;
	}

	public void setReferenceList(ArrayList<String> referenceList) {
		this.referenceList = referenceList;
	}

}
