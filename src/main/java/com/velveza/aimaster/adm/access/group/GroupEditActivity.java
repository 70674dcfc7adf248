/*
 * Lets the user edit an existing group (name, description, members and access rights) and send the
 * update. The group is loaded through a GroupEditViewModel keyed by the "groupId" extra, and
 * populateFields stores the loaded group in the shared GroupDataCache. The member and access-right
 * screens, the two refresh methods and applyChanges all work on that cached object. Text edits are
 * pushed into the view model, whose hasChanges decides whether the apply footer is shown and
 * whether leaving asks for confirmation. applyChanges writes the inputs onto the cached group,
 * sends it through GroupRepository, and closes the screen on success.
 */
package com.velveza.aimaster.adm.access.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import as.arc.aicontrol.R;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.access.bean.GroupData;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.ApiRequester;
import unnamed.BackPressedCallback;
import unnamed.DialogHelper;
import unnamed.ErrorDialogHelper;
import unnamed.GroupDataCache;
import unnamed.GroupEditViewModel;
import unnamed.GroupFormatter;
import unnamed.GroupRepository;
import unnamed.KeyboardUtil;
import unnamed.ValidationUtil;

/**
 * Activity for editing an existing group.
 */
public class GroupEditActivity extends BaseActivity {

    // Views
    public Toolbar toolbar;
    /**
     * Public view fields are filled by bindViews and must be set before initViews attaches
     * listeners to them.
     */
    public TextInputEditText nameInput;
    public TextInputLayout nameLayout;
    public TextInputEditText gidInput;
    public TextInputLayout gidLayout;
    public TextInputEditText descriptionInput;
    public TextInputLayout descriptionLayout;
    public TextView memberMessage;
    public ConstraintLayout memberLayout;
    public ConstraintLayout accessRightLayout;
    public TextView accessRightMessage;
    public ConstraintLayout footerLayout;
    public TextView applyButton;

