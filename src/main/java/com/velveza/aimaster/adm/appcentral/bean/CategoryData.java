/*
 * A plain mutable holder whose four private fields are read and written only through their getters
 * and setters, with no checks and Java's zero and null defaults.
 */
package com.velveza.aimaster.adm.appcentral.bean;

/** One App Central category: id, name, description and icon URL. */
public class CategoryData {
	private int id;
	private String name;
	private String description;
	private String icon;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
}
