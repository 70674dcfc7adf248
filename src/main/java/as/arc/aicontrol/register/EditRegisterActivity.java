/*
 * Lets a signed-in user edit their registration details. The incoming "map" extra supplies the
 * email and names, the email field is locked, and an optional password change is checked before
 * the edited values move on. onCreate calls init, findViews, setupViews and setActionListener in
 * that order, because setupViews reads the mMap that init fills and the watchers use views that
 * findViews looks up. goNext checks the password fields and calls onStartRegisterEnvActivity,
 * which writes the edits back into mMap and starts EditRegisterEnvironmentActivity for a result. A
 * RESULT_OK reply closes this screen as well.
 */
package as.arc.aicontrol.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import as.arc.aicontrol.BaseActivity;
import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.utils.AlertDialogManager;
import as.arc.aicontrol.utils.CustomTextWatcher;
import as.arc.aicontrol.utils.SerializableMap;
import as.arc.aicontrol.utils.Tools;

import java.util.Map;

public class EditRegisterActivity extends BaseActivity {

    EditText et_name_first, et_name_last, et_id;
    EditText et_pwd, et_pwd_conf;
    LinearLayout layout_go_next;
    private AlertDialogManager dialogManager;
    Global global;
    Tools tools;
    private Map<String, String> mMap;
    /**
     * Request code that links the environment screen's reply to onActivityResult.
     */
    private final int mRequestCode = 1234;
    private EditText edtCurrentPwd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial_register_basic_edit);
        init();
        findViews();
        setupViews();
        setTitle(R.string.reg_edit);
        setActionListener();
    }

    private void init() {
        global = (Global) getApplicationContext();
        tools = global.getTools();

        dialogManager = new AlertDialogManager(EditRegisterActivity.this);
        // The screen depends on a SerializableMap stored under "map"; when none is present it logs
        // the problem and calls finish().
        SerializableMap serMap = (SerializableMap) getIntent().getExtras().get("map");
        if(serMap != null) {
            mMap = serMap.getMap();

        } else {
            Log.v("Error", "SerializableMap is null");
            finish();
        }

    }

    private void findViews() {
        et_name_first = (EditText) findViewById(R.id.et_name_first);
        et_name_last = (EditText) findViewById(R.id.et_name_last);
        et_id = (EditText) findViewById(R.id.et_id);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        et_pwd_conf = (EditText) findViewById(R.id.et_pwd_conf);
        layout_go_next = (LinearLayout) findViewById(R.id.layout_go_next);
        // The next button starts enabled and green because all password fields begin empty, and
        // leaving them empty means the password is not changed.
        layout_go_next.setEnabled(true);
        layout_go_next.setBackground(getResources().getDrawable(R.drawable.rounded_layout_user_green));
        edtCurrentPwd = findViewById(R.id.current_pwd);
        // The email is shown read-only; it is filled from the map's "email" key in setupViews.
        et_id.setEnabled(false);
    }

    private void setupViews(){
        et_id.setText(mMap.get("email"));
        et_name_first.setText(mMap.get("first-name"));
        et_name_last.setText(mMap.get("last-name"));
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        new MenuInflater(this).inflate(R.menu.menu_null, menu);
        return (super.onCreateOptionsMenu(menu));
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                goBack();
                break;
            }
        }
        return (super.onOptionsItemSelected(item));
    }
    /**
     * Back and the toolbar home button both just finish the screen without passing anything on.
     */
    public void onBackPressed() {
        goBack();
    }



    private void goBack() {
        finish();
    }

    /**
     * Builds one watcher for each password field. Any edit clears the red error colour on that
     * field and recomputes the next button's state from all three fields.
     */
    private CustomTextWatcher getTextWatcher(EditText editText) {
        return new CustomTextWatcher(editText) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (this.getHostView().getCurrentTextColor() == getResources().getColor(R.color.red))
                    this.getHostView().setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A new password needs the current password before going on
                boolean enablelayout_go_next = !((et_pwd.getText().toString().length() > 0
                        || et_pwd_conf.getText().toString().length() > 0)
                    && edtCurrentPwd.getText().toString().length() <= 0);
                // Example: a new password "abc" with an empty current password turns the button
                // gray and disables it; typing a current password, or clearing both new-password
                // fields, turns it green again.
                layout_go_next.setBackground(enablelayout_go_next ?
                        getResources().getDrawable(R.drawable.rounded_layout_user_green) :
                        getResources().getDrawable(R.drawable.rounded_layout_gray));
                layout_go_next.setEnabled(enablelayout_go_next);
            }
        };
    }

    private void setActionListener() {
        edtCurrentPwd.addTextChangedListener(getTextWatcher(edtCurrentPwd));
        et_pwd_conf.addTextChangedListener(getTextWatcher(et_pwd_conf));
        et_pwd.addTextChangedListener(getTextWatcher(et_pwd));
    }

    /**
     * There are three outcomes. If both new-password fields are empty, the screen proceeds without
     * a password update. If a new password is given without the current one, PWD_EMPTY is shown.
     * Otherwise the new password is compared with the current one and then validated.
     */
    public void goNext(View view) {

        if (et_pwd.getText().toString().equalsIgnoreCase("") && et_pwd_conf.getText().toString().equalsIgnoreCase(""))
            onStartRegisterEnvActivity(false);
        else if (edtCurrentPwd.getText().toString().equalsIgnoreCase("")) {
            dialogManager.showAlertDialog(EditRegisterActivity.this,
                    getString(R.string.CONFIRMATION), getString(R.string.PWD_EMPTY), null);
        } else {
            boolean do_update_pwd = false;
            // This comparison ignores case, so a new password that differs from the current one
            // only in letter case is also rejected as the same.
            if (edtCurrentPwd.getText().toString().equalsIgnoreCase(et_pwd.getText().toString())) {
                et_pwd.setTextColor(getResources().getColor(R.color.red));
                et_pwd.setFocusableInTouchMode(true);
                et_pwd.requestFocus();
                dialogManager.showAlertDialog(EditRegisterActivity.this,
                        getString(R.string.CONFIRMATION), getString(R.string.reg_edit_pwd_same), null);
            } else if (et_pwd.getText().toString().equals(et_pwd_conf.getText().toString())) {
                Map<String, Object> validPwdMap = tools.isPasswordValidMap(et_pwd.getText().toString(), true, mMap.get("email"));
                // The "success" entry is read through String.valueOf, so only a value whose text
                // is "true" (any case) passes. A missing key becomes "null" and counts as failure,
                // and the "msg" entry is shown instead.
                if (Boolean.parseBoolean(String.valueOf(validPwdMap.get("success")))) {
                    do_update_pwd = true;
                    onStartRegisterEnvActivity(do_update_pwd);
                } else {
                    et_pwd.setTextColor(getResources().getColor(R.color.red));
                    // Clearing the confirm field makes the user type it again after correcting the
                    // rejected password.
                    et_pwd_conf.setText("");
                    et_pwd.setFocusableInTouchMode(true);
                    et_pwd.requestFocus();
                    dialogManager.showAlertDialog(EditRegisterActivity.this,
                            getString(R.string.CONFIRMATION), String.valueOf(validPwdMap.get("msg")), null);
                }
            } else {
                et_pwd.setTextColor(getResources().getColor(R.color.red));
                et_pwd_conf.setTextColor(getResources().getColor(R.color.red));
                et_pwd_conf.setFocusableInTouchMode(true);
                et_pwd_conf.requestFocus();
                dialogManager.showAlertDialog(EditRegisterActivity.this,
                        getString(R.string.CONFIRMATION), getString(R.string.reg_edit_pwd_not_match), null);
            }
        }
    }

    /**
     * The names and id are sent as separate extras and are also written into mMap. old_pwd and
     * do_update_pwd are added to mMap as strings, and the map is wrapped again in a new
     * SerializableMap under "map". The "pwd" extra is sent even when it is empty.
     */
    public void onStartRegisterEnvActivity(boolean do_update_pwd) {
        Intent intent = new Intent();
        intent.setClass(this, EditRegisterEnvironmentActivity.class);
        intent.putExtra("new_account", false);
        intent.putExtra("name_first", et_name_first.getText().toString());
        intent.putExtra("name_last", et_name_last.getText().toString());
        intent.putExtra("id", et_id.getText().toString());
        intent.putExtra("pwd", et_pwd.getText().toString());
        mMap.put("first-name", et_name_first.getText().toString());
        mMap.put("last-name", et_name_last.getText().toString());
        mMap.put("old_pwd", edtCurrentPwd.getText().toString());
        mMap.put("do_update_pwd", String.valueOf(do_update_pwd));
        SerializableMap serMap = new SerializableMap();
        serMap.setMap(mMap);
        Bundle bundle = new Bundle();
        bundle.putSerializable("map", serMap);
        intent.putExtras(bundle);
        startActivityForResult(intent, mRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the environment screen closes this one; any other result leaves
        // the user here to keep editing.
        if (requestCode == mRequestCode && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
