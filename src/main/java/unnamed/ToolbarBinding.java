package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * An included toolbar layout: its root view and the toolbar in it (the same view when the
 * toolbar is the root). The kind number is the layout's binding kind and is kept for callers.
 */
public final class ToolbarBinding {
    public final int kind;
    public final View root;
    public final Toolbar toolbar;

    public ToolbarBinding(int kind, View root, Toolbar toolbar) {
        this.kind = kind;
        this.root = root;
        this.toolbar = toolbar;
    }
}
