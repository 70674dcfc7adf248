/*
 * A BarDataProvider that also exposes CompositeBase2 data and the visible X range.
 */
package unnamed;

public interface ChartDataProvider extends BarDataProvider {
    CompositeBase2 getData();

    float getHighestVisibleX();

    float getLowestVisibleX();
}
