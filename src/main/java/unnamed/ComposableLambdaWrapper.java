/*
 * Captures the arguments of a SettingsComposablesKt.SettingsCardDefault call so that the call can
 * be replayed later as a two-argument function, which supplies only the composer when invoked and
 * always returns dp5.a.
 */
package unnamed;

public final class ComposableLambdaWrapper implements BinaryFunction {
    public final hu1 composer;
    public final ComposeNode scope;
    public final boolean force;
    public final ComposeContext state;
    public final androidx.compose.runtime.internal.a content;
    public final int changed;

    public ComposableLambdaWrapper(hu1 composer, ComposeNode scope, boolean force, ComposeContext state, androidx.compose.runtime.internal.a content, int changed) {
        this.composer = composer;
        this.scope = scope;
        this.force = force;
        this.state = state;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object apply2(Object composer, Object changed) {
        lp0 $composer = (lp0) composer;
        ((Integer) changed).getClass();
        // The stored changed value has its lowest bit forced on before kq6.b turns it into the
        // last argument.
        int $force = kq6.b(this.changed | 1);
        SettingsComposablesKt.SettingsCardDefault(this.composer, this.scope, this.force, this.state, this.content, $composer, $force);
        return dp5.a;
    }
}
