/*
 * Holds network details as four separately settable parts: ethernet, general and Wi-Fi information
 * objects plus a WAN IP string. Each part has a plain getter and setter and stays null until set.
 */
package com.velveza.aimaster.adm.systeminfo.bean;

import unnamed.qq2;

public final class NetworkInformationData {

    @qq2("ethernetInformation")
    private EthernetInformation ethernetInformation;

    @qq2("generalInformation")
    private GeneralInformation generalInformation;

    /**
     * The annotation key "wanip" is all lowercase while the field is named wanIp, so the key and
     * the field name differ in case.
     */
    @qq2("wanip")
    private String wanIp;

    @qq2("wifiInformation")
    private WifiInformation wifiInformation;

    public final EthernetInformation getEthernetInformation() {
        return this.ethernetInformation;
    }

    public final GeneralInformation getGeneralInformation() {
        return this.generalInformation;
    }

    public final String getWanIp() {
        return this.wanIp;
    }

    public final WifiInformation getWifiInformation() {
        return this.wifiInformation;
    }

    public final void setEthernetInformation(EthernetInformation ethernetInformation) {
        this.ethernetInformation = ethernetInformation;
    }

    public final void setGeneralInformation(GeneralInformation generalInformation) {
        this.generalInformation = generalInformation;
    }

    public final void setWanIp(String wanIp) {
        this.wanIp = wanIp;
    }

    public final void setWifiInformation(WifiInformation wifiInformation) {
        this.wifiInformation = wifiInformation;
    }
}
