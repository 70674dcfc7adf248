/*
 * Click handler for the registration settings edit screen, where action picks what a click does.
 * Actions 1 to 4 forward the click to a spinner or switch on the activity, action 0 goes through
 * the activity's p() member, and any other value submits the RegisterSetting held by
 * CallbackDispatcher2: it shows progress, encodes the passwords and sends an update-profile
 * request whose outcome reaches the view model through a callback.
 */
package unnamed;

import android.view.View;

import com.velveza.aimaster.register.RegisterEditEnvironmentActivity;
import com.velveza.aimaster.register.bean.RegisterSetting;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

public final class RegisterEditClickListener implements View.OnClickListener {

    public final RegisterEditEnvironmentActivity activity;

    public final int action;

    public RegisterEditClickListener(RegisterEditEnvironmentActivity activity, int i) {
        action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View obj) {
        switch (action) {
            case 0:
                int i = RegisterEditEnvironmentActivity.DEFAULT_FLAG;
                this.activity.p().c();
                return;
            case 1:
                // Forwarding performClick gives the spinner its own click behaviour from whichever
                // view this listener is attached to.
                this.activity.countrySpinner.performClick();
                return;
            case 2:
                this.activity.timeZoneSpinner.performClick();
                return;
            case 3:
                this.activity.languageSpinner.performClick();
                return;
            case 4:
                this.activity.enableSwitch.performClick();
                return;
            default:
                int flag = RegisterEditEnvironmentActivity.DEFAULT_FLAG;
                RegisterSetting setting = (RegisterSetting) CallbackDispatcher2.getInstance().target;
                // With no setting stored in CallbackDispatcher2 the click does nothing.
                if (setting != null) {
                    RegisterEditEnvironmentActivity screen = this.activity;
                    screen.showProgress(screen.getString(2131887798));
                    // The view model and its dispatcher are each created on first use, so the
                    // first submit works before either exists.
                    if (screen.viewModel == null) {
                        screen.initViewModel();
                    }

                    RegisterViewModel viewModel = screen.viewModel;
                    if (viewModel.dispatcher == null) {
                        viewModel.dispatcher = new LoginDispatcher(13);
                    }

                    LoginDispatcher loginDispatcher = viewModel.dispatcher;

                    // The same callback gets local encoding errors and is passed as both callback
                    // arguments of LogPageCallback below.
                    TaggedWrapper callback = new TaggedWrapper(29, viewModel);

                    loginDispatcher.getClass();

                    int langId = setting.getId();
                    String email = setting.getEmail();
                    String oldPwd = setting.getPassword();
                    String newPwd = setting.getNewPassword();
                    int location = setting.getCountry();
                    boolean isSubscribeNews = setting.isSubscribeNews();
                    int timezone = setting.getUsedId();
                    String language = setting.getLanguage();
                    String firstName = setting.getFirstName();
                    String lastName = setting.getLastName();
                    // A null password is sent as null; a non-null one is replaced by its encoded
                    // form, and if encoding returns null the request is not sent and error 9308
                    // goes to the callback instead.
                    if (oldPwd != null) {
                        oldPwd = RegisterStatusFormatter.encodePassword(oldPwd);
                        if (oldPwd == null) {
                            callback.onErrorCode(9308, null);
                            return;
                        }
                    }

                    // Same rule for the new password, checked only after the old one encoded.
                    if (newPwd != null) {
                        newPwd = RegisterStatusFormatter.encodePassword(newPwd);
                        if (newPwd == null) {
                            callback.onErrorCode(9308, null);
                            return;
                        }
                    }

                    // Sends the update with the current sid from LoginSession. The response
                    // reaches the callback through LogPageCallback.
                    ProfileApi api = (ProfileApi) ApiServiceBuilder.create(LoginSession.reviveHelper, ProfileApi.class, null);
                    LoginSession.reviveHelper.getLoginManager();
                    // Arguments follow updateProfile's order: id, email, both passwords, country,
                    // news flag, used id, language and names.
                    api.updateProfile("update-profile", LoginSession.getSid(), langId, email, oldPwd, newPwd, location, isSubscribeNews, timezone, language, firstName, lastName).enqueue(new LogPageCallback(callback, callback, 23));


                }
                return;
        }
    }
}