    // ViewModel
    public GroupEditViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_control_group_edit);

        // The order matters: views are bound before listeners and watchers are attached, and the
        // view model exists before loadGroup triggers the request.
        bindViews();
        initViews();
        initViewModel();
        loadGroup();
        // Back presses are intercepted so unsaved edits are confirmed before leaving. The
        // toolbar's back arrow is routed through the same dispatcher in onToolbarNavigate, so both
        // paths share this check.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (viewModel != null && viewModel.hasChanges()) {
                    showDiscardConfirm();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluated on resume so the footer matches the view model's change state after
        // returning from another screen.
        updateFooterVisibility();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These request codes match the ones passed in openMembers and openAccessRights. Each
        // returning screen only re-renders its own summary from the cached group, whatever the
        // result code.
        if (requestCode == 20818) {
            refreshMembers();
        } else if (requestCode == 20819) {
            refreshAccessRights();
        }
    }

    // --- Setup ---

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar_single);
        nameInput = findViewById(R.id.edit_group_name);
        nameLayout = findViewById(R.id.edit_group_name_layout);
        gidInput = findViewById(R.id.edit_group_gid);
        gidLayout = findViewById(R.id.edit_group_gid_layout);
        descriptionInput = findViewById(R.id.edit_group_description);
        descriptionLayout = findViewById(R.id.edit_group_description_layout);
        memberMessage = findViewById(R.id.edit_group_member_message);
        memberLayout = findViewById(R.id.edit_group_member_layout);
        accessRightLayout = findViewById(R.id.edit_group_access_right_layout);
        accessRightMessage = findViewById(R.id.edit_group_access_right_message);
        footerLayout = findViewById(R.id.layout_bottom_apply);
        applyButton = findViewById(R.id.bottom_apply);
    }

    private void initViews() {
        setupToolbar();
        bindTextWatchers();

        memberLayout.setOnClickListener(this::openMembers);
        accessRightLayout.setOnClickListener(this::openAccessRights);
        applyButton.setOnClickListener(this::onApplyClick);
    }

    private void setupToolbar() {
        toolbar.setTitle(R.string.access_control_title_edit);
        toolbar.setNavigationIcon(R.drawable.ic_menu_back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(this::onToolbarNavigate);
    }

    private void initViewModel() {
        // Guard so that repeated calls from onCreate and loadGroup attach the LiveData observer
        // only once.
        if (viewModel != null) return;

        String groupId = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            groupId = bundle.getString("groupId");
        }
        if (groupId == null) {
            finish();
        }

        viewModel = new ViewModelProvider(this).get(GroupEditViewModel.class);
        viewModel.setGroupId(groupId);

        // Every emission ends the loading state shown by loadGroup. A success fills the form, an
        // error opens a dialog, and any other state only hides the spinner.
        viewModel.getGroupLiveData().observe(this, result -> {
            hideLoading();
            if (result.isSuccess()) {
                populateFields((GroupData) result.data);
            } else if (result.isError()) {
                ErrorDialogHelper.showError(this, result.code, result.message);
            }
        });
    }

    // --- Event Handlers ---

    public final void onToolbarNavigate(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    public final void openMembers(View v) {
        startActivityForResult(new Intent(this, GroupEditUserActivity.class), 20818);
    }

    public final void openAccessRights(View v) {
        startActivityForResult(new Intent(this, GroupEditAccessRightActivity.class), 20819);
    }

    public final void onApplyClick(View v) {
        applyChanges();
    }

    /**
     * Each keystroke in name or description is copied into the view model and then re-checks the
     * footer. These watchers also fire when populateFields calls setText.
     */
    public final void bindTextWatchers() {
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (viewModel != null) viewModel.setName(s.toString());
                updateFooterVisibility();
            }
            @Override public void afterTextChanged(Editable s) {}
        });

        descriptionInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (viewModel != null) viewModel.setDescription(s.toString());
                updateFooterVisibility();
            }
            @Override public void afterTextChanged(Editable s) {}
        });
    }

    // --- View Updates ---

    public final void populateFields(GroupData group) {
        // A null group leaves the form and the cache as they were.
        if (group == null) return;
        // The loaded group becomes the shared cached object that the member and access-right
        // screens and applyChanges read and change.
        GroupDataCache.getInstance().setGroup(group);

        String gid = group.getGid();
        String name = group.getName();
        String description = group.getDescription();
        gidInput.setText(gid);
        nameInput.setText(name);
        descriptionInput.setText(description);
        gidLayout.setEndIconVisible(false);
        nameLayout.setEndIconVisible(false);
        descriptionLayout.setEndIconVisible(false);

        // The gid is shown but can never be edited on this screen.
        gidLayout.setEnabled(false);
        // The name cannot be edited for groups with a gid below 1000
        if (ValidationUtil.parseGid(gid) < 1000) {
            nameLayout.setEnabled(false);
        }

        // Member and access-right summaries are rendered from the cache just set, not from the
        // view model.
        refreshMembers();
        refreshAccessRights();
    }

    public final void refreshMembers() {
        GroupData group = GroupDataCache.getInstance().getGroup();
        if (group == null) return;
        // Reads the cache rather than the view model, so changes made in GroupEditUserActivity
        // appear here after it returns.
        memberMessage.setText(GroupFormatter.formatMembers(group.getMemberList()));
    }

    private void updateFooterVisibility() {
        if (viewModel != null && viewModel.hasChanges()) {
            // The early returns stop the appear or disappear animation from replaying on every
            // keystroke while the footer is already in its target state.
            if (footerLayout.getVisibility() == View.VISIBLE) return;
            footerLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.footer_appear));
            footerLayout.setVisibility(View.VISIBLE);
        } else {
            if (footerLayout.getVisibility() == View.GONE) return;
            footerLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.footer_disappear));
            footerLayout.setVisibility(View.GONE);
        }
    }

    public final void refreshAccessRights() {
        GroupData group = GroupDataCache.getInstance().getGroup();
        if (group == null) return;
        // Same pattern as refreshMembers, formatting the cached group's access-right list into one
        // message.
        String message = GroupFormatter.formatAccessRights(true, group.getAccessRightList());
        accessRightMessage.setText(message);
    }

    public final void loadGroup() {
        // loadGroup can run on its own, so it makes sure the view model and its observer exist
        // before asking for data.
        if (viewModel == null) initViewModel();
        showLoading();
        viewModel.load();
    }

    // --- Apply ---

    private void applyChanges() {
        // Nothing is sent until a group has been loaded and cached and the name passes
        // validateName.
        GroupData cache = GroupDataCache.getInstance().getGroup();
        if (cache == null) return;
        if (!validateName()) return;
        if (nameInput.getText() == null) return;

        KeyboardUtil.hide(this);
        showLoading(getString(R.string.msg_applying));
        // The trimmed name and the description are written onto the cached group, and that same
        // object is sent as the update.
        cache.setNewName(nameInput.getText().toString().trim());
        // A null description text is sent as an empty string.
        cache.setDescription(descriptionInput.getText() != null ? descriptionInput.getText().toString() : "");
        GroupRepository.getInstance().updateGroup(cache, new ApiRequester.ApiListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                hideLoading();
                // The loading indicator is hidden and the screen closes only after the server
                // accepts the update.
                finish();
            }

            @Override
            public void onError(int code, String message) {
                showError(code, message);
            }
        });
    }

    private void showDiscardConfirm() {
        // Confirming the dialog closes the screen without sending anything. Dismissing it keeps
        // the edits.
        DialogHelper.showConfirmDialog(this,
                getString(R.string.confirm),
                getString(R.string.msg_settings_have_been_modified_check),
                (dialog, which) -> finish());
    }

    public final boolean validateName() {
        // The name is trimmed before checking, so "   " becomes "" and gets the empty-name toast
        // rather than the invalid-characters one.
        String name = nameInput.getText() != null ? nameInput.getText().toString().trim() : "";
        if (name.length() == 0) {
            showToast(getString(R.string.access_control_msg_please_input_group_name));
            return false;
        }
        if (!ValidationUtil.isValidName(name)) {
            // These strings only fill the error message. The actual rule is
            // ValidationUtil.isValidName.
            String characters = "# $ % * + = [] | \\ : ; \" ' <> , ? /";
            String beginWith = "@ -";
            String message = String.format(getString(R.string.error_characters_invalid), characters) + "\n"
                    + String.format(getString(R.string.error_value_cannot_begin_with), beginWith) + "\n"
                    + getString(R.string.error_name_space_limit);
            showToast(message);
            return false;
        }
        return true;
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
