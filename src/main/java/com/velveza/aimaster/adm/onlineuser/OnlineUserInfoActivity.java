/*
 * Detail screen for one entry of the online-user list held by OnlineUserStore, stepped through
 * with arrows or swipes. The static currentIndex, taken from the "position" extra, picks the
 * entry. bindUser fills the card and decides which action buttons appear, while the arrow
 * visibility follows whether the index is at either end. Disconnect and kick are confirmed in a
 * dialog, then call OnlineUserApi and go back on success. Block first asks BlockSettingApi whether
 * blocking is enabled: if it is, BlockActivity opens with the IP; if not, the user may confirm
 * enabling it, and a successful enable then opens BlockActivity.
 */
package com.velveza.aimaster.adm.onlineuser;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.onlineuser.bean.OnlineUserData;

import unnamed.AdmApi;
import unnamed.BlockSettingApi;
import unnamed.FormatUtil;
import unnamed.LoginSession;
import unnamed.OnSwipeTouchListener;
import unnamed.OnlineUserApi;
import unnamed.OnlineUserStore;

public class OnlineUserInfoActivity extends BaseActivity{

    /**
     * Static, so one value is shared by every instance and survives this activity. It starts at -1
     * until loadPosition sets it on create.
     */
    public static int currentIndex = -1;

