/*
 * Validity check whose answer is read fresh from the held layout node on each isValid call; the
 * owner field is only stored here.
 */
package unnamed;

public final class ActiveNodeChecker implements ValidityCheck {

    public MeasureResult owner;
    public final androidx.compose.ui.node.i node;

    public ActiveNodeChecker(MeasureResult measureResult, androidx.compose.ui.node.i layoutNode) {
        this.owner = measureResult;
        this.node = layoutNode;
    }

    @Override
    public final boolean isValid() {
        return this.node.n0().g();
    }
}
