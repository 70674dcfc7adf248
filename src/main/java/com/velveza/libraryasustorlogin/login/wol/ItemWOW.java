package com.velveza.libraryasustorlogin.login.wol;

import org.json.JSONObject;

/**
 * One device of the wake service's device list, as WakeOnLan.TaskWOW reads it: its
 * key, its state (0 offline, 1 online, 2 sleeping, 3 waking, 5 off) and the keep-alive id and wake
 * pattern the wake request sends back.
 */
public class ItemWOW {
    private final String pk;
    private final int state;
    private final String wowAlive;
    private final String wowPattern;

    public ItemWOW(JSONObject device) {
        JSONObject json = device == null ? new JSONObject() : device;
        this.pk = json.optString("pk");
        this.state = json.optInt("state");
        this.wowAlive = json.optString("wow_alive");
        this.wowPattern = json.optString("wow_pattern");
    }

    public String getPk() {
        return pk;
    }

    public int getState() {
        return state;
    }

    public String getWowAlive() {
        return wowAlive;
    }

    public String getWowPattern() {
        return wowPattern;
    }
}
