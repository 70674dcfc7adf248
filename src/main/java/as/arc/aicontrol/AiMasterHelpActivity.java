/*
 * Help screen with the app-lock entry shown and labelled and a white toolbar title; tapping that
 * entry runs the parent's handling and then opens the passcode settings screen.
 */
package as.arc.aicontrol;

import android.content.Intent;
import android.os.Bundle;

import com.velveza.libraryasustorlogin.ui.HelpActivity;

import org.wordpress.passcodelock.PasscodePreferencesActivity;

public class AiMasterHelpActivity extends HelpActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showAppLock(true);
        setToolbarTitleColor(getResources().getColor(R.color.white));
        setAppLockText(getString(R.string.app_lock));
    }

    @Override
    protected void clickAppLockEvent() {
        super.clickAppLockEvent();
        startActivity(new Intent(this, PasscodePreferencesActivity.class));
    }
}
