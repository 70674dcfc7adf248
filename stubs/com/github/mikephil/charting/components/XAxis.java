// Stands in for MPAndroidChart (com.github.mikephil.charting), which is not served: the horizontal axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
