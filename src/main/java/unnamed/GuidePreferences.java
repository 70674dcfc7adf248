package unnamed;

import android.content.SharedPreferences;

/**
 * Which first-run guides of the main screen are still to be shown (asked by MainActivity). The flags
 * live in the hint record (AppPreferences.secondaryPrefs, "HINT_RECORD") under the keys the main screen's hint
 * tasks read: "ADM_OVERVIEW" (the overview tab in the bottom navigation), "ADM_SETTINGS" (the app grid),
 * "ADM_EJECT_EXTERNAL_DEVICES" (the external-device menu); a missing key means the guide is still to be shown.
 * The notification-permission request is remembered under "KEY_REQUESTED".
 */
public final class GuidePreferences {
    private static final GuidePreferences INSTANCE = new GuidePreferences();

    public static GuidePreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppPreferences.getInstance().secondaryPrefs;
    }

    private boolean get(String key, boolean def) {
        SharedPreferences p = prefs();
        return p == null ? def : p.getBoolean(key, def);
    }

    private void put(String key, boolean value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putBoolean(key, value).apply();
        }
    }

    public boolean shouldShowNavigationGuide() {
        return get("ADM_OVERVIEW", true);
    }

    public void setNavigationGuideShown(boolean shown) {
        put("ADM_OVERVIEW", !shown);
    }

    public boolean shouldShowDashboardGuide() {
        return get("ADM_SETTINGS", true);
    }

    public void setDashboardGuideShown(boolean shown) {
        put("ADM_SETTINGS", !shown);
    }

    public boolean shouldShowDeviceMenuGuide() {
        return get("ADM_EJECT_EXTERNAL_DEVICES", true);
    }

    public void setDeviceMenuGuideShown(boolean shown) {
        put("ADM_EJECT_EXTERNAL_DEVICES", !shown);
    }

    public boolean isNotificationPermissionAsked() {
        return get("KEY_REQUESTED", false);
    }

    public void setNotificationPermissionAsked(boolean asked) {
        put("KEY_REQUESTED", asked);
    }
}
