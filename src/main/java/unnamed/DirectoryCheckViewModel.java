package unnamed;

import android.app.Application;

import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;

public class DirectoryCheckViewModel extends AppViewModel {
    public ErrorHandler5 apiClient;
    public ErrorHandler5 pendingRequest;
    public final ActionDispatcher2 successListener = new ActionDispatcher2(0xa, this);
    public final CallbackDispatcher2 failureListener = new CallbackDispatcher2(0x9, this);
    public final DelegatingHandler timeoutListener = new DelegatingHandler(0x7, this);

    public DirectoryCheckViewModel(Application application) {
        super(application);
    }

    /**
     * Creates apiClient on first use, then re-publishes the previous list (null on the first call)
     * before starting the request.
     */
    public final void checkDirectory() {
        ArrayList list;
        AdmHelper admHelper;
        if (this.apiClient == null) {
            this.apiClient = new ErrorHandler5();
        }
        if (this.apiClient.getValue() != null) {
            list = (ArrayList) ((ResultFactory) this.apiClient.getValue()).data;
        } else {
            list = null;
        }
        this.apiClient.setValue(ResultFactory.withData(list));
        admHelper = LoginSession.reviveHelper;
        NasApi api = (NasApi) ViewInflater.createService(admHelper, NasApi.class, null);
        admHelper.update();
        // The request result reaches successListener through ApiCallback.
        api.getS3Tasks("check_dir", LoginSession.getSid()).enqueue(new ApiCallback(this, this.successListener, 0));
    }
}
