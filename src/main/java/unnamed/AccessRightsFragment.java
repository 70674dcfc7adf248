/*
 * Lists share folders with an access right per folder, lets one right be applied to the rows
 * through a three-checkbox dialog, and writes the rows back into the wizard data. onCreateView
 * builds the adapter, the dialog content and the activity-scoped view model, then seeds the rows
 * from AccessControlState. onResume asks the view model to load names, and its observer replaces
 * the rows. onNext and onBack store the adapter's rows into the wizard data before changing step,
 * so edits survive moving in either direction. If the wizard data is missing, the host wizard is
 * restarted instead.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.aimaster.adm.access.control.v1.group.GroupCreateActivity;
import com.velveza.aimaster.adm.access.control.v1.user.UserCreateActivity;

import java.util.ArrayList;

/**
 * Wizard step that edits share-folder access rights for the user or group being created. The host
 * must be UserCreateActivity or GroupCreateActivity. Wizard data comes from AccessControlState:
 * userData for a user, groupData for a group.
 */
public class AccessRightsFragment extends BaseFragment implements AccessFragmentListener {
    /**
     * The open dialog, kept so that a second tap on the menu action does not open another dialog
     * while this one is showing.
     */
    public Dialog dialog;
    public UserListViewModel viewModel;
    /**
     * Holds the rows. The save methods read it and the view model observer replaces its items, so
     * it is created in onCreateView before initViewModel runs.
     */
    public AccessRightAdapter adapter;
    public AppCompatCheckBox daCheckBox;
    public AppCompatCheckBox roCheckBox;
    public AppCompatCheckBox rwCheckBox;
    /**
     * Parent passed to onCreateView, reused only for layout parameters when the dialog content is
     * inflated; that content is not attached to it.
     */
    public ViewGroup container;
    /**
     * Stays null until onCreateOptionsMenu runs, and until then updateMenuIcon does nothing.
     */
    public Menu menu;
    public RecyclerView recyclerView;
    /**
     * Dialog content built by createPopupView and reused each time the dialog opens; the three
     * checkbox fields point into it.
     */
    public View view;
    public TextView viewText;
    public TextView descriptionText;

