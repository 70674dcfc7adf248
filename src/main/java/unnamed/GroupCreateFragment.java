/*
 * Collects a new group's name, description and numeric id, checks them, and moves on to the member
 * step. onCreateView binds the fields and prefills them from the shared
 * AccessControlState.groupData. It also calls initViewModel, whose observer on the view model's
 * deleteLoader puts a server-suggested id into an empty id field. onResume requests that suggested
 * id each time the fragment resumes. Text watchers set the nameValid and gidValid flags that
 * onNextStep checks first. Once every check passes, the trimmed values are written back to
 * AccessControlState.groupData and a GroupMembersFragment replaces this one on the activity's
 * fragment stack.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.group.GroupCreateActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.regex.Pattern;

public class GroupCreateFragment extends GroupFormFragment {
    public GroupEditViewModel viewModel;

    public TextInputEditText gidEdit;

    public TextInputLayout gidLayout;

    public TextInputEditText descriptionEdit;

    public TextInputEditText nameEdit;

    public TextInputLayout nameLayout;

    /**
     * Set true by the id field's watcher after any edit, including text written by setText, so a
     * restored or suggested id also counts; onNextStep stops while it is false.
     */
    public boolean gidValid = false;

    /**
     * Set true by the name field's watcher after any edit; onNextStep refuses to go on while it is
     * false.
     */
    public boolean nameValid = false;

    /** A refused name: the flag is cleared even when no toast can be shown. */
    public final BiConsumer<Integer, String> callbackDispatcher = (code, message) -> {
        this.nameValid = false;
        if (getActivity() != null) Toast.makeText(getActivity(), getString(R.string.err_worng_name), Toast.LENGTH_SHORT).show();
    };

    /**
     * Any value marks the id as edited; the id field's watcher routes each change through here.
     */
    public final Consumer<Object> delegatingHandler = result -> this.gidValid = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(2131493048, container, false);
        this.nameLayout = (TextInputLayout) view.findViewById(2131296684);
        this.nameEdit = (TextInputEditText) view.findViewById(2131296683);
        this.descriptionEdit = (TextInputEditText) view.findViewById(2131296679);
        this.gidLayout = (TextInputLayout) view.findViewById(2131296682);
        this.gidEdit = (TextInputEditText) view.findViewById(2131296681);
        // The activity's button stays hidden on this step; onHiddenChanged hides it again each
        // time the fragment is shown.
        getGroupCreateActivity().setButtonVisible(false);
        // Watchers are attached before the prefill below, so setText on restored values fires them
        // and sets both flags.
        this.nameEdit.addTextChangedListener(afterChange(text -> this.nameValid = true));
        this.gidEdit.addTextChangedListener(afterChange(text -> this.delegatingHandler.accept(text)));
        initViewModel();
        // Restores whatever an earlier onNextStep stored; only non-null name, description and id
        // are written.
        GroupData groupData = AccessControlState.groupData;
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
        super.onResume();
        // With no activity no view model can be obtained, so nothing is requested.
        if (getActivity() == null) {
            return;
        }
        // initViewModel returns early when no activity is attached, so the view model may still be
        // missing here.
        if (this.viewModel == null) {
            initViewModel();
        }
        GroupEditViewModel groupEditViewModel = this.viewModel;
        // getClass throws NullPointerException if the view model is still null at this point.
        groupEditViewModel.getClass();
        // The service is built on each resume from the login session's address, and the request
        // carries the session id.
        UserService userService = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), UserService.class, null);
        // A free group id goes to the view model's deleteLoader, which fills the id field.
        userService.fetchAccount("unused", LoginSession.getSid()).enqueue(new AppCentralCallback(groupEditViewModel.deleteLoader, json -> groupEditViewModel.deleteLoader.update(ResultFactory.success(json.optString("gid")))));
    }

    @Override // unnamed.GroupFormFragment
    public final void onNextStep() {
        if (getActivity() == null || getActivity() == null) {
            return;
        }
        // Checks run in a fixed order and stop at the first failure, each showing one toast: name
        // edit flag, empty name, name pattern, id edit flag, empty id, digits only, then range.
        if (!this.nameValid) {
            showToast(getString(2131886178));
        } else if (this.nameEdit.getText() == null || this.nameEdit.getText().toString().trim().length() == 0) {
            showToast(getString(2131886187));
        } else {
            String name = this.nameEdit.getText().toString().trim();
            // Names are matched case-insensitively after trimming. A name is one allowed
            // character, or runs of allowed characters joined by at most one space. The listed
            // symbols are rejected throughout. For example "dev team" passes and "dev  team"
            // fails.
            if (name == null ? true : !Pattern.compile("^([^@\\s-#$%*+=\\[\\]|:;\"'<>,?/\\\\]{1}\\s{0,1})([^#$%*+=\\[\\]|:;\"'<>,?/\\\\\\s]+\\s{0,1})*[^\\s#$%*+=\\[\\]|:;\"'<>,?/\\\\]$|^[^@\\s-#$%*+=\\[\\]|:;\"'<>,?/\\\\]{1}$", Pattern.CASE_INSENSITIVE).matcher(name).matches()) {
                // The refused symbols and the pair "@ -" are formatted into two messages, joined
                // by newlines with a third message.
                showToast(String.format(getString(2131886849), "# $ % * + = [] | \\ : ; \" ' <> , ? /") + "\n" + String.format(getString(2131887049), "@ -") + "\n" + getString(2131886911));
            } else if (!this.gidValid) {
                showToast(getString(2131886178));
            } else if (this.gidEdit.getText() == null || this.gidEdit.getText().toString().trim().length() == 0) {
                showToast(getString(2131886184));
            } else {
                String gidText = this.gidEdit.getText().toString().trim();
                // With matches() the whole trimmed id must be ASCII digits, so signs, inner spaces
                // or decimal points fail here, before parsing.
                if (gidText != null ? !Pattern.compile("[0-9]+", Pattern.CASE_INSENSITIVE).matcher(gidText).matches() : true) {
                    showToast(getString(2131886847));
                } else {
                    // Leading zeros pass the digit check: "01000" parses to 1000 and passes the
                    // range check, while "0999" parses to 999 and is refused.
                    long gid = DurationFormatter.parseLong(gidText);
                    // the group id must lie within 1000..65535
                    if (gid > 65535 || gid < 1000) {
                        showToast(getString(2131886195));
                    } else {
                        // Values are stored only when every field's text is non-null; the step
                        // still advances below either way.
                        if (getActivity() != null && this.nameEdit.getText() != null && this.gidEdit.getText() != null && this.descriptionEdit.getText() != null) {
                            String trimmedName = this.nameEdit.getText().toString().trim();
                            String description = this.descriptionEdit.getText().toString().trim();
                            String trimmedGid = this.gidEdit.getText().toString().trim();
                            // The shared GroupData is reused when present, so its other properties
                            // keep their earlier values; a new object is made only when none
                            // exists.
                            GroupData groupData = AccessControlState.groupData;
                            if (groupData == null) {
                                groupData = new GroupData();
                            }
                            groupData.setName(trimmedName);
                            groupData.setDescription(description);
                            groupData.setGid(trimmedGid);
                            AccessControlState.groupData = groupData;
                        }
                        GroupMembersFragment groupMembersFragment = new GroupMembersFragment();
                        if (getGroupCreateActivity() != null) {
                            GroupCreateActivity groupCreateActivity = getGroupCreateActivity();
                            // The current fragment is pushed before switching, so the stack keeps
                            // the step being left.
                            if (groupMembersFragment != groupCreateActivity.mCurrentFragment) {
                                groupCreateActivity.fragmentStack.push(groupCreateActivity.mCurrentFragment);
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

    public final void initViewModel() {
        if (getActivity() == null) {
            return;
        }
        // Runs the setup once per fragment instance; later calls return at once because viewModel
        // is already set.
        if (this.viewModel == null) {
            ComponentActivity activity = getActivity();
            // The provider uses the activity's ViewModelStore, so every fragment of the activity
            // that asks with this key gets the same GroupEditViewModel.
            ViewModelProvider viewModelProvider = new ViewModelProvider(activity.getViewModelStore(), activity.getDefaultViewModelProviderFactory(), activity.getDefaultViewModelCreationExtras());
            String name = GroupEditViewModel.class.getName();
            if (name != null) {
                // The key uses the same prefix ViewModelProvider gives its default keys, followed
                // by the class name.
                GroupEditViewModel groupEditViewModel = viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), GroupEditViewModel.class);
                this.viewModel = groupEditViewModel;
                // deleteLoader is made on first use and kept on the shared view model, so
                // onResume's request and this observer use the same instance.
                if (groupEditViewModel.deleteLoader == null) {
                    groupEditViewModel.deleteLoader = new AnyThreadLiveData();
                }
                // A free id fills an empty id field (its end icon then hidden); a failure is shown.
                groupEditViewModel.deleteLoader.observe(getViewLifecycleOwner(), object -> {
                    ResultFactory result = (ResultFactory) object;
                    if (getActivity() == null) return;
                    if (result.isSuccess()) {
                        String gid = (String) result.data;
                        // Only an empty id field is filled, so a response never overwrites an id
                        // the user typed or one restored earlier.
                        if (gid != null && gid.length() > 0 && this.gidEdit != null && (this.gidEdit.getText() == null || this.gidEdit.getText().length() == 0)) {
                            this.gidEdit.setText(gid);
                            this.gidLayout.setEndIconVisible(false);
                        }
                    } else if (result.isError()) {
                        LoginErrors.showLoginError(getActivity(), result.code, result.message);
                    }
                });
                return;
            }
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    /** A watcher that hands the text to [change] after each edit. */
    private static TextWatcher afterChange(Consumer<String> change) {
        return new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) { change.accept(s.toString()); }
        };
    }

    public final void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
