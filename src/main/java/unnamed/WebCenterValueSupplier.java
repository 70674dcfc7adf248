/*
 * Supplies one of three values from a WebCenterActivity, chosen by the kind fixed at construction.
 */
package unnamed;

import com.velveza.aimaster.adm.web.center.WebCenterActivity;

public final class WebCenterValueSupplier implements ValueFactory {
    public final int kind;
    public final WebCenterActivity activity;

    public WebCenterValueSupplier(WebCenterActivity webCenterActivity, int i) {
        this.kind = i;
        this.activity = webCenterActivity;
    }

    @Override
    public final Object get() {
        // kind 0 returns e(), 1 returns g(), and any other value, including negatives, returns
        // f().
        switch (this.kind) {
            case 0:
                return this.activity.e();
            case 1:
                return this.activity.g();
            default:
                return this.activity.f();
        }
    }
}
