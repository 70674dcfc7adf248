/*
 * Updates the table_loginInfo rows whose hostId and account match, writing every login and device
 * field captured at construction. apply3 takes the DatabaseConnection as its argument and prepares
 * one UPDATE. It binds the 40 SET values in column order, then hostId and account for the WHERE
 * clause, steps the statement once and closes it in a finally block before returning Unit.a. Every
 * string field passes through bindNullableText, so a null field is written as SQL NULL; the only
 * non-string field, isUseHttps, is stored as 1 or 0.
 */
package unnamed;

public final class LoginInfoUpdateStatement implements SingleArgFunction {
    /**
     * Bound twice: once as the account column value and once as a WHERE key, together with hostId.
     */
    public final String account;
    public final String canHotPlug;
    public final String canSuspend;
    public final String chassis;
    public final String cloudId;
    public final String ddns;
    public final String description;
    public final String enableWow;
    public final String hasLastState;
    public final String hasLcm;
    public final String hasMyArchive;
    public final String hasOtBackup;
    public final String host;
    public final String hostId;
    public final String identifyMessage;
    public final String identifyPassport;
    public final String ipArray;
    public final String isAdminGroup;
    public final String isAdministrators;
    public final String isFromLocal;
    public final String isLocal;
    public final String lanPort;
    public final String macArray;
    public final String model;
    public final String osBit;
    public final String password;
    public final String platform;
    public final String port;
    public final String portHttp;
    public final String portHttps;
    public final String sataBay;
    public final String sataPort;
    public final String serial;
    public final String serverName;
    public final String version;
    public final String wanIp;
    public final String wowDevices;
    public final String wowPwd;
    public final String wowUserName;
    public final boolean isUseHttps;

    /**
     * Parameters arrive in the same order as the SET columns of the UPDATE, with isUseHttps
     * seventh, and are stored unchanged. Nothing is validated here, so null strings are accepted
     * and only affect what apply3 binds.
     */
    public LoginInfoUpdateStatement(String host, String account, String password, String hostId, String port, String description, boolean isUseHttps, String isAdministrators, String isAdminGroup, String enableWow, String version, String serial, String model, String platform, String serverName, String ipArray, String macArray, String osBit, String chassis, String hasLcm, String hasLastState, String hasMyArchive, String hasOtBackup, String canHotPlug, String canSuspend, String sataPort, String sataBay, String lanPort, String isFromLocal, String identifyMessage, String identifyPassport, String isLocal, String wowUserName, String wowPwd, String wowDevices, String ddns, String wanIp, String cloudId, String portHttp, String portHttps) {
        this.host = host;
        this.account = account;
        this.password = password;
        this.hostId = hostId;
        this.port = port;
        this.description = description;
        this.isUseHttps = isUseHttps;
        this.isAdministrators = isAdministrators;
        this.isAdminGroup = isAdminGroup;
        this.enableWow = enableWow;
        this.version = version;
        this.serial = serial;
        this.model = model;
        this.platform = platform;
        this.serverName = serverName;
        this.ipArray = ipArray;
        this.macArray = macArray;
        this.osBit = osBit;
        this.chassis = chassis;
        this.hasLcm = hasLcm;
        this.hasLastState = hasLastState;
        this.hasMyArchive = hasMyArchive;
        this.hasOtBackup = hasOtBackup;
        this.canHotPlug = canHotPlug;
        this.canSuspend = canSuspend;
        this.sataPort = sataPort;
        this.sataBay = sataBay;
        this.lanPort = lanPort;
        this.isFromLocal = isFromLocal;
        this.identifyMessage = identifyMessage;
        this.identifyPassport = identifyPassport;
        this.isLocal = isLocal;
        this.wowUserName = wowUserName;
        this.wowPwd = wowPwd;
        this.wowDevices = wowDevices;
        this.ddns = ddns;
        this.wanIp = wanIp;
        this.cloudId = cloudId;
        this.portHttp = portHttp;
        this.portHttps = portHttps;
    }

