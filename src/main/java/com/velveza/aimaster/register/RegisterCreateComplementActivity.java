package com.velveza.aimaster.register;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;

import java.util.WeakHashMap;

import unnamed.ClickHandler5;
import unnamed.InsetsCompat2;
import unnamed.ViewCompatState;
import unnamed.ViewInflater;
import unnamed.ViewInsetsHelper;

/**
 * Final step of account creation. The submit button is the way forward because a first back press
 * is consumed below.
 */
public class RegisterCreateComplementActivity extends BaseActivity {

    public Button submitButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_create_complement);

        submitButton = findViewById(R.id.btn_submit);

        View contentRoot = findViewById(android.R.id.content);
        InsetsCompat2 insetsCallback = ViewInflater.createInsetsCallback(contentRoot, "view", 0);
        WeakHashMap viewMap = ViewCompatState.viewMap;
        ViewInsetsHelper.setInsetsCallback(contentRoot, insetsCallback);

        // One shared click handler type is used here, selected by the tag 2, with this activity
        // passed in.
        submitButton.setOnClickListener(new ClickHandler5(2, this));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is consumed. Repeat events from a held key fall through to
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // Swallow the back key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
