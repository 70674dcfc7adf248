/*
 * Renders one of six composable bodies picked by kind; each takes a composer and an integer of
 * changed flags and returns the shared unit value. Every body first uses the low flag bits to
 * decide whether to run or to skip to the end of its group. Kinds 0, 1, 4 and the default then
 * emit a single layout node in the same fixed sequence and place the content inside it, while
 * kinds 2 and 3 pass the content to a text-style or screen helper. The data field supplies each
 * kind's input: a string, a component key, colors, a layout scope or a state holder.
 */
package unnamed;

// One composable lambda class shared by several call sites; kind selects the body.
public final class ContentLambda2 implements TwoArgCallback {
    /**
     * Values 0 to 4 select explicit bodies; any other value uses the default body, which expects a
     * StateHolder in data.
     */
    public final int kind;
    /**
     * Used by every body: kind 0 and the default call its p method, kinds 1 and 4 call its h
     * method, and kinds 2 and 3 pass it to helpers.
     */
    public final androidx.compose.runtime.internal.a content;
    /**
     * An untyped argument for each kind; every body casts it, so a kind paired with the wrong data
     * fails with ClassCastException when the body runs.
     */
    public final Object data;

    /**
     * The arguments come in an unusual order, with data first and kind last.
     */
    public ContentLambda2(Object data, androidx.compose.runtime.internal.a content, int kind) {
        this.kind = kind;
        this.data = data;
        this.content = content;
    }

    /**
     * Fixes kind 4, where data is the layout scope later handed to the content.
     */
    public ContentLambda2(androidx.compose.runtime.internal.a content, LayoutScope layoutScope) {
        this.kind = 4;
        this.content = content;
        this.data = layoutScope;
    }

