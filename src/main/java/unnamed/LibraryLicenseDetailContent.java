/*
 * Holds six composable slots plus a modifier and a theme. When invoked as a composable lambda, it
 * passes them all, together with the composer, to
 * com.mikepenz.aboutlibraries.ui.compose.layout.b.a along with a fixed changed-flags value. The
 * instance holds no mutable state.
 */
package unnamed;

public final class LibraryLicenseDetailContent implements BinaryFunction {
    public final androidx.compose.runtime.internal.a bodySlot;
    public final androidx.compose.runtime.internal.a actionSlot;
    public final androidx.compose.runtime.internal.a emptySlot;
    public final ComposeModifier style;
    public final tp2 theme;
    public final androidx.compose.runtime.internal.a headerSlot;
    public final androidx.compose.runtime.internal.a errorSlot;
    public final androidx.compose.runtime.internal.a footerSlot;

    public LibraryLicenseDetailContent(androidx.compose.runtime.internal.a headerSlot, androidx.compose.runtime.internal.a bodySlot, androidx.compose.runtime.internal.a footerSlot, androidx.compose.runtime.internal.a actionSlot, androidx.compose.runtime.internal.a emptySlot, androidx.compose.runtime.internal.a errorSlot, ComposeModifier style, tp2 theme, int flags) {
        this.headerSlot = headerSlot;
        this.bodySlot = bodySlot;
        this.footerSlot = footerSlot;
        this.actionSlot = actionSlot;
        this.emptySlot = emptySlot;
        this.errorSlot = errorSlot;
        this.style = style;
        this.theme = theme;
    }

    @Override
    public final Object apply2(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        ((Integer) changed).getClass();
        // The flags passed on come from kq6.b applied to the constant 224695, not from the
        // incoming changed value.
        int updatedFlags = kq6.b(224695);
        com.mikepenz.aboutlibraries.ui.compose.layout.b.a(this.headerSlot, this.bodySlot, this.footerSlot, this.actionSlot, this.emptySlot, this.errorSlot, this.style, this.theme, composerValue, updatedFlags);
        return Unit.a;
    }
}