    /**
     * Makes the menu action visible and picks one of two icons by whether the adapter is in
     * selection mode. It runs after each mode or row change, so the icon tracks the current state.
     */
    public final void updateMenuIcon() {
        Menu menu = this.menu;
        if (menu != null) {
            MenuItem findItem = menu.findItem(2131297404);
            if (findItem != null) {
                findItem.setVisible(true);
                if (this.adapter.isInSelectionMode()) {
                    findItem.setIcon(2131231191);
                } else {
                    findItem.setIcon(2131231181);
                }
            }
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(2131623938, menu);
        this.menu = menu;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        // Without this the fragment would not receive onCreateOptionsMenu or
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
        View root = inflater.inflate(2131493050, container, false);
        this.viewText = (TextView) root.findViewById(2131296276);
        this.descriptionText = (TextView) root.findViewById(2131296274);
        this.recyclerView = (RecyclerView) root.findViewById(2131296275);
        // The title depends on the host type; any other host keeps the layout's own text.
        if (getActivity() instanceof UserCreateActivity) {
            this.viewText.setText(getString(2131886192));
        } else if (getActivity() instanceof GroupCreateActivity) {
            this.viewText.setText(getString(2131886191));
        }
        this.descriptionText.setText(DialogFactory.getDisplayText(requireContext()));
        if (getActivity() != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            DividerDecoration dividerItemDecoration = new DividerDecoration();
            dividerItemDecoration.color = getActivity().getColor(2131099867);
            this.adapter = new AccessRightAdapter();
            // A row's new right turns the check-all icon.
            this.adapter.listener = (position, folder) -> { if (position >= 0 && folder != null) updateMenuIcon(); };
            // Group mode is set only for a GroupCreateActivity host and is left unset for users.
            if (getActivity() instanceof GroupCreateActivity) {
                this.adapter.groupMode = true;
            }
            this.recyclerView.setLayoutManager(linearLayoutManager);
            this.recyclerView.addItemDecoration(dividerItemDecoration);
            this.recyclerView.setAdapter(this.adapter);
        }
        // Order matters here: the adapter exists before initViewModel registers an observer that
        // writes into it, and the dialog content is ready before the menu can open it.
        createPopupView();
        initViewModel();
        if (getActivity() != null) {
            // Rows start from the saved wizard list, so returning to this step shows the earlier
            // choices; the load started in onResume may then replace them.
            if (getActivity() instanceof UserCreateActivity) {
                if (getActivity() != null) {
                    UserData userData = AccessControlState.userData;
                    if (userData != null) {
                        // A new user has no list yet: the adapter starts from an empty one.
                        this.adapter.items = userData.getShareFolderAccessRightList() != null ? userData.getShareFolderAccessRightList() : new ArrayList<>();
                    } else if (getActivity() != null) {
                        ((UserCreateActivity) getActivity()).resetWizard();
                    }
                }
            } else if ((getActivity() instanceof GroupCreateActivity) && getActivity() != null) {
                GroupData groupData = AccessControlState.groupData;
                if (groupData != null) {
                    this.adapter.items = groupData.getAccessRightList() != null ? groupData.getAccessRightList() : new ArrayList<>();
                } else if (getActivity() != null) {
                    ((GroupCreateActivity) getActivity()).initFragments();
                }
            }
        }
        return root;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // The update is posted to the list's queue rather than run at once, so it happens on a
        // later pass after the fragment becomes visible; hiding the fragment does nothing.
        if (!hidden) {
            this.recyclerView.post(this::updateMenuIcon);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The action has two roles: in selection mode it resets the mode to 0, otherwise it opens
        // the dialog unless one is already showing.
        if (menuItem.getItemId() == 2131297404) {
            if (this.adapter.isInSelectionMode()) {
                this.adapter.setSelectionMode(0);
            } else if (getActivity() != null) {
                Dialog alertDialog = this.dialog;
                if (alertDialog == null || !alertDialog.isShowing()) {
                    // The dialog content is null if onCreateView has not built it yet, so it is
                    // built here on demand.
                    if (this.view == null) {
                        createPopupView();
                    }
                    this.dialog = DialogUtils.showCustomDialogWithButtons(getActivity(), getString(2131886266), this.view, getString(2131886597), new NoOpListener(0), getString(2131886645), (dialogInterface, which) -> {
                        // The first checked box wins: deny 3, read and write 2, read only 1, else none.
                        dialogInterface.dismiss();
                        this.adapter.setSelectionMode(this.daCheckBox.isChecked() ? 3 : this.rwCheckBox.isChecked() ? 2 : this.roCheckBox.isChecked() ? 1 : 0);
                        updateMenuIcon();
                    });
                }
            }
            // This runs at once for both roles; the confirm handler updates the icon again after a
            // choice, for example checking only the read-write box sets mode 2.
            updateMenuIcon();
        }
        // Returns false in every case, so the selection is never reported as consumed here.
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() == null) {
            return;
        }
        // The view model is still unset if there was no activity when onCreateView ran, so it is
        // built here before loading.
        if (this.viewModel == null) {
            initViewModel();
        }
        // Reloads on every resume; the results arrive through the observer registered in
        // initViewModel.
        this.viewModel.loadNames();
    }

    @Override
    public final void onNext() {
        // Saves before leaving, so the next step and any later return to this one see the edited
        // rights.
        if (getActivity() instanceof UserCreateActivity) {
            if (getActivity() != null) {
                saveUserAccessRights();
                UserCreateActivity userCreateActivity = (UserCreateActivity) getActivity();
                UserNextStepFragment userNextStep = new UserNextStepFragment();
                if (userNextStep != userCreateActivity.currentFragment) {
                    // The current step is pushed so the host can go back to it, then the next step
                    // slides in from the right.
                    userCreateActivity.fragmentStack.push(userCreateActivity.currentFragment);
                    userCreateActivity.replaceFragment(R.anim.slide_in_right, R.anim.slide_out_left, userNextStep);
                }
            }
        } else if ((getActivity() instanceof GroupCreateActivity) && getActivity() != null) {
            saveGroupAccessRights();
            GroupCreateActivity groupCreateActivity = (GroupCreateActivity) getActivity();
            GroupNextStepFragment groupNextStep = new GroupNextStepFragment();
            if (groupNextStep != groupCreateActivity.mCurrentFragment) {
                groupCreateActivity.fragmentStack.push(groupCreateActivity.mCurrentFragment);
                groupCreateActivity.switchFragment(R.anim.slide_in_right, R.anim.slide_out_left, groupNextStep);
            }
        }
    }

    @Override
    public final void onBack() {
        // Going back also saves first, so edits made here are kept when the previous step is
        // shown.
        if (getActivity() != null) {
            if (getActivity() instanceof UserCreateActivity) {
                saveUserAccessRights();
                ((UserCreateActivity) getActivity()).navigateTo(new GroupSelectionFragment());
            } else if (getActivity() instanceof GroupCreateActivity) {
                saveGroupAccessRights();
                ((GroupCreateActivity) getActivity()).navigateTo(new GroupMembersFragment());
            }
        }
    }

    /**
     * Inflates the dialog content and wires its three rows; each box gets a translated label with
     * a fixed code suffix such as (RW).
     */
    public final void createPopupView() {
        this.view = LayoutInflater.from(getContext()).inflate(2131493022, this.container, false);
        View daRow = (LinearLayout) this.view.findViewById(2131296789);
        View rwRow = (LinearLayout) this.view.findViewById(2131297671);
        View roRow = (LinearLayout) this.view.findViewById(2131297669);
        this.daCheckBox = (AppCompatCheckBox) this.view.findViewById(2131296788);
        this.rwCheckBox = (AppCompatCheckBox) this.view.findViewById(2131297670);
        this.roCheckBox = (AppCompatCheckBox) this.view.findViewById(2131297668);
        String daText = getString(2131886128) + " (DA)";
        String rwText = getString(2131886136) + " (RW)";
        String roText = getString(2131886137) + " (RO)";
        this.daCheckBox.setText(daText);
        this.rwCheckBox.setText(rwText);
        this.roCheckBox.setText(roText);
        // The three boxes act as a radio group that can be left empty: a row toggles its box and unchecks the others.
        daRow.setOnClickListener(v -> { boolean on = !this.daCheckBox.isChecked(); this.daCheckBox.setChecked(on); this.rwCheckBox.setChecked(false); this.roCheckBox.setChecked(false); });
        rwRow.setOnClickListener(v -> { boolean on = !this.rwCheckBox.isChecked(); this.daCheckBox.setChecked(false); this.rwCheckBox.setChecked(on); this.roCheckBox.setChecked(false); });
        roRow.setOnClickListener(v -> { boolean on = !this.roCheckBox.isChecked(); this.daCheckBox.setChecked(false); this.rwCheckBox.setChecked(false); this.roCheckBox.setChecked(on); });
    }

    /**
     * Writes the adapter's rows into the group data, or restarts the group wizard if there is no
     * group data. The cast means it is only called on paths where the host is GroupCreateActivity.
     */
    public final void saveGroupAccessRights() {
        if (getActivity() != null) {
            GroupData groupData = AccessControlState.groupData;
            if (groupData != null) {
                groupData.setAccessRightList(this.adapter.items);
            } else if (getActivity() != null) {
                ((GroupCreateActivity) getActivity()).initFragments();
            }
        }
    }

    /**
     * Writes the adapter's rows into the user data, or resets the user wizard if there is no user
     * data. The cast means it is only called on paths where the host is UserCreateActivity.
     */
    public final void saveUserAccessRights() {
        if (getActivity() != null) {
            UserData userData = AccessControlState.userData;
            if (userData != null) {
                userData.setShareFolderAccessRightList(this.adapter.items);
            } else if (getActivity() != null) {
                ((UserCreateActivity) getActivity()).resetWizard();
            }
        }
    }

    /**
     * Runs only once, because a set viewModel skips it. The key matches the one ViewModelProvider
     * uses for get(Class), so every caller in this activity's store shares one instance, and it
     * outlives the fragment.
     */
    public final void initViewModel() {
        if (getActivity() != null && this.viewModel == null) {
            ComponentActivity activity = getActivity();
            ViewModelProvider provider = new ViewModelProvider(activity.getViewModelStore(), activity.getDefaultViewModelProviderFactory(), activity.getDefaultViewModelCreationExtras());
            String name = UserListViewModel.class.getName();
            UserListViewModel model = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), UserListViewModel.class);
            this.viewModel = model;
            // The result holder is created only if absent, which keeps the data and observers of
            // an existing instance.
            if (model.result == null) {
                model.result = new AnyThreadLiveData();
            }
            // The observer is bound to the view lifecycle, so it stops when the view is destroyed. The loaded
            // folders replace the rows (each keeping its right); a failure is shown.
            model.result.observe(getViewLifecycleOwner(), object -> {
                ResultFactory result = (ResultFactory) object;
                if (getActivity() == null) return;
                // A loading result that already carries data also fills the rows; a loading result
                // with no data is ignored.
                if (result.isSuccess() || (result.isLoading() && result.data != null)) {
                    this.adapter.setItems((ArrayList) result.data);
                    updateMenuIcon();
                } else if (result.isError()) {
                    // An error goes to the login error display with the result's code and message.
                    LoginErrors.showLoginError(getActivity(), result.code, result.message);
                }
            });
        }
    }
}
