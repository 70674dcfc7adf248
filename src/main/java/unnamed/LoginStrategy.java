package unnamed;

/**
 * How one login runs and what it does after success (used by LoginViewModel.startLogin,
 * LoginTool.reLogin, LoginManager, StartLoginBlock, LoginSession, LoginStatusHandler, ConnectionCenter).
 * The callers that build it name the options googleLogin, isSaveDatabase, retryTimes,
 * isManualLogin, reconnectTimes, isAutoConfirm; the login code reads them as the fields below
 * (isSaveDatabase = saveNasInfo, retryTimes = priority, reconnectTimes = defaultPriority,
 * isManualLogin = startSync, isAutoConfirm = notifySuccess).
 */
public class LoginStrategy {

    /** Connection level the login starts from (4 = LAN address and port first). */
    public int priority = 4;
    /** Level a re-login starts from. */
    public int defaultPriority = 4;
    /** Level StartLoginBlock starts the connection from. */
    public int defaultPort = 4;
    public int mLoginStep = 1;
    public int mode;
    /** Save the login (saved server and NAS details) in the login database. */
    public boolean saveNasInfo;
    /** Load the NAS details (ports, DDNS, cloud ID, Wake-on-WAN, network) after the login. */
    public boolean startSync;
    /** Publish the login as the app's current session (LoginSession.onLoginSuccess). */
    public boolean notifySuccess;
    /** Fill in the addresses found on the LAN before connecting. */
    public boolean applyAutoScan;
    public boolean isEncrypt;
    public boolean isNeedSaveInfo;
    public boolean isSetting;
    public boolean isUpdateNasDetail;
    /** Keep the credentials in the device's Google backup store. */
    public boolean googleLogin;
    /** The relay proxy the login went through, when it used one (VelvezaProxyServer). */
    public Object proxyServer;

    public boolean getGoogleLogin() {
        return googleLogin;
    }

    public void setGoogleLogin(boolean googleLogin) {
        this.googleLogin = googleLogin;
    }

    public boolean isSaveDatabase() {
        return saveNasInfo;
    }

    public void setSaveDatabase(boolean saveDatabase) {
        this.saveNasInfo = saveDatabase;
        this.isNeedSaveInfo = saveDatabase;
    }

    public int getRetryTimes() {
        return priority;
    }

    public void setRetryTimes(int retryTimes) {
        this.priority = retryTimes;
        this.defaultPort = retryTimes;
    }

    public boolean isManualLogin() {
        return startSync;
    }

    public void setManualLogin(boolean manualLogin) {
        this.startSync = manualLogin;
        this.isUpdateNasDetail = manualLogin;
    }

    public int getReconnectTimes() {
        return defaultPriority;
    }

    public void setReconnectTimes(int reconnectTimes) {
        this.defaultPriority = reconnectTimes;
    }

    public boolean isAutoConfirm() {
        return notifySuccess;
    }

    public void setAutoConfirm(boolean autoConfirm) {
        this.notifySuccess = autoConfirm;
        this.isSetting = autoConfirm;
    }
}
