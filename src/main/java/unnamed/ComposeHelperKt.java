/*
 * Renders one slot by passing obj2 and a remembered lambda over i, provider and obj2 to the
 * content's e method, then records the same arguments in the scope for a later re-run.
 */
package unnamed;

public abstract class ComposeHelperKt {
    public static final ComposeState DefaultState = new ComposeState(false);

    public static final void RenderSlot(LazyItemProvider provider, Object obj, int i, Object obj2, Composer composerArg, int i2) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.Y(1439843069);
        // Changed-flags for each parameter, merged with the caller's flags
        int i3 = (composer.f(provider) ? 4 : 2) | i2 | (composer.f(obj) ? 32 : 16) | (composer.d(i) ? 256 : 128) | (composer.f(obj2) ? 2048 : 1024);
        // The mask 0x493 keeps bits 1, 2, 16, 128 and 1024, so 1170 means all four unchanged flags
        // are set and bit 1 is clear, and the body is skipped.
        if (composer.O(i3 & 1, (i3 & 0x493) != 1170)) {
            ComposeContent composeContent = (ComposeContent) obj;
            composeContent.e(obj2, ComposeUtils.rememberLambdaHolder(980966366, new ComposeLambda(i, provider, obj2), composer), composer, 48);
        } else {
            composer.R();
        }
        ComposeScope scope = composer.r();
        if (scope != null) {
            scope.d = new ScopeUpdater(provider, obj, i, obj2, i2);
        }
    }
}
