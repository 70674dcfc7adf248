/*
 * Backs the user edit screen: it compares the edited user (DiffCallback.newUserData) with the
 * loaded one (DiffCallback.oldUserData) to enable saving, checks the two password fields, and
 * starts coroutine work for loading, applying changes, disconnecting and preparing a reset link.
 * The user data sits in DiffCallback static fields, not in this class, so applyChange,
 * updateSaveEnabled, checkPassword and disconnectUser all read it from there. When newUserData is
 * null, applyChange and disconnectUser post error 9300 and updateSaveEnabled posts false. Results
 * are published through the pb3 state fields, each created lazily from a ModelFactory2.
 */
package com.velveza.aimaster.adm.access.control.v2.user.edit.viewmodel;

import com.velveza.aimaster.adm.access.control.v2.data.ShareFolder;
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordContainsConsecutiveCharactersError;
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordEmptyError;
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordNotMatchError;
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordPass;
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordSameAccountError;
import com.velveza.aimaster.adm.access.control.v2.user.data.QuotaSetting;
import com.velveza.aimaster.adm.access.control.v2.user.data.UserPasswordStatus;
import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditData;
import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.c;

import unnamed.DataResult;
import unnamed.DialogFactory;
import unnamed.DiffCallback;
import unnamed.ModelFactory2;
import unnamed.ResetLinkStore;
import unnamed.ViewModelProviderHelper;
import unnamed.c51;
import unnamed.cz0;
import unnamed.dp5;
import unnamed.el0;
import unnamed.em2;
import unnamed.ky5;
import unnamed.o45;
import unnamed.ok0;
import unnamed.pb3;
import unnamed.qe2;
import unnamed.ut6;
import unnamed.vm6;
import unnamed.wz0;

public final class UserEditViewModel extends ky5 {

    public final em2 userEditDataStateLazy = kotlin.a.a(new ModelFactory2(17));
    public final pb3 userEditDataState = (pb3) this.userEditDataStateLazy.getValue();
    public final em2 userEditStatusLazy = kotlin.a.a(new ModelFactory2(18));
    /**
     * getUserEditStatus reads userEditStatusLazy, so this initializer works only while it stays
     * below that field; field initializers run in declaration order, and an earlier position would
     * read null.
     */
    public final pb3 userEditStatusState = getUserEditStatus();
    public final em2 saveEnabledLazy = kotlin.a.a(new ModelFactory2(19));
    public final pb3 saveEnabledState = (pb3) this.saveEnabledLazy.getValue();
    public final em2 errorStateLazy = kotlin.a.a(new ModelFactory2(20));
    public final pb3 errorState = (pb3) this.errorStateLazy.getValue();
    public final em2 disconnectStateLazy = kotlin.a.a(new ModelFactory2(21));
    public final pb3 disconnectState = (pb3) this.disconnectStateLazy.getValue();
    public final em2 resetLinkStateLazy = kotlin.a.a(new ModelFactory2(22));
    /**
     * The same ordering rule holds here: resetLinkStateLazy must be initialized above this field.
     */
    public final pb3 resetLinkState = getResetLinkState();
    /**
     * Holds the latest job launched by checkPassword; each launch overwrites it.
     */
    public o45 passwordCheckJob;

    public String password = "";
    public final em2 loadingStateLazy = kotlin.a.a(new ModelFactory2(23));

    /**
     * Each new instance clears the shared ResetLinkStore links and sets expiry to 24, so
     * prepareResetPasswordLink takes its launch branch until links are stored again.
     */
    public UserEditViewModel() {
        List list = ResetLinkStore.links;
        ResetLinkStore.links = EmptyList.c;
        ResetLinkStore.expiry = 24;
    }

    /**
     * str is handed, together with the current edit data, to UserEditViewModel$applyChange$1,
     * which is launched in this ViewModel's scope; with no new data nothing is launched and error
     * 9300 goes to errorState instead.
     */
    public final void applyChange(String str) {
        UserEditData newUserData = DiffCallback.newUserData;
        if (newUserData != null) {
            ok0 scope = vm6.a(this);
            wz0 dispatcher = c51.a;
            ut6.c(scope, cz0.f, null, new UserEditViewModel$applyChange$1(this, newUserData, str, null), 2);
        } else {
            ViewModelProviderHelper.postError(9300, "User information is missing!", (pb3) this.errorStateLazy.getValue());
        }
    }

