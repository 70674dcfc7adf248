/*
 * Reuses the incoming object when it is a RowColumnData, otherwise creates a new one, then sets
 * its c to a HorizontalCrossAlignment built from lifecycleOwner and returns it.
 */
package unnamed;

public final class FragmentStateHolder extends DelegatingNode implements ValueTransform {
    public HorizontalBias lifecycleOwner;

    @Override
    public final Object transform(Density density, Object obj) {
        RowColumnData parentData;
        if (obj instanceof RowColumnData) {
            parentData = (RowColumnData) obj;
        } else {
            parentData = null;
        }
        if (parentData == null) {
            parentData = new RowColumnData();
        }
        HorizontalBias horizontalBias = this.lifecycleOwner;
        parentData.c = new HorizontalCrossAlignment(horizontalBias);
        return parentData;
    }
}
