package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the root layout and three bound sub-views; all four fields are set once in the
 * constructor.
 */
public final class ContentLayoutHolder {

    public final ConstraintLayout layout;
    public final HeaderBinding header;
    public final FragmentInitialBinding footer;
    public final ChartBinding content;

    public ContentLayoutHolder(ConstraintLayout layout, HeaderBinding header, FragmentInitialBinding footer, ChartBinding content) {
        this.layout = layout;
        this.header = header;
        this.footer = footer;
        this.content = content;
    }
}
