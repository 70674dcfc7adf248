/*
 * Reads the shared connection in PasswordChangeState and opens its address in an external app with
 * an ACTION_VIEW intent. For relay or loopback addresses it builds an address from the cloud ID
 * instead. Every path in onCreate ends by finishing the activity, directly or through openUrl.
 * onDestroy clears the shared connection and stores an error code in the same shared state.
 */
package com.velveza.libraryasustorlogin.ui.password;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velveza.libraryasustorlogin.login.database.LoginInfo;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import kotlin.text.StringsKt;
import unnamed.PasswordChangeState;

public final class PasswordInvalidActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginInfo loginInfo = PasswordChangeState.PC_CONNECTION;
        final String url = loginInfo == null ? null : loginInfo.getIpUrl();
        // With no connection or an empty address there is nothing to open, so the screen closes at
        // once.
        if (url == null || url.length() == 0) {
            finish();
            return;
        }
        // Relay and loopback addresses cannot be opened directly, so the cloud ID address is used instead
        if (StringsKt.startsWith(url, "https://relay-jp.nas-relay.example/", false) || StringsKt.contains(url, "127.0.0.1", false)) {
            final NasLoginInfoEntity loginInfoEntity = PasswordChangeState.PC_CONNECTION;
            final String cloudId = loginInfoEntity != null ? loginInfoEntity.getCloudId() : null;
            if (cloudId != null && cloudId.length() > 0) {
                // The cloud ID becomes the subdomain of the relay host. If the cloud ID is missing
                // or empty, the activity just finishes.
                openUrl("https://" + cloudId + ".nas-relay.example");
                return;
            }
            finish();
        }
        else {
            openUrl(url);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PasswordChangeState.PC_CONNECTION = null;
        PasswordChangeState.PC_CONNECTION = null;
        PasswordChangeState.errorCode = 5620;
    }
    
    public final void openUrl(String url) {
        // Failures such as no app handling ACTION_VIEW are swallowed. The finally block closes the
        // activity whether or not the intent started.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception ignore) {
        } finally {
            finish();
        }
    }
}
