/*
 * Adds port details to the shared install-item fields. It holds a single Port, a list of Ports and
 * a flag for port forwarding. The nested Port type is also used by ForwardData for its port list,
 * so a change to Port affects both.
 */
package com.velveza.aimaster.adm.appcentral.bean;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PortData extends AppInstallInfo {

	/**
	 * Starts false unless set or present in the JSON.
	 */
	@SerializedName("isPortForwardEnable") private boolean isPortForwardEnable = false;
	/**
	 * The single port and the port list are separate fields that are read and written
	 * independently. Nothing here keeps them in sync.
	 */
	@SerializedName("port") private Port port;
	@SerializedName("portList") private ArrayList<Port> portList;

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
	 * Describes one port entry, with its owning package, the port value, a usage text and two
	 * forwarding flags. It is static, so it can be created without a PortData instance.
	 */
	public static class Port {

		/**
		 * Both forwarding flags start false, so a Port parsed without these keys counts as neither
		 * valid nor enabled for forwarding.
		 */
		@SerializedName("isForwardValid") private boolean isForwardValid = false;
		@SerializedName("isForwardEnable") private boolean isForwardEnable = false;
		@SerializedName("packageName") private String packageName;
		/**
		 * The port is kept as a string, as given in the JSON, so no range check or number parsing
		 * happens here.
		 */
		@SerializedName("port") private String port;
		@SerializedName("usedDescription") private String usedDescription;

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
