/*
 * Constants for the tabbed screen: tab ids 0 to 4, which DrVelvezaActivity maps to pager positions
 * through TabAdapter.tabIds, and user status codes 0 to 3.
 */
package com.velveza.aimaster.adm.drasustor.utilities;

public final class DrVelvezaDefine {
    public static final int $stable = 0;
    public static final DrVelvezaDefine INSTANCE = new DrVelvezaDefine();
    public static final int TAB_ACCOUNT = 2;
    public static final int TAB_NETWORK = 1;
    public static final int TAB_OVERVIEW = 0;
    public static final int TAB_SYSTEM_SERVICES = 3;
    public static final int TAB_UPDATE = 4;
    public static final int USER_STATUS_ACTIVE = 0;
    public static final int USER_STATUS_EXPIRED = 2;
    public static final int USER_STATUS_EXPIRES_ON = 1;
    public static final int USER_STATUS_INACTIVE = 3;

    private DrVelvezaDefine() {
    }
}
