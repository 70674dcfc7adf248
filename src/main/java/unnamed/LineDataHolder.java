/*
 * Chart data provider that also exposes its line data.
 */
package unnamed;

public interface LineDataHolder extends ChartDataProvider {

    public LineData getLineData();
}
