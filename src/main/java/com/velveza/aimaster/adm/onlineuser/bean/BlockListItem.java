/*
 * Holds one blocked IP entry as plain strings: the address, when it was blocked and the time
 * remaining. Values are stored and returned exactly as set, with no parsing or validation.
 */
package com.velveza.aimaster.adm.onlineuser.bean;

public class BlockListItem {
    private String ip;
    private String blockTime;
    private String remainTime;

    public String getBlockTime() {
        return blockTime;
    }

    public String getIp() {
        return ip;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public void setBlockTime(String blockTime) {
        this.blockTime = blockTime;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }
}
