/*
 * Logs in to a device by racing one ConnectionTask per known address: the user host, each LAN IP,
 * the WAN IP, the DDNS name and the cloud ID domain. All tasks ping at once, and the first whose
 * ping reports status 0 stops the rest and performs the login. When a cloud ID is set,
 * CloudIdConnectionHelper also contacts a relay server; its reply refreshes ports and addresses in
 * the shared LoginInfoEntity and rebuilds the pool, and a later tunnel adds a localhost task.
 * Every task reports to one shared TaskStatusCallback, which passes a single outcome to the
 * listener given to start(listener).
 */
package com.velveza.libraryasustorlogin.login;

import android.content.Context;

import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.login.bean.P2PObject;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;
import com.velveza.libraryasustorlogin.utilities.UtilTool;
import com.orbweb.liborbwebiot.OrbwebP2PManager;
import com.orbweb.m2m.P2PManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ConnectionCenter {
	private String TAG = ConnectionCenter.class.getName();

	private LoginInfoEntity mLoginInfoEntity;
	private Context mContext;
	private P2PObject mP2pObject;
	/**
	 * Counts onFailed reports since the last start; failure reaches the listener only once this
	 * equals pool size plus mCloudIdTaskCount.
	 */
	private int failedCount = 0;
	/**
	 * Set by the first successful login and not reset in this class; it silences later failures
	 * and ignores later tunnels.
	 */
	private boolean isLoginSuccess = false;
	private ConnectionTask mTunnelingConnectionTask;
	private CloudIdConnectionHelper mCloudIdConnectionHelper;
	private ConnectionStatusListener mListener;
	/**
	 * Becomes 1 once tunneling begins, so the tunnel's failure is one more expected report. With
	 * three pooled tasks plus tunneling, the fourth onFailed reaches the listener.
	 */
	private int mCloudIdTaskCount = 0;
	private ConnectionTask.TaskStatusCallback mTaskStatusCallback = new ConnectionTask.TaskStatusCallback() {
		// Report the login result and whether it was made over https.
		@Override
		public void onSuccess(String type, LoginInfoEntity object) {
			isLoginSuccess = true;

			// For this one package name, a login whose entity reports a non-administrator is
			// turned into failure 9202 before the https flag is set.
			if (mContext.getPackageName().equals("as.arc.aicontrol")
					&& object.getIsAdministrators().equals("false")) {
				mListener.onFailed(9202, object);
				return;
			}

			LogTool.e(TAG, "Login success. Connection type:" + type);
			if (object != null) {
				String url = object.getIpUrl();
				boolean isHttps = false;
				if (url != null && url.startsWith("https")) {
					isHttps = true;
				}
				object.setLoginByHttps(isHttps);
			}
			mListener.onSuccess(object);
		}

		// Status 0 means the ping succeeded: stop the other tasks and log in.
		@Override
		public void onStatusChange(ConnectionTask connectionTask, int Status) {
			if (Status == 0) {
				stopOtherAndStart(connectionTask);
			}
		}

		@Override
		public void onFailed(int errorCode, LoginInfoEntity object) {
			// Each failing task counts once, so one slow path cannot end the attempt while others
			// are still running.
			failedCount += 1;
			if (failedCount >= (mConnectionTaskPool.size() + mCloudIdTaskCount)
					&& !isLoginSuccess) {
				failedCount = 0;
				mListener.onFailed(errorCode, object);
			}

		}

		@Override
		public void onLoginFailed(int errorCode, LoginInfoEntity object) {
			// Only the task that won the ping reaches login, so its failure is forwarded directly
			// without counting.
			if (!isLoginSuccess) {
				mListener.onFailed(errorCode, object);
			}
		}
	};

	public ConnectionCenter(Context context, LoginInfoEntity loginInfoEntity) {
		mLoginInfoEntity = loginInfoEntity;
		mContext = context;
	}

	/**
	 * The pool is stopped but not cleared; the next start stops and clears it again.
	 */
	public void stop() {
		// Stop all task.
		for (ConnectionTask task : mConnectionTaskPool) {
			task.stop();
		}
		if (mCloudIdConnectionHelper != null)
			mCloudIdConnectionHelper.stop();
		if (mTunnelingConnectionTask != null)
			mTunnelingConnectionTask.stop();
	}

	public void start(ConnectionStatusListener listener) {
		mListener = listener;
		start(true);
	}

	/**
	 * Builds the login parameters shared by every task of one start. The account is lowercased and
	 * the password is decrypted through ParsingTool.
	 */
	private Map<String, String> getLoginValueMap() {
		// Get account and password.
		String account = mLoginInfoEntity.getAccount().toLowerCase();
		String password = ParsingTool.decodePasswordByAES(mContext,
				mLoginInfoEntity.getPassword());
		Map<String, String> map = new HashMap<>();
		// Assemble the required parameters for velveza login API.
		map.put("act", "login");
		map.put("account", account);
		map.put("stay", "yes");
		// With a non-empty passport, the password is omitted and two-step-auth is "false";
		// otherwise the password is sent with "true".
		if (mLoginInfoEntity.getPassport() != null && !mLoginInfoEntity.getPassport().equalsIgnoreCase("")) {
			map.put("passport", mLoginInfoEntity.getPassport());
			map.put("two-step-auth", "false");
		}else{
			map.put("password", password);
			map.put("two-step-auth", "true");
		}

		if (mLoginInfoEntity.getVerifyCode() != null
				&& !mLoginInfoEntity.getVerifyCode().equals("")) {
			map.put("verifycode", mLoginInfoEntity.getVerifyCode());
		}

		return map;
	}

	private String urlParser(String Protocol, String ip, String port) {
		String urlString;

		if (UtilTool.isIpv6(ip)) {
			urlString = Protocol + "[" + ip + "]" + ":" + port;
		} else {
			urlString = Protocol + ip + ":" + port;
		}

		return urlString;
	}

	private ArrayList<ConnectionTask> mConnectionTaskPool = new ArrayList<>();

	/**
	 * isGoTunneling is false when called from the relay reply, so the rebuilt pool does not start
	 * a second tunnel.
	 */
	private void start(boolean isGoTunneling) {
		// Resetting the counter here keeps failures from an earlier pool from counting against the
		// new one.
		failedCount = 0;

		for (ConnectionTask task : mConnectionTaskPool) {
			task.stop();
		}
		mConnectionTaskPool.clear();
		Map<String, String> map = getLoginValueMap();

		// The user host task alone uses the entity's general port and its https flag.
		String protocol = "http://", port = mLoginInfoEntity.getPort();
		if (mLoginInfoEntity.isUseHttps()) {
			protocol = "https://";
		}
		// user host connection
		try {
			// Each task gets its own clone, so a task changing its entity leaves the shared one
			// untouched.
			LoginInfoEntity clone = (LoginInfoEntity) mLoginInfoEntity.clone();
			if (clone.getHost() != null && !clone.getHost().equals("")) {
				String url = urlParser(protocol, clone.getHost(), port);
				ConnectionTask ddns = new ConnectionTask(mContext, "user", url,
						map, clone);
				mConnectionTaskPool.add(ddns);
			}
		} catch (Exception e) {
			LogTool.e(TAG, e.getMessage());
		}
		// lan ip connection
		protocol = "http://";
		if (mLoginInfoEntity.getPortHttps() != null
				&& !mLoginInfoEntity.getPortHttps().equals("")) {
			port = mLoginInfoEntity.getPortHttps();
			protocol = "https://";
		} else if (mLoginInfoEntity.getPortHttp() != null
				&& !mLoginInfoEntity.getPortHttp().equals("")) {
			port = mLoginInfoEntity.getPortHttp();
		} else {
			port = mLoginInfoEntity.getPort();
			if (mLoginInfoEntity.isUseHttps()) {
				protocol = "https://";
			}
		}
		try {
			LoginInfoEntity clone = (LoginInfoEntity) mLoginInfoEntity.clone();
			if (clone.getIpArray() != null) {
				for (String ip : ParsingTool.convertStringToArray(clone
						.getIpArray())) {
					if (!ip.equals("0.0.0.0")) {
						String url = urlParser(protocol, ip, port);
						LoginInfoEntity ipClone = (LoginInfoEntity) mLoginInfoEntity.clone();
						ipClone.setIpUrl(url);
						ConnectionTask ddns = new ConnectionTask(mContext,
								"lan", url, map, ipClone);
						mConnectionTaskPool.add(ddns);
					}
				}
			}

		} catch (Exception e) {
			LogTool.e(TAG, e.getMessage());
		}
		// wan ip connection
		try {
			LoginInfoEntity clone = (LoginInfoEntity) mLoginInfoEntity.clone();
			if (clone.getWanIp() != null && !clone.getWanIp().equals("")
					&& !clone.getWanIp().equals("0.0.0.0")) {
				String url = urlParser(protocol, clone.getWanIp(), port);
				ConnectionTask ddns = new ConnectionTask(mContext, "wan", url,
						map, clone);
				mConnectionTaskPool.add(ddns);
			}
		} catch (Exception e) {
			LogTool.e(TAG, e.getMessage());
		}
		// ddns connection
		try {
			LoginInfoEntity clone = (LoginInfoEntity) mLoginInfoEntity.clone();
			if (clone.getDdns() != null && !clone.getDdns().equals("")) {
				String url = urlParser(protocol, clone.getDdns(), port);
				ConnectionTask ddns = new ConnectionTask(mContext, "ddns", url,
						map, clone);
				mConnectionTaskPool.add(ddns);
			}
		} catch (Exception e) {
			LogTool.e(TAG, e.getMessage());
		}
		// if has cloudId then start go tunneling
		if (mLoginInfoEntity.getCloudId() != null && !mLoginInfoEntity.getCloudId().equals("")) {
			// Connect through the cloudId's myasustor.com domain.
			try {
				LoginInfoEntity clone = (LoginInfoEntity) mLoginInfoEntity.clone();
				// The cloud ID becomes a host name under a fixed domain and uses the same protocol
				// and port as the LAN tasks.
				String url = urlParser(protocol, clone.getCloudId() + "." + "myasustor.com", port);
				clone.setIpUrl(url);
				ConnectionTask cloudId = new ConnectionTask(mContext, "myasustor", url, map, clone);
				mConnectionTaskPool.add(cloudId);
			}catch(Exception e){
				LogTool.e(TAG, e.getMessage());
			}
			if (isGoTunneling) {
				mCloudIdTaskCount = 1;
				try {
					goTunneling();
				} catch (Exception e) {
					LogTool.e(TAG, e.getMessage());
				}
			}
		}

		// The callback is attached before pinging, so the first status report from each task
		// reaches the shared handler.
		for (ConnectionTask task : mConnectionTaskPool) {
			task.setTaskStatusCallback(mTaskStatusCallback);
			task.ping();
		}
	}

	/**
	 * Synchronized because several tasks may report status 0 at once. A task already stopped by
	 * the winner fails the isNeedsToStop check and does not log in.
	 */
	private synchronized void stopOtherAndStart(ConnectionTask connectionTask) {
		LogTool.e(TAG, connectionTask.getConnectionType()
				+ " ping success,start to login.");
		if (!connectionTask.isNeedsToStop()) {
			stopOtherTask(connectionTask);
			connectionTask.start();
		}
	}

	private void stopOtherTask(ConnectionTask connectionTask) {
		for (ConnectionTask task : mConnectionTaskPool) {
			if (task != connectionTask) {
				task.stop();
			}
		}
		// The tunnel and relay helper stay alive only when the winner is the tunnel task itself.
		if (!connectionTask.getConnectionType().equals("cloudid")) {
			if (mTunnelingConnectionTask != null)
				mTunnelingConnectionTask.stop();
			if (mCloudIdConnectionHelper != null)
				mCloudIdConnectionHelper.stop();
		}
	}

	private void goTunneling() throws Exception {
		LogTool.e(TAG, "start go tunneling");
		LoginInfoEntity clone = (LoginInfoEntity) mLoginInfoEntity.clone();
		mCloudIdConnectionHelper = new CloudIdConnectionHelper(mContext, clone);
		mCloudIdConnectionHelper.connectToEzConnectServer(clone.getCloudId(),
				new CloudIdConnectionHelper.TunnelStatusListener() {
					@Override
					public void onConnectToServerSuccess(P2PObject p2PObject) {
						mP2pObject = p2PObject;
						if (mP2pObject.getInfos() != null) {
							int httpsPort = mP2pObject.getInfos()
									.getAdm_https();
							int httpPort = mP2pObject.getInfos().getAdm_http();
							String httpsString = "", httpString = "";
							// A zero port is stored as an empty string, so start's port choice
							// falls through to the next option.
							if (httpsPort != 0) {
								httpsString = String.valueOf(httpsPort);
							}
							if (httpPort != 0) {
								httpString = String.valueOf(httpPort);
							}
							mLoginInfoEntity.setP2pSid(mP2pObject.getInfos()
									.getP2p_sid());
							mLoginInfoEntity.setPortHttp(httpString);
							mLoginInfoEntity.setPortHttps(httpsString);
							mLoginInfoEntity.setWanIp(mP2pObject.getInfos()
									.getWan_ip());
							if (mP2pObject.getInfos().getLan_ip() != null) {
								// An empty LAN list or missing first IP ends this path with 9207
								// through the shared counter. Otherwise only the first LAN IP is
								// kept.
								if(mP2pObject.getInfos().getLan_ip().size() == 0 || mP2pObject.getInfos().getLan_ip().get(0) == null 
								|| mP2pObject.getInfos().getLan_ip().get(0).getIp() == null){
									mTaskStatusCallback.onFailed(
											9207,
											mLoginInfoEntity);
									return;
								}
								mLoginInfoEntity.setIpArray(ParsingTool
										.convertArrayToString(new String[] { String
												.valueOf(mP2pObject.getInfos()
														.getLan_ip().get(0)
														.getIp()) }));
							}
							if (mP2pObject.getInfos().getIdentify() != null) {
								String Message = mP2pObject.getInfos()
										.getIdentify().getMessage();
								String Passport = mP2pObject.getInfos().getIdentify()
										.getPassport();
								mLoginInfoEntity.setIdentifyMessage(Message);
								mLoginInfoEntity.setIdentifyPassport(Passport);
							}
							LogTool.e(
									TAG,
									"Connect to EzConnectServer success. Start to retry other task");
							// start will start ping to ADM and login.
							start(false);
						}
					}

					@Override
					public void onTunnelSuccess(int LocalPort,
							LoginInfoEntity object) {
						if (mP2pObject != null) {
							boolean condition = isLoginSuccess;
							if (condition) {
								return;
							}
							P2PManager manager = OrbwebP2PManager.getInstance()
									.getP2PManagerFromID(
											mP2pObject.getInfos().getP2p_sid());
							String port = String.valueOf(manager.mPortMapList
									.get(LocalPort));
							String protocol = "http://";
							if (object.isLoginByHttps()) {
								protocol = "https://";
							}
							String url = urlParser(protocol, "127.0.0.1", port);
							mTunnelingConnectionTask = new ConnectionTask(
									mContext, "cloudid", url,
									getLoginValueMap(), object);
							mTunnelingConnectionTask
									.setTaskStatusCallback(mTaskStatusCallback);
							mTunnelingConnectionTask.ping();
						} else {
							// Without a relay reply there is no session to map the port from, so
							// the attempt counts as failure 9207.
							mTaskStatusCallback.onFailed(
									9207,
									object);
							LogTool.e(TAG,
									"tunnel success but p2p object is null.");
						}
					}

					@Override
					public void onFailed(int errorCode, String errorMessage,
							LoginInfoEntity object) {
						LogTool.e(TAG, "tunnel failed. errorCode:" + errorCode
								+ " error message:" + errorMessage);
						// Tunnel failures feed the same counter as the pooled tasks.
						mTaskStatusCallback.onFailed(errorCode, object);
					}
				});
	}
	/**
	 * Receives one outcome per attempt. Codes 9202 and 9207 come from this class; other codes come
	 * from the tasks or the tunnel helper.
	 */
	public interface ConnectionStatusListener {
		void onSuccess(LoginInfoEntity loginObject);

		void onFailed(int errorCode, LoginInfoEntity loginObject);
	}
}
