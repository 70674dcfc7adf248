/*
 * Last step of account creation. The submit button returns OK, so each earlier create step that
 * launched it closes in turn. The first back-key press is consumed, so this step cannot be left
 * with a cancel.
 */
package com.velveza.aimaster.register;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;

import androidx.core.view.ViewCompat;

import unnamed.ViewModelProviderHelper;

public class RegisterCreateComplementActivity extends BaseActivity {

    public Button submitButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_create_complement);

        submitButton = findViewById(R.id.btn_submit);

        View contentRoot = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(contentRoot, ViewModelProviderHelper.createInsetsListener(contentRoot, "view", 0));

        // Submit ends account creation with OK, which each earlier step passes on.
        submitButton.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is consumed. Held-key repeats (repeat count above
        // 0) and every other key go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // Swallow the back key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
