package unnamed;

import com.velveza.aimaster.LauncherActivity;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument continuation; kind picks what it does with the value and
 * target. Only the kind the launcher path uses is written here; the other callers' kinds (4, 8, 10,
 * 17, 25, 26, 28 ...) are added with their parts.
 */
public final class UiUpdateContinuation implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public UiUpdateContinuation(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        apply3(value);
        return kotlin.Unit.INSTANCE;
    }

    public final void apply3(Object value) {
        switch (this.kind) {
            // Kind 29 (LauncherActivity): value tells whether Block Store holds this app's saved
            // login (FALSE when Play services is missing or the read fails). The launcher goes on
            // to move the old server list and then opens login, which reads that entry itself
            // when no saved login is found.
            case 29:
                ((LauncherActivity) this.target).initServices();
                return;
            default:
                throw new IllegalStateException("UiUpdateContinuation kind " + this.kind + " is not written yet");
        }
    }
}
