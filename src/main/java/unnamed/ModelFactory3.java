/*
 * ValueSupplier whose create builds a new object on every call, with the type chosen by the kind
 * fixed at construction. One factory therefore always yields the same type. For example, new
 * ModelFactory3(11).create() gives a OneTouchBackupModel, and new ModelFactory3(29).create() gives
 * an AnyThreadLiveData.
 */
package unnamed;

public final class ModelFactory3 implements ValueSupplier {
    /**
     * Any int is accepted, since values without a case fall to default.
     */
    public final int kind ;

    public ModelFactory3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create() {

        // Mapping: kinds 2 and 4 give DataModel; 7, 11 and 19 give OneTouchBackupModel; 24 gives
        // OnlineUserModel; 25 gives AdmDefenderModel; 26 gives StatusModel. Every other value,
        // including negative values and values above 28, gives AnyThreadLiveData. Case order has no
        // effect.
        switch (this.kind) {
            // Kinds 0 and 3 each give a NotificationModel, but from two different packages
            // (adm300.model and model), so the two are different types.
            case 0:
                return new com.velveza.aimaster.adm.settings.notification.adm300.model.NotificationModel();

            case 2:
                return new DataModel();
            // Kinds 1, 5, 6, 8–10, 12–18, 20–23, 27 and 28 give the same result as default.
            case 1:
                return new AnyThreadLiveData();
            case 3:
                return new com.velveza.aimaster.adm.settings.notification.model.NotificationModel();
            case 4:
                return new DataModel();
            case 5:
                return new AnyThreadLiveData();
            case 6:
                return new AnyThreadLiveData();
            case 7:
                return new com.velveza.aimaster.adm.usbbackup.model.OneTouchBackupModel();
            case 8:
                return new AnyThreadLiveData();
            case 9:
                return new AnyThreadLiveData();
            case 10:
                return new AnyThreadLiveData();
            case 11:
                return new com.velveza.aimaster.adm.usbbackup.model.OneTouchBackupModel();
            case 12:
                return new AnyThreadLiveData();
            case 13:
                return new AnyThreadLiveData();
            case 14:
                return new AnyThreadLiveData();
            case 15:
                return new AnyThreadLiveData();
            case 16:
                return new AnyThreadLiveData();
            case 17:
                return new AnyThreadLiveData();
            case 18:
                return new AnyThreadLiveData();
            case 19:
                return new com.velveza.aimaster.adm.usbbackup.model.OneTouchBackupModel();
            case 20:
                return new AnyThreadLiveData();
            case 21:
                return new AnyThreadLiveData();
            case 22:
                return new AnyThreadLiveData();
            case 23:
                return new AnyThreadLiveData();
            case 24:
                return new com.velveza.aimaster.adm.onlineuser.model.OnlineUserModel();
            case 25:
                return new com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel();
            case 26:
                return new StatusModel();
            case 27:
                return new AnyThreadLiveData();
            case 28:
                return new AnyThreadLiveData();
            default:

                return new AnyThreadLiveData();
        }
    }
}
