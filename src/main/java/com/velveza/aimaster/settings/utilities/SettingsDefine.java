/*
 * Defines three icon-size codes, big 0, medium 1 and little 2, each paired by name with a scale
 * ratio; the private constructor leaves INSTANCE as the only instance.
 */
package com.velveza.aimaster.settings.utilities;

public final class SettingsDefine {
    public static final SettingsDefine INSTANCE = new SettingsDefine();
    public static final int ADM_ICON_SIZE_BIG = 0;
    public static final double ADM_ICON_SIZE_BIG_RATIO = 1.25d;
    public static final int ADM_ICON_SIZE_LITTLE = 2;
    public static final double ADM_ICON_SIZE_LITTLE_RATIO = 0.75d;
    public static final int ADM_ICON_SIZE_MEDIUM = 1;
    public static final double ADM_ICON_SIZE_MEDIUM_RATIO = 1.0d;

    private SettingsDefine() {
    }
}
