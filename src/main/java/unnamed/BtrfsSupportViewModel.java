package unnamed;

import android.app.Application;

import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import com.velveza.aimaster.adm.monitor.bean.VolumeData;

import org.json.JSONArray;

import java.util.ArrayList;

public class BtrfsSupportViewModel extends AppViewModel {
    public AnyThreadLiveData loginRequest;
    public ArrayList volumes;

    public BtrfsSupportViewModel(Application application) {
        super(application);
    }

    public final void checkBtrfsSupport() {
        // Creates the holder on first use, then publishes the current volumes before the request
        // goes out.
        if (loginRequest == null) {
            loginRequest = new AnyThreadLiveData();
        }
        loginRequest.update(ResultFactory.wrap(volumes));
        MonitorDetailFragment.VolumeService nasApi = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(), MonitorDetailFragment.VolumeService.class, null);
        // The request carries the current session id; its outcome goes to callback through
        // DispatchingOperator. (That hub and CallbackHolder 14 are in no file: the answer is read here, then the volume
        // list: one VolumeData per "volumes" entry, id = vid, with its file system and the support flag.)
        nasApi.request("btrfs-support", LoginSession.getSid()).enqueue(new AppCentralCallback(loginRequest, support -> nasApi.request("list", LoginSession.getSid()).enqueue(new AppCentralCallback(loginRequest, json -> {
            ArrayList<VolumeData> list = new ArrayList<>();
            JSONArray array = json.optJSONArray("volumes");
            for (int i = 0; array != null && i < array.length(); i++) {
                VolumeData volume = new VolumeData();
                volume.setId(array.optJSONObject(i).optString("vid"));
                volume.setName(application.getString(2131886303) + volume.getId());
                volume.setFsType(array.optJSONObject(i).optString("fstype"));
                volume.setSupportBtrfs(support.optBoolean("support"));
                list.add(volume);
            }
            volumes = list;
            loginRequest.update(ResultFactory.success(volumes));
        }))));
    }
}
