package com.velveza.aimaster.adm.access;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.velveza.aimaster.Wait;
import com.velveza.aimaster.adm.access.control.AccessControlActivity;

import unnamed.AccessControlFragment;

/** The access-control screen's users page as the tests reach it: found once it lists the stand-in's three users, and user1 opened from it. */
final class AccessPages {
    private AccessPages() {
    }

    /** The users page once its list shows admin, user1 and guest (up to about 10 s). */
    static AccessControlFragment users(AccessControlActivity list) throws InterruptedException {
        return users(list, 10);
    }

    /** As users(list), for up to about the given seconds. */
    static AccessControlFragment users(AccessControlActivity list, int seconds) throws InterruptedException {
        AccessControlFragment[] page = new AccessControlFragment[1];
        Wait.until(seconds, () -> {
            for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                if (f instanceof AccessControlFragment) page[0] = (AccessControlFragment) f;
            }
            return page[0] != null && page[0].adapter.getItemCount() == 3;
        });
        return page[0];
    }

    /** Searches the users page for user1 and taps its one row; the intent the tap started. */
    static Intent openUser1(AccessControlActivity list, AccessControlFragment page) throws InterruptedException {
        page.searchEditText.setText("user1");
        page.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Wait.until(() -> page.adapter.getItemCount() == 1);
        page.recyclerView.measure(0, 0);
        page.recyclerView.layout(0, 0, 1080, 1920);
        page.recyclerView.getChildAt(0).performClick();
        return shadowOf(list).getNextStartedActivity();
    }
}
