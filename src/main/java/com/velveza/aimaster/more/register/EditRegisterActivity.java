/*
 * Edits an account's first name, last name and password. It reads a map of user data from the
 * launching intent's "map" extra and fills the name and email fields, with email read-only.
 * validateInput then chooses a path: when both new-password fields are empty it goes straight to
 * EditRegisterEnvironmentActivity; otherwise it checks the old password, calls
 * accountApi.updatePassword, and forwards only on success. Before forwarding, the edited names,
 * the old password and whether a password update ran are written back into userData, which is
 * wrapped in a new MapHolder for the next activity. A RESULT_OK reply under requestCode closes
 * this screen.
 */
package com.velveza.aimaster.more.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import as.arc.aicontrol.BaseActivity;
import as.arc.aicontrol.Global;

import com.velveza.aimaster.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

import unnamed.AccountApi;
import unnamed.AlertDialogHelper;
import unnamed.FieldInputWatcher;
import unnamed.InputWatcher;
import unnamed.MapHolder;
import unnamed.SubmitClickListener;

public class EditRegisterActivity extends BaseActivity {
    /**
     * Shared by startActivityForResult in navigateToEnvironment and by the check in
     * onActivityResult. The field has the same name as the onActivityResult parameter, which is
     * why that method compares against this.requestCode.
     */
    public final int requestCode = 1234;
    public Global globalApp;
    public AccountApi accountApi;
    public AlertDialogHelper alertHelper;

    /**
     * Loaded from the incoming MapHolder and read for the email and names. navigateToEnvironment
     * later updates this map in place with the edited values before passing it on.
     */
    public Map<String, String> userData;

    public TextInputEditText etFirstName;
    public TextInputEditText etLastName;
    public TextInputEditText etEmail;
    public TextInputEditText etOldPassword;
    public TextInputEditText etNewPassword;
    public TextInputEditText etConfirmPassword;

    public TextInputLayout tilFirstName;
    public TextInputLayout tilLastName;
    public TextInputLayout tilEmail;
    public TextInputLayout tilNewPassword;
    public TextInputLayout tilOldPassword;

