/*
 * Runs a login form for a server: it fills host, account, password, port and HTTPS fields from an
 * intent extra, the last saved login, a pick from a server-list screen or a service found by
 * network service discovery, then builds a LoginInfoEntity from the fields and hands it to
 * LoginTask. onCreate sets things up in a fixed order: network callback and discovery, toolbar,
 * views, listeners, defaults, then the optional auto-load. currentEntity is the shared state.
 * Field watchers reset or trim it when the user edits host, account or password, and the login
 * click reuses it only while its host still matches the field. A successful login stores
 * "hostId/account" under "stay_sign_in" so a later launch can auto-login, and a logout intent
 * clears that key. Subclasses supply the toolbar title and the listener that receives the final
 * result.
 */
package com.velveza.libraryasustorlogin.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.libraryasustorlogin.autoScan.AutoScanInfo;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import unnamed.AccountSync;
import unnamed.DialogUtils;
import unnamed.ErrorMessages;
import unnamed.ImportState;
import unnamed.Logger;
import unnamed.LoginTask;
import unnamed.PasswordCrypto;
import unnamed.R;
import unnamed.ServerDiscovery;
import unnamed.SessionManager;
import unnamed.VerifyCodeDialog;
import unnamed.ViewUtils;

public abstract class LoginActivity extends AppCompatActivity implements
    View.OnClickListener {

    public static final String TAG = "LoginActivity";
    /**
     * Entity the form is bound to; null means the fields describe a new server. It is set from the
     * intent, the database, the server list or the login click, and dropped when the host is
     * edited.
     */
    public LoginInfoEntity currentEntity;
    /**
     * Recreated on each login click; the progress dialog's cancel button calls cancel on whichever
     * task is current.
     */
    public LoginTask loginTask;
    public Button loginButton;
    public ConstraintLayout advancedLayout;
    /**
     * Changed only by clicking advanced_layout; checkFieldsFilled and onFailure click that layout
     * while this is false to open the section.
     */
    public boolean advancedExpanded = false;
    public TextInputEditText accountInput;
    public TextInputEditText passwordInput;
    public TextInputEditText portInput;
    public TextInputEditText hostInput;
    public TextInputEditText descriptionInput;
    public SwitchCompat httpsSwitch;
    public TextInputLayout hostLayout;
    public TextInputLayout accountLayout;
    /**
     * Refreshed from createErrorCallback on each login click; onSuccess and showLoginError call it
     * without a null check, so a login must start through onClick first.
     */
    public LoginTask.Listener errorCallback;
    public TextInputLayout passwordLayout;
    public TextInputLayout portLayout;
    /**
     * Assigned in initDefaults; loadSavedLogin and onSuccess read and write it, so initDefaults
     * must run before them.
     */
    public SharedPreferences preferences;
    /**
     * Created on each login click; retryWithVerifyCode shows this same dialog again.
     */
    public Dialog progressDialog;
    /**
     * A new lock is created and acquired on every Wi-Fi onAvailable; onLost and onDestroy release
     * it if held.
     */
    public WifiManager.MulticastLock multicastLock;

    public WifiManager wifiManager;

    public ConnectivityManager connectivityManager;

    /**
     * When null, the toolbar settings button opens HelpActivity instead.
     */
    public Class helpActivityClass;
    /**
     * When null, the host field's end icon opens ServerListActivity instead.
     */
    public Class serverListClass;

    /**
     * Matched in onActivityResult; a result with any other request code clears
     * returnedFromServerList.
     */
    public final int serverListRequestCode = 8425;

    /**
     * Set only by loadSavedLogin when "stay_sign_in" resolves to a stored login; once true it
     * makes that method press the login button.
     */
    public boolean autoLogin = false;

    /**
     * An intent extra takes priority; the saved login and the delayed scan run only when there is
     * none.
     */
    public final void loadLoginInfo() {
        if (fillFromIntent()) {
            return;
        }
        loadSavedLogin();
    }

    /**
     * Reads the parcelable "server" extra, copies its fields into the form (decrypting the stored
     * password) and clicks login at once, so the login starts with no user input. Returns false
     * when the extra is absent and leaves the fields untouched.
     */
    public final boolean fillFromIntent() {
        if ((getIntent().getExtras() != null)
            && ((currentEntity = (LoginInfoEntity) getIntent().getExtras()
            .getParcelable("server")) != null)) {

            if (currentEntity.getHost() != null) {
                hostInput.setText(currentEntity.getHost());
            }

            if (currentEntity.getAccount() != null) {
                accountInput.setText(currentEntity.getAccount());
            }

            if (currentEntity.getPort() != null) {
                portInput.setText(currentEntity.getPort());
            }

            httpsSwitch.setChecked(currentEntity.isUseHttps());
            setPasswordText(
                PasswordCrypto.decrypt(getApplicationContext(),
                    currentEntity.getPassword()));
            descriptionInput.setText(currentEntity.getDescription());
            loginButton.performClick();
            return true;
        }
        return false;
    }

    /**
     * Read once in onCreate; it must be set before that check to stop autoLoginIfNeeded from
     * running.
     */
    public boolean skipInitialSetup = false;

    /**
     * Decides whether the INIT service type is discovered and stopped alongside ADM; its value
     * when onCreate calls setServiceDiscovery(true) decides whether INIT discovery starts.
     */
    public boolean scanInitEnabled = false;

    /**
     * Set when the server list returns and cleared in onPause; while true, autoLoginIfNeeded does
     * not reload saved data over the list's choice.
     */
    public boolean returnedFromServerList = false;

    /**
     * Uses only the first service of each type. An ADM result wins and fills host, port and HTTPS;
     * an INIT result goes to onAutoScanFound only when no ADM service is found. Both paths run
     * only while the fields are incomplete, and checkFieldsFilled may open the advanced section as
     * a side effect.
     */
    public final void scanForNas() {
        ArrayList<NsdServiceInfo> initServices = ServerDiscovery.getInstance()
            .getServices("_VELVEZA_INIT._tcp.");
        ArrayList<NsdServiceInfo> admServices = ServerDiscovery.getInstance()
            .getServices("_VELVEZA_ADM._tcp.");
        if ((admServices != null) && (admServices.size() != 0)) {
            // found ADM
            AutoScanInfo adminInfo = ServerDiscovery.getInstance()
                .toAutoScanInfo(admServices.get(0));
            if (!checkFieldsFilled()) {
                hostInput.setText(adminInfo.getDisplayName());
                // With HTTPS on, getUsername supplies the port, otherwise getPassword, matching
                // how onActivityResult stores them as HTTPS and HTTP ports. An empty value falls
                // back to getPort; e.g. HTTPS on with getUsername "" uses getPort.
                String port = adminInfo.getEnabled() ? adminInfo
                    .getUsername() : adminInfo.getPassword();
                port = port.equals("") ? adminInfo.getPort() : port;
                if (port == null) {
                    port = "";
                }
                portInput.setText(port);
                httpsSwitch.setChecked(adminInfo.getEnabled());
            }
        } else if ((initServices != null) && (initServices.size() != 0)
            && !checkFieldsFilled()) {
            // found INIT
            onAutoScanFound(ServerDiscovery.getInstance()
                .toAutoScanInfo(initServices.get(0)));
        }
    }

    /**
     * Empty hook for an INIT service, called from scanForNas and from a server-list result;
     * subclasses override it to act on that service.
     */
    public void onAutoScanFound(AutoScanInfo initInfo) {

    }

    /**
     * Sets or clears the empty-field error on each of the four required fields; description is
     * optional. Called when login is pressed with incomplete fields.
     */
    public final void validateFields() {
        if (hostInput.length() == 0) {
            hostLayout.setError(getString(R.string.this_field_cannot_be_empty));
        } else {
            hostLayout.setError(null);
        }

        if (passwordInput.length() == 0) {
            passwordLayout
                .setError(getString(R.string.this_field_cannot_be_empty));
        } else {
            passwordLayout.setError(null);
        }

        if (accountInput.length() == 0) {
            accountLayout
                .setError(getString(R.string.this_field_cannot_be_empty));
        } else {
            accountLayout.setError(null);
        }

        if (portInput.length() == 0) {
            portLayout.setError(getString(R.string.this_field_cannot_be_empty));
        } else {
            portLayout.setError(null);
        }
    }

    /**
     * Shows the import toast, which also clears the pending flag, before the fields are loaded.
     */
    public final void handleImportAndLoad() {
        if (ImportState.getInstance().hasPendingImport()) {
            showImportedToast();
        }
        loadLoginInfo();
    }

    /**
     * Takes the DAO's last login and fills the fields only if they are not already complete.
     * "stay_sign_in" holds "hostId/account"; e.g. "abc/admin" is split and looked up with
     * getLogin("abc", "admin"), and a match sets autoLogin and presses login. Only the first two
     * pieces of the split are used.
     */
    public final void loadSavedLogin() {
        if ((currentEntity = LoginDatabase.getInstance(LoginActivity.this).loginInfoDao().getLastLogin()) != null) {
            if (!checkFieldsFilled()) {
                if (currentEntity.getHost() != null) {
                    hostInput.setText(currentEntity.getHost());
                }
                if (currentEntity.getAccount() != null) {
                    accountInput.setText(currentEntity.getAccount());
                }

                setPasswordText(
                    PasswordCrypto.decrypt(getApplicationContext(),
                        currentEntity.getPassword()));
                if (currentEntity.getPort() != null) {
                    portInput.setText(currentEntity.getPort());
                }
                httpsSwitch.setChecked(currentEntity.isUseHttps());
                if (currentEntity.getDescription() != null) {
                    descriptionInput.setText(currentEntity.getDescription());
                }
                String stay_sign_in = preferences.getString("stay_sign_in", "");
                if ((stay_sign_in != null) && stay_sign_in.contains("/")) {
                    String[] signInInfo = stay_sign_in.split("/");
                    LoginInfoEntity stayEntity = LoginDatabase
                        .getInstance(getApplicationContext()).loginInfoDao()
                        .getLogin(signInInfo[0], signInInfo[1]);
                    if (stayEntity != null) {
                        autoLogin = true;
                    }
                }

                if (autoLogin) {
                    loginButton.performClick();
                }
            }
        } else {
            // With no saved login, the scan waits 1000 ms so discovery started in onCreate can
            // collect services; the no-argument Handler posts to the calling thread's looper, here
            // the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    scanForNas();
                }
            }, 1000);
        }
    }

    /**
     * Must run before setListeners, initDefaults and anything that reads these fields.
     */
    public final void bindViews() {
        loginButton = findViewById(R.id.btn_login);
        accountInput = findViewById(R.id.editText_account);
        passwordInput = findViewById(R.id.editText_password);
        portInput = findViewById(R.id.editText_port);
        hostInput = findViewById(R.id.editText_host);
        descriptionInput = findViewById(R.id.editText_description);
        httpsSwitch = findViewById(R.id.switch_https);
        hostLayout = findViewById(R.id.textLayout_host);
        accountLayout = findViewById(R.id.textLayout_account);
        passwordLayout = findViewById(R.id.textLayout_password);
        portLayout = findViewById(R.id.textLayout_port);
        advancedLayout = findViewById(R.id.advanced_layout);
    }

    /**
     * Requests Wi-Fi transport only, so the callback below fires on Wi-Fi changes and can manage
     * the multicast lock that discovery relies on. Nothing is registered when the connectivity
     * service is unavailable.
     */
    public final void registerWifiCallback() {
        wifiManager = (WifiManager) getApplicationContext()
            .getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) getSystemService(
            Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addTransportType(
                NetworkCapabilities.TRANSPORT_WIFI).build();
            connectivityManager.registerNetworkCallback(networkRequest,
                networkCallback);
            ServerDiscovery.getInstance()
                .registerWithConnectivity(connectivityManager);
        }
    }

    /**
     * Holds one lock reference per Wi-Fi connection; each onAvailable replaces the field with a
     * freshly acquired lock.
     */
    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            Logger.log(TAG, "WiFi has connected. open multicast");
            if (wifiManager != null) {
                multicastLock = wifiManager
                    .createMulticastLock("VelvezaMulticastLock");
                // With reference counting, each acquire needs a matching release before the lock
                // is let go.
                multicastLock.setReferenceCounted(true);
                multicastLock.acquire();
            }
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            // Release failures are caught and printed so a lost network callback cannot crash the
            // activity.
            if ((multicastLock != null) && (multicastLock.isHeld())) {
                try {
                    multicastLock.release();
                    Logger.log(TAG,
                        "WiFi has disconnected. release multicast");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Text shown in the toolbar title by setupToolbar.
     */
    public abstract String getToolbarTitle();

    public void setHelpActivityClass(Class activityClass) {
        this.helpActivityClass = activityClass;
    }

    /**
     * True only when account, host, password and port are all non-empty. If the port is empty and
     * the advanced section is closed, it hides the keyboard and opens that section so the port
     * field becomes visible, even when called from scans or loads.
     */
    public final boolean checkFieldsFilled() {
        boolean fieldsFilled = ((accountInput.length() != 0)
            && (hostInput.length() != 0) && (passwordInput.length() != 0) && (portInput
            .length() != 0));

        if (portInput.length() == 0 && !advancedExpanded) {
            ViewUtils.hideKeyboard(this);
            advancedLayout.performClick();
        }
        return fieldsFilled;
    }

    public final void initDefaults() {
        // setListeners has already run, so this click toggles the switch and also fires the port
        // listener; only then does an empty port get the 8001 default.
        httpsSwitch.performClick();
        if ((portInput.getText() != null)
            && (portInput.getText().toString().equals(""))) {
            portInput.setText("8001");
        }

        // A "user_logout" extra clears the stored passport of the stay-signed-in login and empties
        // the key, so loadSavedLogin will not auto-login afterwards.
        boolean fromLogout = false;
        if (getIntent().getExtras() != null) {
            fromLogout = getIntent().getExtras().getBoolean(
                "user_logout", false);
        }

        preferences = getSharedPreferences("LoginLibrary", Context.MODE_PRIVATE);

        if (fromLogout) {
            String staySignIn = preferences.getString("stay_sign_in", "");
            if ((staySignIn != null) && (staySignIn.contains("/"))) {
                String[] loginArray = staySignIn.split("/");
                LoginDatabase.getInstance(getApplicationContext()).loginInfoDao()
                    .updatePassport(loginArray[0], loginArray[1], "");
            }
            preferences.edit().putString("stay_sign_in", "").apply();
        }

        // The visibility toggle appears only on an empty field; a prefilled password gets no
        // toggle.
        if (passwordInput.length() == 0) {
            passwordLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        } else {
            passwordLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        }
    }

    /**
     * Skipped while returning from the server list, so the list's choice is not overwritten by
     * saved data.
     */
    public void autoLoginIfNeeded() {
        // apply pending imported login info, then load saved login
        if (!returnedFromServerList) {
            handleImportAndLoad();
        }

    }

    /**
     * The HTTPS switch and currentEntity are left unchanged.
     */
    public final void clearFields() {
        hostInput.setText("");
        accountInput.setText("");
        descriptionInput.setText("");
        setPasswordText("");
        portInput.setText("");
    }

    /**
     * The host field's end icon opens the server list for a result. The HTTPS switch swaps the
     * port between 8000 and 8001 only for a new server and only when the port is one of those two;
     * e.g. "8000" with the switch turned on becomes "8001", while "9000" stays.
     */
    public final void setListeners() {
        advancedLayout.setOnClickListener(this);
        hostLayout.setEndIconOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = serverListClass == null ? new Intent(
                    LoginActivity.this,
                    ServerListActivity.class) : new Intent(
                    LoginActivity.this,
                    serverListClass);
                startActivityForResult(intent, serverListRequestCode);
            }
        });
        loginButton.setOnClickListener(this);
        httpsSwitch
            .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (portInput.getText() == null)
                        return;
                    String port = portInput.getText().toString();
                    if (currentEntity == null) {
                        if (port.equalsIgnoreCase("8000")
                            || port.equalsIgnoreCase("8001"))
                            portInput.setText(isChecked ? "8001" : "8000");
                    }
                }
            });
        hostInput.addTextChangedListener(createFieldWatcher(hostLayout));
        passwordInput
            .addTextChangedListener(createFieldWatcher(passwordLayout));
        accountInput.addTextChangedListener(createFieldWatcher(accountLayout));
        portInput.addTextChangedListener(createFieldWatcher(portLayout));
    }

    public final void setPasswordText(String password) {
        setPasswordText(password, false);
    }

    /**
     * edited=true keeps the toggle for text the user typed; prefilled non-empty text hides it. A
     * null password leaves the field text as it is and shows the toggle.
     */
    public final void setPasswordText(String password, boolean edited) {
        if (password != null) {
            if (password.length() == 0 || edited) {
                passwordLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
            } else {
                passwordLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
            }
            passwordInput.setText(password);
        } else {
            passwordLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        }
    }

    /**
     * One watcher per layout. An empty field gets an error; any other text clears it and runs the
     * rules for that field.
     */
    public final TextWatcher createFieldWatcher(final TextInputLayout field) {
        return new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (s.length() == 0) {
                    field.setError(getString(R.string.this_field_cannot_be_empty));
                } else {
                    field.setError(null);

                    if (field == passwordLayout) {

                        // When the entity holds a stored password and the new length differs from
                        // its decrypted length, the stored password is dropped and the field
                        // cleared. E.g. stored "secret" (6) plus a typed "x" gives 7, so the field
                        // becomes "x". Clearing the entity's password first keeps the nested
                        // setText calls, which re-enter this watcher, from matching again.
                        if ((currentEntity != null)
                            && (currentEntity.getPassword() != null)
                            && (currentEntity.getPassword().length() != 0)
                            && (s.length() != PasswordCrypto
                            .decrypt(getApplicationContext(),
                                currentEntity.getPassword())
                            .length())) {
                            currentEntity.setPassword("");
                            setPasswordText("");
                            // before <= 0 means a pure insertion; the typed character is kept,
                            // marked as edited so the toggle returns, and the cursor moves to the
                            // end. A deletion leaves the field empty.
                            if (before <= 0) {
                                setPasswordText(String.valueOf(s.charAt(start)),true);
                                if (passwordInput.getText() != null) {
                                    int length = passwordInput.getText()
                                        .toString().length();
                                    passwordInput.setSelection(length);
                                }
                            }
                        }

                    } else if (field == accountLayout) {
                        // A different account keeps the entity but clears the password and
                        // description that belonged to the old one.
                        if ((currentEntity != null)
                            && (currentEntity.getAccount() != null)
                            && (!currentEntity.getAccount().equals(
                            s.toString()))) {
                            setPasswordText("");
                            descriptionInput.setText("");
                        }
                    } else if (field == hostLayout) {
                        // count or before above zero means an actual edit. The fields are reset to
                        // new-server defaults, and currentEntity is nulled last, so the nested
                        // setText and setChecked calls still see an entity; the HTTPS listener
                        // therefore leaves the port at 8001.
                        if (((count > 0) || (before > 0))
                            && (currentEntity != null)
                            && (currentEntity.getHost() != null)
                            && (!currentEntity.getHost().equals(
                            s.toString()))) {
                            accountInput.setText("");
                            setPasswordText("");
                            descriptionInput.setText("");
                            portInput.setText("8001");
                            httpsSwitch.setChecked(true);
                            currentEntity = null;
                        }
                    } else if (field == portLayout) {
                        // Four digits cannot exceed 65535, so parsing starts at five characters.
                        // Unparseable text leaves 0 and nothing changes; "70000" becomes "65535"
                        // with the cursor at the end; "-1234" is cleared.
                        if (s.length() < 5) {
                            return;
                        }
                        String port = s.toString();
                        int portInt = 0;
                        try {
                            portInt = Integer.parseInt(port);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (portInt < 0) {
                            portInput.setText("");
                        } else if (portInt > 0xFFFF) {
                            String maxPort = String.valueOf(0xFFFF);
                            portInput.setText(maxPort);
                            portInput.setSelection(maxPort.length());
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /**
     * A null helpActivityClass falls back to HelpActivity when the settings icon is clicked.
     */
    public final void setupToolbar() {
        final TextView toolbarTitle = findViewById(R.id.toolbar_title);
        final View toolbarSettings = findViewById(R.id.toolbar_settings);

        toolbarTitle.setText(getToolbarTitle());
        toolbarSettings.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = helpActivityClass == null ? new Intent(
                    LoginActivity.this,
                    HelpActivity.class) : new Intent(
                    LoginActivity.this,
                    helpActivityClass);
                startActivity(intent);
            }
        });
    }

    /**
     * Called on each login click; the listener it returns receives the final success or failure
     * after this class handles the UI.
     */
    public abstract LoginTask.Listener createErrorCallback();

    /**
     * Bridges LoginTask results to the dialogs, stored preferences and the subclass callback.
     */
    public final LoginTask.Listener loginListener = new LoginTask.Listener() {

        // Reshows the existing progress dialog, stores the code on the entity (null becomes "")
        // and reruns the login with this same listener, so a further failure comes back here.
        private void retryWithVerifyCode(String verifyCode) {
            if (verifyCode == null) {
                verifyCode = "";
            }
            TextView msgTextView = progressDialog
                .findViewById(R.id.dialog_progress_message);
            msgTextView.setText(getString(R.string.LOGIN_PROGRESSING));
            progressDialog.show();
            if (currentEntity != null) {
                currentEntity.setVerifyCode(verifyCode);
            }
            loginTask.login(getApplicationContext(), currentEntity,
                true, loginListener);
        }

        @Override
        public void onFailure(int error, LoginInfoEntity entity) {
            if (!advancedExpanded) {
                ViewUtils.hideKeyboard(LoginActivity.this);
                advancedLayout.performClick();
            }
            if (!isFinishing() && !isDestroyed() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Logger.log(TAG, "loginActivity got failed error code:" + error);
            if ((error == 5001)) {
                if (!isFinishing() && !isDestroyed()) {
                    currentEntity.setPassport("");
                    showLoginError(error, entity);
                }
            } else if (error == 5034) {
                // ask for a verification code and log in again
                VerifyCodeDialog dialog = new VerifyCodeDialog();
                dialog.setOnSubmit(this::retryWithVerifyCode);
                dialog.show(LoginActivity.this);
            } else if (error == 6200) {
                if (!isFinishing() && !isDestroyed()) {
                    currentEntity.setVerifyCode("");
                    showLoginError(error, entity);
                }
            } else {
                showLoginError(error, entity);
            }

        }

        // Stops discovery, saves "hostId/account" for the next launch's auto-login, then hands the
        // session to SessionManager, the subclass callback and AccountSync in that order.
        @Override
        public void onSuccess(LoginInfoEntity entity) {
            setServiceDiscovery(false);
            String staySignIn = entity.getHostId() + "/"
                + entity.getAccount();
            preferences.edit().putString("stay_sign_in", staySignIn)
                .apply();

            if (!isFinishing() && !isDestroyed() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            SessionManager.getInstance().saveSession(getApplicationContext(), entity);
            errorCallback.onSuccess(entity);
            AccountSync.getInstance().sync();
        }

        @Override
        public void onProgress(int progress) {
            // Only progress value 1 changes the message, to the loading text; other values are
            // ignored.
            if (progress == 1) {
                TextView msgTextView = progressDialog
                    .findViewById(R.id.dialog_progress_message);
                msgTextView.setText(getString(R.string.LOADING));
            }
        }
    };

    /**
     * Must be called before onCreate reads the flag.
     */
    public void setSkipInitialSetup(boolean skipInitialSetup) {
        this.skipInitialSetup = skipInitialSetup;
    }

    /**
     * Must be set before onCreate starts discovery for the INIT type to be included.
     */
    public void setScanInitEnabled(boolean isEnabled) {
        scanInitEnabled = isEnabled;
    }

    /**
     * Both the error dialog and the subclass failure callback are skipped once the activity is
     * finishing or destroyed.
     */
    public final void showLoginError(int error, LoginInfoEntity entity) {
        if (!isFinishing() && !isDestroyed()) {
            DialogUtils.showError(LoginActivity.this,
                getString(R.string.confirm),
                ErrorMessages.get(LoginActivity.this, error));
            errorCallback.onFailure(error, entity);
        }
    }

    public final void showImportedToast() {
        android.widget.Toast.makeText(this,
            getString(R.string.imported_login_info),
            android.widget.Toast.LENGTH_SHORT).show();
        // Clearing the pending import means the toast is shown once per import.
        ImportState.getInstance().clearPendingImport();
    }

    /**
     * Starts or stops ADM discovery, plus INIT when scanInitEnabled is set. Stopping INIT depends
     * on the flag's current value, so it should not change between start and stop.
     */
    public final void setServiceDiscovery(boolean isDiscover) {
        if (isDiscover) {
            ServerDiscovery.getInstance().startDiscovery((NsdManager) getApplicationContext()
                    .getSystemService(Context.NSD_SERVICE),
                "_VELVEZA_ADM._tcp.");
            if (scanInitEnabled) {
                ServerDiscovery.getInstance().startDiscovery((NsdManager) getApplicationContext().getSystemService(Context.NSD_SERVICE),
                    "_VELVEZA_INIT._tcp.");
            }

        } else {
            ServerDiscovery.getInstance().stopDiscovery("_VELVEZA_ADM._tcp.");
            if (scanInitEnabled) {
                ServerDiscovery.getInstance().stopDiscovery("_VELVEZA_INIT._tcp.");
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case serverListRequestCode:
                // Set for any result from the list, including a cancel; fields are cleared only
                // for RESULT_OK with data.
                returnedFromServerList = true;
                if (resultCode == RESULT_OK && data != null) {
                    clearFields();
                    AutoScanInfo nasInfo = data.getParcelableExtra("nasInfo");
                    LoginInfoEntity entity = data
                        .getParcelableExtra("server");
                    // nasInfo wins over a "server" entity. An INIT service goes to the hook and
                    // the break skips the rest, leaving the fields cleared.
                    if (nasInfo != null) {
                        if (nasInfo.getName().equalsIgnoreCase("_VELVEZA_INIT._tcp.")) {
                            onAutoScanFound(nasInfo);
                            break;
                        }
                        // The new entity is set before hostInput changes, so the host watcher sees
                        // a matching host and does not reset the port and HTTPS values filled just
                        // after. No login is started on this path.
                        currentEntity = new LoginInfoEntity();
                        currentEntity.setHost(nasInfo.getDisplayName());
                        currentEntity.setCloudId(nasInfo.getDisplayName());
                        currentEntity.setServerName(nasInfo.getNickname());
                        currentEntity.setPortHttp(nasInfo.getPassword());
                        currentEntity.setPortHttps(nasInfo.getUsername());
                        currentEntity.setUseHttps(nasInfo.getEnabled());
                        currentEntity.setPort(nasInfo.getPort());
                        currentEntity.setSerial(nasInfo.getSerial());
                        currentEntity.setHostId(nasInfo.getAddress());
                        currentEntity.setModel(nasInfo.getModel());
                        hostInput.setText(nasInfo.getDisplayName());
                        String port = nasInfo.getEnabled() ? nasInfo
                            .getUsername() : nasInfo.getPassword();
                        port = port.equals("") ? nasInfo.getPort()
                            : port;
                        if (port == null) {
                            port = "";
                        }
                        portInput.setText(port);
                        httpsSwitch.setChecked(nasInfo.getEnabled());
                    } else if (entity != null) {
                        // The entity is assigned before the fields are filled, so the watchers see
                        // matching host and account and keep the decrypted password; login is then
                        // pressed automatically.
                        currentEntity = entity;
                        hostInput.setText(currentEntity.getHost());
                        portInput.setText(currentEntity.getPort());
                        httpsSwitch.setChecked(currentEntity.isUseHttps());
                        accountInput.setText(currentEntity.getAccount());
                        setPasswordText(
                            PasswordCrypto.decrypt(getApplicationContext(),
                                entity.getPassword()));
                        descriptionInput.setText(currentEntity
                            .getDescription());
                        loginButton.performClick();
                    }
                }
                break;
            default:
                // Any other request code resets the flag so the next autoLoginIfNeeded runs
                // normally.
                returnedFromServerList = false;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The advanced row toggles the detail section and swaps the arrow icon to match the new
        // state.
        if (id == R.id.advanced_layout) {
            if (!advancedExpanded) {
                advancedExpanded = true;
                findViewById(R.id.advanced_detail_layout)
                    .setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.arrow_advanced))
                    .setImageResource(R.drawable.ic_login_arrow_u);
            } else {
                advancedExpanded = false;
                findViewById(R.id.advanced_detail_layout)
                    .setVisibility(View.GONE);
                ((ImageView) findViewById(R.id.arrow_advanced))
                    .setImageResource(R.drawable.ic_login_arrow_d);
            }
        } else if (id == R.id.btn_login) {
            // With incomplete fields nothing is sent and validateFields marks each empty one.
            ViewUtils.hideKeyboard(LoginActivity.this);
            String password = passwordInput.getText().toString();
            String host = hostInput.getText().toString().trim();
            if (checkFieldsFilled()) {
                // The entity is reused only while its host matches the trimmed host text;
                // otherwise a new one is made, with a cloud id when the host is recognised as one.
                if (currentEntity == null
                    || !currentEntity.getHost().equals(host)) {
                    currentEntity = new LoginInfoEntity();
                    if (ViewUtils.isCloudId(host)) {
                        currentEntity.setCloudId(host);
                    }
                }
                currentEntity.setHost(host);
                currentEntity.setAccount(accountInput.getText()
                    .toString().trim());
                // The password text from the field is set on the entity as-is, without trimming.
                currentEntity.setPassword(password);
                currentEntity.setDescription(descriptionInput.getText()
                    .toString());
                currentEntity.setPort(portInput.getText().toString());
                currentEntity.setUseHttps(httpsSwitch.isChecked());

                loginTask = new LoginTask();
                errorCallback = createErrorCallback();

                // The cancel button cancels the current loginTask; the dialog is also reused by
                // retryWithVerifyCode.
                progressDialog = DialogUtils.showProgress(this, getString(R.string.LOGIN_PROGRESSING),
                        getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                loginTask.cancel();
                            }
                        });
                progressDialog.show();

                loginTask.login(getApplicationContext(), currentEntity,
                    true, loginListener);
            } else {
                validateFields();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // bindViews must precede setListeners and initDefaults, and initDefaults must precede
        // autoLoginIfNeeded, since it assigns preferences and the port default.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        registerWifiCallback();
        setServiceDiscovery(true);
        setupToolbar();
        bindViews();
        setListeners();
        initDefaults();
        if (!skipInitialSetup) {
            autoLoginIfNeeded();
        }
    }

    @Override
    public void onDestroy() {
        // Releases discovery, then unregisters the Wi-Fi callback so no new lock is acquired, then
        // releases any held lock.
        ServerDiscovery.getInstance().release();
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
        if ((multicastLock != null) && (multicastLock.isHeld())) {
            multicastLock.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Clearing the flag here means only a resume that directly follows a server-list result
        // keeps it set.
        returnedFromServerList = false;
        super.onPause();
    }
}