    public Toolbar toolbar;
    public CardView cardView;
    public ImageView prevImage;
    public ImageView nextImage;
    public TextView ipText;
    public TextView accountText;
    public TextView protocolText;
    public TextView timeText;
    public Button blockButton;
    public Button disconnectButton;
    public Button kickButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_user_info);

        bindViews();
        setupViews();
    }

    public final void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        cardView = findViewById(R.id.online_user_item_cardview);
        prevImage = findViewById(R.id.online_user_info_prev);
        nextImage = findViewById(R.id.online_user_info_next);
        ipText = findViewById(R.id.online_user_item_leading_icon);
        accountText = findViewById(R.id.online_user_item_aiAccount);
        protocolText = findViewById(R.id.online_user_info_protocol);
        timeText = findViewById(R.id.online_user_item_time);
        blockButton = findViewById(R.id.online_user_item_btn_block);
        disconnectButton = findViewById(R.id.online_user_item_btn_disconnect);
        kickButton = findViewById(R.id.online_user_item_btn_kick);
    }

    /**
     * The first user is bound before any listener is attached, so button visibility is already
     * decided when the buttons become clickable.
     */
    public final void setupViews() {
        setupToolbar();
        loadPosition();
        setupSwipeListener();
        setupClickListeners();
    }

    public final void setupToolbar() {
        toolbar.setTitle(R.string.online_user_item_aiCest);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    public final void setupClickListeners() {
        prevImage.setOnClickListener(this::onPrevClick);
        nextImage.setOnClickListener(this::onNextClick);
        blockButton.setOnClickListener(this::onBlockButtonClick);
        disconnectButton.setOnClickListener(this::onDisconnectClick);
        kickButton.setOnClickListener(this::onKickClick);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupSwipeListener() {
        // A right swipe moves to the next user and a left swipe to the previous one. Both reuse
        // the arrow logic, including its end-of-list checks.
        cardView.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeRight() {
                onSwipeNext(OnlineUserInfoActivity.this);
            }

            @Override
            public void onSwipeLeft() {
                onSwipePrevious(OnlineUserInfoActivity.this);
            }
        });
    }

    public final void loadPosition() {
        if (getIntent().getExtras() == null)
            onBackPressed();

        // Bundle.getInt returns 0 when the key is absent.
        currentIndex = getIntent().getExtras().getInt("position");
        if (currentIndex < 0)
            onBackPressed();

        // userCount also starts back navigation when the list is empty or null, so a 0 here just
        // skips binding.
        int size = userCount();
        if (size == 0)
            return;
        // With one user both arrows hide. Otherwise prev hides at index 0 and next hides at the
        // last index. Example: with 5 users at index 4, only prev shows.
        if (size == 1) {
            prevImage.setVisibility(View.INVISIBLE);
            nextImage.setVisibility(View.INVISIBLE);
        } else {
            if (currentIndex == 0) {
                prevImage.setVisibility(View.INVISIBLE);
                nextImage.setVisibility(View.VISIBLE);
            } else if (currentIndex == size - 1) {
                prevImage.setVisibility(View.VISIBLE);
                nextImage.setVisibility(View.INVISIBLE);
            } else {
                prevImage.setVisibility(View.VISIBLE);
                nextImage.setVisibility(View.VISIBLE);
            }
        }
        OnlineUserData user = currentUser();
        bindUser(user);
    }

    public final OnlineUserData currentUser() {
        final int userCount = userCount();
        if (currentIndex > userCount - 1)
            onBackPressed();

        // The cast shows that the store's list is not statically typed as OnlineUserData, so any
        // other element type would fail here at runtime.
        return (OnlineUserData) OnlineUserStore.getInstance().getUsers().get(currentIndex);
    }

    /**
     * A null list is treated like an empty one: both start back navigation and return 0, which
     * callers use as a stop signal.
     */
    public final int userCount() {
        if (OnlineUserStore.getInstance().getUsers() == null || OnlineUserStore.getInstance().getUsers().size() == 0) {
            onBackPressed();
            return 0;
        }

        return OnlineUserStore.getInstance().getUsers().size();
    }

    /**
     * idx is the last valid index, and at or past it nothing happens. Example: with 4 users, index
     * 2 steps to 3, which equals idx, so next hides. Prev always shows after a forward step.
     */
    public final void goToNextUser() {
        int idx = userCount() - 1;
        if (currentIndex >= idx)
            return;
        currentIndex++;
        OnlineUserData user = currentUser();
        bindUser(user);
        if (currentIndex == idx)
            nextImage.setVisibility(View.INVISIBLE);
        else
            nextImage.setVisibility(View.VISIBLE);
        prevImage.setVisibility(View.VISIBLE);
    }

    /**
     * After stepping back, prev hides only on reaching 0. Next always shows, since a later entry
     * now exists.
     */
    public final void goToPreviousUser() {
        if (currentIndex == 0 || userCount() == 0)
            return;
        currentIndex--;
        OnlineUserData user = currentUser();
        bindUser(user);
        if (currentIndex == 0)
            prevImage.setVisibility(View.INVISIBLE);
        else
            prevImage.setVisibility(View.VISIBLE);
        nextImage.setVisibility(View.VISIBLE);
    }

    public final void bindUser(OnlineUserData user) {
        String ip = user.getIp();
        String account = user.getAccount();
        String protocol = user.getProtocol();
        String time = FormatUtil.formatTime(user.getTime());
        int ipCount = user.getSameIpCount();

        ipText.setText(ip);
        accountText.setText(account);
        protocolText.setText(protocol);
        timeText.setText(time);

        // Disconnect is hidden for the signed-in account and for the admin and anonymous accounts,
        // all compared case-insensitively.
        String loginAccount = LoginSession.getInstance().getAccount();
        if (account.equalsIgnoreCase(loginAccount))
            disconnectButton.setVisibility(View.GONE);
        else if (account.equalsIgnoreCase("admin") || account.equalsIgnoreCase("anonymous"))
            disconnectButton.setVisibility(View.GONE);
        else
            disconnectButton.setVisibility(View.VISIBLE);
        // Block and kick show or hide together: they are hidden only when the same-IP count is
        // exactly 1, and shown for any other count, including 0.
        if (ipCount == 1) {
            blockButton.setVisibility(View.GONE);
            kickButton.setVisibility(View.GONE);
        } else {
            blockButton.setVisibility(View.VISIBLE);
            kickButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * finish drops this detail view, so leaving BlockActivity returns to the screen before it.
     */
    public final void pushToBlockUi() {
        String ip = currentUser().getIp();
        Intent intent = new Intent(this, BlockActivity.class);
        intent.putExtra("online_user_ip", ip);
        startActivity(intent);
        finish();
    }

    /**
     * Confirming calls blockUser, which enables the block setting rather than blocking anyone
     * directly.
     */
    public final void showBlockDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.msg_notify)
                .setMessage(R.string.online_user_block_dialog_info)
                .setPositiveButton(R.string.msg_ok, this::blockUser)
                .setNegativeButton(R.string.msg_cancel, null)
                .show();
    }

    public final void showDisconnectDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_upload)
                .setMessage(R.string.online_user_disconnect_dialog_info)
                .setPositiveButton(R.string.msg_ok, this::disconnectUser)
                .setNegativeButton(R.string.msg_cancel, null)
                .show();
    }

    public final void showKickDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_upload)
                .setMessage(R.string.online_user_kick_dialog_info)
                .setPositiveButton(R.string.msg_ok, this::kickUser)
                .setNegativeButton(R.string.msg_cancel, null)
                .show();
    }

    private void onPrevClick(View v) {
        goToPreviousUser();
    }

    private void onNextClick(View v) {
        goToNextUser();
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * Progress stays up while the enabled check runs, and blockCheckCallback hides it before
     * branching.
     */
    private void onBlockButtonClick(View v) {
        showProgress();
        BlockSettingApi.getInstance().checkEnabled(blockCheckCallback);
    }

    private void onDisconnectClick(View v) {
        showDisconnectDialog();
    }

    private void onKickClick(View v) {
        showKickDialog();
    }

    /**
     * Sends the enable request. kickCallback then either shows the error dialog or hides progress
     * and opens BlockActivity through onBlockCheckSuccess.
     */
    private void blockUser(DialogInterface dialog, int which) {
        showProgressMessage(getString(R.string.online_user_block_dialog_title));
        BlockSettingApi.getInstance().enable(kickCallback);
    }

    private void disconnectUser(DialogInterface dialog, int which) {
        showProgress();
        OnlineUserData user = currentUser();
        OnlineUserApi.getInstance().disconnect(user, disconnectCallback);
    }

    /**
     * Kick shares disconnectCallback with disconnect, so both end the same way: back on success,
     * error dialog on failure.
     */
    private void kickUser(DialogInterface dialog, int which) {
        showProgress();
        OnlineUserData user = currentUser();
        OnlineUserApi.getInstance().kick(user, disconnectCallback);
    }

    //callback
    public final AdmApi.ResultCallback<Void> kickCallback = new AdmApi.ResultCallback<Void>() {
        @Override
        public void onError(int statusCode, String msg) {
            showBlockCheckError(OnlineUserInfoActivity.this,statusCode, msg);
        }

        @Override
        public void onSuccess(Void returnBean) {
            dismissLoadingAfterDisconnect(OnlineUserInfoActivity.this);
            onBlockCheckSuccess(OnlineUserInfoActivity.this);
        }
    };

    //callback
    public final AdmApi.ResultCallback<Void> disconnectCallback = new AdmApi.ResultCallback<Void>() {
        @Override
        public void onError(int statusCode, String msg) {
            showDisconnectError(OnlineUserInfoActivity.this,statusCode, msg);
        }

        @Override
        public void onSuccess(Void returnBean) {
            dismissLoadingAfterKick(OnlineUserInfoActivity.this);
            onBackPressed();
        }
    };

    //callback
    public final AdmApi.ResultCallback<Boolean> blockCheckCallback = new AdmApi.ResultCallback<Boolean>() {
        @Override
        public void onError(int statusCode, String msg) {
            showBlockCheckFailure(OnlineUserInfoActivity.this,statusCode, msg);
        }

        @Override
        public void onSuccess(Boolean returnBean) {
            dismissLoadingAfterCheck(OnlineUserInfoActivity.this);
            if (returnBean) {
                onBlockCheckSuccess(OnlineUserInfoActivity.this);
            } else {
                showBlockDialogAfterCheck(OnlineUserInfoActivity.this);
            }
        }
    };

    /**
     * The static helpers below take the activity explicitly, and each only forwards to one
     * instance method.
     */
    public static void onSwipeNext(
            OnlineUserInfoActivity _this) {
        _this.goToNextUser();
    }

    public static void onSwipePrevious(
            OnlineUserInfoActivity _this) {
        _this.goToPreviousUser();
    }

    public static void dismissLoadingAfterCheck(
            OnlineUserInfoActivity _this) {
        _this.hideProgress();
    }

    public static void onBlockCheckSuccess(
            OnlineUserInfoActivity _this) {
        _this.pushToBlockUi();
    }

    public static void showBlockDialogAfterCheck(
            OnlineUserInfoActivity _this) {
        _this.showBlockDialog();
    }

    public static void showBlockCheckFailure(
            OnlineUserInfoActivity _this,
            int statusCode,
            String msg) {
        _this.showErrorDialog(statusCode, msg);
    }

    public static void dismissLoadingAfterDisconnect(
            OnlineUserInfoActivity _this) {
        _this.hideProgress();
    }

    public static void showBlockCheckError(
            OnlineUserInfoActivity _this,
            int statusCode,
            String msg) {
        _this.showErrorDialog(statusCode, msg);
    }

    public static void dismissLoadingAfterKick(
            OnlineUserInfoActivity _this) {
        _this.hideProgress();
    }

    public static void showDisconnectError(
            OnlineUserInfoActivity _this,
            int statusCode,
            String msg) {
        _this.showErrorDialog(statusCode, msg);
    }
}
