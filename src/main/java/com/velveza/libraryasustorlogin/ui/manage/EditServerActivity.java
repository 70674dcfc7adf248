/*
 * Edits a saved login server that arrives as the parcelable extra "server": password, description,
 * port and HTTPS can change, but host and account are locked. initForm fills the form and decrypts
 * the stored password into originalPassword. Text watchers mark empty fields, reset the pre-filled
 * password once it is edited, and cap the port at 65535. The menu action calls saveServer. It
 * checks the four required fields, clears the stored token when the password changed, encrypts the
 * password and updates the database row keyed by host id and account. On success it updates
 * LoginServerManager and finishes with RESULT_OK. serverInfo and originalPassword are shared by
 * initForm, the watchers and saveServer.
 */
package com.velveza.libraryasustorlogin.ui.manage;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.Drawables;
import unnamed.Ids;
import unnamed.Layouts;
import unnamed.LoginServerManager;
import unnamed.Menus;
import unnamed.PasswordCipher;
import unnamed.Strings;

public class EditServerActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputEditText accountInput;
    public TextInputEditText passwordInput;
    public TextInputEditText portInput;
    public TextInputEditText hostInput;
    public TextInputEditText descriptionInput;
    public SwitchCompat httpsSwitch;

    public TextInputLayout hostLayout;
    public TextInputLayout accountLayout;
    public TextInputLayout passwordLayout;
    public TextInputLayout portLayout;

    /**
     * Starts as true, so the first click on the advanced header collapses the detail section.
     */
    public boolean advancedExpanded = true;

    /**
     * null when the intent has no "server" extra. In that case saveServer does nothing, and only
     * then does the HTTPS switch swap the default ports.
     */
    public LoginInfoEntity serverInfo;
    /**
     * Plaintext of the stored password, which saveServer compares with the typed text to detect a
     * change.
     */
    public String originalPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_edit_server);

        // bindViews must come first, because setupToolbar and initForm use the fields it assigns.
        bindViews();
        setupToolbar();
        initForm();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void setupToolbar() {
        // The fullscreen layout flag lets the content extend behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(Strings.edit);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public final void initForm() {
        // Host and account cannot be edited because saveServer uses them to find the row to
        // update.
        accountInput.setEnabled(false);
        hostInput.setEnabled(false);
        httpsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only with no serverInfo and a port of 8000 or 8001: checked sets 8001 and
                // unchecked sets 8000. Any other port is left alone.
                if(portInput.getText() == null) return;
                String port = portInput.getText().toString();
                if(serverInfo == null) {
                    if(port.equalsIgnoreCase("8000") || port.equalsIgnoreCase("8001"))
                        portInput.setText(b ? "8001" : "8000");
                }

            }
        });

        // The watchers are attached before the fields are filled, so the setText calls below also
        // run them. The filled values are non-empty, so no error appears.
        hostInput.addTextChangedListener(createValidationWatcher(hostLayout));
        passwordInput.addTextChangedListener(createValidationWatcher(passwordLayout));
        accountInput.addTextChangedListener(createValidationWatcher(accountLayout));
        portInput.addTextChangedListener(createValidationWatcher(portLayout));

        // Returns null when the extra is absent, which skips the fill-in below.
        serverInfo = getIntent().getParcelableExtra("server");
        if(serverInfo != null) {
            hostInput.setText(serverInfo.getHost());
            accountInput.setText(serverInfo.getAccount());
            originalPassword = PasswordCipher.decrypt(getApplicationContext(), serverInfo.getPassword());
            // The text equals the decrypted password, so its length matches in the password
            // watcher and nothing is reset. Because the text is non-empty, no reveal toggle is
            // shown.
            setPasswordText(originalPassword);
            descriptionInput.setText(serverInfo.getDescription());
            portInput.setText(serverInfo.getPort());
            httpsSwitch.setChecked(serverInfo.isUseHttps());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(Menus.menu_edit_login_server, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == Ids.edit_login_server) {
            // perform edit action
            saveServer();
        }

        // The save runs, and the item is still passed to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * An incomplete form only shows field errors, and a missing serverInfo ends the call. If no
     * row matches the update, the activity stays open.
     */
    public final void saveServer() {
        if(isFormComplete()) {
            if(serverInfo == null) return;

            String newPassword = passwordInput.getText().toString();
            // The typed text is compared with originalPassword, not with serverInfo's password,
            // which the watcher may already have set to "".
            boolean isPasswordSame = newPassword.equals(originalPassword);
            if(!isPasswordSame) {
                LoginDatabase db = LoginDatabase.getInstance(getApplicationContext());
                // A changed password clears the token saved for this host and account before the
                // new values are written.
                db.loginInfoDao().updateToken(serverInfo.getHostId(), serverInfo.getAccount(), "");
            }
            newPassword = PasswordCipher.encrypt(getApplicationContext(), newPassword);
            serverInfo.setPassword(newPassword);

            serverInfo.setDescription(descriptionInput.getText().toString());
            serverInfo.setPort(portInput.getText().toString());
            serverInfo.setUseHttps(httpsSwitch.isChecked());

            LoginDatabase db = LoginDatabase.getInstance(EditServerActivity.this);
            // The row is chosen by host id and account, and the other four values overwrite it.
            int rowsAffected = db.loginInfoDao().updateLoginInfo(serverInfo.getHostId(), serverInfo.getAccount(), serverInfo.getPassword(), serverInfo.getDescription(), serverInfo.getPort(), serverInfo.isUseHttps());
            if(rowsAffected > 0) {
                LoginServerManager.getInstance().updateServer(getApplicationContext(), serverInfo);
                setResult(RESULT_OK);
                finish();
            }
        } else {
            validateFields();
        }
    }

    public final boolean isFormComplete() {
        // Description is optional. Account, host, password and port must each be non-empty.
        return !(accountInput.length() == 0 || hostInput.length() == 0 || passwordInput.length() == 0 || portInput.length() == 0);
    }

    /**
     * Each of the four layouts is checked on its own, so every empty field is marked at once and
     * filled fields lose old errors.
     */
    public final void validateFields() {
        if (hostInput.length() == 0) hostLayout.setError(getString(Strings.this_field_cannot_be_empty));
        else hostLayout.setError(null);
        if (passwordInput.length() == 0) passwordLayout.setError(getString(Strings.this_field_cannot_be_empty));
        else passwordLayout.setError(null);
        if (accountInput.length() == 0) accountLayout.setError(getString(Strings.this_field_cannot_be_empty));
        else accountLayout.setError(null);
        if (portInput.length() == 0) portLayout.setError(getString(Strings.this_field_cannot_be_empty));
        else portLayout.setError(null);
    }

    public final void bindViews() {
        toolbar = (Toolbar) findViewById(Ids.custom_toolbar);
        accountInput = (TextInputEditText) findViewById(Ids.editText_account);
        passwordInput = (TextInputEditText) findViewById(Ids.editText_password);
        portInput = (TextInputEditText) findViewById(Ids.editText_port);
        hostInput = (TextInputEditText) findViewById(Ids.editText_host);
        descriptionInput = (TextInputEditText) findViewById(Ids.editText_description);
        httpsSwitch = (SwitchCompat) findViewById(Ids.switch_https);

        hostLayout = (TextInputLayout) findViewById(Ids.textLayout_host);
        accountLayout = (TextInputLayout) findViewById(Ids.textLayout_account);
        passwordLayout = (TextInputLayout) findViewById(Ids.textLayout_password);
        portLayout = (TextInputLayout) findViewById(Ids.textLayout_port);

        // Toggles the advanced detail section and switches the arrow icon between up and down.
        findViewById(Ids.advanced_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!advancedExpanded) {
                    advancedExpanded = true;
                    findViewById(Ids.advanced_detail_layout).setVisibility(View.VISIBLE);
                    ((ImageView)findViewById(Ids.arrow_advanced)).setImageResource(Drawables.ic_login_arrow_u);
                } else {
                    advancedExpanded = false;
                    findViewById(Ids.advanced_detail_layout).setVisibility(View.GONE);
                    ((ImageView)findViewById(Ids.arrow_advanced)).setImageResource(Drawables.ic_login_arrow_d);
                }
            }
        });
    }

    public final TextWatcher createValidationWatcher(final TextInputLayout inputLayout) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Empty text shows the error. Otherwise the error is cleared and the rules for the
                // password or port field apply.
                if (charSequence.length() == 0) {
                    inputLayout.setError(getString(Strings.this_field_cannot_be_empty));
                } else {
                    inputLayout.setError(null);

                    if (inputLayout == passwordLayout) {
                        // Editing the stored password discards it and restarts the field with the typed character
                        if (serverInfo != null && serverInfo.getPassword() != null && serverInfo.getPassword().length() != 0) {
                            if (charSequence.length() != PasswordCipher.decrypt(getApplicationContext(), serverInfo.getPassword()).length()) {
                                serverInfo.setPassword("");
                                setPasswordText("");
                                if (before <= 0) {
                                    setPasswordEditorText(String.valueOf(charSequence.charAt(start)), true);
                                    // keep the cursor at the end of the new text
                                    if(passwordInput.getText() != null) passwordInput.setSelection(passwordInput.getText().toString().length());
                                }
                            }
                        }
                    } else if (inputLayout == portLayout) {
                        // With fewer than five characters the largest value is 9999, so no cap is
                        // needed. "70000" parses to more than 65535, so the field becomes "65535".
                        // That setText runs the watcher again, and the value is now in range. Text
                        // that cannot be parsed leaves portNum at 0 and nothing changes, while
                        // "-1234" is cleared.
                        if (charSequence.length() < 5) return;
                        int portNum = 0;
                        String portString = charSequence.toString();
                        try {
                            portNum = Integer.parseInt(portString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (portNum < 0) {
                            portInput.setText("");
                        } else if (portNum > 65535) {
                            // port max number can be 65535
                            String newPort = String.valueOf(65535);
                            portInput.setText(newPort);
                            portInput.setSelection(newPort.length());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    public final void setPasswordText(String password) {
        // Shows the reveal toggle only for empty text, so a pre-filled stored password cannot be
        // revealed.
        setPasswordEditorText(password, false);
    }

    public final void setPasswordEditorText(String password, boolean shouldDisplayHidden) {
        // Empty text or shouldDisplayHidden gives the password toggle end icon. Otherwise no end
        // icon is shown.
        if (password.length() == 0 || shouldDisplayHidden) {
            passwordLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        } else {
            passwordLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        }
        passwordInput.setText(password);
    }
}
