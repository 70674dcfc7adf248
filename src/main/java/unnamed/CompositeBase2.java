/*
 * Abstract Composite subtype that passes its chart entry providers straight to Composite.
 */
package unnamed;

public abstract class CompositeBase2 extends Composite {
    public CompositeBase2(ChartEntryProvider[] chartEntryProviderArr) {
        super(chartEntryProviderArr);
    }
}
