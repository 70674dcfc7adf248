/*
 * Chart renderer base that creates a RenderObserver bound to itself after the parent has stored
 * the animator and matrix helper.
 */
package unnamed;

public abstract class ObservableBase extends ChartRenderer {
    public final RenderObserver observer;

    public ObservableBase(ChartTransformer chartAnimator, ContentMatrixHelper contentMatrixHelper) {
        super(chartAnimator, contentMatrixHelper);
        // The observer gets this before subclass constructors run, so it sees subclass fields
        // unset if it uses them at once.
        this.observer = new RenderObserver(this);
    }
}
