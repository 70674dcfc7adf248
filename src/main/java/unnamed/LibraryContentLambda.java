/*
 * Adapts a four-argument callback into a LibraryScreenKt.LibraryScreen call: it casts each untyped
 * argument, checks the state and modifier, passes the stored content holder as the second argument
 * and remaps the change flags.
 */
package unnamed;

public final class LibraryContentLambda implements ComposeFunction4 {
    public final ThemeHolder content;

    public LibraryContentLambda(ThemeHolder content2) {
        this.content = content2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LibraryState state = (LibraryState) obj;
        ComposeModifier modifier = (ComposeModifier) obj2;
        ComposeContext composer = (ComposeContext) obj3;
        int intValue = ((Number) obj4).intValue();
        NullChecks.checkNotNullParameter(state, "library");
        NullChecks.checkNotNullParameter(modifier, "modifier");
        // Shift the caller's change flags to the callee's parameter positions.
        LibraryScreenKt.LibraryScreen(state, this.content, modifier, composer, (intValue & 14) | ((intValue << 3) & 896));
        return UnitValue.INSTANCE;
    }
}
