/*
 * Compose settings card composables. SettingsCardDefault builds the default container shape and
 * calls SettingsCard. SettingsCard fills in any defaulted modifier, enabled flag, colors and
 * shape, reorders its change bits and calls SettingsSurface. SettingsSurface draws a clickable
 * centered box, clipped to the shape and filled with the enabled or disabled container color, and
 * provides the matching content color to the content. Each function runs inside a restart group,
 * can skip when all inputs report unchanged, and stores a lambda holding its arguments so it can
 * be re-invoked on recomposition.
 */
package unnamed;

public abstract class SettingsComposablesKt {
    public static final void SettingsCard(Supplier onClick, ComposeModifier modifier, boolean enabled,
                                          ComposeContext colors, OutlineFactory shape,
                                          androidx.compose.runtime.internal.a content, Composer composer, int changed, int defaultFlags) {
        int flags = changed;
        int flags_1;
        boolean enabled_1;
        ComposeModifier modifier_1;
        ComposeContext colors_1;
        OutlineFactory shape_1;
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(1413012038);
        flags_1 = flags;
        // Each parameter owns a 3-bit slot from bit 1 upward. When the caller left a slot's low
        // two bits zero (6 for slot 0, 48 for slot 1, 384 for slot 2), the value is compared here,
        // setting 4, 32 or 256 when it changed and 2, 16 or 128 when it is the same.
        if ((flags & 6) == 0) flags_1 = (c.changedInstance(onClick)?4:2) | flags;
        modifier_1 = modifier;
        colors_1 = colors;
        shape_1 = shape;
        // defaultFlags bit 2 means the modifier was not passed; its slot is filled with 48 so no
        // comparison is made.
        if (((defaultFlags & 2) != 0)) {
            flags_1 |= 48;
        } else if ((flags & 48) == 0) {
            flags_1 |= c.changed(modifier_1)?32:16;
        }
        if (((defaultFlags & 4) != 0)) {
            flags_1 |= 384;
        } else if ((flags & 384) == 0) {
            flags_1 |= c.changed(enabled)?256:128;
        }
        if ((flags & 3072) == 0) {
            // Colors are compared only when passed; a defaulted color gets the "same" value 1024,
            // and its slot is cleared later once the default is computed.
            flags_1 |= ((defaultFlags&8)!=0?1024:c.changed(colors_1)?2048:1024);
        }
        if (((defaultFlags & 16) != 0)) {
            flags_1 |= 24576;
        } else if ((flags & 24576) == 0) {
            // Slot 4 has no matching parameter; it is compared against null and becomes the
            // surface's slot 5.
            flags_1 |= c.changed(null)?16384:8192;
        }
        if (((flags & 196608) == 0)) {
            flags_1 |= (defaultFlags&32)!=0?65536:c.changed(shape_1)?131072:65536;
        }
        if (((flags & 1572864) == 0)) {
            flags_1 |= c.changedInstance(content)?1048576:524288;
        }
        // enabled defaults to true and keeps the passed value only when defaultFlags bit 4 is
        // clear.
        enabled_1 = true;
        // The second argument is false only when all seven slots have their "same" bit set and bit
        // 0 is clear: 599186 is 2+16+128+1024+8192+65536+524288, and 599187 adds bit 0. A single
        // changed slot, e.g. onClick giving 4 instead of 2, makes it true.
        if (c.shouldExecute(flags_1 & 1, (599187 & flags_1) != 599186)) {
            c.startDefaults();
            // With bit 0 of changed set and defaults still valid, the earlier defaults are kept;
            // -7169 and -458753 clear the colors slot (bits 10-12) and the shape slot (bits 16-18)
            // when those were defaulted.
            if (((changed & 1) != 0) && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
                if (((defaultFlags & 8) != 0)) {
                    flags_1 &= (-7169);
                }
                if (((defaultFlags & 32) != 0)) {
                    flags_1 &= (-458753);
                }
            } else {
                if (((defaultFlags & 2) != 0)) {
                    modifier_1 = ModifierCompanion.instance;
                }
                if (((defaultFlags & 4) == 0)) {
                    enabled_1 = enabled;
                }
                if (((defaultFlags & 8) != 0)) {
                    colors_1 = ContextDefaults.create(c);
                    flags_1 &= (-7169);
                }
                if (((defaultFlags & 32) != 0)) {
                    shape_1 = ShapeDefaults.create(FabDefaults.containerShape, c);
                    flags_1 &= (-458753);
                }
                enabled = enabled_1;
            }
            c.endDefaults();
            int shifted = flags_1 << 3;
            // Reorders the slots into the surface's parameter order: modifier moves from slot 1 to
            // 0 (>>3), onClick from 0 to 1 (<<3), enabled stays in slot 2, shape moves from 5 to 3
            // (>>6), colors from 3 to 4, the null slot from 4 to 5, and content stays in slot 6.
            SettingsSurface(modifier_1, onClick, enabled, shape_1, colors_1, content, c, flags_1 >> 3 & 14 | shifted & 112 | flags_1 & 896 | flags_1 >> 6 & 7168 | 57344 & shifted | shifted & 458752 | flags_1 & 3670016);
        } else {
            c.skipToGroupEnd();
        }
        ComposeScope s = c.endRestartGroup();
        if (s != null) {
            s.block = (new SettingsCardUpdater(onClick, modifier_1, enabled, colors_1, shape_1, content, changed, defaultFlags));
        }
    }

