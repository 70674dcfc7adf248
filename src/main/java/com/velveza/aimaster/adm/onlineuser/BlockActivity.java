/*
 * Screen for blocking an IP address, pre-filled from the "online_user_ip" extra. The Block button
 * reads the field and drops empty input. A malformed address gets a toast instead. A valid one
 * shows a progress message and is sent to OnlineUserApi.blockIp together with the account selected
 * in the BlockAdapter list. blockCallback then either shows the error dialog or hides progress and
 * goes back.
 */
package com.velveza.aimaster.adm.onlineuser;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.AdmApi;
import unnamed.BlockAdapter;
import unnamed.FormatUtil;
import unnamed.OnlineUserApi;
import unnamed.VersionChecker;

public class BlockActivity extends BaseActivity {

    public Toolbar toolbar;
    public TextInputEditText ipEditText;
    public Button blockButton;
    public RecyclerView recyclerView;
    public BlockAdapter adapter;

    //callback
    public final AdmApi.ResultCallback<Void> blockCallback = new AdmApi.ResultCallback<Void>() {
        @Override
        public void onError(int statusCode, String msg) {
            showBlockError(BlockActivity.this, statusCode, msg);
        }

        @Override
        public void onSuccess(Void returnBean) {
            dismissLoading(BlockActivity.this);
            onBackPressed();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block);
        bindViews();
        initUi();
    }

    public final void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        ipEditText = findViewById(R.id.block_edit_text_input);
        recyclerView = findViewById(R.id.block_recycler_view);
        blockButton = findViewById(R.id.block_btn_block);
    }

    public final void fillIpFromIntent() {
        // Starts empty, so a missing bundle or a missing key leaves the field blank rather than
        // null.
        String ip = "";
        if (getIntent().getExtras() != null) {
            ip = getIntent().getExtras().getString("online_user_ip", "");
        }
        ipEditText.setText(ip);
    }

    public final void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // blockUser reads the chosen account from this adapter, so it must exist before the Block
        // button can be pressed.
        adapter = new BlockAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void setupToolbar() {
        toolbar.setTitle(R.string.online_user_item_aiCest);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    public final void initUi() {
        setupToolbar();
        fillIpFromIntent();
        setupRecyclerView();
        // The listener is attached last, after the adapter exists, so a click can never reach
        // blockUser with a null adapter.
        blockButton.setOnClickListener(this::onBlockClick);
    }

    private void onBlockClick(View v) {
        // Only a null Editable stops here. An empty string passes and is then dropped silently in
        // blockUser.
        if (ipEditText.getText() == null)
            return;
        blockUser(ipEditText.getText().toString());
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    public void blockUser(String ip) {
        // Empty input returns with no toast, unlike a non-empty invalid address, which does show
        // one.
        if (ip == null || ip.length() == 0) {
            return;
        }
        // The keyboard is hidden before validation, so it also closes when the invalid-IP toast
        // appears.
        VersionChecker.hideKeyboard(this, ipEditText);
        if (!FormatUtil.isValidIp(ip)) {
            Toast.makeText(this, getString(R.string.toast_invalid_ip), Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressMessage(getString(R.string.online_user_block_dialog_title));
        String account = adapter.getSelectedAccount();
        // The outcome arrives in blockCallback.
        OnlineUserApi.getInstance().blockIp(ip, account, blockCallback);
    }

    /**
     * The static helpers take the activity explicitly and only forward to one of its instance
     * methods.
     */
    public static void showBlockError(
            BlockActivity _this,
            int statusCode,
            String msg) {
        _this.showErrorDialog(statusCode, msg);
    }

    public static void dismissLoading(
            BlockActivity _this) {
        _this.hideProgress();
    }
}
