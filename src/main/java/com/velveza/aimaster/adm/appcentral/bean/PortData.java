package com.velveza.aimaster.adm.appcentral.bean;

import java.util.ArrayList;

import unnamed.AlternateName;

/**
 * Holds a single port and a list of ports. Each is set independently and may be null.
 */
public class PortData extends AppInstallInfo {

	@AlternateName("isPortForwardEnable") private boolean isPortForwardEnable = false;
	@AlternateName("port") private Port port;
	@AlternateName("portList") private ArrayList<Port> portList;

	public Port getPort() {
		return port;
	}

	public ArrayList<Port> getPortList() {
		return portList;
	}

	public boolean isPortForwardEnable() {
		return isPortForwardEnable;
	}

	public void setPort(Port port) {
		this.port = port;
	}

	public void setPortForwardEnable(boolean isPortForwardEnable) {
		this.isPortForwardEnable = isPortForwardEnable;
	}

	public void setPortList(ArrayList<Port> portList) {
		this.portList = portList;
	}

	/**
	 * One port entry. ForwardData also uses this type for its port list.
	 */
	public static class Port {

		/**
		 * Both forward flags start false, so a Port built without them reads as neither valid nor
		 * enabled.
		 */
		@AlternateName("isForwardValid") private boolean isForwardValid = false;
		@AlternateName("isForwardEnable") private boolean isForwardEnable = false;
		@AlternateName("packageName") private String packageName;
		/**
		 * The port is a string, not a number, and no range or format check is made.
		 */
		@AlternateName("port") private String port;
		@AlternateName("usedDescription") private String usedDescription;

		public String getPackageName() {
			return packageName;
		}

		public String getPort() {
			return port;
		}

		public String getUsedDescription() {
			return usedDescription;
		}

		public boolean isForwardEnable() {
			return isForwardEnable;
		}

		public boolean isForwardValid() {
			return isForwardValid;
		}

		public void setForwardEnable(boolean isForwardEnable) {
			this.isForwardEnable = isForwardEnable;
		}

		public void setForwardValid(boolean isForwardValid) {
			this.isForwardValid = isForwardValid;
		}

		public void setPackageName(String packageName) {
			this.packageName = packageName;
		}

		public void setPort(String port) {
			this.port = port;
		}

		public void setUsedDescription(String usedDescription) {
			this.usedDescription = usedDescription;
		}

	}

}
