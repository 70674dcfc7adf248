/*
 * Signs in an existing account from an e-mail and password form. validateAndProceed requires both
 * fields to be filled. If initialized is true, it then shows a wait dialog and loads a local
 * JavaScript page with the password through a WebView bridge; otherwise it hands the credentials
 * to InitialRegisterEnvironment as a sign-in request. The screen has two states: the form inside
 * sign_in_sv, and a confirmation state entered by clearFields that hides the form and shows the
 * go-back button and the confirmation text. handleBackOrCancel returns from the confirmation state
 * to the form, or finishes the activity when the form is already showing. A "dialog_action"
 * receiver lives from onCreate to onDestroy.
 */
package as.arc.aicontrol.initial;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import as.arc.aicontrol.BaseActivity;
import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;

import com.google.android.material.textfield.TextInputLayout;

import unnamed.AlertDialogHelper;
import unnamed.ConfirmEditorActionListener;
import unnamed.DelayedWebLoadTask;
import unnamed.DialogReceiver;
import unnamed.JsBridge;
import unnamed.LinkClickListener;
import unnamed.PrimaryClickListener;
import unnamed.RegisterManager;
import unnamed.SecondaryClickListener;
import unnamed.WebCallback;

public class InitialSignIn extends BaseActivity {

    public EditText reg_e_mail_text, reg_pwd_confirm_text, reg_pwd_text;

    public Button btn_sign_in_submit, btn_go_back;

    public TextView btn_sign_in_sign_up;

    public TextInputLayout tipl_pwd, tipl_e_mail;

    public LinearLayout sign_confirm_text;

    public ScrollView sign_in_sv;

    //cache text
    public String Id = "";

    //boolean for tell login is initialized or not
    public boolean initialized = false;

    public Handler handler;
    public RegisterManager dataLoader;

    public ProgressDialog progressDialog;

    public BroadcastReceiver dialogReceiver;

    public final void bindViews() {
        sign_in_sv = (ScrollView) findViewById(R.id.sign_in_sv);
        tipl_e_mail = (TextInputLayout) findViewById(R.id.tipl_e_mail);
        reg_e_mail_text = (EditText) findViewById(R.id.reg_e_mail_text);
        reg_pwd_text = (EditText) findViewById(R.id.reg_pwd_text);
        tipl_pwd = (TextInputLayout) findViewById(R.id.tipl_pwd);
        reg_pwd_confirm_text = (EditText) findViewById(R.id.reg_pwd_confirm_text);
        btn_go_back = (Button) findViewById(R.id.btn_go_back);
        sign_confirm_text = (LinearLayout) findViewById(R.id.sign_confirm_text);
        btn_sign_in_submit = (Button) findViewById(R.id.btn_sign_in_submit);
        btn_sign_in_sign_up = (TextView) findViewById(R.id.btn_sign_in_sign_up);
    }

    private void initServices() {
        handler = new Handler();
        dataLoader = new RegisterManager(this);
        // progressDialog is still null here, and validateAndProceed attaches the dialog it shows
        // later.
        dataLoader.attach(this, null, progressDialog);
        dialogHelper = new AlertDialogHelper(this);
    }

    public final void setupEditorAction() {
        reg_pwd_text.setOnEditorActionListener(new ConfirmEditorActionListener(this));
    }

    public final void registerDialogReceiver() {
        IntentFilter filter = new IntentFilter("dialog_action");
        dialogReceiver = new DialogReceiver(this);
        registerReceiver(dialogReceiver, filter);
    }

