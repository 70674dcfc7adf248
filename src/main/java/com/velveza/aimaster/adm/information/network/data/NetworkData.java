/*
 * Abstract base of the network entry types, which subclasses reach only through the marker
 * constructor with a null argument.
 */
package com.velveza.aimaster.adm.information.network.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NetworkData {
    public static final int $stable = 0;

    private NetworkData() {
    }

    public NetworkData(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
