/*
 * Collects a first name, a last name, an e-mail and a password entered twice, checks them, and on
 * success passes them to InitialRegisterEnvironment as a new-account request. onCreate takes the
 * account API and the dialog helper from the application object, binds the fields and reads the
 * incoming "initialized" flag. It then attaches the submit listener, one shared text watcher and
 * an editor-action listener on the confirm field. submit runs its checks in a fixed order and
 * stops at the first one that fails. Static helpers let code that holds this activity read step
 * and the submit button.
 */
package as.arc.aicontrol.initial;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import as.arc.aicontrol.BaseActivity;
import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;

import java.util.Map;

import unnamed.AccountApi;
import unnamed.AlertDialogHelper;
import unnamed.EditorActionListener;
import unnamed.FormTextWatcher;
import unnamed.RegisterClickListener;

public class InitialRegister extends BaseActivity {
    public EditText reg_first_name_text, reg_last_name_text, reg_e_mail_text, reg_pwd_text, reg_pwd_confirm_text;

    public Button btn_sign_up_submit;

    public Global globalApp;
    public AccountApi accountStore;

    public AlertDialogHelper dialogHelper;
    /**
     * step starts at 0 and is read and changed through the static getStep and setStep helpers.
     */
    public int step = 0;

    //boolean for tell login is initialized or not
    public boolean initialized = false;

    private void initServices() {
        // The cast requires the application object to be Global, otherwise a ClassCastException is
        // thrown here.
        globalApp = (Global) getApplicationContext();
        accountStore = globalApp.getAccountApi();
        dialogHelper = new AlertDialogHelper(this);
    }

    public final void bindViews() {
        reg_first_name_text = (EditText) findViewById(R.id.reg_first_name_text);
        reg_last_name_text = (EditText) findViewById(R.id.reg_last_name_text);
        reg_e_mail_text = (EditText) findViewById(R.id.reg_e_mail_text);
        reg_pwd_text = (EditText) findViewById(R.id.reg_pwd_text);
        reg_pwd_confirm_text = (EditText) findViewById(R.id.reg_pwd_confirm_text);
        btn_sign_up_submit = (Button) findViewById(R.id.btn_sign_up_submit);
    }

    public final void setupListeners() {
        // A single watcher instance is shared by all five fields, so it reacts to edits in any of
        // them.
        FormTextWatcher watcher = new FormTextWatcher(this);
        reg_first_name_text.addTextChangedListener(watcher);
        reg_last_name_text.addTextChangedListener(watcher);
        reg_e_mail_text.addTextChangedListener(watcher);
        reg_pwd_text.addTextChangedListener(watcher);
        reg_pwd_confirm_text.addTextChangedListener(watcher);

        reg_pwd_confirm_text.setOnEditorActionListener(new EditorActionListener(this));
    }

    public final void readExtras() {
        setTitle(R.string.initial_btn_sign_up);

        if (getIntent().getExtras() != null) {
            // getBoolean returns false for a missing key, so initialized stays false unless the
            // caller passed true.
            initialized = getIntent().getExtras().getBoolean("initialized");
        }

        // The click listener is attached here, so bindViews must run before readExtras or
        // btn_sign_up_submit would still be null.
        btn_sign_up_submit.setOnClickListener(new RegisterClickListener(this));
    }

    public void submit() {
        // When checkAccount rejects the e-mail, submit returns without showing a dialog of its
        // own.
        if(!accountStore.checkAccount(reg_e_mail_text.getText().toString())) {
            return;
        }

        // Both password fields must be non-empty, otherwise the 'input twice' warning appears. The
        // strings are compared exactly, so whitespace counts.
        if (!(reg_pwd_text.getText().toString().equals(""))
                && !reg_pwd_confirm_text.getText().toString().equals("")) {

            if (reg_pwd_text.getText().toString()
                    .equals(reg_pwd_confirm_text.getText().toString())) {

                // checkPassword receives the password, a true flag and the e-mail, and returns a
                // map whose "success" and "msg" entries drive the branch below.
                Map<String, Object> map = accountStore.checkPassword(
                        reg_pwd_text.getText().toString(),
                        true,
                        reg_e_mail_text.getText().toString());

                // String.valueOf turns a missing entry into "null", which parses to false. Only
                // text equal to "true" in any letter case passes: Boolean.TRUE or "TRUE" passes,
                // "yes" does not.
                if (Boolean.parseBoolean(String.valueOf(map.get("success")))) {
                    Intent newIntent = new Intent();
                    newIntent.setClass(InitialRegister.this, InitialRegisterEnvironment.class);
                    // new_account=true makes the environment screen keep its sign-up title and run
                    // its register branch instead of sign-in.
                    newIntent.putExtra("new_account", true);
                    newIntent.putExtra("name_first", reg_first_name_text.getText().toString());
                    newIntent.putExtra("name_last", reg_last_name_text.getText().toString());
                    newIntent.putExtra("id", reg_e_mail_text.getText().toString());
                    newIntent.putExtra("pwd", reg_pwd_text.getText().toString());
                    newIntent.putExtra("initialized", initialized);
                    startActivity(newIntent);
                } else {
                    reg_pwd_text.setTextColor(getResources().getColor(R.color.color_red));
                    // Only the confirm field is cleared, so the user must retype the confirmation
                    // after changing the rejected password.
                    reg_pwd_confirm_text.setText("");

                    reg_pwd_text.setFocusableInTouchMode(true);
                    reg_pwd_text.requestFocus();

                    dialogHelper.showAlert(
                            this,
                            getString(R.string.dialog_title_warning),
                            String.valueOf(map.get("msg")),
                            null);
                }
            } else {
                // On a mismatch both fields turn red and focus moves to the confirm field instead
                // of the password.
                reg_pwd_text.setTextColor(getResources().getColor(R.color.color_red));
                reg_pwd_confirm_text.setTextColor(getResources().getColor(R.color.color_red));

                reg_pwd_confirm_text.setFocusableInTouchMode(true);
                reg_pwd_confirm_text.requestFocus();

                dialogHelper.showAlert(
                        this,
                        getString(R.string.dialog_title_warning),
                        getString(R.string.please_enter_the_same_pw),
                        null);
            }
        } else {
            dialogHelper.showAlert(
                    this,
                    getString(R.string.dialog_title_warning),
                    getString(R.string.please_input_your_PW_twice),
                    null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        initServices();
        bindViews();
        readExtras();
        setupListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_empty, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the shared Global.finishInitial flag is set, this screen closes as soon as it is
        // resumed, for example when the user returns to it from a later screen.
        if (Global.finishInitial) finish();
    }

    public static int getStep(InitialRegister instance) {
        return instance.step;
    }

    public static Button getSubmitButton(InitialRegister instance) {
        return instance.btn_sign_up_submit;
    }

    /**
     * Returns the value it stored so that callers can use the assignment as an expression.
     */
    public static int setStep(InitialRegister instance, int step)  {
        instance.step = step;
        return step;
    }
}
