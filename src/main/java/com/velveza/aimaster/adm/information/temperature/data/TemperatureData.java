/*
 * Abstract base of the temperature entry types, reached by subclasses only through the marker
 * constructor with a null argument.
 */
package com.velveza.aimaster.adm.information.temperature.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TemperatureData {
    public static final int $stable = 0;

    private TemperatureData() {
    }

    public TemperatureData(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
