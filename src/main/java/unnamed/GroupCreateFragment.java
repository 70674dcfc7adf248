package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.group.GroupCreateActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

/**
 * First group-creation step. It collects name, description and group id, checks them, saves them
 * in the shared GroupData holder and moves on to the member step.
 */
public class GroupCreateFragment extends GroupFormFragment {
    public GroupEditViewModel viewModel;

    public TextInputEditText gidEdit;

    public TextInputLayout gidLayout;

    public TextInputEditText descriptionEdit;

    public TextInputEditText nameEdit;

    public TextInputLayout nameLayout;

    /**
     * Both flags start false, so onNextStep rejects input until something sets them true.
     */
    public boolean gidValid = false;

    public boolean nameValid = false;

    public final CallbackDispatcher2 callbackDispatcher = new CallbackDispatcher2(18, this);

    public final DelegatingHandler delegatingHandler = new DelegatingHandler(17, this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prepareView();
        View view = inflater.inflate(2131493048, container, false);
        this.nameLayout = (TextInputLayout) view.findViewById(2131296684);
        this.nameEdit = (TextInputEditText) view.findViewById(2131296683);
        this.descriptionEdit = (TextInputEditText) view.findViewById(2131296679);
        this.gidLayout = (TextInputLayout) view.findViewById(2131296682);
        this.gidEdit = (TextInputEditText) view.findViewById(2131296681);
        // The action button stays hidden on this step; onHiddenChanged hides it again when the
        // step reappears.
        getGroupCreateActivity().setButtonVisible(false);
        // The watchers are attached before the fields are filled in below, so restored text also
        // passes through them.
        this.nameEdit.addTextChangedListener(new FieldTextWatcher(this, 0));
        this.gidEdit.addTextChangedListener(new FieldTextWatcher(this, 1));
        initViewModel();
        // Refills fields saved by an earlier pass through this step. A null field stays empty.
        GroupData groupData = (GroupData) CameraZoomHolder.getInstance().groupData;
        if (groupData != null) {
            String name = groupData.getName();
            String description = groupData.getDescription();
            String gid = groupData.getGid();
            if (name != null) {
                this.nameEdit.setText(name);
            }
            if (description != null) {
                this.descriptionEdit.setText(description);
            }
            if (gid != null) {
                this.gidEdit.setText(gid);
            }
        }
        return view;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            getGroupCreateActivity().setButtonVisible(false);
        }
    }

    @Override
    public final void onResume() {
        this.called = true;
        if (getActivity() == null) {
            return;
        }
        // The view model may still be null if onCreateView ran without an activity, so it is
        // created here instead.
        if (this.viewModel == null) {
            initViewModel();
        }
        GroupEditViewModel groupEditViewModel = this.viewModel;
        groupEditViewModel.getClass();
        AdmHelper admHelper = LoginManager.admHelper;
        UserService userService = (UserService) ViewInflater.obtain(admHelper, UserService.class, null);
        admHelper.init();
        // The account result goes to the view model's memberListener through GroupLoadCallback in
        // mode 1.
        userService.fetchAccount("unused", LoginManager.getSid()).enqueue(new GroupLoadCallback(groupEditViewModel, groupEditViewModel.memberListener, 1));
    }

    @Override // unnamed.GroupFormFragment
    public final void onNextStep() {
        if (getActivity() == null || getActivity() == null) {
            return;
        }
        // Checks run in order: name flag, empty name, name pattern, id flag, empty id, digits,
        // range. The first failure shows its toast and stops.
        if (!this.nameValid) {
            showToast(getString(2131886178));
        } else if (this.nameEdit.getText() == null || this.nameEdit.getText().toString().trim().length() == 0) {
            showToast(getString(2131886187));
        } else {
            String trim = this.nameEdit.getText().toString().trim();
            // Names are matched case-insensitively (flag 2) after trimming. A name is one allowed
            // character, or runs of allowed characters joined by at most one space. The listed
            // symbols are rejected throughout. For example "dev team" passes and "dev  team"
            // fails.
            if (trim == null ? true : !Pattern.compile("^([^@\\s-#$%*+=\\[\\]|:;\"'<>,?/]{1}\\s{0,1})([^#$%*+=\\[\\]|:;\"'<>,?/\\s]+\\s{0,1})*[^\\s#$%*+=\\[\\]|:;\"'<>,?/]$|^[^@\\s-#$%*+=\\[\\]|:;\"'<>,?/]{1}$", 2).matcher(trim).matches()) {
                showToast(String.format(getString(2131886849), "# $ % * + = [] | \\ : ; \" ' <> , ? /") + "\n" + String.format(getString(2131887049), "@ -") + "\n" + getString(2131886911));
            } else if (!this.gidValid) {
                showToast(getString(2131886178));
            } else if (this.gidEdit.getText() == null || this.gidEdit.getText().toString().trim().length() == 0) {
                showToast(getString(2131886184));
            } else {
                String trim2 = this.gidEdit.getText().toString().trim();
                boolean z = false;
                // The id must be only digits, so "-5" or "1 000" fail here rather than at the
                // range check.
                if (trim2 != null ? !Pattern.compile("[0-9]+", 2).matcher(trim2).matches() : !z) {
                    showToast(getString(2131886847));
                } else {
                    long parseLong = DurationFormatter.parseLong(trim2);
                    // the group id must lie within 1000..65535
                    if (parseLong > 65535 || parseLong < 1000) {
                        showToast(getString(2131886195));
                    } else {
                        // The values are saved only when all three fields have text objects;
                        // otherwise the step still advances without saving.
                        if (getActivity() != null && this.nameEdit.getText() != null && this.gidEdit.getText() != null && this.descriptionEdit.getText() != null) {
                            String trim3 = this.nameEdit.getText().toString().trim();
                            String trim4 = this.descriptionEdit.getText().toString().trim();
                            String trim5 = this.gidEdit.getText().toString().trim();
                            // The existing holder object is reused, so fields set by later steps
                            // are kept.
                            GroupData groupData = (GroupData) CameraZoomHolder.getInstance().groupData;
                            if (groupData == null) {
                                groupData = new GroupData();
                            }
                            groupData.setName(trim3);
                            groupData.setDescription(trim4);
                            groupData.setGid(trim5);
                            CameraZoomHolder.getInstance().groupData = groupData;
                        }
                        GroupMembersFragment groupMembersFragment = new GroupMembersFragment();
                        if (getGroupCreateActivity() != null) {
                            GroupCreateActivity groupCreateActivity = getGroupCreateActivity();
                            if (groupMembersFragment != groupCreateActivity.currentFragment) {
                                // The current step is pushed before switching, leaving it under
                                // the member step on the stack.
                                groupCreateActivity.fragmentStack.push(groupCreateActivity.currentFragment);
                                groupCreateActivity.switchFragment(R.anim.slide_in_right, R.anim.slide_out_left, groupMembersFragment);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override // unnamed.GroupFormFragment
    public final void onBackStep() {
    }

    /**
     * Gets a GroupEditViewModel scoped to the activity, keyed by the default key prefix plus the
     * class name. It throws if the class has no name.
     */
    public final void initViewModel() {
        if (getActivity() == null) {
            return;
        }
        if (this.viewModel == null) {
            ComponentActivity activity = getActivity();
            Intrinsics.checkParameter(activity, "owner");
            ObjectRegistry store = activity.g();
            ViewModelStore factory = activity.e();
            FontTable viewModelProvider = ViewModelProviderHelper.createProvider(factory, "factory", store, factory, activity.f());
            KClassRef kClass = Reflection.getKotlinClass(GroupEditViewModel.class);
            String name = kClass.getName();
            if (name != null) {
                GroupEditViewModel groupEditViewModel = (GroupEditViewModel) viewModelProvider.get(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                this.viewModel = groupEditViewModel;
                // deleteLoader is created once per view model and reused by later observers.
                if (groupEditViewModel.deleteLoader == null) {
                    groupEditViewModel.deleteLoader = new ErrorHandler5();
                }
                groupEditViewModel.deleteLoader.observe(getViewLifecycleOwner(), new ResultDispatcher(2, this));
                return;
            }
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    public final void showToast(String str) {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(getActivity(), str, 0).show();
    }
}
