/*
 * Runs the v2 access-control create and edit flow without screens. It fills the static
 * AccessControlState fields as the create screens leave them, calls addUser on
 * UserCreateConfirmationViewModel, then loads, changes and saves the user through
 * UserEditViewModel, and finally reads the user back through getUserEditData with a new
 * AccessControlModel. View-model results land in LiveData on the main looper, so await pumps the
 * Robolectric main looper until a value appears.
 */
package com.velveza.aimaster.adm.access;

import com.velveza.aimaster.StandInLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.velveza.aimaster.adm.access.control.v2.data.AddUserResult;
import com.velveza.aimaster.adm.access.control.v2.data.Group;
import com.velveza.aimaster.adm.access.control.v2.model.AccessControlModel;
import com.velveza.aimaster.adm.access.control.v2.model.UserEditDataLoaderKt;
import com.velveza.aimaster.adm.access.control.v2.user.create.data.UserInformationData;
import com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel.UserCreateConfirmationViewModel;
import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditData;
import com.velveza.aimaster.adm.access.control.v2.user.edit.viewmodel.UserEditViewModel;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.NasServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AccessControlState;
import unnamed.DataResult;
import unnamed.DiffCallback;
import unnamed.LoadSuccess;

/** A user made by the create steps' last call (the confirmation view model) is edited through the edit screen's view model and reads back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccessControlTest {
    @Test
    public void createdUserIsEditedAndReadsBack() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);

            // As the create screen leaves the shared state: the default group, a reset link by mail.
            AccessControlState.userInfo = new UserInformationData(1001, "carol", "", "Pass#word9", "Pass#word9", "carol@example.com",
                    true, false, false, 2030, 1, 1);
            AccessControlState.users = new ArrayList<>();
            // Group 100 "users" is the one group for the new user, and the first group the edit
            // load must report.
            AccessControlState.users.add(new Group(100, "users", "default user group"));
            AccessControlState.groupCount = 2;
            AccessControlState.userCount = 0;
            UserCreateConfirmationViewModel vm = new UserCreateConfirmationViewModel();
            vm.addUser();
            // getUserFlow ends in a LoadSuccess whose data is the AddUserResult.
            AddUserResult added = (AddUserResult) ((LoadSuccess) await(vm.getUserFlow())).data;
            // One reset-password link is expected for the one user created.
            assertEquals(1, added.getResetPasswordLinks().size());

            // The edit screen's view model loads the user, changes its address and quota, and saves.
            UserEditViewModel edit = new UserEditViewModel();
            // The field named password is set to the user name "carol", the same name
            // getUserEditData is given further down.
            edit.password = "carol";
            edit.loadUserInformation();
            // userEditDataState holds a DataResult whose data is the loaded UserEditData.
            UserEditData user = (UserEditData) ((DataResult) await(edit.userEditDataState)).data;
            assertEquals(1001, user.getUid());
            assertEquals(100, user.getGroupList().get(0).getGid());
            assertTrue(user.getChangePassword());
            // The edits go into DiffCallback.newUserData before applyChange saves; the read-back
            // below shows whether the save carried them.
            DiffCallback.newUserData.setEmail("carol@example.org");
            DiffCallback.newUserData.getQuotaSettingList().get(0).setSize(5.0);
            edit.applyChange("");
            // A LoadSuccess in errorState means the save went through.
            assertTrue(await(edit.errorState) instanceof LoadSuccess);

            // A fresh read through a new AccessControlModel, so the checked values come from the
            // NAS and not from the view model.
            Object loaded = BuildersKt.runBlocking(Dispatchers.getIO(),
                    (scope, c) -> UserEditDataLoaderKt.getUserEditData(new AccessControlModel(), "carol", c));
            user = (UserEditData) ((DataResult) loaded).data;
            assertEquals("carol@example.org", user.getEmail());
            // Doubles are compared with a tolerance of 0.001.
            assertEquals(5.0, user.getQuotaSettingList().get(0).getSize(), 0.001);
        } finally {
            nas.stop();
        }
    }

    /**
     * Up to 200 rounds of idling the main looper and sleeping 25 ms, about 5 s; on timeout it
     * returns null, and the callers' casts and field reads then fail.
     */
    private static Object await(LiveData<?> state) throws InterruptedException {
        for (int i = 0; i < 200 && state.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return state.getValue();
    }
}
