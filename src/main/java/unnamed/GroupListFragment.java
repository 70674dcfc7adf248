/*
 * Lists access-control groups, with search, opening a group for editing, and a multi-select delete
 * mode. onCreateView binds the views, installs a menu provider tied to the view lifecycle, wires
 * the search controls and the GroupAdapter, then calls initViewModel. The view model's observer
 * pushes each loaded result into the adapter or shows a login error. onResume and callbackHandler
 * rerun searchGroups with the current search text, so the list refreshes on return from the create
 * or edit screens and after a delete. enterEditMode and exitEditMode switch the menu items, the
 * content layout and the adapter's edit mode together, and a back press leaves edit mode first.
 */
package unnamed;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.AccessControlActivity;
import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.group.GroupCreateActivity;
import com.velveza.aimaster.adm.access.control.v1.group.GroupEditActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.function.Consumer;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * A fragment representing a list of Items.
 */
public class GroupListFragment extends BaseFragment implements BackPressHandler {

    public RecyclerView recyclerView;

    public MenuItem editMenuItem;
    public MenuItem deleteMenuItem;
    public MenuItem confirmMenuItem;

    public ConstraintLayout contentLayout;
    /**
     * Dialog dismissed, if showing, when a delete completes or a load fails.
     */
    public AlertDialog helper;
    public EditText searchField;
    public ImageView searchButton;
    /**
     * Set in onCreateView. The edit-mode methods and onBackPressed read it directly, so they
     * expect it to be set.
     */
    public GroupAdapter adapter;

    /**
     * Obtained through initViewModel; several callers create it on demand before they search.
     */
    public GroupEditViewModel viewModel;
    /**
     * Handed to the delete request's ListResponseHandler. When it runs with a host activity, it
     * dismisses helper, leaves edit mode and reloads using the current search text.
     */
    public final Consumer<Object> callbackHandler = deleted -> { if (getHostActivity() != null) { if (helper != null && helper.isShowing()) helper.dismiss(); exitEditMode(); if (this.viewModel == null) initViewModel(); this.viewModel.searchGroups(searchField.getText() != null ? searchField.getText().toString() : ""); } };

