package com.velveza.aimaster.adm.settings.notification.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TitleStatus {

    // Constructor used by the subclasses; the marker is always null.
    public TitleStatus(DefaultConstructorMarker marker) {
        this();
    }

    public static final int $stable = 0;

    /**
     * Private, so instances can only be built through the constructor above.
     */
    private TitleStatus() {
    }
}
