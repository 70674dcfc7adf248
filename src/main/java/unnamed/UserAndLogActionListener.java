package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.adm.onlineuser.bean.OnlineUserData;
import com.velveza.aimaster.overview.bean.LogItem;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

public final class UserAndLogActionListener implements ActionListener {
    /** 0 for online users, otherwise log items */
    public final int mode;
    public final StorageOverviewFragment owner;

    public UserAndLogActionListener(StorageOverviewFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(int i, Object obj) {
        switch (this.mode) {
            case 0:
                OnlineUserData ou = (OnlineUserData) obj;

                if(i >= 0) {
                    if((this.owner.r() != null) && (ou != null)) {
                        FragmentActivity r = this.owner.r();
                        String title = this.owner.y(2131888807);
                        String message = this.owner.y(2131887927);

                        OnlineUserConfirmAction okClicked = new OnlineUserConfirmAction(this.owner, ou, i);

                        DialogBuilder.showConfirmDialogWithCancel(r, title, message, r.getString(SharedStrings.ok), okClicked);
                    }
                }
                break;
            default:
                LogItem log = (LogItem) obj;

                if(i >= 0) {
                    if(log != null) {
                        this.owner.showDialog(this.owner.y(2131887798));

                        int uid = log.getUid();
                        OptionalModuleProvider instance;

                        if(OptionalModuleProvider.instance == null) {
                            synchronized(OptionalModuleProvider.class) {
                                if(OptionalModuleProvider.instance == null) {
                                    OptionalModuleProvider.instance = new OptionalModuleProvider(0);
                                }
                            }
                        }
                        instance = OptionalModuleProvider.instance;
                        ConsumerSource responseHandler = new ConsumerSource(this.owner, i, 1);

                        instance.getClass();
                        AdmHelper admHelper = LoginSession.reviveHelper;

                        SystemApiService apiService = (SystemApiService) ViewInflater.i(admHelper, SystemApiService.class, null);
                        admHelper.getLoginManager();
                        String sid = LoginSession.getSessionId();

                        apiService.call("desktop-syslog-delete", sid, uid).a(new DispatchingOperator(responseHandler, responseHandler, 6));
                    }
                }
                break;
        }
    }
}
