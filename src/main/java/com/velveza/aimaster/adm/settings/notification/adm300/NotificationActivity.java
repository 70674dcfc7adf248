/*
 * Builds a notification settings screen with a push switch, four checkboxes and a status subtitle.
 * onCreate looks up each required view in a fixed order and throws, naming the first one missing.
 * When all are present, it fills a FragmentInitialBinding, sets up the toolbar, subtitle and
 * listeners, observes the view model's information, warning, error and critical LiveData, creates
 * the result launchers and starts loadNotificationSetting. Listener, observer and launcher helpers
 * are each built with this activity and an integer selector. The binding, launchers and callbacks
 * are kept in public fields.
 */
package com.velveza.aimaster.adm.settings.notification.adm300;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.settings.notification.adm300.viewmodel.Adm300NotificationViewModel;

import java.util.WeakHashMap;

import unnamed.ActivityLauncher;
import unnamed.Adm300ActivityCallback;
import unnamed.Adm300ClickListener;
import unnamed.Adm300LazyProvider;
import unnamed.BackPressCallback;
import unnamed.CameraZoomHolder;
import unnamed.CheckedChangeListener;
import unnamed.FragmentInitialBinding;
import unnamed.FunctionObserver;
import unnamed.InsetsCompat2;
import unnamed.ObserverCallback;
import unnamed.ViewCompatState;
import unnamed.ViewFinder;
import unnamed.ViewModelProviderHelper;
import unnamed.aw4;
import unnamed.j5;
import unnamed.je4;
import unnamed.lu2;
import unnamed.m6;
import unnamed.qe2;
import unnamed.rx5;

public final class NotificationActivity extends BaseActivity {

    public final j5 viewModel$delegate = new j5(
            je4.a(Adm300NotificationViewModel.class),
            new Adm300LazyProvider(this, 1),
            new Adm300LazyProvider(this, 0),
            new Adm300LazyProvider(this, 2)
    );
    /**
     * Null until onCreate finds every required view. Each later use in onCreate re-reads it with a
     * null check.
     */
    public FragmentInitialBinding binding;

    public ActivityLauncher activityLauncher;
    public ObserverCallback activityResultCallback;
    /**
     * Created in onCreate only on SDK 33 or later, so it stays null below that. activityLauncher
     * is always created.
     */
    public ActivityLauncher notificationPermissionLauncher;
    public ObserverCallback notificationPermissionCallback;

