/*
 * Adds an advice flag and three sizes to the shared install-item fields. The sizes are stored as
 * strings exactly as the JSON gives them, and no numeric parsing or comparison happens here.
 */
package com.velveza.aimaster.adm.appcentral.bean;

import com.google.gson.annotations.SerializedName;

public class MemoryData extends AppInstallInfo {

	/**
	 * Starts false unless set or present in the JSON.
	 */
	@SerializedName("isAdvice") private boolean isAdvice;
	@SerializedName("adviceSize") private String adviceSize;
	@SerializedName("limitSize") private String limitSize;
	@SerializedName("size") private String size;

	public String getAdviceSize() {
		return adviceSize;
	}

	public String getLimitSize() {
		return limitSize;
	}

	public String getSize() {
		return size;
	}

	public boolean isAdvice() {
		return isAdvice;
	}

	public void setAdvice(boolean isAdvice) {
		this.isAdvice = isAdvice;
	}

	public void setAdviceSize(String adviceSize) {
		this.adviceSize = adviceSize;
	}

	public void setLimitSize(String limitSize) {
		this.limitSize = limitSize;
	}

	public void setSize(String size) {
		this.size = size;
	}

}
