/*
 * Composable content lambda that receives a layout scope, a description, a composer and
 * changed-flags. It records in the flags whether the scope and description changed, then either
 * skips the group or renders LambdaHolder.content with the stored click, dismiss and colour
 * arguments.
 */
package unnamed;

public final class ComposeLambdaWrapper implements QuadFunction {
    public final boolean shouldWrap;
    public final ClickHandler onClick;
    public final DismissHandler onDismiss;
    public final ColorSpec colors;

    public ComposeLambdaWrapper(boolean shouldWrap, ClickHandler onClick, DismissHandler onDismiss, ColorSpec colors) {
        this.shouldWrap = shouldWrap;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue;
        LayoutScope scope = (LayoutScope) obj;
        String description = (String) obj2;
        ComposeContext composer = (ComposeContext) obj3;
        intValue = ((Number) obj4).intValue();
        NullChecks.checkParameter(scope, "<this>");
        NullChecks.checkParameter(description, "description");
        // Masks 6 and 48 hold the change state for the scope and the description; when unset, 4 or
        // 32 is added for changed and 2 or 16 for unchanged. For example, flags 128 with nothing
        // changed become 146, and 146 & 147 equals 146, so a skipping composer skips the group.
        if ((intValue & 6) == 0) {
            intValue |= ((ComposeContextImpl) composer).changed(scope) ? 4 : 2;
        }
        if ((intValue & 48) == 0) {
            intValue |= ((ComposeContextImpl) composer).changed(description) ? 32 : 16;
        }
        // Nothing changed and the composer may skip: jump over this group
        if ((intValue & 147) == 146 && ((ComposeContextImpl) composer).isSkipping()) {
            ((ComposeContextImpl) composer).skipToGroupEnd();
        } else if (this.shouldWrap) {
            // Only the scope and description bits (masks 14 and 112) are passed on, together with
            // the fixed 196608; when shouldWrap is false nothing is emitted.
            LambdaHolder.content.f(scope, description, this.onClick, this.onDismiss, this.colors, composer, (intValue & 14) | 196608 | (intValue & 112));
        }
        return UnitValue.INSTANCE;
    }
}
