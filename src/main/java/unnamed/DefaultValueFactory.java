/*
 * Supplier whose index picks the default object that get() returns. Most indices build a new
 * object on each call, such as locks, lists, a random identifier, live-data holders, models or a
 * list of app entries. Indices 23 and 24 return shared INSTANCE values instead. The index is fixed
 * at construction, so a given factory always produces the same kind of value.
 */
package unnamed;

import com.velveza.aimaster.adm.access.control.v2.advanced.data.PasswordExpirationStatus;
import com.velveza.aimaster.adm.access.control.v2.model.AccessControlModel;
import com.velveza.aimaster.adm.settings.notification.model.NotificationModel;
import com.velveza.aimaster.main.data.AdmApp;
import com.velveza.aimaster.main.utilities.AdmAppDefine;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

public final class DefaultValueFactory implements Supplier {
    public final int index;

    public DefaultValueFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object get() {
        // Indices 0, 4 and 25 each create a new ReentrantLock, so separate calls never share a
        // lock.
        switch (this.index) {
            case 0:
                return new ReentrantLock();
            case 1:
                RandomProvider.DEFAULT.getClass();
                // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives a value from
                // 65536 up to Integer.MAX_VALUE and never below 65536.
                return RandomProvider.defaultRandom.nextInt(2147418112) + 65536;
            case 2:
                // Each call yields a new random UUID in its string form.
                return UUID.randomUUID().toString();
            case 3:
                return new ArrayList();
            case 4:
                return new ReentrantLock();
            case 5:
                ArrayList<Integer> appIdList = AdmAppDefine.INSTANCE.getAppIdList();
                // The list is sized for the id list before it is filled.
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(appIdList, 10));
                for (Integer appId : appIdList) {
                    int iIntValue = appId.intValue();
                    // Each entry starts as a default-built AdmApp and then takes its id, name
                    // resource and icon from AdmAppDefine for that id.
                    AdmApp admApp = new AdmApp(0, 0, null, null, null, false, null, 127, null);
                    admApp.setId(iIntValue);
                    admApp.setNameResourceId(AdmAppDefine.INSTANCE.getName(iIntValue));
                    admApp.setIcon(AdmAppDefine.INSTANCE.getIcon(iIntValue));
                    arrayList.add(admApp);
                }
                return arrayList;
            case 6:
                return new AnyThreadLiveData();
            case 7:
                // Unlike the other live-data indices, this holder starts with a
                // PasswordExpirationStatus value.
                return new AnyThreadLiveData(new PasswordExpirationStatus(null, null, null, null, 15, null));
            case 8:
                return new AnyThreadLiveData();
            case 9:
                return new AnyThreadLiveData();
            case 10:
                return new AccessControlModel();
            case 11:
                return new HttpClientFactory();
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
                return new NotificationModel();
            case 19:
                // Index 19 builds a NotificationModel from a different package than index 18.
                return new com.velveza.aimaster.adm.settings.notification.adm300.model.NotificationModel();
            case 20:
                return new StateHolder();
            case 21:
                return new StateHolder();
            case 22:
                throw null;
            case 23: {
                Dispatcher value = DispatcherHolder.DEFAULT;
                return EmptyValue.INSTANCE;
            }
            case 24: {
                Dispatcher value = DispatcherHolder.DEFAULT;
                return ContextKeyObject.INSTANCE;
            }
            case 25:
                return new ReentrantLock();
            case 26:
                return new com.google.gson.a();
            case 27:
                return new AnyThreadLiveData();
            case 28:
                return new AnyThreadLiveData();
            // Indices above 28, and negative ones, fall back to a new AnyThreadLiveData.
            default:
                return new AnyThreadLiveData();
        }
    }
}
