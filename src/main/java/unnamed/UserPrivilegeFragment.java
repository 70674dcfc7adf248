/*
 * Shows a searchable list of the NAS users and opens a user's privilege editor on a tap. The
 * search field's keyboard action, the clear button and every onResume all call the view model's
 * setSearchQuery. initViewModel takes the view model from the host activity and observes its
 * usersData, so results fill the adapter while this view lives. A row tap reaches openUser, which
 * picks the intent extras from the firmware version and the user's directory type.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeUserData;
import com.velveza.aimaster.adm.access.control.v1.privilege.UserPrivilegeEditActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;

/**
 * The access-control screen's user-privilege tab (tab type 3), with the search field's
 * watcher and clear button, the list observer and the row tap: a searchable list of the NAS users; a tap on a user
 * opens UserPrivilegeEditActivity with "userName" and, on firmware 4.0.0.A000 and later, the user's directory
 * type ("userType") and its AD/LDAP id ("userID").
 */
public class UserPrivilegeFragment extends BaseFragment {
    public EditText searchEditText;
    public ImageView clearButton;
    public View emptyView;
    public RecyclerView recyclerView;
    public UserRowsAdapter adapter;
    public UserPrivilegeViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        searchEditText = view.findViewById(R.id.search_edit);
        clearButton = view.findViewById(R.id.clear_button);
        emptyView = view.findViewById(R.id.empty_layout);
        recyclerView = view.findViewById(R.id.search_recycler_view);
        // Submitting hides the keyboard and queries with the field's whole text; returning true
        // consumes the action.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> { AppUtils.hideKeyboard(getHostActivity()); viewModel.setSearchQuery(v.getText().toString()); return true; });
        // The clear button is visible only while the field holds text.
        searchEditText.addTextChangedListener(new TextWatcher() { public void beforeTextChanged(CharSequence text, int start, int count, int after) { } public void onTextChanged(CharSequence text, int start, int before, int count) { clearButton.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE); } public void afterTextChanged(Editable editable) { } });
        // The view model may still be null here if no host activity was attached when the view was
        // made, so it is fetched before querying with an empty string.
        clearButton.setOnClickListener(v -> { if (searchEditText.getText() != null) searchEditText.getText().clear(); if (viewModel == null) initViewModel(); viewModel.setSearchQuery(""); });
        ItemDecoration itemDecoration = new ItemDecoration();
        itemDecoration.color = inflater.getContext().getColor(R.color.divider);
        adapter = new UserRowsAdapter();
        adapter.onOpen = this::openUser;
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        // Cleared so that initViewModel, which skips when a model is set, observes again with this
        // new view's lifecycle owner after the view is recreated.
        viewModel = null;
        initViewModel();
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (viewModel == null) initViewModel();
        // Every resume reloads the list with the current search text, so user rows reflect changes
        // made in the editor.
        viewModel.setSearchQuery(searchEditText.getText() != null ? searchEditText.getText().toString() : "");
    }

    public final void initViewModel() {
        // Without a host activity no model can be scoped; with a model already set, a second
        // observer is not added.
        if (getHostActivity() == null || viewModel != null) return;
        viewModel = new ViewModelProvider(getHostActivity()).get(UserPrivilegeViewModel.class);
        // Created here when setSearchQuery has not run yet, so there is something to observe;
        // setSearchQuery later reuses this same object.
        if (viewModel.usersData == null) viewModel.usersData = new AnyThreadLiveData();
        viewModel.usersData.observe(getViewLifecycleOwner(), object -> {
            ResultFactory result = (ResultFactory) object;
            if (getHostActivity() == null) return;
            // A loading result that already carries data is shown like a success, so old rows stay
            // visible while a query runs.
            if (result.isSuccess() || (result.isLoading() && result.data != null)) {
                ArrayList items = (ArrayList) result.data;
                // Null data shows the empty view and keeps the adapter's previous items.
                if (items != null) {
                    adapter.items = items;
                    adapter.notifyDataSetChanged();
                }
                emptyView.setVisibility(items == null || items.isEmpty() ? View.VISIBLE : View.GONE);
            } else if (result.isError()) {
                LoginErrors.showLoginError(getHostActivity(), result.code, result.message);
            }
        });
    }

    public final void openUser(int position, PrivilegeUserData privilegeUserData) {
        // getBindingAdapterPosition gives -1 when the row is no longer bound, so such taps are
        // dropped.
        if (privilegeUserData == null || position < 0 || getHostActivity() == null) return;
        String version = LoginSession.getVersion();
        // With no known firmware version nothing is opened.
        if (version.length() == 0) return;
        String name = privilegeUserData.getName();
        if (name == null || name.length() == 0) return;
        String type = privilegeUserData.getType();
        Intent intent = new Intent(getHostActivity(), UserPrivilegeEditActivity.class);
        intent.putExtra("userName", name);
        String userId = null;
        // The equality test covers exactly 4.0.0.A000, case ignored; other versions pass only if
        // isVersionNewerWithSuffix holds for them.
        if (InitialSetupFormatKt.isVersionNewerWithSuffix("4.0.0.A000", version) || "4.0.0.A000".equalsIgnoreCase(version)) {
            // A user without a type opens nothing; "ad" and "ldap" carry their directory id, any other type a null id.
            if (type == null || type.isEmpty()) return;
            if ("ad".equals(type)) {
                userId = privilegeUserData.getADId();
            } else if ("ldap".equals(type)) {
                userId = privilegeUserData.getLDAPId();
            }
        } else if ("local".equals(type)) {
            type = null;
        } else {
            userId = privilegeUserData.getLDAPId();
        }
        // Either extra may be null, which the editor receives as a null String.
        intent.putExtra("userType", type);
        intent.putExtra("userID", userId);
        startActivity(intent);
    }

    /** One row per user: the name and the apps the user may use; a tap hands the row to onOpen. */
    public static final class UserRowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList items = new ArrayList();
        /**
         * Set by the fragment before any row is bound; each tap calls it.
         */
        public java.util.function.BiConsumer<Integer, PrivilegeUserData> onOpen;

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PrivilegeUserData user = (PrivilegeUserData) items.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(user.getName());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(user.getAppList());
            // The position is read when the row is tapped, not when it is bound, so it stays
            // correct after rows move.
            holder.itemView.setOnClickListener(v -> onOpen.accept(holder.getBindingAdapterPosition(), user));
        }
    }
}
