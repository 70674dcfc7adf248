// Stands in for MPAndroidChart (com.github.mikephil.charting), which is not served: the chart's legend (on or off).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