    public Button btnSubmit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_edit_register);
        // initFromIntent must run before populateFields, which reads userData. initViews must run
        // before populateFields and bindTextWatchers, because both use the views it finds.
        initFromIntent();
        initViews();
        populateFields();
        bindTextWatchers();
    }

    private void initFromIntent() {
        // The application object is cast to Global to get the AccountApi that validateInput uses
        // for the password update.
        globalApp = (Global) getApplicationContext();
        accountApi = globalApp.getAccountApi();
        alertHelper = new AlertDialogHelper(this);

        Bundle bundle = getIntent().getExtras();
        if (null == bundle) {
            finish();
            return;
        }
        // The "map" extra is expected to be a MapHolder, the same form navigateToEnvironment
        // writes; a missing entry also finishes the activity.
        MapHolder mapHolder = (MapHolder) bundle.get("map");
        if (null == mapHolder) {
            finish();
            return;
        }
        userData = mapHolder.getMap();
    }

    public final void initViews() {
        tilFirstName = findViewById(R.id.til_first_name);
        etFirstName = findViewById(R.id.et_first_name);
        tilLastName = findViewById(R.id.til_last_name);
        etLastName = findViewById(R.id.et_last_name);
        tilEmail = findViewById(R.id.til_email);
        etEmail = findViewById(R.id.et_email);
        tilOldPassword = findViewById(R.id.til_password_old);
        etOldPassword = findViewById(R.id.et_password_old);
        // The new-password layout is the view with ID til_setting_devicename; populateFields
        // replaces its hint with the register password text.
        tilNewPassword = findViewById(R.id.til_setting_devicename);
        etNewPassword = findViewById(R.id.et_password);
        // The confirm field has no matching TextInputLayout field, so validation changes only its
        // text, color and focus.
        etConfirmPassword = findViewById(R.id.et_password_repeat);
        btnSubmit = findViewById(R.id.btn_submit);
    }

    public final void bindTextWatchers() {
        // Each of the three password fields gets its own FieldInputWatcher, built by createWatcher
        // from this activity and that field; the name and email fields get no watcher.
        etOldPassword.addTextChangedListener(createWatcher(etOldPassword));
        etConfirmPassword.addTextChangedListener(createWatcher(etConfirmPassword));
        etNewPassword.addTextChangedListener(createWatcher(etNewPassword));
    }

    public final void populateFields() {
        setTitle(R.string.more_menu_user);
        etEmail.setText(userData.get("email"));
        etFirstName.setText(userData.get("first-name"));
        etLastName.setText(userData.get("last-name"));
        // Email is filled in but disabled, so navigateToEnvironment passes the loaded address on
        // as the "id" extra.
        etEmail.setEnabled(false);
        tilEmail.setEndIconVisible(false);
        tilFirstName.setEndIconVisible(false);
        tilLastName.setEndIconVisible(false);
        tilNewPassword.setHint(getString(R.string.register_password));
        // Shows the old-password input, because any password change in validateInput requires it.
        tilOldPassword.setVisibility(View.VISIBLE);
        btnSubmit.setOnClickListener(new SubmitClickListener(this));
    }

    public final InputWatcher createWatcher(EditText field) {
        return new FieldInputWatcher(this, field);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button finishes the activity, and the event is still passed to the
        // superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only when the activity started under requestCode returns RESULT_OK;
        // any other result keeps it open.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the shared Global.isInBackground flag each time this screen comes to the front.
        Global.isInBackground = false;
    }

    public final void navigateToEnvironment(boolean isDoUpdatePwd) {
        // Returns without starting an intent if any Editable is null, and in that case userData is
        // left untouched.
        if (null == etFirstName.getText() || null == etLastName.getText() || null == etEmail.getText()) {
            return;
        }
        if (null == etNewPassword.getText()) {
            return;
        }
        if (null == etOldPassword.getText()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, EditRegisterEnvironmentActivity.class);
        // The next screen gets new_account as false, and the names, email and new password as
        // separate extras. The password is empty when the call came from the no-change path.
        intent.putExtra("new_account", false);
        intent.putExtra("name_first", etFirstName.getText().toString());
        intent.putExtra("name_last", etLastName.getText().toString());
        intent.putExtra("id", etEmail.getText().toString());
        intent.putExtra("pwd", etNewPassword.getText().toString());
        // The edited names, the old password and the update flag (as "true" or "false" text) are
        // put into userData before it is wrapped, so the next screen receives them together with
        // the loaded email.
        userData.put("first-name", etFirstName.getText().toString());
        userData.put("last-name", etLastName.getText().toString());
        userData.put("old_pwd", etOldPassword.getText().toString());
        userData.put("do_update_pwd", String.valueOf(isDoUpdatePwd));
        MapHolder mapHolder = new MapHolder();
        mapHolder.setMap(userData);
        Bundle bundle = new Bundle();
        bundle.putSerializable("map", mapHolder);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Chooses the submit path from the three password fields. If new and confirm are both empty,
     * the password update is skipped. Otherwise the old password must be non-empty and differ from
     * the new one, and new and confirm must match, before updatePassword runs. For example, old
     * "a1", new "b2", confirm "b2" calls updatePassword, while new "b2" with confirm "b3" shows
     * the mismatch warning.
     */
    public final void validateInput() {
        if (etNewPassword.getText() == null || etConfirmPassword.getText() == null) return;
        // Only both fields empty counts as no change; filling just the confirm field still goes
        // through the checks below.
        if (etNewPassword.getText().toString().equals("") && etConfirmPassword.getText().toString().equals("")) {
            navigateToEnvironment(false);
        } else {
            if (etOldPassword.getText() == null) return;
            if (etOldPassword.getText().toString().equals("")) {
                // An empty old password stops here: a warning is shown and no field is changed.
                alertHelper.show(EditRegisterActivity.this,
                        getString(R.string.err_title_warning),
                        getString(R.string.register_warning_origin_password_input),
                        null);
            } else if (etOldPassword.getText().toString().equals(etNewPassword.getText().toString())) {
                // A new password equal to the old one is rejected: the new field turns red and
                // takes focus before the warning appears.
                etNewPassword.setTextColor(getResources().getColor(R.color.semi_transparent_pure_red));
                etNewPassword.setFocusableInTouchMode(true);
                etNewPassword.requestFocus();
                alertHelper.show(EditRegisterActivity.this,
                        getString(R.string.err_title_warning),
                        getString(R.string.register_password_can_not_same),
                        null);
            } else if (etNewPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                // Called with the new password, true and the loaded email; the returned map is
                // read for its "success" and "msg" entries.
                Map<String, Object> result = accountApi.updatePassword(etNewPassword.getText().toString(), true, userData.get("email"));
                // Adding "" turns the value into text, and parseBoolean is true only for "true"
                // ignoring case, so a missing success entry counts as failure.
                if (Boolean.parseBoolean("" + result.get("success"))) {
                    navigateToEnvironment(true);
                } else {
                    // On failure the new field turns red, the confirm field is cleared, and the
                    // result's msg is shown; a missing msg displays as "null".
                    etNewPassword.setTextColor(getResources().getColor(R.color.semi_transparent_pure_red));
                    etConfirmPassword.setText("");
                    etNewPassword.setFocusableInTouchMode(true);
                    etNewPassword.requestFocus();
                    alertHelper.show(EditRegisterActivity.this,
                            getString(R.string.err_title_warning),
                            "" + result.get("msg"),
                            null);
                }
            } else {
                // When new and confirm differ, both fields turn red and focus moves to the confirm
                // field.
                etNewPassword.setTextColor(getResources().getColor(R.color.semi_transparent_pure_red));
                etConfirmPassword.setTextColor(getResources().getColor(R.color.semi_transparent_pure_red));
                etConfirmPassword.setFocusableInTouchMode(true);
                etConfirmPassword.requestFocus();
                alertHelper.show(EditRegisterActivity.this,
                        getString(R.string.err_title_warning),
                        getString(R.string.register_password_different),
                        null);
            }
        }
    }

    /**
     * These static accessors give code that holds only an activity reference access to validation,
     * the three password fields and the submit button.
     */
    public static void runValidation(EditRegisterActivity activity) {
        activity.validateInput();
    }

    public static TextInputEditText getNewPasswordField(EditRegisterActivity activity) {
        return activity.etNewPassword;
    }

    public static TextInputEditText getConfirmPasswordField(EditRegisterActivity activity) {
        return activity.etConfirmPassword;
    }

    public static TextInputEditText getOldPasswordField(EditRegisterActivity activity) {
        return activity.etOldPassword;
    }

    public static Button getSubmitButton(EditRegisterActivity activity) {
        return activity.btnSubmit;
    }

}
