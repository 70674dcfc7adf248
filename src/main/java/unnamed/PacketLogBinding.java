package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views PacketLogActivity keeps (layout activity_packet_log): the root and the toolbar; the
 * fragment container is only checked. kind is kept as given.
 */
public final class PacketLogBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final Toolbar toolbar;

    public PacketLogBinding(int kind, ConstraintLayout root, Toolbar toolbar) {
        this.kind = kind;
        this.root = root;
        this.toolbar = toolbar;
    }
}
