/*
 * Ten int codes, 0 to 9, whose names parallel the step fields of EzConnectProgress; SET_FORWARD is
 * 4 and GET_FORWARD 5, the reverse of the field order there.
 */
package com.velveza.aimaster.adm.settings.ezconnect.utils;

public class EzConnectDefine {
    public static final int TYPE_CHECK_DNS = 0;
    public static final int TYPE_NETWORK_ENVIRONMENT = 1;
    public static final int TYPE_UPDATE = 2;
    public static final int TYPE_ROUTER_INFO = 3;
    public static final int TYPE_SET_FORWARD = 4;
    public static final int TYPE_GET_FORWARD = 5;
    public static final int TYPE_EZ_ROUTER = 6;
    public static final int TYPE_GET_SID = 7;
    public static final int TYPE_P2P_SERVICE = 8;
    public static final int TYPE_CLOUD_SERVICE = 9;
}
