package com.velveza.aimaster.adm.appcentral.bean;

import unnamed.AlternateName;

public class MemoryData extends AppInstallInfo {

	/**
	 * This flag is separate from adviceSize, so either can be set without the other.
	 */
	@AlternateName("isAdvice") private boolean isAdvice;
	@AlternateName("adviceSize") private String adviceSize;
	/**
	 * All three sizes are kept as strings, and nothing here parses or compares them.
	 */
	@AlternateName("limitSize") private String limitSize;
	@AlternateName("size") private String size;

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
