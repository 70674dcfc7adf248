/*
 * Holds one account's editable details and the lists behind its group membership, shared-folder
 * rights, per-volume quotas, app privileges and group access, and turns those lists into
 * comma-separated strings. The getters hand back the stored lists themselves, so a caller can fill
 * them either by editing those lists or by replacing them through the setters. The Info methods
 * read whatever the lists hold at the moment they are called. The Context given to the constructor
 * is used only to look up the localized volume label when quotas are rendered for display.
 */
package as.arc.aicontrol.item.access;

import android.content.Context;
import android.util.Log;

import as.arc.aicontrol.R;

import helpers.Helper_CGI;

import java.util.ArrayList;

public class UserObject {
	private static final String TAG = "UserObject";
	private Context context;

	public UserObject(Context context) {
		super();
		this.context = context;
	}

	private String uid = "";
	private String name = "";
	private String desc = "";
	private String pass = "";
	private String email = "";
	/**
	 * Each list starts empty, so the Info methods below return an empty string when nothing has
	 * been set.
	 */
	private ArrayList<GroupCheckItem> groupCheckItemList = (ArrayList<GroupCheckItem>) new ArrayList<GroupCheckItem>();
	private ArrayList<ShareRightItem> shareFolderList = (ArrayList<ShareRightItem>) new ArrayList<ShareRightItem>();
	private ArrayList<QuotaItem> quotaItemList = (ArrayList<QuotaItem>) new ArrayList<QuotaItem>();
	private ArrayList<PrivilegeCheckItem> privilegeCheckItemList = (ArrayList<PrivilegeCheckItem>) new ArrayList<PrivilegeCheckItem>();
	private ArrayList<GroupAccessItem> groupAccList = (ArrayList<GroupAccessItem>) new ArrayList<GroupAccessItem>();
	/**
	 * Defaults to true until a caller clears it.
	 */
	private boolean configAdmin = true;
	private boolean isAdminGroup=false;
	private String defaultGid; //the default group gid
	private String userEditGids; //the list of gid which user thinks it belongs to
	private String primaryGid; //current user's primary gid

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getPass() {
		return pass;
	}

