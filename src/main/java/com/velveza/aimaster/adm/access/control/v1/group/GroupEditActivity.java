package com.velveza.aimaster.adm.access.control.v1.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.aimaster.adm.access.control.v2.group.viewmodel.GroupEditViewModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;

import unnamed.ActivityObserver;
import unnamed.AdmHelper;
import unnamed.BackPressCallback;
import unnamed.CameraZoomHolder;
import unnamed.FieldTextWatcher;
import unnamed.GroupEditClickListener;
import unnamed.GroupLoadCallback;
import unnamed.GroupViewModel;
import unnamed.InsetsCompat2;
import unnamed.KClassRef;
import unnamed.ModelFactory;
import unnamed.ModelProvider;
import unnamed.PermissionFormatter;
import unnamed.Reflection;
import unnamed.ResultLiveData;
import unnamed.UserService;
import unnamed.ViewCompat;
import unnamed.ViewCompatState;
import unnamed.ViewInflater;
import unnamed.ViewModelProviderHelper;
import unnamed.ViewModelStore;

/**
 * Activity to edit an existing group, including name, note, and access rights.
 */
public class GroupEditActivity extends BaseActivity {
    public static final int STATE_NONE;

    public Toolbar mToolbar;

    public TextInputEditText etGroupName;
    public TextInputEditText etGroupDescription;
    public TextInputEditText etGroupNote;

    public TextInputLayout tilGroupName;
    public TextInputLayout tilGroupDescription;
    public TextInputLayout tilGroupNote;

    public TextView tvEditMemberList;
    public TextView tvEditAccessRight;
    public TextView tvLeaveGroup;

    public ConstraintLayout clEditMemberList;
    public ConstraintLayout clEditAccessRight;
    public ConstraintLayout clLoadingView;

    public GroupViewModel mGroupViewModel;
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
        InsetsCompat2 insetsListener = ViewInflater.createInsetsListener(viewById, "view", 0);
        WeakHashMap viewMap = ViewCompatState.viewMap;
        ViewCompat.setOnApplyWindowInsetsListener(viewById, insetsListener);

        mToolbar.setTitle(2131886214);
        mToolbar.setNavigationIcon(2131231166);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mToolbar.setNavigationOnClickListener(new GroupEditClickListener(this, 3));

        // Only the name and note fields get watchers; the description has none.
        etGroupName.addTextChangedListener(new FieldTextWatcher(this, 0));
        etGroupNote.addTextChangedListener(new FieldTextWatcher(this, 1));

        clEditMemberList.setOnClickListener(new GroupEditClickListener(this, 0));
        clEditAccessRight.setOnClickListener(new GroupEditClickListener(this, 1));
        tvLeaveGroup.setOnClickListener(new GroupEditClickListener(this, 2));

        initViewModels();
        if (mGroupViewModel == null)
            initViewModels();

        // The models must exist by this point, because the code below reads
        // mGroupViewModel.groupId.
        initBaseView();

