package com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel;

import com.velveza.aimaster.adm.access.control.v2.user.create.data.UserInformationStatus;
import com.velveza.aimaster.adm.access.control.v2.user.data.NameBeginWithSpecialCharactersError;
import com.velveza.aimaster.adm.access.control.v2.user.data.NameContainUnsupportedSymbolsError;
import com.velveza.aimaster.adm.access.control.v2.user.data.NameEmptyError;
import com.velveza.aimaster.adm.access.control.v2.user.data.NameIncorrectSpaceError;
import com.velveza.aimaster.adm.access.control.v2.user.data.NameLengthOutOfRangeError;
import com.velveza.aimaster.adm.access.control.v2.user.data.NamePass;
import com.velveza.aimaster.adm.access.control.v2.user.data.NameReservedBySystemError;
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordContainsConsecutiveCharactersError;
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordEmptyError;
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordNotMatchError;
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordPass;
import com.velveza.aimaster.adm.access.control.v2.user.data.PasswordSameAccountError;
import com.velveza.aimaster.adm.access.control.v2.user.data.UidOutOfRangeError;
import com.velveza.aimaster.adm.access.control.v2.user.data.UserNameStatus;
import com.velveza.aimaster.adm.access.control.v2.user.data.UserPasswordStatus;

import java.util.regex.Pattern;

import unnamed.AccessControlState;
import unnamed.DialogFactory;
import unnamed.c51;
import unnamed.cz0;
import unnamed.em2;
import unnamed.g85;
import unnamed.ky5;
import unnamed.n85;
import unnamed.o45;
import unnamed.ok0;
import unnamed.os5;
import unnamed.pb3;
import unnamed.ut6;
import unnamed.vm6;
import unnamed.wz0;

public final class UserCreateViewModel extends ky5 {

    public int uid;
    public final em2 uidLazy = kotlin.a.a(new os5(2));
    public final pb3 uidFlow = (pb3) uidLazy.getValue();

    public final em2 accountLazy = kotlin.a.a(new os5(3));
    public final pb3 accountFlow = (pb3) accountLazy.getValue();

    public final em2 statusLazy = kotlin.a.a(new os5(4));
    /**
     * getStatus reads statusLazy, so statusLazy must stay declared above this field or getStatus
     * gets null.
     */
    public final pb3 statusFlow = getStatus();

    public final em2 dateTimeLazy = kotlin.a.a(new os5(5));

    public o45 passwordCheckJob;

    /**
     * All field initializers have run before this body starts, so loadUid and the launched job see
     * every flow already assigned.
     */
    public UserCreateViewModel() {
        loadUid();
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        ut6.c(scope, cz0.f, null, new UserCreateInformationViewModel$loadDateTime$1(this, null), 2);
    }

    public final pb3 getStatus() {
        return (pb3) statusLazy.getValue();
    }

    public final void loadUid() {
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        ut6.c(scope, cz0.f, null, new UserCreateInformationViewModel$loadUid$1(this, null), 2);
    }