	public void setPass(String pass) {
		this.pass = pass;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public boolean isConfigAdmin() {
		return configAdmin;
	}

	public void setConfigAdmin(boolean configAdmin) {
		this.configAdmin = configAdmin;
	}

	public ArrayList<GroupCheckItem> getGroupCheckItemList() {
		return groupCheckItemList;
	}

	public void setGroupCheckItemList(
			ArrayList<GroupCheckItem> groupCheckItemList) {
		this.groupCheckItemList = groupCheckItemList;
	}

	/**
	 * Joins the gids of selected groups with commas and drops the final comma. With gids 100 and
	 * 101 selected and a third group unselected, the result is "100,101"; with none selected it is
	 * an empty string.
	 */
	public String getGroupCheckItemInfo() {
		String membership_list = "";
		for (int index = 0; index < groupCheckItemList.size(); index++) {
			GroupCheckItem item = groupCheckItemList.get(index);
			if (item.isSelected())
				membership_list += item.getGid() + ",";
		}
		if (membership_list.length() != 0) {
			membership_list = membership_list.substring(0,
					membership_list.length() - 1);
		}
		return membership_list;
	}

	public ArrayList<ShareRightItem> getShareFolderList() {
		return shareFolderList;
	}

	public void setShareFolderList(ArrayList<ShareRightItem> shareFolderList) {
		this.shareFolderList = shareFolderList;
	}

	/**
	 * Encodes every folder as name:code, where read-only is 1, read-write 2, deny 3 and any other
	 * right 0. Folders photos (read-write) and docs (deny) give "photos:2,docs:3". Unlike the
	 * group list, every entry is included, not just selected ones.
	 */
	public String getShareFolderListInfo() {
		String shareFolderInfo = "";
		for (int index = 0; index < shareFolderList.size(); index++) {
			ShareRightItem item = shareFolderList.get(index);
			int code = 0;
			switch (item.getRight()) {
			case READ_ONLY:
				code = 1;
				break;
			case READ_WRITE:
				code = 2;
				break;
			case DENY_ACCESS:
				code = 3;
				break;
			default:
				code = 0;
				break;
			}
			shareFolderInfo += item.getName() + ":" + code + ",";
		}
		if (shareFolderInfo.length() != 0) {
			shareFolderInfo = shareFolderInfo.substring(0,
					shareFolderInfo.length() - 1);
		}
		return shareFolderInfo;
	}

	public ArrayList<QuotaItem> getQuotaItemList() {
		return quotaItemList;
	}

	/**
	 * Logs each incoming quota, then keeps the caller's list by reference, so later edits to that
	 * list show up here.
	 */
	public void setQuotaItemList(ArrayList<QuotaItem> quotaItemList) {
		for (int index = 0; index < quotaItemList.size(); index++) {
			QuotaItem item = quotaItemList.get(index);
			Log.i(TAG, "item.getQuota(): " +item.getQuota());
			
		}
		this.quotaItemList = quotaItemList;
	}

	/**
	 * Builds the quota string for sending, skipping items whose quota is empty. When units are
	 * enabled, each entry is vid:amount with the amount scaled to MB, and Long.parseLong throws on
	 * a non-numeric quota. Otherwise only the raw quota values are joined, without volume ids.
	 */
	public String getQuotaItemListInfo() {
		String quotaInfo = "";
		for (int index = 0; index < quotaItemList.size(); index++) {
			QuotaItem item = quotaItemList.get(index);
			if (!item.getQuota().equals("")) {
				if (Helper_CGI.isQuotaUnitEnabled()) {
					long quota = Long.parseLong(item.getQuota());
					int u = item.getUnit();
					// quota is sent in MB: 0 = MB, 1 = GB, 2 = TB
					switch (u) {
					// A quota of 2 with unit 2 becomes 2097152, and unit 1 turns 5 into 5120. A
					// unit outside 0 to 2 matches no case and leaves the number unscaled.
					case 2:
						 quota *= 1024*1024;
						break;
					case 1:
						 quota *= 1024;
						break;
					case 0:
						break;
					}
					quotaInfo += item.getVid() + ":" + quota + ",";
				} else {
					quotaInfo += item.getQuota() + ",";
				}

			}
		}
		if (quotaInfo.length() != 0) {
			quotaInfo = quotaInfo.substring(0, quotaInfo.length() - 1);
		}
		return quotaInfo;
	}

	/**
	 * Builds the readable form, one amount-unit-(label plus vid) entry per volume, joined by
	 * commas. The amount is shown as entered, with its unit from parseUnitFormat, or with a fixed
	 * GB suffix when units are disabled.
	 */
	public String getQuotaItemListInfoByShow() {
		Log.i(TAG, "getQuotaItemListInfoByShow: "+quotaItemList.size());
		String quotaInfo = "";
		if (quotaItemList.size() == 0) {
			return quotaInfo;
		}
		for (int index = 0; index < quotaItemList.size(); index++) {
			QuotaItem item = quotaItemList.get(index);
			Log.i(TAG, "item.getQuota(): " +item.getQuota());
			if (!item.getQuota().equals("")) {
				if (Helper_CGI.isQuotaUnitEnabled()) {
					quotaInfo += item.getQuota() + parseUnitFormat(item)
							+ "("
							+ context.getResources()
									.getString(R.string.VOLUME)
							+ item.getVid() + "),";
				} else {
					quotaInfo += item.getQuota() + "GB"
							+ "("
							+ context.getResources()
									.getString(R.string.VOLUME)
							+ item.getVid() + ")" + ",";
				}

			}
		}
		Log.i(TAG, "info: "+quotaInfo);
		// Removes the trailing comma left by the last entry.
		if (quotaInfo.length() != 0) {
			quotaInfo = quotaInfo.substring(0, quotaInfo.length() - 1);
		}
		Log.i(TAG, "info: "+quotaInfo);
		return quotaInfo;
	}

	/**
	 * Maps the unit code to its label and uses GB for any code other than 0, 1 or 2.
	 */
	private String parseUnitFormat(QuotaItem item) {
		String unit = "";
		int u = item.getUnit();
		switch (u) {
		case 2:
			unit = "TB";
			break;
		case 1:
			unit = "GB";
			break;
		case 0:
			unit = "MB";
			break;
		default:
			unit = "GB";
			break;
		}
		return unit;
	}

	public ArrayList<PrivilegeCheckItem> getPrivilegeCheckItemList() {
		return privilegeCheckItemList;
	}

	public void setPrivilegeCheckItemList(
			ArrayList<PrivilegeCheckItem> privilegeCheckItemList) {
		this.privilegeCheckItemList = privilegeCheckItemList;
	}

	/**
	 * Produces a JSON-style object holding only the selected apps, each mapped to true, such as
	 * {"backup":true,"media":true}. With nothing selected it returns an empty string rather than
	 * {}.
	 */
	public String getPrivilegeCheckItemInfo() {
		String applist = "";
		for (int index = 0; index < privilegeCheckItemList.size(); index++) {
			PrivilegeCheckItem item = privilegeCheckItemList.get(index);
			if (item.isSelected()) {
				applist += "\"" + item.getApp() + "\":" + item.isSelected()
						+ ",";
			}
		}
		if (applist.length() != 0) {
			applist = "{" + applist.substring(0, applist.length() - 1) + "}";
		}
		return applist;
	}

	public boolean isAdminGroup() {
		return isAdminGroup;
	}

	public void setAdminGroup(boolean hasAdminGroup) {
		this.isAdminGroup = hasAdminGroup;
	}

	public String getDefaultGid() {
		return defaultGid;
	}

	public void setDefaultGid(String defaultGid) {
		this.defaultGid = defaultGid;
	}

	public String getUserEditGids() {
		return userEditGids;
	}

	public void setUserEditGids(String userEditGids) {
		this.userEditGids = userEditGids;
	}

	public String getPrimaryGid() {
		return primaryGid;
	}

	public void setPrimaryGid(String primaryGid) {
		this.primaryGid = primaryGid;
	}

	public ArrayList<GroupAccessItem> getGroupAccList() {
		return groupAccList;
	}

	public void setGroupAccList(ArrayList<GroupAccessItem> groupAccList) {
		this.groupAccList = groupAccList;
	}

}