        // Load the group details when a group id was passed in
        GroupViewModel groupViewModel = mGroupViewModel;
        String groupId = groupViewModel.groupId;
        // A null or empty id skips the request entirely.
        if (groupId != null && !groupId.isEmpty()) {
            AdmHelper client = LoginSession.client;
            UserService userService = (UserService) ViewInflater.createService(client, UserService.class, null);
            client.prepare();
            // The request is asynchronous; the callback writes to loadResult after onCreate has
            // returned.
            userService.requestGroup("get", LoginSession.getSessionId(), groupViewModel.groupId)
                    .enqueue(new GroupLoadCallback(groupViewModel, groupViewModel.loadResult, 2));
        }
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(14, this));
    }

    /**
     * Initializes ViewModels for handling group data.
     */
    public final void initViewModels() {
        if (mGroupViewModel != null)
            return;

        Bundle extras = getIntent().getExtras();
        // Holds the "groupId" extra, or null when there are no extras.
        String groupName = extras != null ? extras.getString("groupId") : null;
        // finish() does not return from this method. Setup continues with a null id, which
        // onCreate then skips when loading.
        if (groupName == null)
            finish();

        ViewModelStore store = getViewModelStore();
        ModelFactory factory = getDefaultViewModelProviderFactory();
        ModelProvider provider = ViewModelProviderHelper.createProvider(factory, "factory", store, factory,
                getDefaultViewModelCreationExtras());
        KClassRef groupModelClass = Reflection.getOrCreateKotlinClass(GroupViewModel.class);
        String groupModelName = groupModelClass.getQualifiedName();
        if (groupModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        GroupViewModel groupViewModel = (GroupViewModel) provider.get(groupModelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(groupModelName));
        mGroupViewModel = groupViewModel;
        // The id is written whenever this activity instance first fetches the model, including a
        // model kept across recreation.
        groupViewModel.groupId = groupName;
        if (groupViewModel.groupResult == null) {
            groupViewModel.groupResult = new ResultLiveData();
        }
        groupViewModel.groupResult.observe(this, new ActivityObserver(this, 0));

        /* -------------------------------------------------- */

        ViewModelStore editStore = getViewModelStore();
        ModelFactory editFactory = getDefaultViewModelProviderFactory();
        ModelProvider editProvider = ViewModelProviderHelper.createProvider(editFactory, "factory", editStore,
                editFactory, getDefaultViewModelCreationExtras());
        KClassRef editModelClass = Reflection.getOrCreateKotlinClass(GroupEditViewModel.class);
        String editModelName = editModelClass.getQualifiedName();
        if (editModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        mEditViewModel = (GroupEditViewModel) editProvider.get(editModelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(editModelName));
        // editResult and leaveResult are observed directly; only groupResult is created here when
        // missing.
        mEditViewModel.editResult.observe(this, new ActivityObserver(this, 1));
        mEditViewModel.leaveResult.observe(this, new ActivityObserver(this, 2));
    }

    /**
     * Updates the UI to show/hide loading spinner based on group state.
     */
    public final void updateLoadingVisibility() {
        // The spinner is shown while hasChanges is true and hidden otherwise.
        if (mGroupViewModel != null && mGroupViewModel.hasChanges()) {
            // The visibility checks keep the fade animation from replaying when the state has not
            // changed.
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
        // Members are read from the shared holder, not from the result intent.
        CameraZoomHolder cameraZoomHolder = CameraZoomHolder.getInstance();
        GroupData group = (GroupData) cameraZoomHolder.state;

        if (group == null)
            return;

        ArrayList<UserData> sharedUserList = group.getMemberList();
        // "--" is shown when the group has no member with a non-empty name.
        String sMemberList = "--";

        if (sharedUserList != null && sharedUserList.size() != 0) {
            StringBuilder stringBuilder = new StringBuilder();

            for (int i = 0; i < sharedUserList.size(); i++) {
                UserData userData = sharedUserList.get(i);

                if (userData == null)
                    continue;

                // Null users and users with null or empty names are skipped.
                if (userData.getName() == null || userData.getName().length() <= 0)
                    continue;

                stringBuilder.append(userData.getName());
                stringBuilder.append(", ");
            }

            // Drops the trailing ", ": members A and B build "A, B, " and display "A, B". The
            // length check keeps substring off an empty builder when every name was skipped.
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
        // 20818 refreshes the member label and 20819 the access right label. resultCode is not
        // checked, so a label refreshes on any return.
        if (requestCode == 20818) {
            updateMemberList();
        } else if (requestCode == 20819) {
            GroupData group = (GroupData) CameraZoomHolder.getInstance().state;
            if (group != null) {
                String sGroupAccessRight = PermissionFormatter.formatShareFolderRights(group.getAccessRightList(), true);
                tvEditAccessRight.setText(sGroupAccessRight);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the spinner matches the model after returning from another
        // screen.
        updateLoadingVisibility();
    }
}