    /**
     * Switches the list into selection mode for deleting. It does nothing without an activity or
     * when the item list is null or empty, so selection mode is never entered on an empty list.
     */
    public static void enterEditMode(GroupListFragment fragment) {
        if (fragment.getActivity() == null) {
            return;
        }
        ArrayList items = fragment.adapter.items;
        if (items == null || items.size() == 0) {
            return;
        }
        // Hides the keyboard, and if the host is an AccessControlActivity, switches that activity
        // to its cancel mode.
        AppUtils.hideKeyboard(fragment.getActivity());
        if (fragment.getActivity() instanceof AccessControlActivity) {
            AccessControlActivity activity = (AccessControlActivity) fragment.getActivity();
            activity.enterCancelMode();
        }
        if (fragment.editMenuItem != null) {
            fragment.editMenuItem.setVisible(false);
        }
        if (fragment.deleteMenuItem != null) {
            fragment.deleteMenuItem.setVisible(false);
        }
        if (fragment.confirmMenuItem != null) {
            fragment.confirmMenuItem.setVisible(true);
        }
        // The content layout stays hidden while items are selected; exitEditMode restores it along
        // with the menu items.
        fragment.contentLayout.setVisibility(View.GONE);
        fragment.adapter.setEditMode(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_edit_list, container, false);

        contentLayout = (ConstraintLayout) view.findViewById(R.id.content);
        searchField = (EditText) view.findViewById(R.id.search_field);
        searchButton = (ImageView) view.findViewById(R.id.search_button);
        recyclerView = (RecyclerView) view.findViewById(R.id.list);

        // Without an activity, the view is returned unwired and no view model is set up.
        if (getActivity() == null) {
            return view;
        }

        if (getActivity() != null) {
            // Bound to the view lifecycle while resumed: the pager resumes only the shown page, so
            // these items act on that page alone.
            getActivity().addMenuProvider(new MenuProvider() {
                @Override
                public void onCreateMenu(Menu menu, MenuInflater inflater) {
                    inflater.inflate(R.menu.access_control_menu, menu);
                    editMenuItem = menu.findItem(2131297393);
                    deleteMenuItem = menu.findItem(2131297398);
                    confirmMenuItem = menu.findItem(R.id.doneMenuItem);
                    if (confirmMenuItem != null) {
                        // The done item stays hidden until enterEditMode shows it.
                        confirmMenuItem.setVisible(false);
                    }
                }

                @Override
                public boolean onMenuItemSelected(MenuItem menuItem) {
                    // 2131297393 (add a group) opens GroupCreateActivity, after any group left from an earlier
                    // wizard is cleared.
                    if (menuItem.getItemId() == 2131297393) {
                        if (getActivity() != null) {
                            AppUtils.hideKeyboard(getActivity());
                            AccessControlState.groupData = null;
                            startActivity(new Intent(getActivity(), GroupCreateActivity.class));
                        }
                    } else if (menuItem.getItemId() == 2131297403) {
                        // This item switches the list into selection mode through enterEditMode,
                        // which ignores the request when the list is empty.
                        enterEditMode(GroupListFragment.this);
                    } else if (menuItem.getItemId() == R.id.doneMenuItem && getActivity() != null) {
                        // Joins the selected group names with ":", so "a" and "b" give "a:b".
                        StringBuilder sb = new StringBuilder();
                        for (Object group : adapter.selectedItems) {
                            sb.append(sb.length() == 0 ? "" : ":").append(((GroupData) group).getName());
                        }
                        String names = sb.toString();
                        // An empty selection shows no dialog and sends no request.
                        if (names.length() != 0) {
                            new AlertDialog.Builder(getActivity()).setTitle(R.string.delete_selection_dialog_title).setMessage(R.string.group_is_selected)
                                    .setNegativeButton(com.velveza.aimaster.R.string.cancel, null).setPositiveButton(2131886267, (dialog, which) -> {
                                        dialog.dismiss();
                                        // On confirm, all the colon-joined names go in one delete
                                        // request, built from the session's address and sid.
                                        // callbackHandler is passed to the response handler.
                                        UserService service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), UserService.class, null);
                                        service.deleteGroups("delete", LoginSession.getSid(), names).enqueue(new ListResponseHandler(viewModel, callbackHandler, 1));
                                    }).show();
                        }
                    }
                    // Returns false in every branch, so the selection is never reported as
                    // consumed.
                    return false;
                }
            }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        }

        if (getActivity() != null) {
            // Pressing the keyboard action runs a search with the typed text.
            searchField.setOnEditorActionListener((v, actionId, event) -> { AppUtils.hideKeyboard(getActivity()); viewModel.searchGroups(v.getText().toString()); return true; });
            // The clear button is shown only while the field has text (0 is View.VISIBLE, 8 is
            // View.GONE).
            searchField.addTextChangedListener(new TextWatcher() { public void beforeTextChanged(CharSequence c, int a, int b, int n) { } public void onTextChanged(CharSequence c, int a, int b, int i3) { searchButton.setVisibility(c.length() > 0 ? 0 : 8); } public void afterTextChanged(Editable e) { } });
            // Clearing empties the field and reloads the full list with an empty query, creating
            // the view model first if needed.
            searchButton.setOnClickListener(v -> { if (searchField.getText() != null) searchField.getText().clear(); if (viewModel == null) initViewModel(); viewModel.searchGroups(""); });
        }

