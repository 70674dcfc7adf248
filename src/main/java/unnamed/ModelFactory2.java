/*
 * Supplier that builds one initial object per integer code chosen at construction: live data
 * holders, access-control and storage models, list adapters and state flows. get reads the stored
 * code on every call, so one factory instance always yields the same kind of object. Cases that
 * use new return a fresh instance on each call.
 */
package unnamed;

import com.velveza.aimaster.adm.access.control.v2.model.AccessControlModel;
import com.velveza.aimaster.adm.access.control.v2.user.create.data.UserInformationStatus;
import com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditGroupActivity;
import com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditQuotaActivity;
import com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditShareFolderAccessActivity;
import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditStatus;
import com.velveza.aimaster.adm.sotragemanager.data.DiskListContent;
import com.velveza.aimaster.adm.sotragemanager.model.StorageManagerModel;

import java.util.ArrayList;

import kotlin.collections.EmptyList;

public final class ModelFactory2 implements Supplier {
    /**
     * Selects the case in get. Codes outside 0 to 28, including negative ones, reach the default
     * branch.
     */
    public final int type;

    public ModelFactory2(int type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        // Several codes build the same kind of object. Codes 4, 11 and 18 pass an initial value to
        // AnyThreadLiveData.
        switch (this.type) {
            case 0:
                return new AnyThreadLiveData();
            case 1:
                return new AccessControlModel();
            case 2:
                return new AnyThreadLiveData();
            case 3:
                return new AnyThreadLiveData();
            case 4:
                // The initial value is a UserInformationStatus built from four nulls, 31 and null.
                return new AnyThreadLiveData(new UserInformationStatus(null, null, null, null, null, 31, null));
            case 5:
                return new AccessControlModel();
            case 6:
                return new AnyThreadLiveData();
            case 7:
                return new AccessControlModel();
            case 8:
                // Only code 8 builds a QuotaController, seeded with its DEFAULT_TYPE.
                return new QuotaController(QuotaController.DEFAULT_TYPE);
            case 9:
                return new AnyThreadLiveData();
            case 10:
                return new AccessControlModel();
            case 11:
                // Code 11 seeds the live data with false.
                return new AnyThreadLiveData(false);
            case 12: {
                int mode = UserEditGroupActivity.DEFAULT_MODE;
                UserGroupAdapter adapter = new UserGroupAdapter();
                // Each adapter starts with the shared EmptyList.INSTANCE for items. Only code 12
                // also gets a new mutable ArrayList for selectedItems, so selections can be added
                // while items stays empty until it is replaced.
                adapter.items = EmptyList.INSTANCE;
                adapter.selectedItems = new ArrayList<>();
                return adapter;
            }
            case 13:
                return new AnyThreadLiveData();
            case 14:
                return new AccessControlModel();
            case 15: {
                int mode = UserEditQuotaActivity.DEFAULT_MODE;
                UserQuotaAdapter adapter = new UserQuotaAdapter();
                // Codes 15 and 16 set only items and leave all other adapter state as the
                // adapter's constructor left it.
                adapter.items = EmptyList.INSTANCE;
                return adapter;
            }
            case 16: {
                int mode = UserEditShareFolderAccessActivity.DEFAULT_MODE;
                ShareFolderAccessAdapter adapter = new ShareFolderAccessAdapter();
                adapter.items = EmptyList.INSTANCE;
                return adapter;
            }
            case 17:
                return new AnyThreadLiveData();
            case 18:
                return new AnyThreadLiveData(new UserEditStatus(null, null, null, 7, null));
            case 19:
                return new AnyThreadLiveData();
            case 20:
                return new AnyThreadLiveData();
            case 21:
                return new AnyThreadLiveData();
            case 22:
                return new AnyThreadLiveData();
            case 23:
                return new AccessControlModel();
            case 24:
                return new AnyThreadLiveData();
            case 25:
                return new AnyThreadLiveData();
            case 26:
                return new AnyThreadLiveData();
            case 27:
                return new StorageManagerModel();
            case 28: {
                // Code 28 seeds the flow with a DiskListContent holding -1, an empty list and -1,
                // wrapped in ContentState.
                DiskListContent content = new DiskListContent(-1, EmptyList.INSTANCE, -1);
                return StateFlowFactory.create(new ContentState(content));
            }
            default:
                // Any other code yields a flow whose ContentState wraps an empty list directly.
                return StateFlowFactory.create(new ContentState(EmptyList.INSTANCE));
        }
    }
}
