package com.velveza.aimaster.adm.access.control.v2.user.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.access.control.v2.data.ShareFolder;
import com.velveza.aimaster.adm.access.control.v2.user.data.QuotaSetting;
import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditData;
import com.velveza.aimaster.adm.access.control.v2.user.edit.viewmodel.UserEditViewModel;
import com.velveza.component.PostponeSwipeRefreshLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;

import unnamed.BackPressCallback;
import unnamed.FunctionObserver;
import unnamed.ListUtils;
import unnamed.FocusListener;
import unnamed.AdvancedPasswordSettingsBinding;
import unnamed.ViewModelProviderHelper;
import unnamed.j5;
import unnamed.je4;
import unnamed.UserEditCallback;
import unnamed.ItemFormatter;
import unnamed.UserEditClickListener;
import unnamed.UserEditHandler;
import unnamed.m6;
import unnamed.DateTimeFormats;
import unnamed.ViewFinder;
import unnamed.UserEditCheckListener;
import unnamed.CameraZoomHolder;
import unnamed.qe2;
import unnamed.rx5;
import unnamed.ActivityLauncher;
import unnamed.UserEditTextWatcher;
import unnamed.UserEditProducer;
import unnamed.InsetsCompat2;
import unnamed.ViewCompatState;

/**
 * Screen that edits the user named by the "userName" intent extra. It loads that user through the
 * view model and shows the user's groups, quotas, share folders and expiry.
 */
public final class UserEditActivity extends BaseActivity {
    public static final int STABLE = 0;
    public AdvancedPasswordSettingsBinding binding;
    public ActivityLauncher pickLauncherOne;

    public ActivityLauncher pickLauncherThree;

    public ActivityLauncher pickLauncherTwo;
    public final j5 viewModelLazy = new j5(je4.a(UserEditViewModel.class),
        new UserEditProducer(this, 1),
        new UserEditProducer(this, 0),
        new UserEditProducer(this, 2)
    );
    public final UserEditViewModel getViewModel() {
        return (UserEditViewModel) viewModelLazy.getValue();
    }

    /**
     * The flag only chooses how the spinner is shown. Both branches end in the same reload.
     */
    public final void setRefreshing(boolean refreshing) {
        // A true value goes through postponeRefreshing, while false sets the spinner on directly.
        if (refreshing) {
            // The binding is assigned in onCreate, so calling this earlier throws here.
            AdvancedPasswordSettingsBinding binding = this.binding;
            if (binding == null) {
                qe2.l("binding");
                throw null;
            }
            binding.refreshLayout.postponeRefreshing();
        } else {
            AdvancedPasswordSettingsBinding binding3 = this.binding;
            if (binding3 == null) {
                qe2.l("binding");
                throw null;
            }
            binding3.refreshLayout.setRefreshing(true);
        }
        // Every call starts loadUserInformation, whatever the argument.
        getViewModel().loadUserInformation();
    }

    /**
     * Builds the expiry text from separate year, month and day values in the user's chosen date
     * format.
     */
    public final void showExpiry(UserEditData data) {
        String expiry = DateTimeFormats.formatDate(data.getExpireYear(), data.getExpireMonth(), data.getExpireDay(), data.getDateFormat());
        AdvancedPasswordSettingsBinding binding = this.binding;
        if (binding == null) {
            qe2.l("binding");
            throw null;
        }
        binding.expiryText.setText(expiry);
    }

    /**
     * Joins the groups with ", " into one line for the groups field.
     */
    public final void showGroups(ArrayList groups) {
        String groupsText = ListUtils.join(groups, ", ", null, null, new ItemFormatter(5), 30);
        AdvancedPasswordSettingsBinding binding = this.binding;
        if (binding == null) {
            qe2.l("binding");
            throw null;
        }
        binding.groupsText.setText(groupsText);
    }

    /**
     * Builds the quota summary from the given list and shows it.
     */
    public final void showQuotas(ArrayList quotaSettings) {
        String quotasText;
        ArrayList activeQuotas = new ArrayList();
        int size = quotaSettings.size();
        for (int index = 0; index < size; index++) {
            QuotaSetting quotaSetting = (QuotaSetting) quotaSettings.get(index);
            // Only quotas with a size above zero are listed. Zero, negative and NaN sizes are
            // dropped, so sizes 0.0, 2.5 and 0.0 leave one entry.
            if (quotaSetting.getSize() > 0.0) {
                activeQuotas.add(quotaSetting);
            }
        }
        // With no positive quota, the fallback string is shown instead of an empty text.
        if (activeQuotas.isEmpty()) {
            quotasText = getString(2131886153);
        } else {
            quotasText = ListUtils.join(activeQuotas, ", ", null, null, new UserEditCallback(this, 3), 30);
        }
        qe2.b(quotasText);
        AdvancedPasswordSettingsBinding binding = this.binding;
        if (binding == null) {
            qe2.l("binding");
            throw null;
        }
        binding.quotasText.setText(quotasText);
    }

