/*
 * A Robolectric test drives the v1 user editor's quota screen against a NasServer and reads back
 * the quota map that the save fills. The editor is opened from the user1 row, and its quota row
 * starts UserEditQuotaActivity for a result. That screen is built from the same intent while the
 * editor is paused and stopped. After back, a cancelled result with no data is delivered and the
 * editor is resumed. The quota summary must still show the typed limit, which linkText then saves.
 */
package com.velveza.aimaster.adm.access;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.velveza.aimaster.FreshStart;
import com.velveza.aimaster.R;
import com.velveza.aimaster.StandInLogin;
import com.velveza.aimaster.Wait;
import com.velveza.aimaster.adm.access.control.AccessControlActivity;
import com.velveza.aimaster.adm.access.control.v1.user.UserEditActivity;
import com.velveza.aimaster.adm.access.control.v1.user.UserEditQuotaActivity;

import nasstandin.AccessHandlers;
import nasstandin.NasServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


import unnamed.AccessControlFragment;

/** On an older ADM the v1 user editor's quota row opens the quota screen: a limit above the unit's cap is refused, 2 TB on
 * volume 1 is taken, and the editor's apply saves it on the NAS. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OlderAdmUserQuotaTest {
    @Before
    public void fresh() throws Exception {
        // Runs before every test so it starts from what FreshStart.reset sets up.
        FreshStart.reset();
    }

    @Test
    public void aLimitAboveTheTerabyteCapIsRefusedThenTwoTerabytesAreSaved() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            AccessHandlers.AccessState state = nas.state().part(AccessHandlers.AccessState.class, AccessHandlers.AccessState::new);
            StandInLogin.asAdmin(nas);
            AccessControlActivity list = Robolectric.buildActivity(AccessControlActivity.class).setup().get();
            AccessControlFragment page = AccessPages.users(list);
            ActivityController<UserEditActivity> editing = Robolectric.buildActivity(UserEditActivity.class, AccessPages.openUser1(list, page)).setup();
            UserEditActivity edit = editing.get();
            Wait.until(() -> "user1".contentEquals(edit.userNameField.getText()));

            edit.quotaRow.performClick();
            Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
            assertEquals(UserEditQuotaActivity.class.getName(), pick.getComponent().getClassName());
            editing.pause().stop();
            UserEditQuotaActivity quota = Robolectric.buildActivity(UserEditQuotaActivity.class, pick).setup().get();
            // A single volume row is expected before the list is laid out.
            Wait.until(() -> quota.quotaAdapter.getItemCount() == 1);
            // The list is laid out at a fixed size so its row views exist for getChildAt.
            quota.recyclerView.measure(0, 0);
            quota.recyclerView.layout(0, 0, 1080, 1920);
            // Tapping the row opens pendingDialog, the unit dialog the next wait checks for.
            quota.recyclerView.getChildAt(0).performClick();
            Wait.until(() -> quota.pendingDialog != null && quota.pendingDialog.isShowing());
            // zfs_quota_option and then the positive button switch the volume's unit to TB.
            quota.quotaDialogView.findViewById(R.id.zfs_quota_option).performClick();
            ((AlertDialog) quota.pendingDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Layout runs again inside the wait so the row rebinds, while volume "1"'s setting is
            // polled until its unit reads TB.
            Wait.until(() -> {
                quota.recyclerView.measure(0, 0);
                quota.recyclerView.layout(0, 0, 1080, 1920);
                return "TB".equals(quota.quotaAdapter.findOrCreateQuotaSetting("1").getUnit());
            });
            // The limit field is looked up after the unit change, so it is the rebound row's
            // field.
            TextView limit = quota.recyclerView.getChildAt(0).findViewById(R.id.quota_volume_limit);
            // 2000000 TB is above the 1024000 cap: the field refuses it.
            limit.setText("2000000");
            assertEquals("", limit.getText().toString());
            limit.setText("2");
            quota.getOnBackPressedDispatcher().onBackPressed();
            // The result is cancelled and carries no data, yet the summary after resume must show
            // the typed limit.
            shadowOf(edit).receiveResult(pick, Activity.RESULT_CANCELED, null);
            editing.restart().start().resume();
            // The summary has the amount and unit with no space between them, followed by the
            // volume in brackets.
            assertEquals("2TB(Volume 1)", edit.quotaText.getText().toString());
            assertEquals(View.VISIBLE, edit.passwordSection.getVisibility());

            edit.linkText.performClick();
            Wait.until(edit::isFinishing);
            // The quota is written after the editor finishes, so the test waits until user1's map
            // holds volume 1.
            Wait.until(() -> state.quotas.containsKey("user1") && state.quotas.get("user1").containsKey(1));
            // The NAS value counts 1024 * 1024 per TB, so 2 TB is 2097152; the v2 quota test
            // stores 10 GB as 10240 on the same scale.
            assertEquals(Double.valueOf(2 * 1024 * 1024), state.quotas.get("user1").get(1));
        } finally {
            nas.stop();
        }
    }
}
