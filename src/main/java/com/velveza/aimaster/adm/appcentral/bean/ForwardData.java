/*
 * Adds a list of ports and a check flag to the shared install-item fields. Its Port type is the
 * one nested in PortData.
 */
package com.velveza.aimaster.adm.appcentral.bean;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ForwardData extends AppInstallInfo {

	@SerializedName("portList") private ArrayList<PortData.Port> portList;
	/**
	 * Starts true, so an item counts as checked until a setter or the JSON clears it.
	 */
	@SerializedName("isCheck") private boolean isCheck = true;

	public ArrayList<PortData.Port> getPortList() {
		return portList;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public void setPortList(ArrayList<PortData.Port> portList) {
		this.portList = portList;
	}

}