    /**
     * Builds the share folder summary from the given list and shows it.
     */
    public final void showShareFolders(ArrayList shareFolders) {
        String shareFoldersText;
        ArrayList activeFolders = new ArrayList();
        int size = shareFolders.size();
        for (int index = 0; index < size; index++) {
            ShareFolder shareFolder = (ShareFolder) shareFolders.get(index);
            // Any nonzero access value counts, and folders with access 0 are left out.
            if (shareFolder.getAccess() != 0) {
                activeFolders.add(shareFolder);
            }
        }
        // With no accessible folder, the fallback string is shown instead of an empty text.
        if (activeFolders.isEmpty()) {
            shareFoldersText = getString(2131886154);
        } else {
            shareFoldersText = ListUtils.join(activeFolders, ", ", null, null, new ItemFormatter(4), 30);
        }
        qe2.b(shareFoldersText);
        AdvancedPasswordSettingsBinding binding = this.binding;
        if (binding == null) {
            qe2.l("binding");
            throw null;
        }
        binding.shareFoldersText.setText(shareFoldersText);
    }

    // Looks up a required child of the inflated layout and fails with its resource name when it is absent.
    private static View requireView(View root, int id) {
        View child = ViewFinder.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent. Its root is cast to ConstraintLayout below, so
        // the layout's root element must stay one.
        View view = getLayoutInflater().inflate(2131492908, null, false);
        CameraZoomHolder contentBinding = CameraZoomHolder.bind(requireView(view, 2131296519));
        TextView firstLabel = (TextView) requireView(view, 2131296572);
        LinearLayout firstRow = (LinearLayout) requireView(view, 2131296573);
        SwitchCompat firstSwitch = (SwitchCompat) requireView(view, 2131296574);
        TextInputEditText firstInput = (TextInputEditText) requireView(view, 2131296628);
        TextInputLayout firstInputLayout = (TextInputLayout) requireView(view, 2131296630);
        // This child is looked up only so that onCreate fails at once, naming the resource, if the
        // layout lacks it. The view itself is not kept.
        requireView(view, 2131296640);
        TextInputEditText secondInput = (TextInputEditText) requireView(view, 2131296791);
        TextInputLayout secondInputLayout = (TextInputLayout) requireView(view, 2131296792);
        LinearLayout secondRow = (LinearLayout) requireView(view, 2131296827);
        SwitchCompat secondSwitch = (SwitchCompat) requireView(view, 2131296828);
        LinearLayout thirdRow = (LinearLayout) requireView(view, 2131296956);
        SwitchCompat thirdSwitch = (SwitchCompat) requireView(view, 2131296957);
        LinearLayout fourthRow = (LinearLayout) requireView(view, 2131296958);
        TextView secondLabel = (TextView) requireView(view, 2131296959);
        requireView(view, 2131296960);
        LinearLayout fifthRow = (LinearLayout) requireView(view, 2131297037);
        TextView thirdLabel = (TextView) requireView(view, 2131297038);
        requireView(view, 2131297039);
        TextInputEditText thirdInput = (TextInputEditText) requireView(view, 2131297336);
        TextInputLayout thirdInputLayout = (TextInputLayout) requireView(view, 2131297337);
        TextInputEditText fourthInput = (TextInputEditText) requireView(view, 2131297456);
        requireView(view, 2131297457);
        TextInputEditText fifthInput = (TextInputEditText) requireView(view, 2131297588);
        LinearLayout sixthRow = (LinearLayout) requireView(view, 2131297589);
        SwitchCompat fourthSwitch = (SwitchCompat) requireView(view, 2131297590);
        TextInputLayout fourthInputLayout = (TextInputLayout) requireView(view, 2131297601);
        requireView(view, 2131297605);
        requireView(view, 2131297606);
        ConstraintLayout innerLayout = (ConstraintLayout) requireView(view, 2131297607);
        TextView fourthLabel = (TextView) requireView(view, 2131297637);
        LinearLayout seventhRow = (LinearLayout) requireView(view, 2131297656);
        TextView fifthLabel = (TextView) requireView(view, 2131297657);
        requireView(view, 2131297658);
        PostponeSwipeRefreshLayout refreshLayout = (PostponeSwipeRefreshLayout) requireView(view, 2131297677);
        requireView(view, 2131297803);
        LinearLayout eighthRow = (LinearLayout) requireView(view, 2131297944);
        TextView sixthLabel = (TextView) requireView(view, 2131297945);
        requireView(view, 2131297946);
        requireView(view, 2131298167);
        Toolbar toolbarView = (Toolbar) requireView(view, 2131298179);
        TextInputEditText sixthInput = (TextInputEditText) requireView(view, 2131298215);
        requireView(view, 2131298216);
        // This cast throws ClassCastException if the layout's root type changes.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // Every later read of binding checks for null and throws, so this assignment must come
        // before any of them.
        this.binding = new AdvancedPasswordSettingsBinding(rootLayout, contentBinding, firstLabel, firstRow,
                firstSwitch, firstInput, firstInputLayout, secondInput, secondInputLayout, secondRow, secondSwitch,
                thirdRow, thirdSwitch, fourthRow, secondLabel, fifthRow, thirdLabel, thirdInput, thirdInputLayout,
                fourthInput, fifthInput, sixthRow, fourthSwitch, fourthInputLayout, innerLayout, fourthLabel,
                seventhRow, fifthLabel, refreshLayout, eighthRow, sixthLabel, toolbarView, sixthInput);
        // The inflated root becomes the content view only after all required children were found.
        setContentView(rootLayout);
        Intent it = getIntent();
        String userName;
        // The "userName" extra is required. Without it, finish() is called, but finish() only
        // schedules the close, so the rest of onCreate still runs and the view model field is not
        // assigned here.
        if (it != null && (userName = it.getStringExtra("userName")) != null) {
            getViewModel().password = userName;
        } else {
            finish();
        }
        m6 firstContract = new m6(3);
        this.pickLauncherOne = (ActivityLauncher) r(new UserEditHandler(this, 0), firstContract);
        m6 secondContract = new m6(3);
        this.pickLauncherTwo = (ActivityLauncher) r(new UserEditHandler(this, 1), secondContract);
        m6 thirdContract = new m6(3);
        this.pickLauncherThree = (ActivityLauncher) r(new UserEditHandler(this, 2), thirdContract);
        AdvancedPasswordSettingsBinding binding = this.binding;
        if (binding == null) {
            qe2.l("binding");
            throw null;
        }
        ConstraintLayout root = binding.root;
        InsetsCompat2 insetsListener = ViewModelProviderHelper.newInsetsListener(root, "getRoot(...)", 15);
        WeakHashMap viewMap = ViewCompatState.viewMap;
        rx5.l(root, insetsListener);
        AdvancedPasswordSettingsBinding binding3 = this.binding;
        if (binding3 == null) {
            qe2.l("binding");
            throw null;
        }
        Toolbar toolbar = (Toolbar) binding3.toolbar;
        toolbar.setTitle(2131886214);
        toolbar.setNavigationIcon(2131231166);
        toolbar.setNavigationOnClickListener(new UserEditClickListener(this, 6));
        AdvancedPasswordSettingsBinding binding4 = this.binding;
        if (binding4 == null) {
            qe2.l("binding");
            throw null;
        }
        binding4.refreshLayout.setColorSchemeResources(2131099933, 2131099934);
        AdvancedPasswordSettingsBinding binding5 = this.binding;
        if (binding5 == null) {
            qe2.l("binding");
            throw null;
        }
        binding5.refreshLayout.setProgressBackgroundColorSchemeResource(2131101104);
        AdvancedPasswordSettingsBinding binding6 = this.binding;
        if (binding6 == null) {
            qe2.l("binding");
            throw null;
        }
        binding6.refreshLayout.setOnRefreshListener(new UserEditHandler(this, 3));
        AdvancedPasswordSettingsBinding binding7 = this.binding;
        if (binding7 == null) {
            qe2.l("binding");
            throw null;
        }
        // The pull gesture is disabled, so refreshing is started only from code, such as
        // setRefreshing(true) at the end of onCreate.
        binding7.refreshLayout.setEnabled(false);
        AdvancedPasswordSettingsBinding binding8 = this.binding;
        if (binding8 == null) {
            qe2.l("binding");
            throw null;
        }
        binding8.usernameInput.addTextChangedListener(new UserEditTextWatcher(this, 0));
        AdvancedPasswordSettingsBinding binding9 = this.binding;
        if (binding9 == null) {
            qe2.l("binding");
            throw null;
        }
        binding9.passwordInput.addTextChangedListener(new UserEditTextWatcher(this, 1));
        AdvancedPasswordSettingsBinding binding10 = this.binding;
        if (binding10 == null) {
            qe2.l("binding");
            throw null;
        }
        ((TextInputEditText) binding10.confirmPasswordInput).addTextChangedListener(new UserEditTextWatcher(this, 2));
        AdvancedPasswordSettingsBinding binding11 = this.binding;
        if (binding11 == null) {
            qe2.l("binding");
            throw null;
        }
        binding11.emailInput.addTextChangedListener(new UserEditTextWatcher(this, 3));
        // One listener instance is shared by the confirm password and email fields.
        FocusListener focusListener = new FocusListener(4, this);
        AdvancedPasswordSettingsBinding binding12 = this.binding;
        if (binding12 == null) {
            qe2.l("binding");
            throw null;
        }
        ((TextInputEditText) binding12.confirmPasswordInput).setOnFocusChangeListener(focusListener);
        AdvancedPasswordSettingsBinding binding13 = this.binding;
        if (binding13 == null) {
            qe2.l("binding");
            throw null;
        }
        binding13.emailInput.setOnFocusChangeListener(focusListener);
        AdvancedPasswordSettingsBinding binding14 = this.binding;
        if (binding14 == null) {
            qe2.l("binding");
            throw null;
        }
        binding14.expirySwitch.setOnCheckedChangeListener(new UserEditCheckListener(this, 0));
        AdvancedPasswordSettingsBinding binding15 = this.binding;
        if (binding15 == null) {
            qe2.l("binding");
            throw null;
        }
        binding15.passwordSwitch.setOnCheckedChangeListener(new UserEditCheckListener(this, 1));
        AdvancedPasswordSettingsBinding binding16 = this.binding;
        if (binding16 == null) {
            qe2.l("binding");
            throw null;
        }
        binding16.quotaSwitch.setOnCheckedChangeListener(new UserEditCheckListener(this, 2));
        AdvancedPasswordSettingsBinding binding17 = this.binding;
        if (binding17 == null) {
            qe2.l("binding");
            throw null;
        }
        binding17.disconnectSwitch.setOnCheckedChangeListener(new UserEditCheckListener(this, 3));
        // The description combines two string resources, and the second one is passed as the
        // format argument.
        String string = getString(2131886157, new Object[]{getString(2131886223)});
        qe2.d(string, "getString(...)");
        AdvancedPasswordSettingsBinding binding18 = this.binding;
        if (binding18 == null) {
            qe2.l("binding");
            throw null;
        }
        binding18.descriptionText.setText(string);
        AdvancedPasswordSettingsBinding binding19 = this.binding;
        if (binding19 == null) {
            qe2.l("binding");
            throw null;
        }
        ((ConstraintLayout) binding19.resetRow).setOnClickListener(new UserEditClickListener(this, 0));
        AdvancedPasswordSettingsBinding binding20 = this.binding;
        if (binding20 == null) {
            qe2.l("binding");
            throw null;
        }
        binding20.resetLinkText.setOnClickListener(new UserEditClickListener(this, 1));
        AdvancedPasswordSettingsBinding binding21 = this.binding;
        if (binding21 == null) {
            qe2.l("binding");
            throw null;
        }
        ((LinearLayout) binding21.quotaRow).setOnClickListener(new UserEditClickListener(this, 2));
        AdvancedPasswordSettingsBinding binding22 = this.binding;
        if (binding22 == null) {
            qe2.l("binding");
            throw null;
        }
        ((LinearLayout) binding22.shareRow).setOnClickListener(new UserEditClickListener(this, 3));
        AdvancedPasswordSettingsBinding binding23 = this.binding;
        if (binding23 == null) {
            qe2.l("binding");
            throw null;
        }
        ((LinearLayout) binding23.disconnectRow).setOnClickListener(new UserEditClickListener(this, 4));
        AdvancedPasswordSettingsBinding binding24 = this.binding;
        if (binding24 == null) {
            qe2.l("binding");
            throw null;
        }
        ((TextView) binding24.contentBinding.state).setOnClickListener(new UserEditClickListener(this, 5));
        // These observers are attached before the first load is started below.
        getViewModel().userEditDataState.e(this, new FunctionObserver(26, new UserEditCallback(this, 0)));
        getViewModel().userEditStatusState.e(this, new FunctionObserver(26, new UserEditCallback(this, 1)));
        getViewModel().saveEnabledState.e(this, new FunctionObserver(26, new UserEditCallback(this, 2)));
        getViewModel().errorState.e(this, new FunctionObserver(26, new UserEditCallback(this, 4)));
        getViewModel().disconnectState.e(this, new FunctionObserver(26, new UserEditCallback(this, 5)));
        getViewModel().resetLinkState.e(this, new FunctionObserver(26, new UserEditCallback(this, 6)));
        // This starts the first load of the user's information with the postponed spinner.
        setRefreshing(true);
        p().a(this, new BackPressCallback(this, 11));
    }
}
