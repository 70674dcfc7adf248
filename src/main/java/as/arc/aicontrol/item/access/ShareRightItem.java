/*
 * Describes one shared folder by its name, path, size, status, volume, hide flag, encryption and
 * edit state. It also carries two independent rights: one for the user and one for the group. The
 * int setters map codes 0 to 3 onto the rightType enum, and any other code maps to DEFAULT.
 * getStrRight turns the user right into a localized label from string resources. Neither right is
 * set at construction, so both start null.
 */
package as.arc.aicontrol.item.access;

import android.content.Context;

import as.arc.aicontrol.R;

/**
 * 個人權限共享資料夾設定內容類別
 */
public class ShareRightItem {
	private String name;
	private String description;
	private String path;
	private float size;
	private String status;
	private String counting_size;
	private String hide;
	private String volume;
	private String encrypt;
	private String edit_stat;
	
	private rightType right;//user read write
	
	/*使用處記得要設定right or groupRight*/
	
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
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public float getSize() {
		return size;
	}
	/**
	 * Takes a boxed Float that is unboxed on assignment, so passing null throws
	 * NullPointerException.
	 */
	public void setSize(Float size) {
		this.size = size;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getCounting_size() {
		return counting_size;
	}
	public void setCounting_size(String counting_size) {
		this.counting_size = counting_size;
	}
	public String getHide() {
		return hide;
	}
	public void setHide(String hide) {
		this.hide = hide;
	}
	public String getVolume() {
		return volume;
	}
	public void setVolume(String volume) {
		this.volume = volume;
	}
	
	public String getEncrypt() {
		return encrypt;
	}
	public void setEncrypt(String encrypt) {
		this.encrypt = encrypt;
	}
	public String getEdit_stat() {
		return edit_stat;
	}
	public void setEdit_stat(String edit_stat) {
		this.edit_stat = edit_stat;
	}
	
	public rightType getRight() {
		return right;
	}
	public void setRight(rightType right) {
		this.right = right;
	}
	
	/**
	 * 將int轉換成share folder內的right
	 * 1為唯讀
	 * 2為可讀寫
	 * 3為拒絕存取
	 */
	public void setRight(int right) {
		rightType rightValue = rightType.DEFAULT;
		// Unknown codes fall back to DEFAULT, the same as code 0. For example, setRight(5) and
		// setRight(0) both store DEFAULT, while setRight(2) stores READ_WRITE.
		switch (right) {
		case 0: 
			rightValue = rightType.DEFAULT; 
			break;
		case 1: 
			rightValue = rightType.READ_ONLY;
			break;
		case 2: 
			rightValue = rightType.READ_WRITE;
			break;
		case 3: 
			rightValue = rightType.DENY_ACCESS;
			break;
		default:
			rightValue = rightType.DEFAULT;
			break;
		}
		this.right = rightValue;
	}
	
	public String getStrRight(Context context) {
		String rightStr = "";
		// Only the user right gets a label here. A null right, which is the state before any
		// setRight call, throws NullPointerException in the switch.
		switch(right){
		case DEFAULT:
			rightStr = context.getResources().getString(R.string.DEFAULT_VALUE);
			break;
		case READ_ONLY:
			rightStr = context.getResources().getString(R.string.READ_ONLY);
			break;
		case READ_WRITE:
			rightStr = context.getResources().getString(R.string.READ_WRITE);
			break;
		case DENY_ACCESS:
			rightStr = context.getResources().getString(R.string.DENY_ACCESS);
			break;
		default:	
			rightStr = context.getResources().getString(R.string.DEFAULT_VALUE);
			break;
		}
		return rightStr;
	}
	
	/**
	 * Kept separately from right, so setting one never changes the other.
	 */
	private rightType groupRight;//group read write
	
	public rightType getGroupRight() {
		return groupRight;
	}
	
	/**
	 * 將int轉換成share folder內的group right
	 * 1為唯讀
	 * 2為可讀寫
	 * 3為拒絕存取
	 */
	public void setGroupRight(int right) {
		rightType rightValue = rightType.DEFAULT;
		switch (right) {
		case 0: rightValue = rightType.DEFAULT; break;
		case 1: rightValue = rightType.READ_ONLY;break;
		case 2: rightValue = rightType.READ_WRITE;break;
		case 3: rightValue = rightType.DENY_ACCESS;break;
		default:rightValue = rightType.DEFAULT;break;
		}
		this.groupRight = rightValue;
	}

	/**
	 * Declaration order makes each constant's ordinal equal its int code, from DEFAULT at 0 to
	 * DENY_ACCESS at 3.
	 */
	public enum rightType{//read right
		DEFAULT,
		READ_ONLY,
		READ_WRITE,
		DENY_ACCESS,;
	}

	
}
