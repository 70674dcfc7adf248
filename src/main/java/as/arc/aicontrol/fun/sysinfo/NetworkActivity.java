/*
 * Shows a read-only list of the device's network settings by chaining four CGI tasks: WAN, general
 * settings with interfaces, Wi-Fi profiles and, when a profile is connected, the selected Wi-Fi
 * link. Each task appends Type_Content_Item rows to the shared network_list and, unless cancelled,
 * starts the next task, so rows always come in the order WAN, general, interfaces, Wi-Fi. Rows are
 * handed to AdapterList only where the chain ends, or as an emptied list on a menu refresh. One
 * progress dialog covers the whole chain, and clearAllTask stops unfinished tasks from its Cancel
 * button and on destroy.
 */
package as.arc.aicontrol.fun.sysinfo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import as.arc.aicontrol.R;
import as.arc.aicontrol.utils.Define;
import as.arc.aicontrol.utils.UITool;

import helpers.Helper_CGI;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkActivity extends Helper_CGI {
	private static final String TAG = "NetworkActivity";
	/**
	 * Created on the first bind; every later bind calls setList on this same adapter instead of
	 * replacing it.
	 */
	private AdapterList mAdapter;
	/**
	 * Replaced with a new dialog on every setData call, so each load has its own dialog.
	 */
	private ProgressDialog loading;
	private getWanAsyncTask getWanTask;
	private getWifiAsyncTask getWifiTask;
	private getSelWifiAsyncTask getSelWifiTask;
	private getGeneralAsyncTask getGeneralTask;
	// UI variable
	private ListView list_network;
	/**
	 * Rows shared by every task: task constructors add section headers and onPostExecute adds
	 * value rows. It is cleared only on the refresh menu path before a reload.
	 */
	private ArrayList<Type_Content_Item> network_list;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = new MenuInflater(this);
		menuInflater.inflate(R.menu.menu_refresh, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			goBack(null);
			break;
		case R.id.menu_refresh:
			// Emptying and rebinding first clears the screen; setData then refills this same list
			// object, which the adapter still references.
			network_list.clear();
			if (mAdapter == null) {
				mAdapter = new AdapterList(network_list);
				list_network.setAdapter(mAdapter);
			} else {
				mAdapter.setList(network_list);
			}
			goRefresh(null);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_network);
		setTitle(getString(R.string.NETWORK));
		findViews();
		network_list = new ArrayList<Type_Content_Item>();
		setData();
	}

	@Override
	protected void onDestroy() {
		clearAllTask();
		if (loading != null)
			loading.dismiss();
		super.onDestroy();
	}

	// KeyEvent
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity through goBack; every key returns false without calling
		// super, so the activity's default key handling never runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack(null);
		}
		return false;
	}

	/**
	 * cancel(true) may interrupt work in progress; the isCancelled checks in the onPostExecute
	 * methods keep a cancelled task from starting the next one in the chain.
	 */
	private void clearAllTask() {
		if (getWanTask != null
				&& getWanTask.getStatus() != AsyncTask.Status.FINISHED)
			getWanTask.cancel(true);
		if (getGeneralTask != null
				&& getGeneralTask.getStatus() != AsyncTask.Status.FINISHED)
			getGeneralTask.cancel(true);
		if (getSelWifiTask != null
				&& getSelWifiTask.getStatus() != AsyncTask.Status.FINISHED)
			getSelWifiTask.cancel(true);
		if (getWifiTask != null
				&& getWifiTask.getStatus() != AsyncTask.Status.FINISHED)
			getWifiTask.cancel(true);
	}

	/**
	 * Starts a full load: the dialog is not cancelable, so its Cancel button is the only way to
	 * close it early, and that button also stops the tasks.
	 */
	private void setData() {
		loading = new ProgressDialog(this);
		loading.setMessage(getString(R.string.LOADING));
		loading.setCancelable(false);
		loading.setButton(DialogInterface.BUTTON_NEGATIVE,
				getString(R.string.CANCEL),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						clearAllTask();
						dialog.dismiss();
					}
				});
		loading.show();
		// Stops any tasks left from an earlier load before the new chain starts, so two chains
		// never append to the list at once.
		clearAllTask();
		if (getWanTask != null
				&& getWanTask.getStatus() != AsyncTask.Status.FINISHED)
			getWanTask.cancel(true);
		getWanTask = new getWanAsyncTask(NetworkActivity.this);
		getWanTask.execute();
	}

	/**
	 * list_header is inflated twice because a single view can have only one parent, so header and
	 * footer need separate instances.
	 */
	private void findViews() {
		list_network = (ListView) findViewById(R.id.network_list);
		View headerView = getLayoutInflater()
				.inflate(R.layout.list_header, null);
		list_network.addHeaderView(headerView);
		View footerView = getLayoutInflater()
				.inflate(R.layout.list_header, null);
		list_network.addFooterView(footerView);
	}

	// Get Wan
	private class getWanAsyncTask extends Helper_CGI.getWan {
		/**
		 * The constructor runs on the thread that creates the task, so the GENERAL section header
		 * is added before the request is even sent.
		 */
		public getWanAsyncTask(Context mContext) {
			super(mContext);
			Type_Content_Item folderItem = new Type_Content_Item();
			folderItem.setType(getString(R.string.GENERAL));
			folderItem.setContent("");
			network_list.add(folderItem);
		}

		protected void onPostExecute(String result) {
			if (getOk) {
				try {
					// A literal "null" reply string is treated as a timeout, not as JSON.
					if (result.equalsIgnoreCase("null")) {
						loading.dismiss();
						tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
					} else {
						JSONObject json = new JSONObject(result);
						if (json.getString("success").equalsIgnoreCase(
								"true")) {
							String wan_ip = json.getString("wanip");

							Type_Content_Item netItem = new Type_Content_Item();
							netItem.setType(getString(R.string.WAN_IP));
							// An empty wanip is shown as the DEFAULT_VALUE placeholder; the same
							// rule applies to every value row below.
							if (!wan_ip.equals(""))
								netItem.setContent(wan_ip);
							else
								netItem.setContent(getString(R.string.DEFAULT_VALUE));
							network_list.add(netItem);

							// The next task is started from here, not all at once, so the general
							// rows always follow the WAN row in the list.
							if (!isCancelled()) {
								if (getGeneralTask != null
										&& getGeneralTask.getStatus() != AsyncTask.Status.FINISHED)
									getGeneralTask.cancel(true);
								getGeneralTask = new getGeneralAsyncTask(
										NetworkActivity.this);
								getGeneralTask.execute();
							}
						} else {
							loading.dismiss();
							tools.showErrorMsgInfo(
									Define.actErrorType.wan, json);
						}
					}
				} catch (JSONException e) {
					loading.dismiss();
					tools.showInfo(e.getMessage(), false);
					e.printStackTrace();
				}
			} else {
				loading.dismiss();
				if (result != null)
					tools.showInfo(result, false);
				else
					tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
			}
		}
	}

	// Get General
	private class getGeneralAsyncTask extends Helper_CGI.getGeneral {
		public getGeneralAsyncTask(Context mContext) {
			super(mContext);
		}

		protected void onPostExecute(String result) {
			if (getOk) {
				try {
					JSONObject json = new JSONObject(result);
					if (json.getString("success").equalsIgnoreCase("true")) {

						String dns = json.getString("dns");
						String dns2 = json.getString("dns2");
						String gw = json.getString("gw");
						String gwip = json.getString("gwip");

						Type_Content_Item childItem = new Type_Content_Item();
						childItem.setType(getString(R.string.DNS_SERVER));
						if (!dns.equals("")) {
							if (!dns2.equals(""))
								childItem.setContent(dns + ", " + dns2);
							else
								childItem.setContent(dns);
						} else
							childItem.setContent(getString(R.string.DEFAULT_VALUE));
						network_list.add(childItem);

						Type_Content_Item childItem_2 = new Type_Content_Item();
						childItem_2.setType(getString(R.string.DEFAULT_GATEWAY));
						if (!gwip.equals(""))
							childItem_2.setContent(gwip + "(" + gw.toUpperCase() + ")");
						else
							childItem_2.setContent(getString(R.string.DEFAULT_VALUE));
						network_list.add(childItem_2);

						JSONArray netif = json.getJSONArray("netif");
						// Each interface adds five rows: a name row with empty content, which
						// getView draws as a section header, then IPv4, IPv6, MAC and link
						// aggregation.
						for (int i = 0; i < netif.length(); i++) {
							// The try sits inside the loop, so a bad entry shows its message and
							// the loop goes on with the next one; rows already added for that
							// entry remain.
							try {
								JSONObject net_info = (JSONObject) netif.opt(i);
								// Get Net Info
								String name = net_info.getString("name");
								String ipv4 = net_info.getString("ipv4");
								String ipv6 = net_info.getString("ipv6");
								String mac = net_info.getString("mac");
								String laggmode = net_info.getString("laggmode");

								Type_Content_Item folderItem = new Type_Content_Item();
								folderItem.setType("");
								folderItem.setContent("");
								Type_Content_Item nameItem = new Type_Content_Item();
								nameItem.setContent("");
								// An interface named "eth0" gets the header "ETH0".
								if (!name.equals(""))
									nameItem.setType(name.toUpperCase());
								else
									nameItem.setType(getString(R.string.DEFAULT_VALUE));
								network_list.add(nameItem);

								Type_Content_Item ipv4Item = new Type_Content_Item();
								ipv4Item.setType(getString(R.string.IPV4));
								if (!ipv4.equals(""))
									ipv4Item.setContent(ipv4);
								else
									ipv4Item.setContent(getString(R.string.DEFAULT_VALUE));
								network_list.add(ipv4Item);

								Type_Content_Item ipv6Item = new Type_Content_Item();
								ipv6Item.setType(getString(R.string.IPV6));
								if (!ipv6.equals(""))
									ipv6Item.setContent(ipv6);
								else
									ipv6Item.setContent(getString(R.string.DEFAULT_VALUE));
								network_list.add(ipv6Item);

								Type_Content_Item macItem = new Type_Content_Item();
								macItem.setType(getString(R.string.MAC));
								if (!mac.equals(""))
									macItem.setContent(mac);
								else
									macItem.setContent(getString(R.string.DEFAULT_VALUE));
								network_list.add(macItem);

								Type_Content_Item laggItem = new Type_Content_Item();
								laggItem.setType(getString(R.string.LINK_AGGREGATION));
								if (!laggmode.equals(""))
									laggItem.setContent(laggmode);
								else
									laggItem.setContent(getString(R.string.DEFAULT_VALUE));
								network_list.add(laggItem);
							} catch (Exception e) {
								tools.showInfo(e.getMessage(), false);
							}
						}

						// Even when some interface entries failed, the chain goes on to Wi-Fi.
						if (!isCancelled()) {
							if (getWifiTask != null
									&& getWifiTask.getStatus() != AsyncTask.Status.FINISHED)
								getWifiTask.cancel(true);
							getWifiTask = new getWifiAsyncTask(NetworkActivity.this);
							getWifiTask.execute();
						}
					} else {
						loading.dismiss();
						tools.showErrorMsgInfo(
								Define.actErrorType.get_host_name, json);
					}
				} catch (JSONException e) {
					loading.dismiss();
					tools.showInfo(e.getMessage(), false);
					e.printStackTrace();
				}
			} else {
				loading.dismiss();
				if (result != null)
					tools.showInfo(result, false);
				else
					tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
			}
		}
	}

	// Get Wifi
	private class getWifiAsyncTask extends Helper_CGI.getWifi {
		/**
		 * As with the WAN task, the WIFI section header is added when the task is built, before
		 * its result arrives.
		 */
		public getWifiAsyncTask(Context mContext) {
			super(mContext);

			Type_Content_Item space = new Type_Content_Item();
			space.setType("");
			space.setContent("");
			Type_Content_Item wifiItem = new Type_Content_Item();
			wifiItem.setType(getString(R.string.WIFI));
			wifiItem.setContent("");
			network_list.add(wifiItem);
		}

		protected void onPostExecute(String result) {
			// The dialog closes as soon as the profile list returns, so the selected Wi-Fi step
			// that may follow runs without it.
			loading.dismiss();
			if (getOk) {
				try {
					JSONObject json = new JSONObject(result);
					if (json.getString("success").equalsIgnoreCase("true")) {
						JSONArray profiles = json.getJSONArray("datas");
						String ssid = null;
						boolean is_wifi = false;
						// Picks the first profile whose status equals the COMPLETED enum name and
						// whose priority is the string "5"; break keeps that first match.
						for (int i = 0; i < profiles.length(); i++) {
							JSONObject list = (JSONObject) profiles.opt(i);
							String status = list.getString("status");
							String priority = list.getString("priority");
							if (status.equals(Define.wifiStatus.COMPLETED.name())
									&& priority.equals("5")) {
								ssid = list.getString("ssid");
								is_wifi = true;
								break;
							}
						}
						Type_Content_Item wifiItem = new Type_Content_Item();
						wifiItem.setType(getString(R.string.SSID));
						// With a match, binding the list is left to the selected Wi-Fi task, which
						// adds the link rows after the SSID row.
						if (is_wifi) {
							wifiItem.setContent(ssid);
							if (!isCancelled()) {
								if (getSelWifiTask != null
										&& getSelWifiTask.getStatus() != AsyncTask.Status.FINISHED)
									getSelWifiTask.cancel(true);
								getSelWifiTask = new getSelWifiAsyncTask(
										NetworkActivity.this);
								getSelWifiTask.execute();
							}
						} else {
							wifiItem.setContent(getString(R.string.DEFAULT_VALUE));
						}
						network_list.add(wifiItem);
						// Without a connected profile no further task shows the list
						if (!is_wifi) {
							if (mAdapter == null) {
								mAdapter = new AdapterList(network_list);
								list_network.setAdapter(mAdapter);
							} else {
								mAdapter.setList(network_list);
							}
						}
					} else {
						// A failed profile reply adds no SSID row, only placeholder IPv4, MAC and
						// speed rows, and then binds the list, ending the chain.
						Type_Content_Item ipv4Item = new Type_Content_Item();
						ipv4Item.setType(getString(R.string.IPV4));
						ipv4Item.setContent(getString(R.string.DEFAULT_VALUE));
						network_list.add(ipv4Item);

						Type_Content_Item macItem = new Type_Content_Item();
						macItem.setType(getString(R.string.MAC));
						macItem.setContent(getString(R.string.DEFAULT_VALUE));
						network_list.add(macItem);

						Type_Content_Item speedItem = new Type_Content_Item();
						speedItem.setType(getString(R.string.SPEED));
						speedItem.setContent(getString(R.string.DEFAULT_VALUE));
						network_list.add(speedItem);

						if (mAdapter == null) {
							mAdapter = new AdapterList(network_list);
							list_network.setAdapter(mAdapter);
						} else {
							mAdapter.setList(network_list);
						}
						loading.dismiss();
					}
				} catch (JSONException e) {
					loading.dismiss();
					tools.showInfo(e.getMessage(), false);
					e.printStackTrace();
				}
			} else {
				loading.dismiss();
				if (result != null)
					tools.showInfo(result, false);
				else
					tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
			}
		}
	}

	// Get Selected Wifi
	private class getSelWifiAsyncTask extends Helper_CGI.getSelWifi {
		public getSelWifiAsyncTask(Context mContext) {
			super(mContext);
		}

		protected void onPostExecute(String result) {
			if (getOk) {
				try {
					JSONObject json = new JSONObject(result);
					// The rows added here follow the SSID row from the Wi-Fi task.
					if (json.getString("success").equalsIgnoreCase("true")) {
						String link = json.getString("Link");
						String real_ip = json.getString("RealIP");
						String hwaddr = json.getString("HWaddr");
						String real_speed = json.getString("RealSpeed");

						// "yes" in any case means the link is up; any other value gives the three
						// placeholder rows.
						if (link.equalsIgnoreCase("yes")) {
							Type_Content_Item ipv4Item = new Type_Content_Item();
							ipv4Item.setType(getString(R.string.IPV4));
							if (!real_ip.equals(""))
								ipv4Item.setContent(real_ip);
							else
								ipv4Item.setContent(getString(R.string.DEFAULT_VALUE));
							network_list.add(ipv4Item);

							Type_Content_Item macItem = new Type_Content_Item();
							macItem.setType(getString(R.string.MAC));
							if (!hwaddr.equals(""))
								macItem.setContent(hwaddr);
							else
								macItem.setContent(getString(R.string.DEFAULT_VALUE));
							network_list.add(macItem);

							Type_Content_Item speedItem = new Type_Content_Item();
							speedItem.setType(getString(R.string.SPEED));
							// RealSpeed "1000" is shown as "1000 Mb/s".
							if (!real_speed.equals(""))
								speedItem.setContent(real_speed + " Mb/s");
							else
								speedItem.setContent(getString(R.string.DEFAULT_VALUE));
							network_list.add(speedItem);

							if (mAdapter == null) {
								mAdapter = new AdapterList(network_list);
								list_network.setAdapter(mAdapter);
							} else {
								mAdapter.setList(network_list);
							}
						} else {
							Type_Content_Item ipv4Item = new Type_Content_Item();
							ipv4Item.setType(getString(R.string.IPV4));
							ipv4Item.setContent(getString(R.string.DEFAULT_VALUE));
							network_list.add(ipv4Item);

							Type_Content_Item macItem = new Type_Content_Item();
							macItem.setType(getString(R.string.MAC));
							macItem.setContent(getString(R.string.DEFAULT_VALUE));
							network_list.add(macItem);

							Type_Content_Item speedItem = new Type_Content_Item();
							speedItem.setType(getString(R.string.SPEED));
							speedItem.setContent(getString(R.string.DEFAULT_VALUE));
							network_list.add(speedItem);

							loading.dismiss();

							if (mAdapter == null) {
								mAdapter = new AdapterList(network_list);
								list_network.setAdapter(mAdapter);
							} else {
								mAdapter.setList(network_list);
							}
						}
					} else {
						// A failed reply still binds the rows gathered so far before the error
						// message is shown.
						if (mAdapter == null) {
							mAdapter = new AdapterList(network_list);
							list_network.setAdapter(mAdapter);
						} else {
							mAdapter.setList(network_list);
						}
						loading.dismiss();
						tools.showErrorMsgInfo(Define.actErrorType.get_wifi_info, json);
					}
				} catch (JSONException e) {
					loading.dismiss();
					tools.showInfo(e.getMessage(), false);
					e.printStackTrace();
				}
			} else {
				loading.dismiss();
				if (result != null)
					tools.showInfo(result, false);
				else
					tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
			}
		}
	}

	// onClick Event
	public void goBack(View view) {
		finish();
	}

	public void goRefresh(View view) {
		setData();
	}

	/**
	 * Holds the caller's list itself, not a copy, so rows appended to network_list appear once
	 * notifyDataSetChanged runs.
	 */
	private class AdapterList extends BaseAdapter {
		private ArrayList<Type_Content_Item> list;
		private LayoutInflater inflater;

		AdapterList(ArrayList<Type_Content_Item> bean) {
			list = bean;
			inflater = LayoutInflater.from(NetworkActivity.this);
		}

		public int getCount() {
			return list.size();
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		/**
		 * Row position doubles as the item id; rows have no identity of their own.
		 */
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Swapping the reference and notifying is how every task pushes its rows to the screen.
		 */
		public void setList(ArrayList<Type_Content_Item> bean) {
			list = bean;
			notifyDataSetChanged();
		}

		/**
		 * Row style depends only on the item strings: both empty is a spacer, empty content is a
		 * section header at 50dp, and anything else is a value row at 75dp.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemHolder holder = null;
			Type_Content_Item bean = list.get(position);
			RelativeLayout.LayoutParams params;
			// The holder pattern: new rows look up their views once and store them in the tag;
			// recycled rows read them back.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.adapter_network, null);
				holder = new ItemHolder();
				holder.text_type = (TextView) convertView
						.findViewById(R.id.text_left);
				holder.text_content = (TextView) convertView
						.findViewById(R.id.text_right);
				holder.textLayout = (RelativeLayout) convertView
						.findViewById(R.id.textLayout);
				convertView.setTag(holder);
			} else {
				holder = (ItemHolder) convertView.getTag();
			}
			holder.text_type.setText(bean.getType());
			holder.text_content.setText(bean.getContent());
			holder.text_content.requestFocus();
			holder.text_content.setSelected(true);
			// Default 75dp height; the header branch replaces it with 50dp.
			params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					UITool.convertDpToPixel(75, NetworkActivity.this));
			// Spacer row
			if (bean.getContent().equalsIgnoreCase("")
					&& bean.getType().equalsIgnoreCase("")) {
				holder.textLayout.setBackgroundColor(getResources().getColor(
						R.color.list_bg));
				holder.text_type.setTextColor(getResources().getColor(
						R.color.gray));
				// Section header
			} else if (bean.getContent().equalsIgnoreCase("")) {
				holder.textLayout.setBackgroundColor(getResources().getColor(
						R.color.list_bg));
				holder.text_type.setTextColor(getResources().getColor(
						R.color.black));
				params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						UITool.convertDpToPixel(50, NetworkActivity.this));
				// Child
			} else {
				// Value rows are drawn as rounded groups. For example the general section gives
				// WAN IP (top), DNS (plain), gateway (bottom), and an interface gives IPv4 (top),
				// IPv6, MAC, link aggregation (bottom). A new row type needs a matching entry
				// here.
				if (bean.getType().equalsIgnoreCase(
						getString(R.string.WAN_IP))
						|| bean.getType().equalsIgnoreCase(
								getString(R.string.IPV4))) {
					holder.textLayout.setBackgroundColor(getResources()
							.getColor(R.color.list_bg));
					holder.textLayout.setBackground(getResources().getDrawable(
							R.drawable.rounded_corners_top_list_one));
				} else if (bean.getType().equalsIgnoreCase(
						getString(R.string.DEFAULT_GATEWAY))
						|| bean.getType().equalsIgnoreCase(
								getString(R.string.LINK_AGGREGATION))
						|| bean.getType().equalsIgnoreCase(
								getString(R.string.SPEED))) {
					holder.textLayout.setBackgroundColor(getResources()
							.getColor(R.color.list_bg));
					holder.textLayout
							.setBackground(getResources()
									.getDrawable(
											R.drawable.rounded_corners_bottom_list_one));
				} else {
					// Recycled views can carry a rounded drawable from another row, so plain rows
					// reset the background before setting white.
					holder.textLayout.setBackground(null);
					holder.textLayout.setBackgroundColor(getResources()
							.getColor(R.color.white));
				}
				holder.text_type.setTextColor(getResources().getColor(
						R.color.black));
			}
			// Layout params are rebuilt on every bind, so a recycled header row returns to 75dp
			// when reused for a value row.
			holder.textLayout.setLayoutParams(params);
			return convertView;
		}

		/**
		 * Cached child views of one row, kept in the row's tag.
		 */
		class ItemHolder {
			TextView text_type;
			TextView text_content;
			RelativeLayout textLayout;
		}
	}

	/**
	 * One list row as a label and a value. Both fields must be non-null before binding, since
	 * getView calls equalsIgnoreCase on them; empty strings are the markers for headers and
	 * spacers.
	 */
	private class Type_Content_Item {
		String type;
		String content;

		public String getType() {
			return type;
		}

		public void setType(String temp) {
			type = temp;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String temp) {
			content = temp;
		}
	}
}
