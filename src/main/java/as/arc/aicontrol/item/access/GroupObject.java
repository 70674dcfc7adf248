/*
 * Holds one user group: its gid, name, description, a member list with selection flags, and a
 * share-folder list with per-folder rights. Two methods flatten the lists into comma-separated
 * strings: selected member names, and folder name:right-code pairs. The rights are coded 0 to 3.
 * groupEditUids holds a separate uid string for editing.
 */
package as.arc.aicontrol.item.access;

import android.content.Context;

import java.util.ArrayList;

public class GroupObject {

	private String gid;			//群組gid
	private String name;		//群組名稱
	private String desc;		//群組說明
	private ArrayList<UserCheckItem> userCheckItemList = new ArrayList<UserCheckItem>();	//群組使用者清單
	private ArrayList<ShareRightItem> shareFolderList = new ArrayList<ShareRightItem>();	//群組共享清單
	private Context context;


	public GroupObject(Context context) {
		this.context = context;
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
	public String getGid() {
		return gid;
	}
	public void setGid(String gid) {
		this.gid = gid;
	}
	public ArrayList<UserCheckItem> getUserCheckItemList() {
		return userCheckItemList;
	}
	/**
	 * The setters keep the passed list itself, not a copy, so the caller's later changes to that
	 * list show through here.
	 */
	public void setUserCheckItemList(ArrayList<UserCheckItem> userCheckItemList) {
		this.userCheckItemList = userCheckItemList;
	}
	/**
	 * 取得群組成員字串
	 */
	public String getUserCheckItemInfo(){
		// Joins the names of selected members with commas and then trims the final comma. For
		// example, selected u1 and u2 give "u1,u2", and no selected member gives "".
		String info = "";
		for (int i = 0; i < userCheckItemList.size(); i++) {
			UserCheckItem item = userCheckItemList.get(i);
			if (item.isSelected()) {
				info += item.getName() + ",";
			}
		}
		if (info.length() != 0) {
			info = info.substring(0, info.length() - 1);
		}
		return info;
	}
	public ArrayList<ShareRightItem> getShareFolderList() {
		return shareFolderList;
	}
	public void setShareFolderList(
			ArrayList<ShareRightItem> shareFolderList) {
		this.shareFolderList = shareFolderList;
	}
	/**
	 * 取得共享字串
	 * ex:(public:2,web:2,home:2)
	 */
	public String getShareFolderListInfo(){
		String info = "";
		for (int i = 0; i < shareFolderList.size(); i++) {
			ShareRightItem item = shareFolderList.get(i);
			// Codes mirror ShareRightItem.setRight(int): DEFAULT is 0, read-only 1, read-write 2
			// and deny 3, so a code written here maps back to the same right. A null right throws
			// NullPointerException at the switch.
			int state = 0;//none
			switch (item.getRight()) {
			case READ_ONLY://設為唯讀
				state = 1;break;
			case READ_WRITE://設為可讀寫
				state = 2;break;
			case DENY_ACCESS://設為拒絕存取
				state = 3;break;
			default:
				break;
			}
			info += item.getName() + ":" + state + ",";

		}
		if (info.length() != 0) {
			info = info.substring(0, info.length() - 1);
		}
		return info;
	}
	
	//for edit group
	private String groupEditUids;
	public String getGroupEditUids() {
		return groupEditUids;
	}
	public void setGroupEditUids(String groupEditUids) {
		this.groupEditUids = groupEditUids;
	}
	
	
}
