/*
 * Lists the users of the current NAS with a search box, opens user create and edit screens, and
 * deletes a multi-selection of users. onCreateView binds the views, registers the menu provider
 * and wires search and list callbacks, then calls initViewModel, which observes the view model's
 * cacheA and pushes each loaded list into the adapter. Searches go through viewModel.searchUsers:
 * on resume, on search-key submit, on clear and after a delete. A delete request completes through
 * refreshListener, which leaves selection mode and repeats the current search. The adapter's
 * selectionMode flag is shared state: enterSelectionMode and exitSelectionMode flip it together
 * with menu visibility, and onBackPressed reads it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.AccessControlActivity;
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateActivity;
import com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditActivity;
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.function.Consumer;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public class AccessControlFragment extends BaseFragment implements BackPressHandler {
    public ConstraintLayout contentLayout;
    public MenuItem cancelMenuItem;
    public AccessListAdapter adapter;
    public RecyclerView recyclerView;
    public MenuItem doneMenuItem;
    public MenuItem editMenuItem;
    public EditText searchEditText;
    public ImageView clearButton;
    /**
     * Dialog that refreshListener and the load-error path dismiss if it is showing.
     */
    public Dialog state;

    /**
     * Callback handed to the delete request; its argument is ignored. Without a host activity it
     * does nothing; otherwise it drops the selection UI and searches again with the box's text, or
     * "" when the text is null.
     */
    public final Consumer<Object> refreshListener = deleted -> { if (getHostActivity() != null) { if (state != null && state.isShowing()) state.dismiss(); exitSelectionMode(); this.viewModel.searchUsers(searchEditText.getText() != null ? searchEditText.getText().toString() : ""); } };
    /**
     * Taken from the host activity's ViewModelStore, so it outlives this fragment's view and is
     * shared with anything else in the activity using the default key.
     */
    public UserEditViewModel viewModel;

    /**
     * Enters selection mode only with a host activity and at least one selected item. It hides the
     * keyboard, leaves only the done item visible and hides the content layout (GONE).
     */
    public static void enterSelectionMode(AccessControlFragment accessControlFragment) {
        if (accessControlFragment.getHostActivity() != null) {
            ArrayList selectedItems = accessControlFragment.adapter.selectedItems;
            if (selectedItems != null && !selectedItems.isEmpty()) {
                AppUtils.hideKeyboard(accessControlFragment.getHostActivity());
                ComponentActivity hostActivity = accessControlFragment.getHostActivity();
                // Only an AccessControlActivity host is told to switch its own bar to cancel mode;
                // other hosts get the menu and list changes alone.
                if (hostActivity instanceof AccessControlActivity) {
                    ((AccessControlActivity) accessControlFragment.getHostActivity()).enterCancelMode();
                }
                MenuItem editItem = accessControlFragment.editMenuItem;
                if (editItem != null) {
                    editItem.setVisible(false);
                }
                MenuItem cancelItem = accessControlFragment.cancelMenuItem;
                if (cancelItem != null) {
                    cancelItem.setVisible(false);
                }
                MenuItem doneItem = accessControlFragment.doneMenuItem;
                if (doneItem != null) {
                    doneItem.setVisible(true);
                }
                accessControlFragment.contentLayout.setVisibility(View.GONE);
                // onBackPressed reads this flag to decide whether Back leaves selection mode or
                // goes on to the host.
                accessControlFragment.adapter.setSelectionMode(true);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(2131493045, container, false);
        this.contentLayout = root.findViewById(2131297812);
        this.searchEditText = root.findViewById(2131297810);
        this.clearButton = root.findViewById(2131297811);
        this.recyclerView = (RecyclerView) root.findViewById(2131296273);
        if (getHostActivity() != null) {
            if (getHostActivity() != null) {
                // Bound to the view lifecycle at RESUMED, so the items exist only while the view
                // is resumed and the provider goes away with the view.
                getHostActivity().addMenuProvider(new MenuProvider() {
                    @Override
                    public void onCreateMenu(Menu menu, MenuInflater inflater) {
                        inflater.inflate(R.menu.access_control_menu, menu);
                        editMenuItem = menu.findItem(2131297393);
                        cancelMenuItem = menu.findItem(2131297398);
                        // Done stays hidden until enterSelectionMode shows it.
                        doneMenuItem = menu.findItem(R.id.doneMenuItem);
                        if (doneMenuItem != null) {
                            doneMenuItem.setVisible(false);
                        }
                    }

                    @Override
                    public boolean onMenuItemSelected(MenuItem menuItem) {
                        // 2131297393 (add a user) opens the v2 create screen on a NAS whose advpwd_ver is above 1, the v1
                        // screen on older ADM versions (the shared user cleared, so the wizard starts empty).
                        if (menuItem.getItemId() == 2131297393) {
                            NasInfoEntity nasInfo = LoginSession.currentNasInfo;
                            NasData nasData;
                            if (getHostActivity() != null && nasInfo != null && (nasData = nasInfo.getNasData()) != null && nasData.level > 1) {
                                AppUtils.hideKeyboard(getHostActivity());
                                startActivity(new Intent(getHostActivity(), UserCreateActivity.class));
                            } else if (getHostActivity() != null && nasInfo != null && nasInfo.getNasData() != null) {
                                AccessControlState.userData = null;
                                startActivity(new Intent(getHostActivity(), com.velveza.aimaster.adm.access.control.v1.user.UserCreateActivity.class));
                            }
                        } else if (menuItem.getItemId() == 2131297403) {
                            enterSelectionMode(AccessControlFragment.this);
                        } else if (menuItem.getItemId() == R.id.doneMenuItem && !adapter.selectedItems.isEmpty()) {
                            // Each name is followed by ", " and the last two characters are cut:
                            // for users u1 and u2 the builder holds "u1, u2, " and selectedNames
                            // is "u1, u2".
                            StringBuilder names = new StringBuilder();
                            for (Object user : adapter.selectedItems) {
                                names.append(((UserData) user).getName()).append(", ");
                            }
                            String selectedNames = names.substring(0, names.length() - 2);
                            new AlertDialog.Builder(getHostActivity()).setTitle(R.string.delete_selection_dialog_title).setMessage(getString(R.string.user_is_selected, selectedNames))
                                    .setNegativeButton(com.velveza.aimaster.R.string.cancel, null).setPositiveButton(2131886267, (dialog, which) -> {
                                        dialog.dismiss();
                                        // Entries come joined by ", " and are sent joined by ":".
                                        UserService service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), UserService.class, null);
                                        // The response goes to UserEditHolder together with
                                        // refreshListener, which is how the list refreshes after
                                        // the delete.
                                        service.delete("delete", LoginSession.getSid(), selectedNames.replace(", ", ":")).enqueue(new UserEditHolder(viewModel, refreshListener, 1));
                                    }).show();
                        }
                        // Returns false for every item, handled or not.
                        return false;
                    }
                }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
            }
            if (getHostActivity() != null) {
                // The search key hides the keyboard, searches with the typed text and returns
                // true, so the action is consumed.
                this.searchEditText.setOnEditorActionListener((v, actionId, event) -> { AppUtils.hideKeyboard(getHostActivity()); viewModel.searchUsers(v.getText().toString()); return true; });
                // The clear button is visible only while the box holds at least one character.
                this.searchEditText.addTextChangedListener(new TextWatcher() { public void beforeTextChanged(CharSequence s, int start, int count, int after) { } public void onTextChanged(CharSequence s, int start, int before, int count) { clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE); } public void afterTextChanged(Editable s) { } });
                // Clearing also searches with "", creating the view model first if it is still
                // null.
                this.clearButton.setOnClickListener(v -> { if (searchEditText.getText() != null) searchEditText.getText().clear(); if (viewModel == null) initViewModel(); viewModel.searchUsers(""); });
            }
            if (getHostActivity() != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity());
                ItemDecoration itemDecoration = new ItemDecoration();
                itemDecoration.color = getHostActivity().getColor(2131099867);
                this.adapter = new AccessListAdapter();
                this.adapter.setSelectionMode(false);
                // Each selection change calls enterSelectionMode, which does nothing while the
                // selection is empty.
                this.adapter.onSelectionChanged = () -> enterSelectionMode(this);
                // A tap opens the user editor: the v1 one (its shared user cleared) on a NAS with advpwd_ver 1 or below, as the add item, else the v2 one.
                this.adapter.onItemClick = user -> { NasInfoEntity nasInfo = LoginSession.currentNasInfo; NasData nasData; if (user.getName() != null && !user.getName().isEmpty()) { AppUtils.hideKeyboard(getHostActivity()); boolean v1 = nasInfo != null && (nasData = nasInfo.getNasData()) != null && nasData.level <= 1; if (v1) AccessControlState.userData = null; startActivity(new Intent(getHostActivity(), v1 ? com.velveza.aimaster.adm.access.control.v1.user.UserEditActivity.class : UserEditActivity.class).putExtra("userName", user.getName())); } };
                this.recyclerView.setLayoutManager(linearLayoutManager);
                this.recyclerView.addItemDecoration(itemDecoration);
                this.recyclerView.setAdapter(this.adapter);
            }
        }
        // Resetting the model makes initViewModel fetch it again and register a new observer on
        // this view's lifecycle owner. Otherwise a recreated view would keep the old reference and
        // receive no list updates.
        this.viewModel = null;
        initViewModel();
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getHostActivity() == null) {
            return;
        }
        if (this.viewModel == null) {
            initViewModel();
        }
        // Repeats the search with the current query on every resume.
        this.viewModel.searchUsers(searchEditText.getText() != null ? searchEditText.getText().toString() : "");
    }

    /**
     * Reverses enterSelectionMode: edit and cancel are shown, Done is hidden, the content layout
     * returns and the adapter leaves selection mode. It runs whatever the selection holds, but
     * does nothing without a host activity.
     */
    public final void exitSelectionMode() {
        if (getHostActivity() == null) {
            return;
        }
        if (getHostActivity() instanceof AccessControlActivity) {
            ((AccessControlActivity) getHostActivity()).exitCancelMode();
        }
        MenuItem editItem = this.editMenuItem;
        if (editItem != null) {
            editItem.setVisible(true);
        }
        MenuItem cancelItem = this.cancelMenuItem;
        if (cancelItem != null) {
            cancelItem.setVisible(true);
        }
        MenuItem doneItem = this.doneMenuItem;
        if (doneItem != null) {
            doneItem.setVisible(false);
        }
        this.contentLayout.setVisibility(View.VISIBLE);
        this.adapter.setSelectionMode(false);
    }

    @Override
    public final boolean onBackPressed() {
        // Back is consumed only in selection mode; otherwise false lets the host handle it.
        if (this.adapter.selectionMode) {
            exitSelectionMode();
            return true;
        }
        return false;
    }

    public final void initViewModel() {
        if (getHostActivity() == null) {
            return;
        }
        // The model is fetched at most once per fragment view, and the observer is registered
        // only alongside that fetch.
        if (this.viewModel == null) {
            ComponentActivity hostActivity = getHostActivity();
            // The steps below rebuild ViewModelProvider.get for a Kotlin class: the key is the
            // default-key prefix plus the qualified class name, so every caller using that key
            // gets the same instance.
            Intrinsics.checkNotNullParameter(hostActivity, "owner");
            ViewModelProvider.Factory factory = hostActivity.getDefaultViewModelProviderFactory();
            ViewModelStore store = hostActivity.getViewModelStore();
            ViewModelProvider provider = new ViewModelProvider(store, factory, hostActivity.getDefaultViewModelCreationExtras());
            KClass kClass = JvmClassMappingKt.getKotlinClass(UserEditViewModel.class);
            String qualifiedName = kClass.getQualifiedName();
            if (qualifiedName != null) {
                this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), UserEditViewModel.class);
                // cacheA is created on first use, so the observer below always has a LiveData to
                // attach to.
                if (this.viewModel.cacheA == null) {
                    this.viewModel.cacheA = new AnyThreadLiveData();
                }
                UserEditViewModel userEditViewModel = this.viewModel;
                Observer<Object> usersObserver = object -> {
                    ResultFactory accessResult = (ResultFactory) object;
                    if (getHostActivity() == null) return;
                    // Success and loading-with-data both replace the list's items.
                    if (accessResult.isSuccess() || (accessResult.isLoading() && accessResult.data != null)) {
                        adapter.items = (ArrayList) accessResult.data;
                        adapter.notifyDataSetChanged();
                    } else if (accessResult.isError()) {
                        if (state != null && state.isShowing()) state.dismiss();
                        // The error code and message go to LoginErrors to be shown.
                        LoginErrors.showLoginError(getHostActivity(), accessResult.code, accessResult.message);
                    }
                };
                userEditViewModel.cacheA.observe(getViewLifecycleOwner(), usersObserver);
                return;
            }
            // Reached only when the class has no qualified name, which Kotlin reports for local
            // and anonymous classes.
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }
}
