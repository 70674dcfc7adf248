/*
 * Describes one app as a Gson-mapped data object, with its metadata, install state and screenshot
 * list. Identity is based on the package name: equals and hashCode both key on packageName. As a
 * result, list lookups and hash-based collections treat two entries with the same package as one
 * app, even when their versions or states differ. clone() gives a shallow copy for editing, so the
 * original is not changed.
 */
package com.velveza.aimaster.adm.appcentral.bean;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AppData {

	@SerializedName("beta") private boolean beta;
	@SerializedName("category") private String category;
	@SerializedName("changes") private String changes;
	@SerializedName("description") private String description;
	@SerializedName("developer") private String developer;
	@SerializedName("download") private long download;
	@SerializedName("email") private String email;
	@SerializedName("enabled") private boolean enabled;
	@SerializedName("icon") private String icon;
	@SerializedName("id") private int id;
	/**
	 * The JSON key "lock_enable" differs from the field name, so renaming the field is safe but
	 * changing the annotation breaks parsing.
	 */
	@SerializedName("lock_enable") private boolean locked;
	@SerializedName("maintainer") private String maintainer;
	@SerializedName("name") private String name;
	/**
	 * The JSON key is "package", a Java keyword, hence the different field name. This field is the
	 * identity used by equals and hashCode. Changing it while the object sits in a HashSet or
	 * HashMap leaves it under the wrong hash bucket.
	 */
	@SerializedName("package") private String packageName;
	/**
	 * These JSON keys contain a hyphen or a space, so only the annotation can map them.
	 */
	@SerializedName("preserve-setting") private String preserveSetting;
	@SerializedName("privacy statement") private String privacyStatement;
	@SerializedName("progress") private int progress;
	@SerializedName("resource") private String resource;
	@SerializedName("revisionDescription") private String revisionDescription;
	@SerializedName("screenshot") private ArrayList<String> screenshot;
	@SerializedName("show-icon") private boolean showIcon;
	@SerializedName("size") private long size;
	@SerializedName("status") private int status;
	@SerializedName("timestamp") private long timestamp;
	@SerializedName("version") private String version;
	@SerializedName("website") private String website;

	@Override
	public AppData clone() {
		AppData result;
		try {
			// The class does not implement Cloneable, so for a plain instance super.clone throws
			// and the catch branch copies each field through its setter.
			result = (AppData) super.clone();

		} catch (Exception ex) {
			result = new AppData();
			result.setId(id);
			result.setPackageName(packageName);
			result.setName(name);
			result.setVersion(version);
			result.setRevisionDescription(revisionDescription);
			result.setIcon(icon);
			result.setDeveloper(developer);
			result.setMaintainer(maintainer);
			result.setEmail(email);
			result.setWebsite(website);
			result.setSize(size);
			result.setDownload(download);
			result.setDescription(description);
			result.setChanges(changes);
			result.setResource(resource);
			result.setEnabled(enabled);
			result.setStatus(status);
			result.setProgress(progress);
			result.setPreserveSetting(preserveSetting);
			result.setShowIcon(showIcon);
			result.setBeta(beta);
			result.setCategory(category);
			result.setTimestamp(timestamp);
			result.setPrivacyStatement(privacyStatement);
			result.setLocked(locked);
			// The screenshot list is shared by reference, not copied, so the clone and the
			// original see the same list.
			result.setScreenshot(screenshot);
		}

		return result;
	}

	@Override
	public boolean equals(Object object) {
		boolean result = false;

		try {
			// Two AppData objects count as equal when their package names match. For example,
			// "com.a" at version 1.0 equals "com.a" at version 2.0.
			if (object instanceof AppData) {
				AppData appData = (AppData) object;
				// If this object's packageName is null, this call throws NullPointerException. The
				// catch logs the trace and result stays false.
				if (packageName.equals(appData.getPackageName())) {
					result = true;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// The super.equals fallback is an identity check, so an object still equals itself even
		// when its packageName is null.
		return result || super.equals(object);
	}

	@Override
	public int hashCode() {
		// Hashing the package name keeps hashCode in step with equals. With no package name it
		// falls back to the identity hash, which matches the identity fallback in equals.
		return packageName == null ? super.hashCode() : packageName.hashCode();
	}

	// Getter
	public String getCategory() {
		return category;
	}

	public String getChanges() {
		return changes;
	}

	public String getDescription() {
		return description;
	}

	public String getDeveloper() {
		return developer;
	}

	public long getDownload() {
		return download;
	}

	public String getEmail() {
		return email;
	}

	public String getIcon() {
		return icon;
	}

	public int getId() {
		return id;
	}

	public String getMaintainer() {
		return maintainer;
	}

	public String getName() {
		return name;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getPreserveSetting() {
		return preserveSetting;
	}

	public String getPrivacyStatement() {
		return privacyStatement;
	}

	public int getProgress() {
		return progress;
	}

	public String getResource() {
		return resource;
	}

	public String getRevisionDescription() {
		return revisionDescription;
	}

	public ArrayList<String> getScreenshot() {
		return screenshot;
	}

	public long getSize() {
		return size;
	}

	public int getStatus() {
		return status;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getVersion() {
		return version;
	}

	public String getWebsite() {
		return website;
	}

	public boolean isBeta() {
		return beta;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isLocked() {
		return locked;
	}

	public boolean isShowIcon() {
		return showIcon;
	}

	public void setBeta(boolean beta) {
		this.beta = beta;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setChanges(String changes) {
		this.changes = changes;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDeveloper(String developer) {
		this.developer = developer;
	}

	public void setDownload(long download) {
		this.download = download;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public void setMaintainer(String maintainer) {
		this.maintainer = maintainer;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setPreserveSetting(String preserveSetting) {
		this.preserveSetting = preserveSetting;
	}

	public void setPrivacyStatement(String privacyStatement) {
		this.privacyStatement = privacyStatement;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setResource(String resource) {
		this.resource = resource;
	}

	public void setRevisionDescription(String revisionDescription) {
		this.revisionDescription = revisionDescription;
	}

	public void setScreenshot(ArrayList<String> screenshot) {
		this.screenshot = screenshot;
	}

	public void setShowIcon(boolean showIcon) {
		this.showIcon = showIcon;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

}