    public static final void SettingsCardDefault(Supplier onClick, ComposeModifier modifier, boolean enabled,
                                                 ComposeContext colors, androidx.compose.runtime.internal.a content, Composer composer, int changed) {
        int flags = changed;
        int flags_1;
        boolean enabled_1 = enabled;
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(-2096213317);
        flags_1 = flags;
        if ((flags & 6) == 0) flags_1 = (c.changedInstance(onClick)?4:2) | flags;
        if ((flags & 48) == 0) flags_1 |= (c.changed(modifier)?32:16);
        // Slots 2 and 4 get fixed values instead of comparisons, so enabled is never compared
        // here.
        flags_1 |= 384;
        if ((flags & 3072) == 0) flags_1 |= (c.changed(colors)?2048:1024);
        flags_1 |= 24576;
        if (((flags & 196608) == 0)) flags_1 |= c.changedInstance(content)?131072:65536;
        // The same skip test over six slots: 74898 is 2+16+128+1024+8192+65536, and 74899 adds bit
        // 0.
        if (c.shouldExecute(flags_1 & 1, (74899 & flags_1) != 74898)) {
            c.startDefaults();
            if ((changed & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
                enabled_1 = enabled;
            }
            c.endDefaults();
            // 65534 keeps slots 0-4 and drops bit 0, and content's slot 5 shifts into slot 6. The
            // shape slot stays zero, so SettingsCard compares the new shape; defaultFlags 0 means
            // no argument is defaulted there.
            SettingsCard(onClick, modifier, enabled_1, colors, ShapeDefaults.create(FabDefaults.containerShape, c), content, c, flags_1 & 65534 | flags_1 << 3 & 3670016, 0);
        } else {
            c.skipToGroupEnd();
            enabled_1 = enabled;
        }
        ComposeScope s = c.endRestartGroup();
        if (s != null) {
            s.block = (new ComposableLambdaWrapper(onClick, modifier, enabled_1, colors, content, changed));
        }
    }

    public static final void SettingsSurface(ComposeModifier modifier, Supplier onClick, boolean enabled,
                                             OutlineFactory shape, ComposeContext colors, androidx.compose.runtime.internal.a content,
                                             Composer composer, int changed) {
        int hash;
        ComposerImpl c;
        int flags = changed;
        int flags_1;
        Object o1;
        c = (ComposerImpl) composer;
        c.startRestartGroup(-1134296466);
        flags_1 = flags;
        if ((flags & 6) == 0) flags_1 = (c.changed(modifier)?4:2) | flags;
        if ((flags & 48) == 0) flags_1 |= c.changedInstance(onClick)?32:16;
        if ((flags & 384) == 0) flags_1 |= c.changed(enabled)?256:128;
        if ((flags & 3072) == 0) flags_1 |= c.changed(shape)?2048:1024;
        if ((flags & 24576) == 0) flags_1 |= c.changed(colors)?16384:8192;
        if (((flags & 196608) == 0)) flags_1 |= c.changed(null)?131072:65536;
        if (((flags & 1572864) == 0)) flags_1 |= c.changedInstance(content)?1048576:524288;
        if (c.shouldExecute(flags_1 & 1, (599187 & flags_1) != 599186)) {
            c.startReplaceGroup(977045485);
            o1 = c.rememberedValue();
            // The toggle state is created on first composition and remembered, so later
            // recompositions get the same object back.
            if (o1 == ComposerKt.empty) {
                o1 = new ToggleState();
                c.updateRememberedValue(o1);
            }
            ToggleHolder state = (ToggleHolder) o1;
            c.end(false);
            ColorScheme scheme = androidx.compose.material3.c.a_2;
            ComposeModifier sized = modifier.then(AlignmentDefaults.minimumTouchTarget);
            float padding = FabDefaults.contentPadding;
            // Width and height are packed into one long as two float bit patterns
            long size = DpSizes.of(FabDefaults.iconSize + (padding + padding), FabDefaults.containerSize);
            // Modifiers apply in order: minimum touch target, then a fixed size (width iconSize
            // plus twice contentPadding, height containerSize, read from the high and low 32
            // bits), then clip, then the enabled or disabled container background, then click
            // handling.
            ComposeModifier m = SwitchBinder.clickable(BackgroundModifiers.background(ClipModifiers.clip(SizeModifiers.size(sized, Float.intBitsToFloat((int) (size >> 32)),
                    Float.intBitsToFloat((int) (size & 0xffffffffL))), shape), enabled ? colors.containerColor : colors.disabledContainerColor, shape), state, ToggleDefaults.indication(), enabled,
                    new SemanticRole(0), onClick, 8);
            ScrollConfig config = new ScrollConfig(15);
            ComposeModifier modifier_1 = m.then(new CallbackElement(config));

            BoxMeasurePolicy measurePolicy = BoxMeasurePolicies.measurePolicyFor(BoxAlignmentEnum.CENTER, false);
            hash = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap localMap = c.currentCompositionLocalMap();
            ComposeModifier _modifier = androidx.compose.ui.b.b(c, modifier_1);
            UiNode.Companion.getClass();
            Supplier factory = androidx.compose.ui.node.d.b;
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            Updater.emitIfChanged(c, androidx.compose.ui.node.d.f, measurePolicy);
            Updater.emitIfChanged(c, androidx.compose.ui.node.d.e, localMap);
            TwoArgFunction setKeyHash = androidx.compose.ui.node.d.g;
            if (c.inserting || !Intrinsics.areEqual(c.rememberedValue(), hash)) {
                ViewModelProviderHelper.setCompositeKeyHash(hash, c, hash, setKeyHash);
            }
            Updater.emitIfChanged(c, androidx.compose.ui.node.d.d, _modifier);

            long contentColor = enabled ? colors.contentColor : colors.disabledContentColor;
            // Content runs with the local content color set from the enabled state; >>15 moves
            // content's slot 6 bits into slot 1.
            CompositionLocals.provide(ContentColorLocal.localContentColor.provides(new ColorComponents(contentColor)), content, c, flags_1 >> 15 & 112 | 8);

            c.end(true);
        } else {
            c.skipToGroupEnd();
        }

        ComposeScope s = c.endRestartGroup();
        if (s != null) {
            s.block = (new LambdaWrapper(modifier, onClick, enabled, shape, colors, content, changed));
        }
    }
}
