/*
 * Draws an account entry as a full-width box with height bounds NaN and 56, filled with the
 * container color. Inside is a row with 16 units of horizontal padding that holds the account
 * avatar icon and then a column showing the account name in 16 sp text. When the caller supplies
 * no colors, the content, accent and container colors are read from the theme's color local. A
 * separate helper scans a node's child chain for the first node of a wanted kind.
 */
package unnamed;

public abstract class AccountAvatarKt {
    public static final void AccountAvatar(ComposeModifier modifier, AccountInfo account, AvatarColors colors, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1595135671);
        // Each parameter gets a two-bit flag: the higher bit means changed and the lower bit means
        // unchanged (4/2 for modifier, 32/16 for account). 0x80 always marks colors as unchanged.
        int dirty = changed | (composerImpl.changed(modifier) ? 4 : 2) | (composerImpl.changed(account) ? 32 : 16) | 0x80;
        AvatarColors resolvedColors;
        // The body is skipped only when bit 1 is clear and every flag reads unchanged. For
        // example, 2 | 16 | 128 = 146 matches the masked value, so nothing is redrawn.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composerImpl.startDefaults();
            // When the caller's bit 1 says defaults were already computed and the composer still
            // holds them, the passed colors are reused instead of reading the theme.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                resolvedColors = colors;
            } else {
                // All three colors come from the same local, so a theme change updates them
                // together.
                CompositionLocalKey localColors = ThemeLocals.LOCAL_COLORS;
                long contentColor = ((ThemeColors) composerImpl.consume(localColors)).contentColor;
                long accentColor = ((ThemeColors) composerImpl.consume(localColors)).accentColor;
                long containerColor = ((ThemeColors) composerImpl.consume(localColors)).containerColor;
                resolvedColors = new AvatarColors(contentColor, accentColor, containerColor);
            }
            composerImpl.endDefaults();
            FillModifier fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
            ComposeModifier boxModifier = Backgrounds.background(SizeModifiers.heightIn(modifier.then(fillMaxWidth), Float.NaN, 56), resolvedColors.containerColor, Shapes.RECTANGLE);
            // The box centers its child vertically at the start edge, so the row sits on the left
            // at mid-height.
            LayoutPolicy boxPolicy = BoxLayout.measurePolicy(MediaSourceHelper.CENTER_START, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ChartDataProvider localMap = composerImpl.currentCompositionLocalMap();
            ComposeModifier boxMaterialized = androidx.compose.ui.b.b(composerImpl, boxModifier);
            NodeFactory nodeFactory = androidx.compose.ui.node.d.b;
            // Every child node follows the same protocol: start the node, create it on first
            // insertion or reuse it on recomposition, then set measure policy, locals, key hash
            // and modifier.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = androidx.compose.ui.node.d.f;
            ViewUtils.set(composerImpl, setMeasurePolicy, boxPolicy);
            NodeSetter setLocalMap = androidx.compose.ui.node.d.e;
            ViewUtils.set(composerImpl, setLocalMap, localMap);
            NodeSetter setKeyHash = androidx.compose.ui.node.d.g;
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids a redundant node update.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                ViewModelProviderHelper.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            NodeSetter setModifier = androidx.compose.ui.node.d.d;
            ViewUtils.set(composerImpl, setModifier, boxMaterialized);

            // Row: avatar icon followed by the account name
            float horizontalPadding = 16;
            // The row's padding starts from the bare modifier companion, not from the caller's
            // modifier, which was already applied to the box.
            ComposeModifier rowModifier = Paddings.symmetric(ModifierCompanion.instance, horizontalPadding, 0.0F, 2);
            VerticalAlignment rowAlignment = MediaSourceHelper.HORIZONTAL_CENTER;
            RowPolicy rowPolicy = RowLayout.rowPolicy(Arrangements.START, rowAlignment, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ChartDataProvider rowLocalMap = composerImpl.currentCompositionLocalMap();
            ComposeModifier rowMaterialized = androidx.compose.ui.b.b(composerImpl, rowModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ViewUtils.set(composerImpl, setMeasurePolicy, rowPolicy);
            ViewUtils.set(composerImpl, setLocalMap, rowLocalMap);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                ViewModelProviderHelper.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
            }
            ViewUtils.set(composerImpl, setModifier, rowMaterialized);
            // The icon is emitted first, so it becomes the row's leftmost child, before the name
            // column.
            IconDisplay.render(DrawStyle.painterResource(IconIds.ic_avator_account, composerImpl, 6), composerImpl);

            // The column starts from the fill-max-width modifier, so the name takes the rest of
            // the row after the icon.
            ComposeModifier columnModifier = Paddings.only(fillMaxWidth, 24, 0.0F, horizontalPadding, 10);
            ColumnPolicy columnPolicy = ColumnLayout.columnPolicy(Arrangements.TOP, MediaSourceHelper.VERTICAL_START, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ChartDataProvider columnLocalMap = composerImpl.currentCompositionLocalMap();
            ComposeModifier columnMaterialized = androidx.compose.ui.b.b(composerImpl, columnModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ViewUtils.set(composerImpl, setMeasurePolicy, columnPolicy);
            ViewUtils.set(composerImpl, setLocalMap, columnLocalMap);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                ViewModelProviderHelper.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            ViewUtils.set(composerImpl, setModifier, columnMaterialized);
            String name = account.name;
            long fontSize = TextUnits.sp(16);
            // The name is drawn with the resolved content color, so caller-supplied colors apply
            // here as well as to the background.
            TextComposables.text(name, null, resolvedColors.contentColor, fontSize, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 130546);
            // The three end calls close the column, the row and the box, in reverse order of their
            // startNode calls. Dropping one would unbalance the node tree.
            composerImpl.end(true);
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
            resolvedColors = colors;
        }
        // The restart block captures the resolved colors, so a later recomposition reuses them
        // rather than re-reading the theme.
        ComposeScope composeScope = composerImpl.endRestartGroup();
        if (composeScope != null) {
            composeScope.block = new ComposeLambda3(modifier, account, resolvedColors, changed, 5);
        }
    }

    // Walks the child chain for the first node whose kinds match the mask, stopping at a node of kind 2
    public static final ChainNode findFirstNode(NodeHolder holder, int mask) {
        ChainNode chainNode = ((ChainNode) holder).node.child;
        // The aggregate kinds summarize the whole chain below, so when none match the mask the
        // walk is skipped and null is returned at once.
        if (chainNode != null && (chainNode.aggregateKinds & mask) != 0) {
            while (chainNode != null) {
                int kinds = chainNode.kinds;
                // The stop check comes before the mask check, so a node carrying bit 2 ends the
                // search even when it matches. With mask 4, a chain of kinds [1, 6] returns null.
                if ((kinds & 2) != 0) {
                    break;
                }
                if ((kinds & mask) != 0) {
                    return chainNode;
                }
                chainNode = chainNode.child;
            }
        }
        return null;
    }
}