    /**
     * Casts the value from viewModel$delegate.getValue(); a value of another type throws
     * ClassCastException here.
     */
    public final Adm300NotificationViewModel getViewModel() {
        return (Adm300NotificationViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent. ViewFinder.findChildView then looks up each required child,
        // and the nested checks reach setup only when all of them are non-null.
        View root = getLayoutInflater().inflate(2131492931, null, false);

        int id;
        AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewFinder.findChildView(root, 2131296755);
        if (checkBox != null) {
            // Some views, like this one and four text views below, are only checked for presence
            // and are not stored in the binding.
            if (ViewFinder.findChildView(root, 2131296844) != null) {
                AppCompatCheckBox audioNotiCheckBox = (AppCompatCheckBox) ViewFinder.findChildView(root, 2131296944);
                if (audioNotiCheckBox != null) {
                    AppCompatCheckBox emailNotiCheckBox = (AppCompatCheckBox) ViewFinder.findChildView(root, 2131297115);
                    if (emailNotiCheckBox != null) {

                        View buttonContainerView = ViewFinder.findChildView(root, 2131297253);
                        if (buttonContainerView != null) {
                            // The footer container is wrapped by CameraZoomHolder.bindView. Its
                            // state TextView later receives the footer click listener.
                            CameraZoomHolder footer = CameraZoomHolder.bindView(buttonContainerView);
                            LinearLayout infoContainer = (LinearLayout) ViewFinder.findChildView(root, 2131297295);
                            if (infoContainer != null) {

                                if ((TextView) ViewFinder.findChildView(root, 2131297296) != null) {

                                    if ((TextView) ViewFinder.findChildView(root, 2131297298) != null) {

                                        TextView subtitle = (TextView) ViewFinder.findChildView(root, 2131298023);
                                        if (subtitle != null) {

                                            ConstraintLayout topLayout = (ConstraintLayout) ViewFinder.findChildView(root, 2131298026);
                                            if (topLayout != null) {

                                                if ((TextView) ViewFinder.findChildView(root, 2131298027) != null) {

                                                    SwitchCompat switchView = (SwitchCompat) ViewFinder.findChildView(root, 2131298028);
                                                    if (switchView != null) {

                                                        if ((TextView) ViewFinder.findChildView(root, 2131298029) != null) {

                                                            Toolbar toolbar = (Toolbar) ViewFinder.findChildView(root, 2131298179);
                                                            if (toolbar != null) {

                                                                AppCompatCheckBox pushNotiCheckBox = (AppCompatCheckBox) ViewFinder.findChildView(root, 2131298274);
                                                                if (pushNotiCheckBox != null) {

                                                                    // The binding is filled field by field. root is the
                                                                    // inflated view itself, cast to ConstraintLayout.
                                                                    FragmentInitialBinding bindingHolder = new FragmentInitialBinding(0);
                                                                    bindingHolder.root = (ConstraintLayout) root;
                                                                    bindingHolder.checkBox = checkBox;
                                                                    bindingHolder.audioCheckBox = audioNotiCheckBox;
                                                                    bindingHolder.emailCheckBox = emailNotiCheckBox;
                                                                    bindingHolder.footer = footer;
                                                                    bindingHolder.infoContainer = infoContainer;
                                                                    bindingHolder.subtitle = subtitle;
                                                                    bindingHolder.topLayout = topLayout;
                                                                    bindingHolder.switchView = switchView;
                                                                    bindingHolder.toolbar = toolbar;
                                                                    bindingHolder.pushCheckBox = pushNotiCheckBox;

                                                                    binding = bindingHolder;
                                                                    // The content view is set right after the binding is
                                                                    // stored and before any listener is attached.
                                                                    setContentView(root);

                                                                    FragmentInitialBinding binding = this.binding;
                                                                    if (binding == null) {
                                                                        qe2.l("mBinding");
                                                                        throw null;
                                                                    }
                                                                    ConstraintLayout rootView = (ConstraintLayout) binding.root;
                                                                    // Window insets for the root are handled through a
                                                                    // listener built by ViewModelProviderHelper for the
                                                                    // root view.
                                                                    InsetsCompat2 insetsListener = ViewModelProviderHelper.newInsetsListener(rootView, "getRoot(...)", 15);
                                                                    WeakHashMap cache = ViewCompatState.cache;
                                                                    rx5.l(rootView, insetsListener);

                                                                    binding = this.binding;
                                                                    if (binding == null) {
                                                                        qe2.l("mBinding");
                                                                        throw null;
                                                                    }
                                                                    ((Toolbar) binding.toolbar).setTitle(getString(2131886426));

                                                                    binding = this.binding;
                                                                    if (binding == null) {
                                                                        qe2.l("mBinding");
                                                                        throw null;
                                                                    }
                                                                    ((Toolbar) binding.toolbar).setNavigationIcon(2131231166);

                                                                    // Navigation taps go to Adm300ClickListener with
                                                                    // selector 2. The footer and the top row use
                                                                    // selectors 0 and 1 of the same class.
                                                                    binding = this.binding;
                                                                    if (binding == null) {
                                                                        qe2.l("mBinding");
                                                                        throw null;
                                                                    }
                                                                    ((Toolbar) binding.toolbar).setNavigationOnClickListener(
                                                                            new Adm300ClickListener(this, 2)
                                                                    );

                                                                    binding = this.binding;
                                                                    if (binding == null) {
                                                                        qe2.l("mBinding");
                                                                        throw null;
                                                                    }
                                                                    // The subtitle shows one of two strings, chosen by
                                                                    // the boolean that aw4.isNotificationEnabled returns
                                                                    // for the view model's application. It is set once
                                                                    // here, during onCreate.
                                                                    TextView statusText = (TextView) binding.subtitle;
                                                                    Adm300NotificationViewModel viewModel = getViewModel();

                                                                    aw4 relatedPermissionViewModel = (aw4) viewModel.loadLazy.getValue();
                                                                    Application application = viewModel.requireApplication();
                                                                    // getClass() on the value from loadLazy throws
                                                                    // NullPointerException if that value is null. This
                                                                    // happens before the static isNotificationEnabled
                                                                    // call, which does not use the instance.
                                                                    relatedPermissionViewModel.getClass();

                                                                    if (aw4.isNotificationEnabled(application)) {
                                                                        statusText.setText(getString(2131886423));
                                                                    } else {
                                                                        statusText.setText(getString(2131886422));
                                                                    }

                                                                    // Each checkbox gets its own CheckedChangeListener
                                                                    // built with this activity and a distinct selector:
                                                                    // email 3, push 4, audio 0 and the plain checkBox 1.
                                                                    // The switch gets no listener here.
                                                                    binding = this.binding;
                                                                    if (binding == null) {
                                                                        qe2.l("mBinding");
                                                                        throw null;
                                                                    }
                                                                    ((AppCompatCheckBox) binding.emailCheckBox).setOnCheckedChangeListener(
                                                                            new CheckedChangeListener(this, 3)
                                                                    );

                                                                    binding = this.binding;
                                                                    if (binding == null) {
                                                                        qe2.l("mBinding");
                                                                        throw null;
                                                                    }
                                                                    ((AppCompatCheckBox) binding.pushCheckBox).setOnCheckedChangeListener(
                                                                            new CheckedChangeListener(this, 4)
                                                                    );

                                                                    binding = this.binding;
                                                                    if (binding == null) {
                                                                        qe2.l("mBinding");
                                                                        throw null;
                                                                    }
                                                                    ((AppCompatCheckBox) binding.audioCheckBox).setOnCheckedChangeListener(
                                                                            new CheckedChangeListener(this, 0)
                                                                    );

                                                                    binding = this.binding;
                                                                    if (binding == null) {
                                                                        qe2.l("mBinding");
                                                                        throw null;
                                                                    }
                                                                    ((AppCompatCheckBox) binding.checkBox).setOnCheckedChangeListener(
                                                                            new CheckedChangeListener(this, 1)
                                                                    );

                                                                    // The footer's state TextView takes footer clicks
                                                                    // with selector 0. The top row below takes selector
                                                                    // 1.
                                                                    binding = this.binding;
                                                                    if (binding == null) {
                                                                        qe2.l("mBinding");
                                                                        throw null;
                                                                    }
                                                                    ((TextView) ((CameraZoomHolder) binding.footer).state).
                                                                            setOnClickListener(new Adm300ClickListener(this, 0));

                                                                    binding = this.binding;
                                                                    if (binding == null) {
                                                                        qe2.l("mBinding");
                                                                        throw null;
                                                                    }
                                                                    ((ConstraintLayout) binding.topLayout).
                                                                            setOnClickListener(new Adm300ClickListener(this, 1));

                                                                    // Four LiveData are observed in this order:
                                                                    // information, warning, error, critical. Each is
                                                                    // passed this activity and a FunctionObserver
                                                                    // wrapping ObserverCallback, with selectors 2 to 5
                                                                    // respectively.
                                                                    lu2 liveData = getViewModel().information;
                                                                    ObserverCallback observerCallback = new ObserverCallback(this, 2);
                                                                    liveData.e(this, new FunctionObserver(5, observerCallback));

                                                                    liveData = getViewModel().warning;
                                                                    observerCallback = new ObserverCallback(this, 3);
                                                                    liveData.e(this, (new FunctionObserver(5, observerCallback)));

                                                                    liveData = getViewModel().error;
                                                                    observerCallback = new ObserverCallback(this, 4);
                                                                    liveData.e(this, (new FunctionObserver(5, observerCallback)));

                                                                    liveData = getViewModel().critical;
                                                                    observerCallback = new ObserverCallback(this, 5);
                                                                    liveData.e(this, (new FunctionObserver(5, observerCallback)));

                                                                    // SDK 33 is Android 13, and below it no notification
                                                                    // launcher is created. Both launchers use a fresh
                                                                    // m6(3) contract and an Adm300ActivityCallback, with
                                                                    // selectors 0 and 1.
                                                                    if (Build.VERSION.SDK_INT >= 33) {
                                                                        m6 contract = new m6(3);
                                                                        this.notificationPermissionLauncher = (ActivityLauncher) this.r(new Adm300ActivityCallback(this, 0), contract);
                                                                    }

                                                                    m6 contract = new m6(3);
                                                                    this.activityLauncher = (ActivityLauncher) this.r(new Adm300ActivityCallback(this, 1), contract);

                                                                    // Observers, listeners and launchers are all in
                                                                    // place before progress is shown and loading starts.
                                                                    showDefaultProgress();
                                                                    getViewModel().loadNotificationSetting();

                                                                    // Back handling is registered last, using a
                                                                    // BackPressCallback built with this activity.
                                                                    this.p().a(this, new BackPressCallback(21, this));
                                                                    return;
                                                                }

                                                                id = 2131298274;
                                                            } else {
                                                                id = 2131298179;
                                                            }
                                                        } else {
                                                            id = 2131298029;
                                                        }
                                                    } else {
                                                        id = 2131298028;
                                                    }
                                                } else {
                                                    id = 2131298027;
                                                }
                                            } else {
                                                id = 2131298026;
                                            }
                                        } else {
                                            id = 2131298023;
                                        }
                                    } else {
                                        id = 2131297298;
                                    }
                                } else {
                                    id = 2131297296;
                                }
                            } else {
                                id = 2131297295;
                            }
                        } else {
                            id = 2131297253;
                        }
                    } else {
                        id = 2131297115;
                    }
                } else {
                    id = 2131296944;
                }
            } else {
                id = 2131296844;
            }
        } else {
            id = 2131296755;
        }
        // Reached only when a lookup fails. id holds the first missing view in lookup order, and
        // its resource name goes into the exception message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
