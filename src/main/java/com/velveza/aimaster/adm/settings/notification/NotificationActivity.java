package com.velveza.aimaster.adm.settings.notification;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.settings.notification.viewmodel.NotificationViewModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashSet;
import java.util.WeakHashMap;

import kotlin.collections.EmptyList;

import unnamed.ActivityCallback;
import unnamed.ActivityLauncher;
import unnamed.AdmHelper;
import unnamed.BackPressCallback;
import unnamed.BranchLambda;
import unnamed.CameraZoomHolder;
import unnamed.ClickListener;
import unnamed.DbHolder;
import unnamed.DefaultLockHolder;
import unnamed.EmailTextWatcher;
import unnamed.FunctionObserver;
import unnamed.InsetsCompat2;
import unnamed.LazyProvider;
import unnamed.NotificationAdapter;
import unnamed.PermissionCallback;
import unnamed.ProcessUtils;
import unnamed.ViewCompatState;
import unnamed.ViewFinder;
import unnamed.ViewModelProviderHelper;
import unnamed.j5;
import unnamed.je4;
import unnamed.lu2;
import unnamed.m6;
import unnamed.qe2;
import unnamed.rx5;

/**
 * Notification settings screen. onCreate looks up every required child view of the inflated
 * layout. If any is absent, it throws a NullPointerException naming the first missing ID, in the
 * order the views are checked.
 */
public final class NotificationActivity extends BaseActivity {

    public final j5 viewModel$delegate = new j5(je4.a(NotificationViewModel.class),
            new LazyProvider(this, 1), new LazyProvider(this, 0), new LazyProvider(this, 2));
    public DbHolder mBinding;

    public NotificationAdapter adapter;
    public ActivityLauncher activityLauncher;
    public PermissionCallback activityResultCallback;
    public ActivityLauncher notificationPermissionLauncher;
    public PermissionCallback notificationPermissionCallback;

