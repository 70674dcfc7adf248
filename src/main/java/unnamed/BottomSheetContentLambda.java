/*
 * Emits one layout node in a Compose composition and places the two material3 calls j.d and j.c
 * inside it. The instance captures every value those calls need, and invoke runs on each
 * composition pass with the composer and a flags integer. It either builds and updates the node or
 * skips the whole group. Inside the node, j.d gets the scrim color, the dismiss callback, whether
 * the sheet's current SheetValue is anything other than Hidden, and the options' enabled flag. j.c
 * gets the animatable, scope, callbacks, styling and content.
 */
package unnamed;

import androidx.compose.material3.SheetValue;

public final class BottomSheetContentLambda implements Lambda2 {
    public final long scrimColor;
    public final Lambda0 onDismiss;
    public final androidx.compose.material3.l sheetState;
    public final SheetOptions options;
    public final androidx.compose.animation.core.a animatable;
    public final ContentScope scope;
    public final Lambda1 onSettle;
    public final UiModifier modifier;
    public final float maxWidth;
    public final ShapeSpec shape;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final androidx.compose.runtime.internal.a dragHandle;
    public final Lambda2 insets;
    public final androidx.compose.runtime.internal.a content;

    public BottomSheetContentLambda(long scrimColor, Lambda0 onDismiss, androidx.compose.material3.l sheetState,
            SheetOptions options, androidx.compose.animation.core.a animatable, ContentScope scope,
            Lambda1 onSettle, UiModifier modifier, float maxWidth, ShapeSpec shape, long containerColor,
            long contentColor, float elevation, androidx.compose.runtime.internal.a dragHandle, Lambda2 insets,
            androidx.compose.runtime.internal.a content) {
        this.scrimColor = scrimColor;
        this.onDismiss = onDismiss;
        this.sheetState = sheetState;
        this.options = options;
        this.animatable = animatable;
        this.scope = scope;
        this.onSettle = onSettle;
        this.modifier = modifier;
        this.maxWidth = maxWidth;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.dragHandle = dragHandle;
        this.insets = insets;
        this.content = content;
    }

    /**
     * The low two flag bits drive the work: bit 0 becomes dirty, and changed is false only when
     * those two bits equal 2. So flags 2 yields changed false and dirty 0. shouldRun then chooses
     * between building the node and skipToGroupEnd, which leaves the previous output in place.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ComposerBase composerBase = (ComposerBase) composerArg;
        int flags = ((Number) flagsArg).intValue();
        boolean changed = (flags & 3) != 2;
        int dirty = flags & 1;
        NodeComposer composer = (NodeComposer) composerBase;
        if (composer.shouldRun(dirty, changed)) {
            int constant = LayoutConstants.value;
            ModifierLambda modifierLambda = new ModifierLambda(25);
            UiModifier baseModifier = ModifierFactory.build(ModifierRoot.INSTANCE, modifierLambda);
            // The semantics lambda is created only when the slot still holds the EMPTY sentinel.
            // It is then stored, so later passes hand the same instance to the semantics modifier
            // instead of allocating a new one.
            Object remembered = composer.rememberedValue();
            if (remembered == SlotSentinel.EMPTY) {
                remembered = new PropertiesLambda(18);
                composer.updateRememberedValue(remembered);
            }
            UiModifier semanticsModifier = SemanticsModifiers.semantics(baseModifier, false, (Lambda1) remembered);
            LayoutPolicy policy = BoxLayouts.policyFor(Alignments.DEFAULT, false);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = androidx.compose.ui.b.b(composer, semanticsModifier);
            Lambda0 factory = androidx.compose.ui.node.d.b;
            // A node is created from the factory only while the composer is inserting; on
            // recomposition the existing node is reused and only its properties are set below.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, androidx.compose.ui.node.d.f, policy);
            NodeUpdater.set(composer, androidx.compose.ui.node.d.e, locals);
            Lambda2 setKeyHash = androidx.compose.ui.node.d.g;
            // The key hash is written only on insertion or when the remembered value differs from
            // it, which avoids a redundant write on each recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                ComposeNodeHelpers.updateKeyHash(hashCode, composer, hashCode, setKeyHash);
            }
            NodeUpdater.set(composer, androidx.compose.ui.node.d.d, materialized);
            androidx.compose.material3.l state = this.sheetState;
            boolean visible = (SheetValue) state.c.h.getValue() != SheetValue.Hidden;
            boolean enabled = this.options.enabled;
            long color = this.scrimColor;
            Lambda0 dismiss = this.onDismiss;
            // Both calls run between startNode and endNode, so whatever they emit is placed under
            // this node rather than under its parent.
            androidx.compose.material3.j.d(color, dismiss, visible, enabled, composer, 0);
            androidx.compose.material3.j.c(animatable, scope, dismiss, onSettle, modifier, state, maxWidth, this.shape,
                    containerColor, contentColor, elevation, dragHandle, insets, content, composer, 70);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
