/*
 * TitleStatus variant with no data, kept as one shared INSTANCE because its constructor is
 * private.
 */
package com.velveza.aimaster.adm.settings.notification.data;

import androidx.annotation.NonNull;

public final class TitlePass extends TitleStatus {

    @NonNull
    public static final TitlePass INSTANCE = new TitlePass();

    private TitlePass() {
        super(null);
    }

    public static final int $stable = 0;
}