        if (getActivity() != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            ItemDecoration itemDecoration = new ItemDecoration();
            // Divider colour drawn between rows.
            itemDecoration.color = getActivity().getColor(R.color.gray_5e);
            adapter = new GroupAdapter();

            // The adapter starts non-selectable and outside edit mode; enterEditMode turns edit
            // mode on.
            adapter.selectable = false;
            adapter.setEditMode(false);
            // Row clicks open GroupEditActivity with the group's gid (a group without one opens nothing).
            adapter.onOpen = group -> { if (getActivity() != null && group.getGid() != null && group.getGid().length() != 0) { AppUtils.hideKeyboard(getActivity()); AccessControlState.groupData = null; startActivity(new Intent(getActivity(), GroupEditActivity.class).putExtra("groupId", group.getGid())); } };

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setAdapter(adapter);
        }

        // Sets up the view model and its observer; onResume then starts the first search.
        initViewModel();

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() == null) {
            return;
        }
        if (viewModel == null) {
            initViewModel();
        }
        // Reloads on every resume with the current query, so groups changed in the create or edit
        // screens show up on return.
        viewModel.searchGroups(searchField != null && searchField.getText() != null ? searchField.getText().toString() : "");
    }

    /**
     * Gets GroupEditViewModel from the activity's ViewModelStore, so the instance is shared across
     * that activity's fragments and survives configuration changes. It then observes groupLoader
     * for the view's lifetime.
     */
    public final void initViewModel() {
        if (getActivity() == null) {
            return;
        }
        if (viewModel == null) {
            ComponentActivity activity = getActivity();
            Intrinsics.checkNotNullParameter(activity, "owner");
            ViewModelStore store = activity.getViewModelStore();
            ViewModelProvider.Factory defaultFactory = activity.getDefaultViewModelProviderFactory();
            ViewModelProvider factory = new ViewModelProvider(store, defaultFactory,
                    activity.getDefaultViewModelCreationExtras());
            KClass modelClass = JvmClassMappingKt.getKotlinClass(GroupEditViewModel.class);
            String canonicalName = modelClass.getQualifiedName();
            if (canonicalName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key is "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the class's
            // qualified name, the same key a default lookup uses, so get returns the same
            // instance.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);

            viewModel = (GroupEditViewModel) factory.get(key, GroupEditViewModel.class);
            // A view model reused from the store may already have its live data, so the live data
            // is only created when absent.
            if (viewModel.groupLoader == null) {
                viewModel.groupLoader = new AnyThreadLiveData();
            }
        }
        viewModel.groupLoader.observe(getViewLifecycleOwner(), object -> {
                ResultFactory result = (ResultFactory) object;
                // Results that arrive after the fragment has lost its host are dropped.
                if (getHostActivity() == null) return;
                // Success and loading-with-data both replace the list's items.
                if (result.isSuccess() || (result.isLoading() && result.data != null)) {
                    adapter.items = (ArrayList) result.data;
                    adapter.notifyDataSetChanged();
                } else if (result.isError()) {
                    if (helper != null && helper.isShowing()) helper.dismiss();
                    // On an error, any showing dialog is dismissed and the code and message are
                    // passed to LoginErrors for display.
                    LoginErrors.showLoginError(getHostActivity(), result.code, result.message);
                }
        });
    }

    /**
     * Undoes enterEditMode: restores the host's normal mode, shows the edit and delete items,
     * hides done, shows the content layout and turns off the adapter's edit mode.
     */
    public final void exitEditMode() {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof AccessControlActivity) {
            AccessControlActivity activity = (AccessControlActivity) getActivity();
            activity.exitCancelMode();
        }
        if (editMenuItem != null) {
            editMenuItem.setVisible(true);
        }
        if (deleteMenuItem != null) {
            deleteMenuItem.setVisible(true);
        }
        if (confirmMenuItem != null) {
            confirmMenuItem.setVisible(false);
        }
        contentLayout.setVisibility(View.VISIBLE);
        adapter.setEditMode(false);
    }

    @Override
    public final boolean onBackPressed() {
        // In edit mode, back leaves edit mode and reports the press as handled; otherwise it
        // returns false so the host handles it.
        if (adapter.editMode) {
            exitEditMode();
            return true;
        }
        return false;
    }
}
