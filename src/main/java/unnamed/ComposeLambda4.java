/*
 * Composable lambda with two bodies chosen by index. Index 0 wraps a second instance, built with
 * index 1, in AppTheme as its content. Index 1 shows the item sheet from the owner's title,
 * subtitle and items, with two callbacks that are remembered per owner.
 */
package unnamed;

import java.util.List;

public final class ComposeLambda4 implements BinaryFunction {

    public final ItemSheetOwner data;
    public final int index;

    public ComposeLambda4(ItemSheetOwner owner, int i) {
        this.index = i;
        this.data = owner;
    }

    @Override
    public final Object apply2(Object composerArg, Object paramsBitmask) {
        int i = this.index;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) paramsBitmask;

        // Index 0 is the themed wrapper; every other value runs the item-sheet body.
        switch (i) {
            // 0
            case 0:
            {
                // When the low two bits of flags equal 2, shouldRun is false, and shouldExecute
                // may then skip the body. In that case skipToGroupEnd keeps the composer's groups
                // aligned. For example, flags 2 gives 2 & 3 == 2, so shouldRun is false.
                boolean shouldRun = (flags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;

                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    ComposeLambda4 content = new ComposeLambda4(this.data, 1);
                    // The content is stored under a fixed key through rememberLambdaHolder, so
                    // recompositions reuse one holder and do not rebuild it.
                    AppTheme.AppThemeContent(false, ComposeUtils.rememberLambdaHolder(1617214332, content, composerImpl), composerImpl, 48);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            // 1 default
            default:
            {
                boolean shouldRun = (flags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;

                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    ItemSheetOwner owner = this.data;
                    String str = owner.sheetTitle;
                    String str2 = owner.sheetSubtitle;
                    List list = owner.sheetItems;

                    // A callback is created again only when the owner changed or the slot is still
                    // EMPTY, as on first composition; otherwise the remembered one is reused.
                    boolean valueChanged = composerImpl.changed(owner);
                    Object valueChangeFunction = composerImpl.rememberedValue();
                    SlotMarker empty = ComposerKt.EMPTY;
                    if (valueChanged || valueChangeFunction == empty) {
                        valueChangeFunction = new DispatchingCallback(14, owner);
                        composerImpl.updateRememberedValue(valueChangeFunction);
                    }

                    SingleArgFunction mapper = (SingleArgFunction) valueChangeFunction;

                    // The second remembered slot follows the same rule, so both callbacks are
                    // rebuilt together when the owner changes.
                    valueChanged = composerImpl.changed(owner);
                    Object rememberedSupplier = composerImpl.rememberedValue();
                    if (valueChanged || rememberedSupplier == empty) {
                        rememberedSupplier = new TaggedTask(15, owner);
                        composerImpl.updateRememberedValue(rememberedSupplier);
                    }

                    Supplier trigger = (Supplier) rememberedSupplier;

                    // The third argument to showItemSheet is always null on this path.
                    AbstractDdpClient.showItemSheet(str, str2, null, list, mapper, trigger, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
