/*
 * Loads one group by the id passed in the "groupId" extra, fills a form with it, and saves or
 * deletes it through UserService requests. readGroup parses the answer, which is delivered through
 * the model's groupLoader. Its observer stores the original, builds an edited copy and publishes
 * that copy in AccessControlState.groupData, where the member and access-right screens change it.
 * Text watchers, the child screens' results and onResume refresh the summaries and show the save
 * footer while the model reports changes. Saving and deleting report through saveLoader and
 * deleteLoader, and success closes the screen.
 */
package com.velveza.aimaster.adm.access.control.v1.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.bean.ShareFolderData;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AccessControlState;
import unnamed.AppCentralCallback;
import unnamed.DialogUtils;
import unnamed.PermissionFormatter;
import unnamed.AnyThreadLiveData;
import unnamed.GroupEditViewModel;
import unnamed.ResultFactory;
import unnamed.ServiceFactory;
import unnamed.UserService;
import unnamed.ViewModelProviderHelper;

/**
 * Activity to edit an existing group, including name, note, and access rights.
 */
public class GroupEditActivity extends BaseActivity {
    public static final int STATE_NONE;

    public Toolbar mToolbar;

    public TextInputEditText etGroupName;
    /**
     * Once the group loads, this field shows the group's gid and is disabled for editing.
     */
    public TextInputEditText etGroupDescription;
    /**
     * Holds the group's description, which is written to the edited copy.
     */
    public TextInputEditText etGroupNote;

    public TextInputLayout tilGroupName;
    public TextInputLayout tilGroupDescription;
    public TextInputLayout tilGroupNote;

    public TextView tvEditMemberList;
    public TextView tvEditAccessRight;
    public TextView tvLeaveGroup;

    public ConstraintLayout clEditMemberList;
    public ConstraintLayout clEditAccessRight;
    /**
     * The save footer: it is hidden until the model reports changes, and a click on it sends the
     * save request.
     */
    public ConstraintLayout clLoadingView;

    /**
     * Both fields are fetched with the same key from the same store, so they point to one
     * GroupEditViewModel. groupLoader, saveLoader and deleteLoader all live on that single
     * instance.
     */
    public GroupEditViewModel mGroupViewModel;
    public GroupEditViewModel mEditViewModel;

    static {
        STATE_NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492894);

        mToolbar = findViewById(2131298183);
        etGroupName = findViewById(2131296893);
        tilGroupName = findViewById(2131296894);
        etGroupDescription = findViewById(2131296887);
        tilGroupDescription = findViewById(2131296888);
        etGroupNote = findViewById(2131296885);
        tilGroupNote = findViewById(2131296886);
        tvEditMemberList = findViewById(2131296891);
        clEditMemberList = findViewById(2131296890);
        tvEditAccessRight = findViewById(2131296881);
        clEditAccessRight = findViewById(2131296880);
        tvLeaveGroup = findViewById(2131296518);
        clLoadingView = findViewById(2131297253);

        final View viewById = findViewById(android.R.id.content);
        OnApplyWindowInsetsListener insetsListener = ViewModelProviderHelper.createInsetsListener(viewById, "view", 0);
        ViewCompat.setOnApplyWindowInsetsListener(viewById, insetsListener);

        mToolbar.setTitle(2131886214);
        mToolbar.setNavigationIcon(2131231166);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mToolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // Only the name and note fields get watchers; the description has none.
        // The name is the group's new name, the note its description (both checked by hasChanges).
        etGroupName.addTextChangedListener(new TextWatcher() { public void beforeTextChanged(CharSequence c, int a, int b, int n) { } public void onTextChanged(CharSequence c, int a, int b, int n) { if (mGroupViewModel != null && mGroupViewModel.originalGroup != null) { mGroupViewModel.originalGroup.setNewName(c.toString().trim()); updateLoadingVisibility(); } } public void afterTextChanged(Editable e) { } });
        // The note is stored untrimmed on the edited copy, while the name watcher above stores its
        // text trimmed as the original's newName.
        etGroupNote.addTextChangedListener(new TextWatcher() { public void beforeTextChanged(CharSequence c, int a, int b, int n) { } public void onTextChanged(CharSequence c, int a, int b, int n) { if (mGroupViewModel != null && mGroupViewModel.editedGroup != null) { mGroupViewModel.editedGroup.setDescription(c.toString()); updateLoadingVisibility(); } } public void afterTextChanged(Editable e) { } });