    @Override
    public void onDestroy() {

        if (progressDialog != null && progressDialog.isShowing()) {
            // The dialog is dismissed before super.onDestroy because Android reports a leaked
            // window when an activity is destroyed while one of its dialogs is still showing.
            progressDialog.dismiss();
        }

        super.onDestroy();

        try {
            // Unregistering a receiver that is not registered throws, and the catch only logs the
            // exception.
            unregisterReceiver(dialogReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void readExtras() {
        setTitle(R.string.manager_sign_in);

        if (getIntent().getExtras() != null) {
            initialized = getIntent().getExtras().getBoolean("initialized");
        }

        // When an "id" extra is present, both the e-mail field and reg_pwd_confirm_text are filled
        // with it and the end icons of both input layouts are hidden. Without it, Id stays "".
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("id") != null) {
            Id = getIntent().getExtras().getString("id");

            reg_e_mail_text.setText(Id);
            reg_pwd_confirm_text.setText(Id);

            tipl_e_mail.setEndIconVisible(false);
            tipl_pwd.setEndIconVisible(false);
        }

        showUnderlinedLink();
        // The listeners are attached here, so bindViews must run before readExtras.
        btn_sign_in_submit.setOnClickListener(new PrimaryClickListener(this));
        btn_sign_in_sign_up.setOnClickListener(new LinkClickListener(this));
        btn_go_back.setOnClickListener(new SecondaryClickListener(this));
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void loadWebView(String pw) {

        JsBridge jsBridge = new JsBridge(this);

        WebView wv = (WebView) findViewById(R.id.webView);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.addJavascriptInterface(jsBridge, "Android");
        wv.loadUrl("file:///android_asset/js/index.html");

        jsBridge.setCallback(new WebCallback(this));

        // The password goes to DelayedWebLoadTask, which is posted 1000 ms later on the handler
        // created in initServices.
        handler.postDelayed(new DelayedWebLoadTask(this, wv, pw), 1000);
    }

    public final void validateAndProceed() {

        // A null Editable ends the method silently, without a dialog.
        if (reg_e_mail_text.getText() == null
                || reg_pwd_text.getText() == null) {
            return;
        }

        // user doesn't entry account
        if (reg_e_mail_text.getText().toString().length() == 0) {
            dialogHelper.showAlert(
                    this,
                    getString(R.string.dialog_title_warning),
                    getString(R.string.entry_login_your_name),
                    null);
            return;
        }

        // user doesn't entry password
        if (reg_pwd_text.getText().toString().length() == 0) {
            dialogHelper.showAlert(
                    this,
                    getString(R.string.dialog_title_warning),
                    getString(R.string.please_input_your_PW),
                    null);
            return;
        }

        // initialized picks the path: true signs in here through the web page, and false defers to
        // InitialRegisterEnvironment, which loads its own page and offers the server and region
        // choices.
        if (initialized) {

            progressDialog = ProgressDialog.show(this, "", getString(R.string.dialog_message_please_wait));
            dataLoader.attach(this, null, progressDialog);
            loadWebView(reg_pwd_text.getText().toString());

        } else {

            Intent newIntent = new Intent();
            newIntent.setClass(InitialSignIn.this, InitialRegisterEnvironment.class);
            // new_account=false and empty names make the environment screen run its sign-in
            // branch.
            newIntent.putExtra("new_account", false);
            newIntent.putExtra("name_first", "");
            newIntent.putExtra("name_last", "");
            newIntent.putExtra("id", reg_e_mail_text.getText().toString());
            newIntent.putExtra("pwd", reg_pwd_text.getText().toString());
            newIntent.putExtra("initialized", initialized);

            startActivity(newIntent);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key does not always close this screen, because handleBackOrCancel first leaves
        // the confirmation state.
        handleBackOrCancel();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sign_in);

        initServices();

        bindViews();
        readExtras();
        registerDialogReceiver();
        setupEditorAction();
    }

    //actionbar back button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                handleBackOrCancel();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void handleBackOrCancel() {
        // The visibility of the form tells the two states apart: a visible form means the
        // confirmation state is not active, so back closes the screen.
        if (sign_in_sv.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // Leaving the confirmation state clears both the password and reg_pwd_confirm_text, so
            // a prefilled Id is not restored by this path.
            reg_pwd_text.setText("");
            reg_pwd_confirm_text.setText("");

            btn_go_back.setVisibility(View.GONE);
            sign_confirm_text.setVisibility(View.GONE);
            sign_in_sv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (Global.finishInitial)
            finish();
    }

    public final void showUnderlinedLink() {
        String str = getString(R.string.sign_up_a_new_account);

        SpannableString spanText = new SpannableString(str);
        // The underline spans the whole string, from 0 to its length.
        spanText.setSpan(new UnderlineSpan(), 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        btn_sign_in_sign_up.setText(spanText);
    }

    public final void clearFields() {
        reg_pwd_text.setText("");
        // reg_pwd_confirm_text is refilled with Id, which is "" when no "id" extra arrived.
        reg_pwd_confirm_text.setText(Id);

        tipl_pwd.setEndIconVisible(false);

        // These three visibility changes enter the confirmation state that handleBackOrCancel
        // later undoes.
        btn_go_back.setVisibility(View.VISIBLE);
        sign_confirm_text.setVisibility(View.VISIBLE);
        sign_in_sv.setVisibility(View.GONE);
    }

    /**
     * Created in initServices, and used by validateAndProceed for its warnings and exposed through
     * getDialogHelper.
     */
    public AlertDialogHelper dialogHelper;

    /**
     * These static helpers let code that holds this activity trigger validation, the confirmation
     * state or back handling, and read its views and flags.
     */
    public static void proceed(InitialSignIn instance) {
        instance.validateAndProceed();
    }

    public static void resetFields(InitialSignIn instance) {
        instance.clearFields();
    }

    public static EditText getConfirmText(InitialSignIn instance) {
        return instance.reg_pwd_confirm_text;
    }

    public static boolean isInitialized(InitialSignIn instance) {
        return instance.initialized;
    }

    public static RegisterManager getDataLoader(InitialSignIn instance) {
        return instance.dataLoader;
    }

    public static void goBack(InitialSignIn instance) {
        instance.handleBackOrCancel();
    }

    public static AlertDialogHelper getDialogHelper(InitialSignIn instance) {
        return instance.dialogHelper;
    }

    public static ScrollView getScrollView(InitialSignIn instance) {
        return instance.sign_in_sv;
    }

    public static EditText getEmailText(InitialSignIn instance) {
        return instance.reg_e_mail_text;
    }
}