    /**
     * Delivers TRUE to the callback without prompting in two cases: below API 33, where
     * POST_NOTIFICATIONS is not a runtime permission, or when the permission is already held. Only
     * on API 33+ without the grant is the user asked through checkAndRequestPermissions.
     */
    public final void requestNotificationPermission() {
        PermissionCallback resultCallback = new PermissionCallback(this, 0);
        if (Build.VERSION.SDK_INT < 33) {
            resultCallback.deliver(Boolean.TRUE);
        } else {
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (this.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0) {
                resultCallback.deliver(Boolean.TRUE);
            } else {
                // On this path the callback is not called directly; it is handed on, wrapped
                // together with this activity, to the permission request.
                this.checkAndRequestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, new BranchLambda(2, resultCallback, this));
            }
        }
    }

    /**
     * Casts whatever the delegate returns, so a view model of any other type fails here with
     * ClassCastException.
     */
    public final NotificationViewModel getViewModel() {
        return (NotificationViewModel) viewModel$delegate.getValue();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached. The root is cast to ConstraintLayout further
        // down, so the layout's top element must be one or that cast throws ClassCastException.
        View binding = this.getLayoutInflater().inflate(2131492930, null, false);
        // Holds the ID of the first required view found missing; it is read only on the failure
        // path after the nested checks.
        int missingId;
        // Each nesting level checks one required view, and the order of the checks decides which
        // ID is reported when several are missing. Views that are only tested against null, such
        // as the TextViews here, must exist but are not kept in the binding.
        View footerView = ViewFinder.findChildView(binding, 2131297253);
        if (footerView != null) {
            // The footer is bound as soon as its container is found, before the remaining views
            // are checked.
            CameraZoomHolder footer = CameraZoomHolder.bindView(footerView);
            if ((TextView) ViewFinder.findChildView(binding, 2131297298) != null) {
                RecyclerView cameraConfigView = (RecyclerView) ViewFinder.findChildView(binding, 2131297311);

                if (cameraConfigView != null) {
                    ConstraintLayout topLayout = (ConstraintLayout) ViewFinder.findChildView(binding, 2131298026);

                    if (topLayout != null) {
                        if ((TextView) ViewFinder.findChildView(binding, 2131298027) != null) {
                            SwitchCompat switchView = (SwitchCompat) ViewFinder.findChildView(binding, 2131298028);
                            if (switchView != null) {
                                if ((TextView) ViewFinder.findChildView(binding, 2131298029) != null) {
                                    TextInputEditText name = (TextInputEditText) ViewFinder.findChildView(binding, 2131298169);
                                    if (name != null) {
                                        TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.findChildView(binding, 2131298170);
                                        if (textInputLayout != null) {
                                            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildView(binding, 2131298171);
                                            if (contentLayout != null) {
                                                Toolbar toolbar = (Toolbar) ViewFinder.findChildView(binding, 2131298179);
                                                if (toolbar != null) {
                                                    ConstraintLayout rootView = (ConstraintLayout) binding;
                                                    // The binding is built only once every required view
                                                    // is present, so none of the views it holds is null.
                                                    this.mBinding = new DbHolder(rootView, footer, cameraConfigView, topLayout, switchView, name, textInputLayout, contentLayout, toolbar);
                                                    // The content view is the same root held by
                                                    // mBinding. Later steps reach views through mBinding
                                                    // rather than through the locals above.
                                                    this.setContentView(rootView);
                                                    // The notification permission launcher is created
                                                    // only on API 33+. Below that it stays null, so any
                                                    // use of it needs the same SDK check.
                                                    if (Build.VERSION.SDK_INT >= 33) {
                                                        m6 contract = new m6(3);
                                                        this.notificationPermissionLauncher = (ActivityLauncher) this.r(new ActivityCallback(this, 0), contract);
                                                    }

                                                    // The general launcher is created on every API
                                                    // level.
                                                    m6 resultContract = new m6(3);
                                                    this.activityLauncher = (ActivityLauncher) this.r(new ActivityCallback(this, 2), resultContract);
                                                    // mBinding is re-read and checked before each use.
                                                    // If it is unset, the path ends in an exception;
                                                    // throw null raises a NullPointerException should
                                                    // the preceding call return.
                                                    DbHolder holder = this.mBinding;
                                                    if (holder == null) {
                                                        qe2.l("mBinding");
                                                        throw null;
                                                    }

                                                    ConstraintLayout rootLayout = (ConstraintLayout) holder.root;
                                                    InsetsCompat2 insetsListener = ViewModelProviderHelper.newInsetsListener(rootLayout, "getRoot(...)", 15);
                                                    WeakHashMap cache = ViewCompatState.cache;
                                                    rx5.l(rootLayout, insetsListener);
                                                    holder = this.mBinding;
                                                    if (holder == null) {
                                                        qe2.l("mBinding");
                                                        throw null;
                                                    }

                                                    ((Toolbar) holder.toolbar).setTitle(this.getString(2131886426));
                                                    // With no extras, or no TOOLBAR_NAVIGATION_ICON
                                                    // entry, the value falls back to "ICON_BACK" and the
                                                    // back icon is used. Only the ICON_CANCEL branch
                                                    // selects the cancel icon.
                                                    Bundle extras = this.getIntent().getExtras();
                                                    boolean useCancelIcon;
                                                    if (extras != null) {
                                                        String iconType = extras.getString("TOOLBAR_NAVIGATION_ICON", "ICON_BACK");
                                                        if (qe2.a(iconType, "ICON_CANCEL")) {
                                                            useCancelIcon = true;
                                                        } else {
                                                            useCancelIcon = false;
                                                        }
                                                    } else {
                                                        useCancelIcon = false;
                                                    }

                                                    int navigationIcon;
                                                    if (useCancelIcon) {
                                                        navigationIcon = 2131231167;
                                                    } else {
                                                        navigationIcon = 2131231166;
                                                    }

                                                    holder = this.mBinding;
                                                    if (holder == null) {
                                                        qe2.l("mBinding");
                                                        throw null;
                                                    }

                                                    ((Toolbar) holder.toolbar).setNavigationIcon(navigationIcon);
                                                    holder = this.mBinding;
                                                    if (holder == null) {
                                                        qe2.l("mBinding");
                                                        throw null;
                                                    }

                                                    ((Toolbar) holder.toolbar).setNavigationOnClickListener(new ClickListener(this, 0));
                                                    // The email section is shown and wired only when
                                                    // this check on the session helper passes. Otherwise
                                                    // it is set to GONE and gets no text watchers.
                                                    AdmHelper adminHelper = LoginSession.reviveHelper;
                                                    if (ProcessUtils.isCurrentUser(adminHelper, "5.0.0.R1N0")) {
                                                        // Visibility 0 is View.VISIBLE.
                                                        holder = this.mBinding;
                                                        if (holder == null) {
                                                            qe2.l("mBinding");
                                                            throw null;
                                                        }

                                                        ((LinearLayout) holder.contentLayout).setVisibility(0);
                                                        holder = this.mBinding;
                                                        if (holder == null) {
                                                            qe2.l("mBinding");
                                                            throw null;
                                                        }

                                                        // The server name is set as the hint, which is
                                                        // visible only while the field holds no text.
                                                        TextView hintView = (TextInputEditText) holder.editText;
                                                        adminHelper.getLoginManager();
                                                        hintView.setHint(LoginSession.getServerName());
                                                        holder = this.mBinding;
                                                        if (holder == null) {
                                                            qe2.l("mBinding");
                                                            throw null;
                                                        }

                                                        ((TextInputEditText) holder.editText).addTextChangedListener(new EmailTextWatcher(this, 1));
                                                        // Both watchers stay attached to the same field.
                                                        // This second one is added after the first, and
                                                        // TextView notifies watchers in the order they were
                                                        // added.
                                                        holder = this.mBinding;
                                                        if (holder == null) {
                                                            qe2.l("mBinding");
                                                            throw null;
                                                        }

                                                        ((TextInputEditText) holder.editText).addTextChangedListener(new EmailTextWatcher(this, 0));
                                                    } else {
                                                        // Visibility 8 is View.GONE, so the hidden section
                                                        // also takes no layout space.
                                                        holder = this.mBinding;
                                                        if (holder == null) {
                                                            qe2.l("mBinding");
                                                            throw null;
                                                        }

                                                        ((LinearLayout) holder.contentLayout).setVisibility(8);
                                                    }

                                                    // The adapter starts with no items and an empty
                                                    // selection set. It is created anew on every
                                                    // onCreate, so a selection held in it does not
                                                    // survive recreation of the activity.
                                                    NotificationAdapter notificationAdapter = new NotificationAdapter();
                                                    notificationAdapter.items = EmptyList.INSTANCE;
                                                    notificationAdapter.selectedItems = new HashSet<>();
                                                    notificationAdapter.onItemClick = new ActivityCallback(this, 1);
                                                    this.adapter = notificationAdapter;

                                                    holder = this.mBinding;
                                                    if (holder == null) {
                                                        qe2.l("mBinding");
                                                        throw null;
                                                    }

                                                    ProcessUtils.setLinearLayout((RecyclerView) holder.recyclerView, 1);
                                                    holder = this.mBinding;
                                                    if (holder == null) {
                                                        qe2.l("mBinding");
                                                        throw null;
                                                    }

                                                    ((RecyclerView) holder.recyclerView).setAdapter(this.adapter);
                                                    // With the item animator removed, row updates apply
                                                    // immediately instead of running the default change
                                                    // animation.
                                                    holder = this.mBinding;
                                                    if (holder == null) {
                                                        qe2.l("mBinding");
                                                        throw null;
                                                    }

                                                    ((RecyclerView) holder.recyclerView).setItemAnimator(null);
                                                    holder = this.mBinding;
                                                    if (holder == null) {
                                                        qe2.l("mBinding");
                                                        throw null;
                                                    }

                                                    ((TextView) (((CameraZoomHolder) holder.footer).state)).setOnClickListener(new ClickListener(this, 1));
                                                    holder = this.mBinding;
                                                    if (holder == null) {
                                                        qe2.l("mBinding");
                                                        throw null;
                                                    }

                                                    ((ConstraintLayout) holder.topLayout).setOnClickListener(new ClickListener(this, 2));
                                                    // Each view-model stream gets its own callback
                                                    // variant: information 2, warning 3, error 4,
                                                    // critical 5, save 6, toast 7.
                                                    lu2 liveData = this.getViewModel().information;
                                                    PermissionCallback observerCallback = new PermissionCallback(this, 2);
                                                    liveData.e(this, new FunctionObserver(6, observerCallback));
                                                    liveData = this.getViewModel().warning;
                                                    observerCallback = new PermissionCallback(this, 3);
                                                    liveData.e(this, new FunctionObserver(6, observerCallback));
                                                    liveData = this.getViewModel().error;
                                                    observerCallback = new PermissionCallback(this, 4);
                                                    liveData.e(this, new FunctionObserver(6, observerCallback));
                                                    liveData = this.getViewModel().critical;
                                                    observerCallback = new PermissionCallback(this, 5);
                                                    liveData.e(this, new FunctionObserver(6, observerCallback));
                                                    liveData = this.getViewModel().save;
                                                    observerCallback = new PermissionCallback(this, 6);
                                                    liveData.e(this, new FunctionObserver(6, observerCallback));
                                                    liveData = this.getViewModel().toast;
                                                    observerCallback = new PermissionCallback(this, 7);
                                                    liveData.e(this, new FunctionObserver(6, observerCallback));
                                                    // Progress is shown before the load request is made,
                                                    // and every stream already has its callback attached
                                                    // when the load starts.
                                                    this.showDefaultProgress();
                                                    this.getViewModel().loadNotificationSetting();
                                                    this.p().a(this, new BackPressCallback(22, this));
                                                    return;
                                                }

                                                missingId = 2131298179;
                                            } else {
                                                missingId = 2131298171;
                                            }
                                        } else {
                                            missingId = 2131298170;
                                        }
                                    } else {
                                        missingId = 2131298169;
                                    }
                                } else {
                                    missingId = 2131298029;
                                }
                            } else {
                                missingId = 2131298028;
                            }
                        } else {
                            missingId = 2131298027;
                        }
                    } else {
                        missingId = 2131298026;
                    }
                } else {
                    missingId = 2131297311;
                }
            } else {
                missingId = 2131297298;
            }
        } else {
            missingId = 2131297253;
        }

        // getResourceName throws Resources.NotFoundException if the ID is not a valid resource;
        // that exception would replace the NullPointerException below.
        String resourceName = binding.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Errors go to DefaultLockHolder with the code and message passed through unchanged.
     */
    @Override
    public final void showError(int code, String message) {
        DefaultLockHolder.showError(this, code, message);
    }
}