        // The member row opens GroupEditUserActivity (20818); the access-right row opens GroupEditAccessRightActivity (20819).
        clEditMemberList.setOnClickListener(v -> startActivityForResult(new Intent(this, GroupEditUserActivity.class), 20818));
        clEditAccessRight.setOnClickListener(v -> startActivityForResult(new Intent(this, GroupEditAccessRightActivity.class), 20819));
        // This row starts deleteGroup, which asks for confirmation before any request is sent.
        tvLeaveGroup.setOnClickListener(v -> deleteGroup());

        // The second call runs only if the first left the model unset; once it is set,
        // initViewModels returns at once.
        initViewModels();
        if (mGroupViewModel == null)
            initViewModels();

        // Hides the footer and wires its save click; updateLoadingVisibility shows the footer
        // later.
        initBaseView();

        // Load the group details when a group id was passed in
        GroupEditViewModel groupViewModel = mGroupViewModel;
        // groupName holds the id that initViewModels read from the "groupId" extra.
        String groupId = groupViewModel.groupName;
        // A null or empty id skips the request entirely, as does a group a kept model already holds.
        if (groupId != null && !groupId.isEmpty() && groupViewModel.originalGroup == null) {
            // Each request builds its service against the current session address and sends the
            // session id along.
            UserService userService = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), UserService.class, null);
            // The request is asynchronous; the callback writes to groupLoader after onCreate has
            // returned.
            userService.requestGroup("get", LoginSession.getSid(), groupViewModel.groupName)
                    .enqueue(new AppCentralCallback(groupViewModel.groupLoader, json -> groupViewModel.groupLoader.update(ResultFactory.success(readGroup(json)))));
        }
        // Registered with this activity as owner, so it is active while the activity is started
        // and takes over from the default back behaviour.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Unsaved changes ask before leaving; otherwise the screen closes.
                if (mGroupViewModel != null && mGroupViewModel.hasChanges()) {
                    // Confirming finishes without saving, and AccessControlState.groupData is not
                    // cleared here.
                    DialogUtils.showConfirmDialogWithCancel(GroupEditActivity.this, getString(2131886645), getString(2131887805), getString(android.R.string.ok), (dialog, which) -> finish());
                } else {
                    finish();
                }
            }
        });
    }

    /** The group.cgi get answer: the group (gid, name, description), its members (name, uid) and share rights (name, access). */
    public static GroupData readGroup(JSONObject json) {
        GroupData group = new GroupData();
        group.setGid(json.optString("gid"));
        group.setName(json.optString("name"));
        // newName starts equal to the loaded name. The name field's watcher overwrites it, and
        // save sends it as the new name.
        group.setNewName(group.getName());
        group.setDescription(json.optString("description"));
        ArrayList<UserData> members = new ArrayList<>();
        JSONArray array = json.optJSONArray("members");
        // A missing members array leaves an empty list, and entries that are not objects are
        // skipped. Missing keys read as empty strings through optString.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) continue;
            UserData user = new UserData();
            user.setName(item.optString("name"));
            user.setUid(item.optString("uid"));
            members.add(user);
        }
        group.setMemberList(members);
        ArrayList<ShareFolderData> rights = new ArrayList<>();
        JSONArray shares = json.optJSONArray("shares");
        // Each share entry gives one ShareFolderData with its name and its numeric access value as
        // the group right. optInt yields 0 when access is absent.
        for (int i = 0; shares != null && i < shares.length(); i++) {
            ShareFolderData share = new ShareFolderData();
            share.setName(shares.optJSONObject(i).optString("name"));
            share.setGroupRight(shares.optJSONObject(i).optInt("access"));
            rights.add(share);
        }
        group.setAccessRightList(rights);
        return group;
    }

    /**
     * The footer (settings_layout, shown while hasChanges) applies the changes: group.cgi set with the
     * new name, description and members; the answer goes to saveLoader.
     */
    public final void initBaseView() {
        // The footer starts hidden; updateLoadingVisibility reveals it only when the model reports
        // changes.
        clLoadingView.setVisibility(View.GONE);
        clLoadingView.setOnClickListener(v -> {
            GroupData group = mGroupViewModel.originalGroup;
            GroupData edited = mGroupViewModel.editedGroup;
            // Nothing is sent until a group has loaded and its edited copy exists.
            if (group == null || edited == null) return;
            // Members and rights come from the edited copy, which the child screens change through
            // AccessControlState.groupData. The name comes from the original's newName, where the
            // name watcher writes.
            String members = PermissionFormatter.joinUserNames(edited.getMemberList());
            // "name:right,..."
            String shares = PermissionFormatter.formatShareRights(edited.getAccessRightList(), true);
            // The shared done observer dismisses this progress when saveLoader updates.
            showProgress(getString(R.string.loading));
            ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), UserService.class, null)
                    .setGroup("set", LoginSession.getSid(), group.getGid(), group.getNewName(), edited.getDescription(), members.toString(), shares.toString())
                    .enqueue(new AppCentralCallback(mEditViewModel.saveLoader, json -> mEditViewModel.saveLoader.update(ResultFactory.success(Boolean.TRUE))));
        });
    }

    /** The delete item: asks, then group.cgi delete by name; the answer goes to deleteLoader. */
    public final void deleteGroup() {
        GroupData group = mGroupViewModel.originalGroup;
        // Without a loaded group there is no name to delete, so nothing happens.
        if (group == null) return;
        // The dialog's message is the group's name. The request deletes by that name, not by gid.
        DialogUtils.showConfirmDialogWithCancel(this, getString(R.string.admin_access_control_delete_group_title), group.getName(), getString(android.R.string.ok), (dialog, which) -> {
            showProgress(getString(R.string.loading));
            ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), UserService.class, null)
                    .deleteGroups("delete", LoginSession.getSid(), group.getName())
                    .enqueue(new AppCentralCallback(mEditViewModel.deleteLoader, json -> mEditViewModel.deleteLoader.update(ResultFactory.success(Boolean.TRUE))));
        });
    }

    /**
     * Initializes ViewModels for handling group data.
     */
    public final void initViewModels() {
        if (mGroupViewModel != null)
            return;

        Bundle extras = getIntent().getExtras();
        // The id comes only from the "groupId" extra; a missing extra or a missing Bundle gives
        // null.
        String groupName = extras != null ? extras.getString("groupId") : null;
        // finish only schedules the close, so the rest of this method still runs. onCreate then
        // skips the load because the id is null.
        if (groupName == null)
            finish();

        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
                getDefaultViewModelCreationExtras());
        String groupModelName = GroupEditViewModel.class.getName();
        // This key matches the one ViewModelProvider.get(Class) uses, so the model, with its
        // loaders and loaded groups, survives configuration changes.
        GroupEditViewModel groupViewModel = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(groupModelName), GroupEditViewModel.class);
        mGroupViewModel = groupViewModel;
        // Overwritten on every creation from the current intent.
        groupViewModel.groupName = groupName;
        // Created once per model. Because LiveData hands its latest value to a newly active
        // observer, a recreated activity receives the loaded group again, and the keep check below
        // relies on this.
        if (groupViewModel.groupLoader == null) {
            groupViewModel.groupLoader = new AnyThreadLiveData();
        }
        // The loaded group fills the form; the edited copy shares its lists, and CameraZoomHolder's
        // group (the member and access-right screens' holder) is AccessControlState.groupData.
        groupViewModel.groupLoader.observe(this, object -> {
            ResultFactory result = (ResultFactory) object;
            dismissProgress();
            if (result.isSuccess() && result.data instanceof GroupData) {
                GroupData group = (GroupData) result.data;
                // A redelivered group (e.g. after recreation) keeps the edited copy already in the model.
                boolean keep = groupViewModel.originalGroup == group && groupViewModel.editedGroup != null;
                // A fresh copy puts the same UserData objects into a new member ArrayList and
                // rebuilds each share as a new ShareFolderData. Rights changed on the access-right
                // screen therefore leave the original's entries untouched.
                GroupData edited = keep ? groupViewModel.editedGroup : new GroupData();
                if (!keep) {
                edited.setGid(group.getGid());
                edited.setName(group.getName());
                edited.setDescription(group.getDescription());
                edited.setMemberList(new ArrayList<>(group.getMemberList()));
                ArrayList<ShareFolderData> rights = new ArrayList<>();
                for (ShareFolderData share : group.getAccessRightList()) { ShareFolderData copy = new ShareFolderData(); copy.setName(share.getName()); copy.setGroupRight(share.getGroupRight()); rights.add(copy); }
                edited.setAccessRightList(rights);
                }
                // This must be set before the setText calls below. Setting the name fires the name
                // watcher, which writes newName only when originalGroup is non-null and then
                // refreshes the footer.
                groupViewModel.originalGroup = group;
                groupViewModel.editedGroup = edited;
                // The child screens read and change this copy, and updateMemberList and
                // onActivityResult read it back.
                AccessControlState.groupData = edited;
                etGroupName.setText(group.getName());
                etGroupDescription.setText(group.getGid());
                etGroupDescription.setEnabled(false);
                // This also fires the note watcher, which writes the same description back to the
                // edited copy.
                etGroupNote.setText(group.getDescription());
                updateMemberList();
                tvEditAccessRight.setText(PermissionFormatter.formatShareFolderRights(edited.getAccessRightList(), true));
                updateLoadingVisibility();
            } else if (result.isError()) {
                showError(result.code, result.message);
            }
        });

        /* -------------------------------------------------- */

        String editModelName = GroupEditViewModel.class.getName();
        // Same key and same store as above, so this returns the very instance already held in
        // mGroupViewModel.
        mEditViewModel = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(editModelName), GroupEditViewModel.class);
        // These loaders are created only when absent, so observers added after recreation receive
        // their latest result again.
        if (mEditViewModel.saveLoader == null) mEditViewModel.saveLoader = new AnyThreadLiveData();
        if (mEditViewModel.deleteLoader == null) mEditViewModel.deleteLoader = new AnyThreadLiveData();
        // A saved or deleted group closes the screen; an error shows the NAS's message.
        androidx.lifecycle.Observer<Object> doneObserver = object -> {
            // Shared by both loaders. It dismisses the progress shown by the save or delete click
            // before acting on the result.
            ResultFactory result = (ResultFactory) object;
            dismissProgress();
            if (result.isSuccess()) {
                finish();
            } else if (result.isError()) {
                showError(result.code, result.message);
            }
        };
        mEditViewModel.saveLoader.observe(this, doneObserver);
        mEditViewModel.deleteLoader.observe(this, doneObserver);
    }

    /**
     * Updates the UI to show/hide loading spinner based on group state.
     */
    public final void updateLoadingVisibility() {
        // hasChanges decides. The visibility checks make each fade run only when the footer really
        // switches between hidden and shown, not on every keystroke.
        if (mGroupViewModel != null && mGroupViewModel.hasChanges()) {
            if (clLoadingView.getVisibility() != View.VISIBLE) {
                clLoadingView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
                clLoadingView.setVisibility(View.VISIBLE);
            }
        } else {
            if (clLoadingView.getVisibility() != View.GONE) {
                clLoadingView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
                clLoadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Updates the member list display based on shared user list.
     */
    public final void updateMemberList() {
        // Reads the holder, not the model, so it shows the list as the member screen left it.
        GroupData group = AccessControlState.groupData;

        if (group == null)
            return;

        ArrayList<UserData> sharedUserList = group.getMemberList();
        String sMemberList = "--";

        // Example: the names "u1", null and "u2" build "u1, u2, ", and cutting the last two
        // characters gives "u1, u2". With no usable names the text stays "--".
        if (sharedUserList != null && sharedUserList.size() != 0) {
            StringBuilder stringBuilder = new StringBuilder();

            for (int i = 0; i < sharedUserList.size(); i++) {
                UserData userData = sharedUserList.get(i);

                if (userData == null)
                    continue;

                if (userData.getName() == null || userData.getName().length() <= 0)
                    continue;

                stringBuilder.append(userData.getName());
                stringBuilder.append(", ");
            }

            if (stringBuilder.length() != 0) {
                String sSharedUserList = stringBuilder.substring(0, stringBuilder.length() - 2);
                sMemberList = new StringBuilder(sSharedUserList).toString();
            }
        }

        tvEditMemberList.setText(sMemberList);
    }

    /**
     * Handles results from member and access right selection screens.
     *
     * @param requestCode Code identifying the source activity.
     * @param resultCode  Result status.
     * @param data        Optional result data.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so returning from a child screen by back also refreshes
        // the summary from the holder.
        if (requestCode == 20818) {
            updateMemberList();
        } else if (requestCode == 20819) {
            GroupData group = AccessControlState.groupData;
            if (group != null) {
                // Same formatting call as after loading, now over the holder's list as edited on
                // the rights screen.
                String sGroupAccessRight = PermissionFormatter.formatShareFolderRights(group.getAccessRightList(), true);
                tvEditAccessRight.setText(sGroupAccessRight);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-checks the footer, since a child screen may have changed the holder's members or
        // rights.
        updateLoadingVisibility();
    }
}
