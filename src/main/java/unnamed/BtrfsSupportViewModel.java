package unnamed;

import android.app.Application;

import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;

public class BtrfsSupportViewModel extends AppViewModel {
    public ErrorHandler5 loginRequest;
    public ArrayList volumes;
    public final CallbackHolder callback = new CallbackHolder(14, this);

    public BtrfsSupportViewModel(Application application) {
        super(application);
    }

    public final void checkBtrfsSupport() {
        // Creates the holder on first use, then publishes the current volumes before the request
        // goes out.
        if (loginRequest == null) {
            loginRequest = new ErrorHandler5();
        }
        loginRequest.update(ResultFactory.wrap(volumes));
        AdmHelper admHelper = LoginSession.reviveHelper;
        NasApi nasApi = (NasApi) ViewInflater.createService(admHelper, NasApi.class, null);
        admHelper.getLoginManager();
        // The request carries the current session id; its outcome goes to callback through
        // DispatchingOperator.
        nasApi.checkSupport("btrfs-support", LoginSession.getSid()).enqueue(new DispatchingOperator(this, callback));
    }
}
