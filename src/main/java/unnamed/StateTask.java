/*
 * Small task object whose meaning depends on kind: 0 and 2 post an animation callback for a bottom
 * or side sheet, 1 wraps a GestureDetector, 3 is the builder from create(), and 4 is what build()
 * returns. In the sheet kinds, posted keeps scheduleAnimation from posting again while a post is
 * pending, and state holds the latest requested value.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;

import com.google.android.gms.common.Feature;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class StateTask {
    /**
     * Fixed by the constructor; scheduleAnimation treats 0 as a bottom sheet and every other value
     * as a side sheet.
     */
    public final int kind;
    public Object callback;
    public int state;
    public Object owner;
    public boolean posted;

    public StateTask() {
        kind = 3;
    }

    public StateTask(BottomSheetBehavior behavior) {
        this.kind = 0;
        this.owner = behavior;
        this.callback = new Listener(5, this);
    }

    public StateTask(SideSheetBehavior behavior) {
        this.kind = 2;
        this.owner = behavior;
        this.callback = new MainThreadTask(8, this);
    }

    public static StateTask create() {
        StateTask task = new StateTask();
        task.posted = true;
        task.state = 0;
        return task;
    }

    /**
     * checkArgument rejects a null callback; owner must be a Feature array or null for the cast to
     * pass.
     */
    public StateTask build() {
        boolean cond = (ExecuteAction) callback != null;
        Preconditions3.checkArgument("execute parameter required", cond);
        return new StateTask(this, (Feature[]) owner, posted, state);
    }

    public void scheduleAnimation(int state) {
        switch (kind) {
            case 0: {
                BottomSheetBehavior behavior = (BottomSheetBehavior) this.owner;
                Reference reference = behavior.T0;
                // Without a live reference, nothing is stored or posted.
                if (reference == null || reference.get() == null) return;
                // State is stored even while a post is pending, so later calls overwrite it before
                // the callback runs.
                this.state = state;
                if (!posted) {
                    ((View) behavior.T0.get()).postOnAnimation((Listener) callback);
                    posted = true;
                }
                return;
            }
            default: {
                SideSheetBehavior behavior = (SideSheetBehavior) this.owner;
                Reference reference = behavior.m0;
                if (reference == null || reference.get() == null) return;
                this.state = state;
                if (!posted) {
                    ((View) behavior.m0.get()).postOnAnimation((MainThreadTask) callback);
                    posted = true;
                }
            }
        }
    }

    public StateTask(Context context, SingleArgFunction mapper) {
        this.kind = 1;
        this.callback = mapper;
        this.state = 0;
        this.owner = new GestureDetector(context, new androidx.compose.ui.platform.m(this));
    }

    public StateTask(StateTask outer, Feature[] callbackFlag, boolean posted, int state) {
        this.kind = 4;
        this.owner = outer;
        this.callback = callbackFlag;
        // posted survives only with a non-null feature array, so building from create() with no
        // features yields false.
        this.posted = callbackFlag != null && posted;
        this.state = state;
    }
}
