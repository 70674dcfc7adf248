/*
 * Holds one volume's quota row: icon, volume id, file system, level, readiness, used amount, quota
 * and a unit code. Every field except the used amount is stored as given.
 */
package as.arc.aicontrol.item.access;

import java.text.NumberFormat;

import as.arc.aicontrol.utils.Tools;

/**
 * 磁碟區配額資訊
 */
public class QuotaItem {
	private int icon;
	private String vid;
	private String fileSystem;
	private String level;
	private String volume;
	private String ready;
	private String used;
	private String Quota;
	private int unit;

	public String getFileSystem() {
		return fileSystem;
	}

	public void setFileSystem(String fileSystem) {
		this.fileSystem = fileSystem;
	}

	public int getUnit() {
		return unit;
	}

	public void setUnit(int unit) {
		this.unit = unit;
	}

	public int getIcon() {
		return icon;
	}
	public void setIcon(int icon) {
		this.icon = icon;
	}
	public String getVid() {
		return vid;
	}
	public void setVid(String vid) {
		this.vid = vid;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getReady() {
		return ready;
	}
	public void setReady(String ready) {
		this.ready = ready;
	}
	public String getQuota() {
		return Quota;
	}
	public void setQuota(String quota) {
		Quota = quota;
	}
	public String getVolume() {
		return volume;
	}
	public void setVolume(String volume) {
		this.volume = volume;
	}
	public String getUsed() {
		return used;
	}
	public void setUsed(String used) {
		// Parses the text as a double and stores it reformatted through
		// Tools.getCustomNumberFormat(2), so getUsed returns the formatted text rather than the
		// raw input. Null or non-numeric input throws from parseDouble.
		double value = Double.parseDouble(used);
		NumberFormat nf = Tools.getCustomNumberFormat(2);
		this.used = nf.format(value);	
	}

}