    @Override
    public final Object apply2(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                ComposerApi composerApi = (ComposerApi) object;
                int flags = ((Number) object2).intValue();
                String text = (String) this.data;
                // The decision uses only bits 0 and 1: changed is false only when they equal 2,
                // and forceBit is bit 0. Flags 2 give changed false and forceBit 0; flags 3 give
                // changed true and forceBit 1.
                boolean changed = (flags & 3) != 2;
                int forceBit = flags & 1;
                ComposerCore composer = (ComposerCore) composerApi;
                // When shouldExecute returns false, skipToGroupEnd replaces the whole body, so
                // nothing below is emitted again.
                if (composer.shouldExecute(forceBit, changed)) {
                    // The click callback is rebuilt only when text differs from the last
                    // composition or nothing has been remembered yet (EMPTY), so the same text
                    // keeps the same callback instance across recompositions.
                    boolean textChanged = composer.changed(text);
                    Object remembered = composer.rememberedValue();
                    if (textChanged || remembered == ComposerCompanion.EMPTY) {
                        remembered = new RecordQueryFunction(text, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Callback callback = (Callback) remembered;
                    ComposeModifier modifier = ClickableHelper.clickable(ModifierCompanion.INSTANCE, false, callback);
                    LayoutMeasurePolicy measurePolicy = BoxHelper.boxMeasurePolicy(MediaSourceHelper.TOP_START, false);
                    // The compound key hash is folded from long to int; it is written to the node
                    // only on insertion or when the remembered value differs from it.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localValues = composer.getCompositionLocalScope();
                    ComposeModifier materialized = androidx.compose.ui.b.b(composer, modifier);
                    Producer constructor = androidx.compose.ui.node.d.b;
                    // startNode must be paired with endNode(true) below; in between, a new node is
                    // created while inserting and the existing node is reused otherwise.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, composition locals, key hash and modifier are emitted in
                    // this order, each only when it has changed.
                    ViewUtils.emitIfChanged(composer, androidx.compose.ui.node.d.f, measurePolicy);
                    ViewUtils.emitIfChanged(composer, androidx.compose.ui.node.d.e, localValues);
                    TwoArgCallback setKeyHash = androidx.compose.ui.node.d.g;
                    if (composer.inserting || !KotlinIntrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                        CompositeKeyHelper.setCompositeKeyHash(hashCode, composer, hashCode, setKeyHash);
                    }
                    ViewUtils.emitIfChanged(composer, androidx.compose.ui.node.d.d, materialized);
                    // Here the content gets only the composer and changed flags 0, with no scope
                    // argument.
                    Integer changedFlags = 0;
                    content.p(composer, changedFlags);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ComposerApi composerApi = (ComposerApi) object;
                int flags = ((Number) object2).intValue();
                boolean changed = (flags & 3) != 2;
                int forceBit = flags & 1;
                ComposerCore composer = (ComposerCore) composerApi;
                if (composer.shouldExecute(forceBit, changed)) {
                    float minWidth = SizeDefaults.MIN_WIDTH;
                    float minHeight = SizeDefaults.MIN_HEIGHT;
                    // The default minimum width and height come first in the modifier chain, and
                    // the ComponentKey from data is appended after them.
                    ComposeModifier modifier = ModifierChain.then(SizeHelper.defaultSize(ModifierCompanion.INSTANCE, minWidth, minHeight), (ComponentKey) this.data);
                    // Children stack from the top and are centred horizontally.
                    ColumnMeasurePolicy measurePolicy = ColumnHelper.columnMeasurePolicy(ArrangementDefaults.TOP, MediaSourceHelper.HORIZONTAL_CENTER, composer, 54);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localValues = composer.getCompositionLocalScope();
                    ComposeModifier materialized = androidx.compose.ui.b.b(composer, modifier);
                    Producer constructor = androidx.compose.ui.node.d.b;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ViewUtils.emitIfChanged(composer, androidx.compose.ui.node.d.f, measurePolicy);
                    ViewUtils.emitIfChanged(composer, androidx.compose.ui.node.d.e, localValues);
                    TwoArgCallback setKeyHash = androidx.compose.ui.node.d.g;
                    if (composer.inserting || !KotlinIntrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                        CompositeKeyHelper.setCompositeKeyHash(hashCode, composer, hashCode, setKeyHash);
                    }
                    ViewUtils.emitIfChanged(composer, androidx.compose.ui.node.d.d, materialized);
                    // Unlike kind 0 and the default, the content here gets a scope argument,
                    // ScopeHolder.SCOPE, plus flags 6.
                    Integer changedFlags = 6;
                    content.h(ScopeHolder.SCOPE, composer, changedFlags);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                ComposerApi composerApi = (ComposerApi) object;
                int flags = ((Number) object2).intValue();
                boolean changed = (flags & 3) != 2;
                int forceBit = flags & 1;
                ComposerCore composer = (ComposerCore) composerApi;
                if (composer.shouldExecute(forceBit, changed)) {
                    // This body emits no node: the text colour from data and the body text style
                    // go to the helper together with the content and flags 48.
                    DimensionHolder.provideTextStyle(((ContentColors) this.data).color, TypographyTokens.BODY_TEXT, content, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                ComposerApi composerApi = (ComposerApi) object;
                int flags = ((Number) object2).intValue();
                boolean changed = (flags & 3) != 2;
                int forceBit = flags & 1;
                ComposerCore composer = (ComposerCore) composerApi;
                if (composer.shouldExecute(forceBit, changed)) {
                    // This body emits no node either; the colors from data and the content go to
                    // renderContent with flags 0.
                    ScreenHelper.renderContent(((ComposeColors) this.data).colors, content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                ComposerApi composerApi = (ComposerApi) object;
                int flags = ((Number) object2).intValue();
                boolean changed = (flags & 3) != 2;
                int forceBit = flags & 1;
                ComposerCore composer = (ComposerCore) composerApi;
                if (composer.shouldExecute(forceBit, changed)) {
                    LayoutScope layoutScope = (LayoutScope) this.data;
                    LayoutMeasurePolicy measurePolicy = BoxHelper.boxMeasurePolicy(MediaSourceHelper.TOP_START, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localValues = composer.getCompositionLocalScope();
                    // Unlike kind 0, no click modifier is added; the box is materialized from the
                    // bare companion modifier.
                    ComposeModifier materialized = androidx.compose.ui.b.b(composer, ModifierCompanion.INSTANCE);
                    Producer constructor = androidx.compose.ui.node.d.b;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ViewUtils.emitIfChanged(composer, androidx.compose.ui.node.d.f, measurePolicy);
                    ViewUtils.emitIfChanged(composer, androidx.compose.ui.node.d.e, localValues);
                    TwoArgCallback setKeyHash = androidx.compose.ui.node.d.g;
                    if (composer.inserting || !KotlinIntrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                        CompositeKeyHelper.setCompositeKeyHash(hashCode, composer, hashCode, setKeyHash);
                    }
                    ViewUtils.emitIfChanged(composer, androidx.compose.ui.node.d.d, materialized);
                    Integer changedFlags = 6;
                    // The layout scope captured by the second constructor reaches the content
                    // here, together with flags 6.
                    content.h(layoutScope, composer, changedFlags);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                ComposerApi composerApi = (ComposerApi) object;
                int flags = ((Number) object2).intValue();
                boolean changed = (flags & 3) != 2;
                int forceBit = flags & 1;
                ComposerCore composer = (ComposerCore) composerApi;
                if (composer.shouldExecute(forceBit, changed)) {
                    StateHolder stateHolder = (StateHolder) this.data;
                    Object remembered = composer.rememberedValue();
                    // The state callback is created only when nothing has been remembered yet;
                    // unlike kind 0 there is no change check, so a different StateHolder in data
                    // later does not replace the callback remembered first.
                    if (remembered == ComposerCompanion.EMPTY) {
                        remembered = new StateCallback(stateHolder, 4);
                        composer.updateRememberedValue(remembered);
                    }
                    Callback callback = (Callback) remembered;
                    // The remembered callback is attached to the box through a layout-observing
                    // modifier.
                    ComposeModifier modifier = LayoutObserverHelper.observe(ModifierCompanion.INSTANCE, callback);
                    LayoutMeasurePolicy measurePolicy = BoxHelper.boxMeasurePolicy(MediaSourceHelper.TOP_START, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localValues = composer.getCompositionLocalScope();
                    ComposeModifier materialized = androidx.compose.ui.b.b(composer, modifier);
                    Producer constructor = androidx.compose.ui.node.d.b;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ViewUtils.emitIfChanged(composer, androidx.compose.ui.node.d.f, measurePolicy);
                    ViewUtils.emitIfChanged(composer, androidx.compose.ui.node.d.e, localValues);
                    TwoArgCallback setKeyHash = androidx.compose.ui.node.d.g;
                    if (composer.inserting || !KotlinIntrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                        CompositeKeyHelper.setCompositeKeyHash(hashCode, composer, hashCode, setKeyHash);
                    }
                    ViewUtils.emitIfChanged(composer, androidx.compose.ui.node.d.d, materialized);
                    Integer changedFlags = 0;
                    content.p(composer, changedFlags);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