    /**
     * Posts true when any compared field of the new data differs from the old data, and false when
     * either side is missing or nothing differs.
     */
    public final void updateSaveEnabled() {
        UserEditData newUserData = DiffCallback.newUserData;

        if (newUserData == null) {
            ((pb3) this.saveEnabledLazy.getValue()).h(Boolean.FALSE);
            return;
        }
        UserEditData oldUserData = DiffCallback.oldUserData;

        if (oldUserData == null) {
            ((pb3) this.saveEnabledLazy.getValue()).h(Boolean.FALSE);
            return;
        }
        // an empty new password matches when the old one is the masked placeholder
        boolean areEqual = newUserData.getPassword().length() == 0
                ? "⁰⁰⁰⁰⁰⁰⁰⁰".equals(oldUserData.getPassword())
                : qe2.a(newUserData.getPassword(), oldUserData.getPassword());

        boolean z2 = qe2.a(newUserData.getDescription(), oldUserData.getDescription());
        boolean z3 = qe2.a(newUserData.getEmail(), oldUserData.getEmail());
        // These booleans hold equality, not change, so the final expression negates them;
        // expireDateChanged is the one that already means a change.
        boolean changePassword = newUserData.getChangePassword() == oldUserData.getChangePassword();
        boolean disable = newUserData.getDisable() == oldUserData.getDisable();
        boolean alwaysValidEnable = newUserData.isAlwaysValidEnable() == oldUserData.isAlwaysValidEnable();
        boolean expireEnable = newUserData.getExpire() == oldUserData.getExpire();
        // The date parts count only while the new data has expiry on. For example, expiry off with
        // a different year leaves this false, although turning expiry on or off is still caught by
        // expireEnable.
        boolean expireDateChanged = newUserData.getExpire()
                && (newUserData.getExpireYear() != oldUserData.getExpireYear()
                || newUserData.getExpireMonth() != oldUserData.getExpireMonth()
                || newUserData.getExpireDay() != oldUserData.getExpireDay());

        List newGroups = newUserData.getGroupList();
        List oldGroups = oldUserData.getGroupList();
        boolean groupsEqual = false;
        // Group lists count as equal only when their sizes match and both removeAll differences
        // come out empty.
        if (newGroups.size() == oldGroups.size()) {
            List<String> newMinusOld = new ArrayList<>(newGroups);
            newMinusOld.removeAll((Collection) el0.Y(oldGroups));
            if (newMinusOld.isEmpty()) {
                List<String> oldMinusNew = new ArrayList<>(oldGroups);
                oldMinusNew.removeAll((Collection) el0.Y(newGroups));
                if (oldMinusNew.isEmpty()) {
                    groupsEqual = true;
                }
            }
        }

        ArrayList<QuotaSetting> newQuotas = newUserData.getQuotaSettingList();
        ArrayList<QuotaSetting> oldQuotas = oldUserData.getQuotaSettingList();
        boolean quotasEqual = false;
        // Quotas are matched by id, and the lists differ only when a same-id pair has a different
        // unit or size. A new quota whose id has no match in the old list does not by itself clear
        // quotasEqual.
        if (newQuotas.size() == oldQuotas.size()) {
            quotasEqual = true;
            for (QuotaSetting newQuota : newQuotas) {
                boolean found = false;
                for (QuotaSetting oldQuota : oldQuotas) {
                    if (newQuota.getId() == oldQuota.getId()) {
                        if (!qe2.a(newQuota.getUnit(), oldQuota.getUnit())
                                || newQuota.getSize() != oldQuota.getSize()) {
                            found = true;
                            break;
                        }
                    }
                }
                if (found) {
                    quotasEqual = false;
                    break;
                }
            }
        }

        ArrayList<ShareFolder> newFolders = newUserData.getShareFolderAccessList();
        ArrayList<ShareFolder> oldFolders = oldUserData.getShareFolderAccessList();
        boolean foldersEqual = false;
        // Folders are matched by name in the same way: the sizes must be equal, and each same-name
        // pair must have the same access value.
        if (newFolders.size() == oldFolders.size()) {
            foldersEqual = true;
            for (ShareFolder newFolder : newFolders) {
                boolean found = false;
                for (ShareFolder oldFolder : oldFolders) {
                    if (qe2.a(newFolder.getName(), oldFolder.getName())) {
                        if (newFolder.getAccess() != oldFolder.getAccess()) {
                            found = true;
                            break;
                        }
                    }
                }
                if (found) {
                    foldersEqual = false;
                    break;
                }
            }
        }

        // Example: if only the email changed, z3 is false, so the combined value is true and
        // saving is enabled.
        em2 lazy = this.saveEnabledLazy;
        ((pb3) lazy.getValue()).h(!areEqual || !z2 || !z3 || !changePassword
                || !disable || !expireEnable || expireDateChanged || !alwaysValidEnable
                || !groupsEqual || !quotasEqual || !foldersEqual);
    }

