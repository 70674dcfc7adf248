/*
 * Help screen that shows the authorization and push code entries and hides the error code. A
 * passcode-lock click also opens the passcode settings page.
 */
package com.velveza.aimaster;

import android.content.Intent;
import android.os.Bundle;

import com.velveza.libraryasustorlogin.ui.HelpActivity;

import org.wordpress.passcodelock.PasscodePreferencesActivity;

public class AiMasterHelpActivity extends HelpActivity {

    @Override
    public void onPasscodeLockClick() {
        // The parent handler runs first, and then the settings page is launched on top of this
        // screen.
        super.onPasscodeLockClick();
        //開啟密碼鎖設定頁, 來修改或輸入新的密碼.
        Intent i = new Intent(this, PasscodePreferencesActivity.class);
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAuthorizationVisible(true);
        setErrorCodeVisible(false);
        setPushCodeVisible(true);
        setHeaderTitle(getString(R.string.welcome_login_velveza_id_login));
    }
}
