/*
 * A Supplier that, when invoked through get or run, finishes the held WebCenterActivity and
 * returns Unit.INSTANCE.
 */
package unnamed;

import com.velveza.aimaster.adm.web.center.WebCenterActivity;

public final class ActivityFinisher implements Supplier {

    public final int kind;
    public final WebCenterActivity activity;

    public ActivityFinisher(WebCenterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final Object get() {
        return run();
    }

    public final Object run() {
        Unit unit = Unit.INSTANCE;
        WebCenterActivity activity = this.activity;
        // Kind 0 and every other kind take the same path: read stableFlag, finish the activity and
        // return unit.
        switch (kind) {
            case 0: {
                int i = WebCenterActivity.stableFlag;
                activity.finish();
                return unit;
            }
        }
        int i= WebCenterActivity.stableFlag;
        activity.finish();
        return unit;
    }
}