    /**
     * str is the new password and str2 its confirmation. A null passwordStatus means str passed
     * the local rules, and only then is UserEditViewModel$checkPassword$2 launched with str and
     * confirmStatus; any other status is written at once.
     */
    public final void checkPassword(String str, String str2) {
        UserPasswordStatus passwordStatus;
        UserPasswordStatus confirmStatus;

        if (str.length() == 0) {
            passwordStatus = PasswordEmptyError.INSTANCE;
        } else if (str.equals("⁰⁰⁰⁰⁰⁰⁰⁰")) {
            passwordStatus = PasswordPass.INSTANCE;
        } else {
            UserEditData newUserData = DiffCallback.newUserData;
            // The checks run in order: equality with the user's name first, then consecutive
            // characters. With no newUserData the name is null, so the name check cannot match.
            passwordStatus = str.equals(newUserData != null ? newUserData.getName() : null)
                    ? PasswordSameAccountError.INSTANCE
                    : DialogFactory.containsConsecutive(str)
                    ? PasswordContainsConsecutiveCharactersError.INSTANCE
                    : null;
        }

        // An empty confirmation wins over a mismatch. For example, str "ab1" with str2 "" gives
        // PasswordEmptyError, while "ab1" with "ab2" gives PasswordNotMatchError.
        if (str2.length() == 0) {
            confirmStatus = PasswordEmptyError.INSTANCE;
        } else if (!str.equals(str2)) {
            confirmStatus = PasswordNotMatchError.INSTANCE;
        } else {
            confirmStatus = PasswordPass.INSTANCE;
        }

        if (passwordStatus == null) {
            // The earlier job in passwordCheckJob gets i(null) before the field takes the new
            // launch, so the field holds the newest check.
            c passwordCheckJob = this.passwordCheckJob;
            if (passwordCheckJob != null) {
                passwordCheckJob.i(null);
            }
            ok0 scope = vm6.a(this);
            wz0 dispatcher = c51.a;
            this.passwordCheckJob = ut6.c(scope, cz0.f, null, new UserEditViewModel$checkPassword$2(this, str, confirmStatus, null), 2);
            return;
        }

        // The pending job gets the same i(null) call here too, before the statuses are posted
        // directly.
        c passwordCheckJob2 = this.passwordCheckJob;
        if (passwordCheckJob2 != null) {
            passwordCheckJob2.i(null);
        }
        // editStatus is changed in place and then passed back to h; when it is null, neither
        // setter runs and null is passed.
        UserEditStatus editStatus = (UserEditStatus) getUserEditStatus().d();
        if (editStatus != null) {
            editStatus.setPasswordStatus(passwordStatus);
        }
        if (editStatus != null) {
            editStatus.setConfirmPasswordStatus(confirmStatus);
        }
        getUserEditStatus().h(editStatus);
    }

    /**
     * Same guard as applyChange, but error 9300 goes to disconnectState, so the disconnect result
     * and its failure arrive on one state.
     */
    public final void disconnectUser() {
        UserEditData userEditData = DiffCallback.newUserData;
        if (userEditData != null) {
            ok0 scope = vm6.a(this);
            wz0 dispatcher = c51.a;
            ut6.c(scope, cz0.f, null, new UserEditViewModel$disconnectUser$1(this, userEditData, null), 2);
        } else {
            ViewModelProviderHelper.postError(9300, "User information is missing!", (pb3) this.disconnectStateLazy.getValue());
        }
    }

    public final pb3 getResetLinkState() {
        return (pb3) this.resetLinkStateLazy.getValue();
    }

    public final pb3 getUserEditStatus() {
        return (pb3) this.userEditStatusLazy.getValue();
    }

    public final void loadUserInformation() {
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        ut6.c(scope, cz0.f, null, new UserEditViewModel$loadUserInformation$1(this, null), 2);
    }

    /**
     * Stored links are reused: when ResetLinkStore.links is not empty, a DataResult is posted at
     * once with no launch. An empty list, as the constructor leaves it, launches
     * UserEditViewModel$prepareResetPasswordLink$1.
     */
    public final void prepareResetPasswordLink() {
        if (!ResetLinkStore.links.isEmpty()) {
            getResetLinkState().h(new DataResult(dp5.a));
        } else {
            ok0 scope = vm6.a(this);
            wz0 dispatcher = c51.a;
            ut6.c(scope, cz0.f, null, new UserEditViewModel$prepareResetPasswordLink$1(this, null), 2);
        }
    }
}
