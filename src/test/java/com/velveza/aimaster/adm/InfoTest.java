/*
 * Seeds the NasState's info part with a connected guest and date format 3, logs in as admin, and
 * drives OnlineUserViewModel directly with no screen. Each LiveData is observed forever into a
 * list, and next waits for that list to reach a count. Results are therefore checked in the order
 * they were posted: the first load, the disconnect result, then a second load.
 */
package com.velveza.aimaster.adm;

import com.velveza.aimaster.StandInLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.velveza.aimaster.adm.onlineuser.bean.OnlineUserData;
import com.velveza.aimaster.adm.onlineuser.bean.OnlineUserListContent;
import com.velveza.aimaster.adm.onlineuser.viewmodel.OnlineUserViewModel;

import java.util.ArrayList;
import java.util.List;

import nasstandin.InfoHandlers;
import nasstandin.NasServer;
import nasstandin.NasState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.DataResult;
import unnamed.AnyThreadLiveData;

/**
 * The online-user list as the main screen loads it (OnlineUserViewModel.loadList): the rows come
 * back typed, carrying the NAS's date format, and a disconnected share connection leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InfoTest {
    /**
     * Idles the main looper with 50 ms sleeps, up to 100 times (about 5 s), until seen holds count
     * values. It then requires exactly count, so a missing or extra value fails, and returns the
     * value at position count.
     */
    private static Object next(AnyThreadLiveData live, List<Object> seen, int count) throws InterruptedException {
        for (int i = 0; i < 100 && seen.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(count, seen.size());
        return seen.get(count - 1);
    }

    @Test
    public void onlineUsersListAndDisconnect() throws Exception {
        NasState state = new NasState();
        InfoHandlers.InfoState info = state.part(InfoHandlers.InfoState.class, InfoHandlers.InfoState::new);
        info.dateFormat = 3;
        info.connect("guest", "10.0.0.5", 5, "public", 1_700_000_000L);
        NasServer nas = new NasServer(state).start(0);
        try {
            StandInLogin.asAdmin(nas);

            OnlineUserViewModel vm = new OnlineUserViewModel();
            List<Object> users = new ArrayList<>();
            List<Object> disconnected = new ArrayList<>();
            vm.users.observeForever(users::add);
            vm.blockedUsers.observeForever(disconnected::add);

            vm.loadList();
            OnlineUserListContent list = (OnlineUserListContent) ((DataResult) next(vm.users, users, 1)).data;
            // A total of 2 means the logged-in admin plus the seeded guest, with the guest at
            // index 1.
            assertEquals(2, list.getTotal());
            OnlineUserData guest = list.getList().get(1);
            assertEquals("guest", guest.getAccount());
            assertEquals(3, guest.getDateFormat());

            vm.disconnect(guest);
            // The disconnect result arrives through blockedUsers, not users.
            assertTrue(next(vm.blockedUsers, disconnected, 1) instanceof DataResult);
            vm.loadList();
            // Each loadList posts one value to users, so the reload is the second one seen.
            list = (OnlineUserListContent) ((DataResult) next(vm.users, users, 2)).data;
            assertEquals(1, list.getTotal());
            // After the disconnect only the admin remains.
            assertEquals("admin", list.getList().get(0).getAccount());
        } finally {
            nas.stop();
        }
    }
}
