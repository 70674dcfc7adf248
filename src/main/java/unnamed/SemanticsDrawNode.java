/*
 * Holds a scale, a fill and a semantics configuration, and at construction builds a draw modifier
 * from a c0 block bound to this node and an e70 scope whose field c is bv5.g. The modifier is
 * passed to G0 and kept in a field. p0 copies the stored configuration onto the receiver, and both
 * g and v0 report false.
 */
package unnamed;

public final class SemanticsDrawNode extends m11 implements dt4
{
    public c20 contentNode;
    public float scale;
    public y25 fill;
    public hw4 semanticsConfig;
    public final androidx.compose.ui.draw.a drawModifier;

    public SemanticsDrawNode(final float scale, final y25 fill, final hw4 semanticsConfig) {
        this.scale = scale;
        this.fill = fill;
        this.semanticsConfig = semanticsConfig;
        final c0 drawBlock = new c0(9, this);
        final e70 cacheScope = new e70();
        cacheScope.c = bv5.g;
        final androidx.compose.ui.draw.a drawModifier = new androidx.compose.ui.draw.a(cacheScope, drawBlock);
        this.G0(drawModifier);
        this.drawModifier = drawModifier;
    }

    @Override
    public final void p0(final it4 receiver) {
        androidx.compose.ui.semantics.f.d(receiver, this.semanticsConfig);
    }

    @Override
    public final boolean g() {
        return false;
    }

    @Override
    public final boolean v0() {
        return false;
    }
}