    /**
     * Runs the update on the connection passed as value; the cast throws ClassCastException for
     * any other argument type. A fresh statement is prepared on every call and never reused.
     */
    @Override
    public final Object apply3(Object value) {
        // true becomes 1 and false becomes 0, the integer bound to placeholder 7.
        int useHttps = this.isUseHttps ? 1 : 0;
        DatabaseConnection databaseConnection = (DatabaseConnection) value;
        Intrinsics.e(databaseConnection, "_connection");
        // Placeholders are numbered from 1 in the order they appear: 1 to 40 are the SET columns
        // and 41 and 42 are the WHERE hostId and account. Inserting a column here means
        // renumbering every later bind call below.
        DatabaseStatement prepare = databaseConnection.prepareStatement("UPDATE table_loginInfo SET host = ?, account = ?, password = ?, hostId = ?, port = ?, description = ?, isUseHttps = ?, isAdministrators = ?, isAdminGroup = ?, enableWow = ?, version = ?, serial = ?, model = ?, platform = ?, serverName = ?, ipArray = ?, macArray = ?, osBit = ?, chassis = ?, hasLcm = ?, hasLastState = ?, hasMyArchive = ?, hasOtBackup = ?, canHotPlug = ?, canSuspend = ?, sataPort = ?, sataBay = ?, lanPort = ?, isFromLocal = ?, identifyMessage = ?, identifyPassport = ?, isLocal = ?, wowUserName = ?, wowPwd = ?,wowDevices = ?, ddns = ?, wanIp = ?, cloudId = ?, portHttp = ?, portHttps = ? WHERE (hostId = ? AND account = ?)");
        try {
            // Each index must match its column's position in the SQL; an off-by-one shifts values
            // into neighbouring columns.
            bindNullableText(prepare, 1, this.host);
            bindNullableText(prepare, 2, this.account);
            bindNullableText(prepare, 3, this.password);
            bindNullableText(prepare, 4, this.hostId);
            bindNullableText(prepare, 5, this.port);
            bindNullableText(prepare, 6, this.description);
            // The only numeric bind; the flag is stored as an integer, not as text.
            prepare.bindLong(7, useHttps);
            bindNullableText(prepare, 8, this.isAdministrators);
            bindNullableText(prepare, 9, this.isAdminGroup);
            bindNullableText(prepare, 10, this.enableWow);
            bindNullableText(prepare, 11, this.version);
            bindNullableText(prepare, 12, this.serial);
            bindNullableText(prepare, 13, this.model);
            bindNullableText(prepare, 14, this.platform);
            bindNullableText(prepare, 15, this.serverName);
            bindNullableText(prepare, 16, this.ipArray);
            bindNullableText(prepare, 17, this.macArray);
            bindNullableText(prepare, 18, this.osBit);
            bindNullableText(prepare, 19, this.chassis);
            bindNullableText(prepare, 20, this.hasLcm);
            bindNullableText(prepare, 21, this.hasLastState);
            bindNullableText(prepare, 22, this.hasMyArchive);
            bindNullableText(prepare, 23, this.hasOtBackup);
            bindNullableText(prepare, 24, this.canHotPlug);
            bindNullableText(prepare, 25, this.canSuspend);
            bindNullableText(prepare, 26, this.sataPort);
            bindNullableText(prepare, 27, this.sataBay);
            bindNullableText(prepare, 28, this.lanPort);
            bindNullableText(prepare, 29, this.isFromLocal);
            bindNullableText(prepare, 30, this.identifyMessage);
            bindNullableText(prepare, 31, this.identifyPassport);
            bindNullableText(prepare, 32, this.isLocal);
            bindNullableText(prepare, 33, this.wowUserName);
            bindNullableText(prepare, 34, this.wowPwd);
            bindNullableText(prepare, 35, this.wowDevices);
            bindNullableText(prepare, 36, this.ddns);
            bindNullableText(prepare, 37, this.wanIp);
            bindNullableText(prepare, 38, this.cloudId);
            bindNullableText(prepare, 39, this.portHttp);
            bindNullableText(prepare, 40, this.portHttps);
            // WHERE clause: hostId and account
            bindNullableText(prepare, 41, this.hostId);
            // The WHERE reuses the hostId and account already bound to placeholders 4 and 2, so
            // those columns are rewritten with the same values. If either is null, NULL is bound,
            // and since NULL = NULL is not true in SQL, no row matches.
            bindNullableText(prepare, 42, this.account);
            // A single step runs the UPDATE; the affected row count is not read, so zero or
            // several matching rows both end with Unit.a.
            prepare.step();
        } finally {
            // Closing in finally frees the statement even if a bind or step throws; the exception
            // still reaches the caller.
            prepare.close();
        }
        return Unit.a;
    }

    /**
     * Chooses bindNull or bindText per value, so each column gets SQL NULL instead of a null text
     * argument.
     */
    private static void bindNullableText(DatabaseStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }
}
