/*
 * Handles item clicks on a storage overview screen in one of two modes. Mode 0 treats the item as
 * an online user and, after a confirmation dialog, asks the fragment's view model to disconnect
 * it. Any other mode treats the item as a log record and shows a loading dialog. It then sends an
 * asynchronous delete request for the record's uid with the current session id through a Retrofit
 * service.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.adm.onlineuser.bean.OnlineUserData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public final class UserAndLogActionListener {
    /** The log service's delete of one desktop syslog row. */
    public interface DesktopSyslogApi {
        @GET("portal/apis/information/log.cgi")
        Call<ResponseBody> call(@Query("act") String act, @Query("sid") String sid, @Query("uid") String uid);
    }

    /** 0 for online users, otherwise log items */
    public final int mode;
    public final StorageOverviewFragment owner;

    public UserAndLogActionListener(StorageOverviewFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * In both modes, a negative position or a null item does nothing.
     */
    public void onClick(int position, Object item) {
        switch (this.mode) {
            case 0:
                OnlineUserData user = (OnlineUserData) item;

                if(position >= 0) {
                    // The dialog needs an attached activity, so nothing is shown when the fragment
                    // has none.
                    if((this.owner.getActivity() != null) && (user != null)) {
                        FragmentActivity activity = this.owner.getActivity();
                        String title = this.owner.getString(2131888807);
                        String message = this.owner.getString(2131887927);

                        // The lambda captures user, so confirming disconnects the item that was
                        // clicked.
                        DialogInterface.OnClickListener okClicked = (dialog, which) -> this.owner.onlineUserViewModel.disconnect(user);

                        DialogUtils.showConfirmDialogWithCancel(activity, title, message, activity.getString(com.velveza.aimaster.R.string.ok), okClicked);
                    }
                }
                break;
            default:
                LogRecord log = (LogRecord) item;

                if(position >= 0) {
                    if(log != null) {
                        // The dialog is stored on the fragment so that dismissDialog in either
                        // callback can close it.
                        this.owner.dialog = DialogUtils.showLoadingDialog(this.owner.getActivity(), this.owner.getString(2131887798));

                        String uid = log.uid;
                        // On success the list is read again; an error shows in the error dialog.
                        StorageOverviewFragment fragment = this.owner;
                        // A new service is built on every click from the current base URL, with a
                        // null client argument.
                        DesktopSyslogApi apiService = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), DesktopSyslogApi.class, null);
                        LoginSession.reviveHelper.getLoginManager();
                        String sid = LoginSession.getSessionId();

                        apiService.call("desktop-syslog-delete", sid, uid).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                fragment.dismissDialog();
                                String error = null;
                                try {
                                    ResponseBody body = response.body();
                                    // A missing body is parsed as an empty object, so success
                                    // reads false. For example, a 200 response with no body
                                    // reports "HTTP 200".
                                    org.json.JSONObject json = new org.json.JSONObject(body != null ? body.string() : "{}");
                                    if (!response.isSuccessful() || !json.optBoolean("success", false)) {
                                        error = json.optString("error_msg", "HTTP " + response.code());
                                    }
                                } catch (Exception e) {
                                    // A body that is not valid JSON, or a failure reading it,
                                    // reports the exception's message instead.
                                    error = e.getMessage();
                                }
                                if (error != null) {
                                    fragment.showErrorDialog(error);
                                } else if (fragment.secondaryViewModel != null) {
                                    fragment.secondaryViewModel.loadDesktopSyslog();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // A network failure also closes the loading dialog before showing
                                // the throwable's message.
                                fragment.dismissDialog();
                                fragment.showErrorDialog(t.getMessage());
                            }
                        });
                    }
                }
                break;
        }
    }
}