    /**
     * Stores the name in AccessControlState before checking it, so invalid input is kept too. The
     * first rule that fails decides the status.
     */
    public final void checkName(String name) {
        UserNameStatus status;
        String str = name;
        AccessControlState.userInfo.setName(str);
        if (str.length() == 0) {
            status = NameEmptyError.INSTANCE;
        } else if (str.length() > 32) {
            // The limit is inclusive: 32 characters pass and 33 fail.
            status = NameLengthOutOfRangeError.INSTANCE;
        } else if (!n85.n(str, " ", false) && !g85.p(str, "  ", false) && !str.endsWith(" ")) {
            // no leading, doubled or trailing spaces
            if (!n85.n(str, "@", false) && !n85.n(str, "-", false) && !n85.n(str, ".", false)) {
                // account names the system keeps for itself
                if (!str.equalsIgnoreCase("root") && !str.equalsIgnoreCase("guest") && !str.equalsIgnoreCase("nobody")
                        && !str.equalsIgnoreCase("nvradmin") && !str.equalsIgnoreCase("avahi")) {
                    // flag 2 is Pattern.CASE_INSENSITIVE
                    status = Pattern.compile("[#$%*+=\\[\\]|\\\\:;\"'<>,?/]", 2).matcher(str).find() ? NameContainUnsupportedSymbolsError.INSTANCE : NamePass.INSTANCE;
                } else {
                    // Reached for root, guest, nobody, nvradmin or avahi in any letter case, such
                    // as "Root".
                    status = NameReservedBySystemError.INSTANCE;
                }
            } else {
                status = NameBeginWithSpecialCharactersError.INSTANCE;
            }
        } else {
            status = NameIncorrectSpaceError.INSTANCE;
        }
        // Only a name that passes every local rule goes on to the launched check. Any other status
        // is written straight into the current status object.
        if (status instanceof NamePass) {
            ok0 scope = vm6.a(this);
            wz0 dispatcher = c51.a;
            ut6.c(scope, cz0.f, null, new UserCreateInformationViewModel$checkName$1(this, str, null), 2);
            return;
        }
        // The status object is changed in place and passed back. When it is null, null is passed
        // to h.
        UserInformationStatus value = (UserInformationStatus) getStatus().d();
        if (value != null) {
            value.setNameStatus(status);
        }
        getStatus().h(value);
    }

    public final void checkUid(int newUid) {
        AccessControlState.userInfo.setUid(newUid);
        // The valid range is 1000 to 65533 inclusive, so 999 and 65534 both fail. The uid is
        // stored before this check either way.
        if (1000 <= newUid && newUid < 65534) {
            ok0 scope = vm6.a(this);
            wz0 dispatcher = c51.a;
            ut6.c(scope, cz0.f, null, new UserCreateInformationViewModel$checkUid$1(this, newUid, null), 2);
            return;
        }
        UserInformationStatus value = (UserInformationStatus) getStatus().d();
        if (value != null) {
            value.setUidStatus(UidOutOfRangeError.INSTANCE);
        }
        getStatus().h(value);
    }

    public final void checkPassword(String password, String confirmPassword) {
        String str = password;
        // Checks run in order: empty, equal to the stored name (exact case), then consecutive
        // characters. null means all of these passed. The stored name comes from checkName, so
        // that should run first.
        UserPasswordStatus passwordStatus = str.length() == 0 ? PasswordEmptyError.INSTANCE : str.equals(AccessControlState.userInfo.getName()) ? PasswordSameAccountError.INSTANCE : DialogFactory.hasConsecutiveCharacters(str) ? PasswordContainsConsecutiveCharactersError.INSTANCE : null;
        // The confirmation is judged on its own. Empty wins over mismatch, and a match passes even
        // when the password failed above.
        UserPasswordStatus confirmPasswordStatus = confirmPassword.length() == 0 ? PasswordEmptyError.INSTANCE : !str.equals(confirmPassword) ? PasswordNotMatchError.INSTANCE : PasswordPass.INSTANCE;
        if (passwordStatus != null) {
            // In both branches, any earlier passwordCheckJob is passed to i(null) before a result
            // is written or a new job is stored.
            kotlinx.coroutines.c job = this.passwordCheckJob;
            if (job != null) {
                job.i(null);
            }
            UserInformationStatus value = (UserInformationStatus) getStatus().d();
            if (value != null) {
                value.setPasswordStatus(passwordStatus);
            }
            if (value != null) {
                value.setConfirmPasswordStatus(confirmPasswordStatus);
            }
            getStatus().h(value);
            return;
        }
        kotlinx.coroutines.c job = this.passwordCheckJob;
        if (job != null) {
            job.i(null);
        }
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        // The new job replaces the stored handle. The early-return branch leaves the old handle in
        // the field.
        this.passwordCheckJob = ut6.c(scope, cz0.f, null, new UserCreateInformationViewModel$checkPassword$2(this, str, confirmPasswordStatus, null), 2);
    }
}
