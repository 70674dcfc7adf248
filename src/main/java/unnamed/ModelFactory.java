/*
 * Supplies an object chosen by the kind fixed at construction each time create is called. Most
 * kinds build a fresh instance per call. Kind 15 returns RtcPeerConnection.getInstance(), kind 25
 * a new ReentrantLock, and kinds 17 and 22 return null, so callers using those kinds must accept a
 * null result.
 */
package unnamed;

import com.velveza.libraryasustordatachannel.model.RtcPeerConnection;
import com.velveza.libraryasustorlogin.ui.kt.ServerListActivity;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;
import com.velveza.aimaster.adm.backuprestore.remote.model.RemoteBackupModel;
import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel;
import com.velveza.aimaster.adm.services.model.ServicesModel;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class ModelFactory implements InstanceProvider {
    public final int kind;

    public ModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create() {
        // Several kinds map to the same type, for example 5, 6, 7 and 9 through 13 each give a new
        // LiveDataHolder.
        switch (kind) {
            case 0: return new RemoteBackupModel();
            case 1: return new PanelModel();
            case 2: return new PanelModel();
            case 3: return new DetailModel();
            case 4: return new AdmDefenderModel();
            case 5: return new LiveDataHolder();
            case 6: return new LiveDataHolder();
            case 7: return new LiveDataHolder();
            case 8: return new AdmDefenderModel();
            case 9: return new LiveDataHolder();
            case 10: return new LiveDataHolder();
            case 11: return new LiveDataHolder();
            case 12: return new LiveDataHolder();
            case 13: return new LiveDataHolder();
            case 14: return new AdmDefenderModel();
            case 15: return RtcPeerConnection.getInstance();
            case 16: return new CacheCleaner(new LinkedHashMap());
            // Only SharedEntries.EMPTY is read here; no object is created and null is returned.
            case 17: { SharedEntry v = SharedEntries.EMPTY; return null; }
            case 18: return new IndexedModel(0);
            case 19: return new LiveDataHolder();
            case 20: return new LiveDataHolder();
            case 21: return new LiveDataHolder();
            // As with kind 17, ConfigEntries.EMPTY is read and null is returned.
            case 22: { ConfigEntry v = ConfigEntries.EMPTY; return null; }
            case 23: { int v = ServerListActivity.DEFAULT_CODE; return new LoginListAdapter(); }
            case 24: { int v = ServerManagerActivity.stable; return new ServerManagerModel(); }
            case 25: return new ReentrantLock();
            case 26: return new LiveDataHolder();
            case 27: return new LiveDataHolder();
            case 28: return new LiveDataHolder();
            // Any kind outside 0 to 28, such as -1 or 29, yields a ServicesModel.
            default: return new ServicesModel();
        }
    }
}
