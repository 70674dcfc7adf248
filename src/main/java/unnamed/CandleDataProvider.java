/*
 * Chart data provider that also exposes candle data through getCandleData.
 */
package unnamed;

public interface CandleDataProvider extends ChartDataProvider {
    CandleData getCandleData();
}
