/*
 * Base for container effects: subclasses must supply onCommit and onStart, while onProgress and
 * onCancel by default only check that the container is non-null, and the committed and started
 * flags are not set here.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class SpecialEffect {
    public boolean committed;
    public boolean started;

    public abstract void onCommit(ViewGroup viewGroup);

    public abstract void onStart(ViewGroup viewGroup);

    public void onProgress(Metrics backEvent, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
    }

    public void onCancel(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
    }
}
