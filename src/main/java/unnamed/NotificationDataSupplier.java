/*
 * Supplies data from a NotificationActivity chosen by the kind fixed at construction: 0 calls e, 1
 * calls g and any other value calls f. Each getData call invokes the method again and caches
 * nothing.
 */
package unnamed;

import com.velveza.aimaster.adm.settings.notification.adm300.NotificationActivity;

public final class NotificationDataSupplier implements Supplier {
    public final int kind;
    public final NotificationActivity activity;

    public NotificationDataSupplier(NotificationActivity notificationActivity, int i) {
        this.kind=i;
        this.activity = notificationActivity;
    }

    @Override
    public final Object getData() {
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
