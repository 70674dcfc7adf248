/*
 * Reacts to each QR scan result collected from a flow by driving the login screen of the given
 * activity. emit first dismisses the progress dialog on every call, then branches on the result
 * type: a confirm dialog, an account-picker sheet, filling the login form, or the scan error
 * dialog. A chosen server is passed on through the static SelectedServerHolder fields before a
 * LoginNavigationAction runs, and emit returns Unit without suspending.
 */
package unnamed;

import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.aimaster.login.viewmodel.LoginViewModel;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.kt.data.QRScanResult;
import com.velveza.libraryasustorlogin.ui.kt.model.QRRepository;
import com.velveza.libraryasustorlogin.ui.view.LoginView;

import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class QRScanResultHandler implements FlowCollector<Object> {
    public final LoginContainerActivity activity;

    public QRScanResultHandler(LoginContainerActivity loginContainerActivity) {
        this.activity = loginContainerActivity;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        QRScanResult qRScanResult = (QRScanResult) value;
        LoginContainerActivity loginContainerActivity = this.activity;
        loginContainerActivity.dismissProgressDialog();
        // Initial result: asks whether to initialise the scanned server. Only on confirm is the
        // entity stored as selected and navigation action 4 run; a null entity fails the not-null
        // check before the dialog shows.
        if (qRScanResult instanceof QRScanResult.QRScanInitial) {
            QRRepository qRRepository = QRRepository.INSTANCE;
            NasLoginInfoEntity loginInfo = ((QRScanResult.QRScanInitial) qRScanResult).getEntity();
            LoginNavigationAction onConfirm = new LoginNavigationAction(loginContainerActivity, 4);
            Intrinsics.checkNotNullParameter(loginInfo, "entity");
            DialogUtils.showConfirmDialogWithCancel(loginContainerActivity, loginContainerActivity.getString(LoginStrings.lib_velveza_login_dialog_title_initialize_nas),
                    loginContainerActivity.getString(LoginStrings.lib_velveza_login_dialog_msg_initialize_this_nas_now), loginContainerActivity.getString(LoginStrings.confirm),
                    (dialog, which) -> { SelectedServerHolder.entity = loginInfo; onConfirm.invoke(); });
        } else if (qRScanResult instanceof QRScanResult.QRScanSaved) {
            QRRepository qRRepository = QRRepository.INSTANCE;
            List<NasLoginInfoEntity> entityList = ((QRScanResult.QRScanSaved) qRScanResult).getList();
            LoginNavigationAction onSelect = new LoginNavigationAction(loginContainerActivity, 5);
            Intrinsics.checkNotNullParameter(entityList, "entityList");
            // Several saved accounts: one AccountItem is built per entity in list order, so
            // positions in items match positions in entityList.
            if (entityList.size() > 1) {
                int capacity = entityList.size();
                ArrayList<AccountItem> items = new ArrayList<>(capacity);
                for (NasLoginInfoEntity it : entityList) {
                    // The logo image address is built over plain HTTP from the entity's host and
                    // port.
                    String url = "http://" + it.getHost() + ":" + it.getPort()
                            + "/portal/resources/images/login/logo.jpg";
                    String account = it.getAccount();
                    String modifyTime = it.getModifyTime();
                    // A missing modify time counts as 0. A non-numeric one makes Long.parseLong
                    // throw NumberFormatException, which ends emit.
                    long time = modifyTime != null ? Long.parseLong(modifyTime) : 0L;
                    String modifyTime2 = it.getModifyTime();
                    if (modifyTime2 != null) {
                        Long.parseLong(modifyTime2);
                    }
                    items.add(new AccountItem(time, account, url));
                }
                // The sheet is shown only when the first entity has a server name, which is placed
                // into the message; otherwise no picker appears.
                NasLoginInfoEntity nasLoginInfoEntity = entityList.isEmpty() ? null : entityList.get(0);
                if (nasLoginInfoEntity != null) {
                    String serverName = nasLoginInfoEntity.getServerName();
                    if (serverName != null) {
                        String title = loginContainerActivity.getString(LoginStrings.lib_velveza_login_sheet_title_select_an_account);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        String message = loginContainerActivity.getString(LoginStrings.lib_velveza_login_sheet_msg_multi_accounts_on, new Object[]{serverName});
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        // On click, indexOf finds the first item equal to the option and takes the
                        // entity at the same position. That entity gets the option's account and
                        // becomes the selected server before action 5 runs.
                        kotlin.jvm.functions.Function1<AccountItem, Unit> listener = option -> { NasLoginInfoEntity entity = entityList.get(items.indexOf(option)); entity.setAccount(option.account); SelectedServerHolder.entity = entity; onSelect.invoke(); return Unit.INSTANCE; };
                        AccountSheet sheet = new AccountSheet();
                        sheet.title = title;
                        sheet.message = message;
                        sheet.items = items;
                        sheet.onItemClick = listener;
                        sheet.show(loginContainerActivity.getSupportFragmentManager(), "");
                    }
                }
            } else {
                // A single saved account is selected at once and action 5 runs; an empty list does
                // nothing.
                NasLoginInfoEntity nasLoginInfoEntity2 = entityList.isEmpty() ? null : entityList.get(0);
                if (nasLoginInfoEntity2 != null) {
                    SelectedServerHolder.entity = nasLoginInfoEntity2;
                    onSelect.invoke();
                }
            }
        } else if (qRScanResult instanceof QRScanResult.QRScanDefault) {
            QRRepository qRRepository = QRRepository.INSTANCE;
            Intrinsics.checkNotNullParameter(((QRScanResult.QRScanDefault) qRScanResult).getEntity(), "entity");
            // Default result: clears any selected server and password, then loads the entity into
            // the view model and the login form.
            SelectedServerHolder.entity = null;
            SelectedServerHolder.password = null;
            LoginViewModel loginViewModel = loginContainerActivity.getLoginViewModel();
            QRScanResult.QRScanDefault qRScanDefault = (QRScanResult.QRScanDefault) qRScanResult;
            NasLoginInfoEntity loginInfo = qRScanDefault.getEntity();
            Intrinsics.checkNotNullParameter(loginInfo, "<set-?>");
            loginViewModel.setLoginInfo(loginInfo);
            LoginContainerBinding activityLoginContainerBinding = loginContainerActivity.mViewBinding;
            // If the binding was never set, the Kotlin helper throws an uninitialised-property
            // exception, so throw null is never reached.
            if (activityLoginContainerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                throw null;
            }
            ((LoginView) activityLoginContainerBinding.loginView).bindEntity(qRScanDefault.getEntity());
        } else if (Intrinsics.areEqual(qRScanResult, QRScanResult.QRScanNone.INSTANCE)) {
            QRRepository qRRepository = QRRepository.INSTANCE;
            // No result and missing permission both show the scan error dialog and differ only in
            // the action variant, 6 or 7.
            QRRepository.INSTANCE.showScanErrorDialog(loginContainerActivity, new LoginNavigationAction(loginContainerActivity, 6));
        } else if (Intrinsics.areEqual(qRScanResult, QRScanResult.QRScanNoPermission.INSTANCE)) {
            QRRepository qRRepository = QRRepository.INSTANCE;
            QRRepository.INSTANCE.showScanErrorDialog(loginContainerActivity, new LoginNavigationAction(loginContainerActivity, 7));
        } else if (qRScanResult instanceof QRScanResult.QRScanOpenBrowser) {
            QRRepository qRRepository = QRRepository.INSTANCE;
            String qrCode = ((QRScanResult.QRScanOpenBrowser) qRScanResult).getQrCode();
            // Open-browser result: the scanned code is passed to the handler only if the user
            // confirms.
            LoginResultHandler onConfirm = new LoginResultHandler(loginContainerActivity, 2);
            Intrinsics.checkNotNullParameter(qrCode, "qrCode");
            DialogUtils.showConfirmDialogWithCancel(loginContainerActivity, loginContainerActivity.getString(LoginStrings.lib_velveza_login_dialog_title_initialize_nas),
                    loginContainerActivity.getString(LoginStrings.lib_velveza_login_dialog_msg_open_browser), loginContainerActivity.getString(LoginStrings.confirm),
                    (dialog, which) -> onConfirm.invoke(qrCode));
        }
        // Any other result leaves only the dismissed progress dialog.
        return Unit.INSTANCE;
    }
}
