package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.access.control.AccessControlActivity;

import java.util.ArrayList;

/**
 * A fragment representing a list of Items.
 */
public class AccessControlFragment2 extends BaseFragment implements BackPressHandler {

    public RecyclerView recyclerView;

    public MenuItem editMenuItem;
    public MenuItem deleteMenuItem;
    public MenuItem confirmMenuItem;

    public ConstraintLayout contentLayout;
    public AlertDialog helper;
    public EditText searchField;
    public ImageView searchButton;
    public GroupAdapter adapter;

    public GroupEditViewModel viewModel;
    public final FragmentCallback callbackHandler = new FragmentCallback(21, this);

    /**
     * Switches the list into edit mode. Does nothing when detached or when the adapter has no
     * items. The menu items may still be null before the menu is created.
     */
    public static void enterEditMode(AccessControlFragment2 fragment) {
        if (fragment.getActivity() == null) {
            return;
        }
        ArrayList items = fragment.adapter.items;
        if (items == null || items.size() == 0) {
            return;
        }
        UiUtils.hideKeyboard(fragment.getActivity());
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
        // contentLayout and adapter are set in onCreateView, so this must run after the view
        // exists.
        fragment.contentLayout.setVisibility(View.GONE);
        fragment.adapter.setEditMode(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager adds the view.
        View view = inflater.inflate(R.layout.fragment_group_edit_list, container, false);

        contentLayout = (ConstraintLayout) view.findViewById(R.id.content);
        searchField = (EditText) view.findViewById(R.id.search_field);
        searchButton = (ImageView) view.findViewById(R.id.search_button);
        recyclerView = (RecyclerView) view.findViewById(R.id.list);

        // When detached, the views are looked up but no listeners, adapter or view model are set.
        if (getActivity() == null) {
            return view;
        }

        if (getActivity() != null) {
            // Bound to the view lifecycle, so the menu provider is removed when the view is
            // destroyed.
            getActivity().addMenuProvider(new FragmentMenuProvider(2, this), getViewLifecycleOwner());
        }

        if (getActivity() != null) {
            searchField.setOnEditorActionListener(new SearchActionListener(this));
            searchField.addTextChangedListener(new TextWatcherAdapter(5, this));
            searchButton.setOnClickListener(new ClickHandler(8, this));
        }

        if (getActivity() != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(1);
            ItemDecoration itemDecoration = new ItemDecoration();
            itemDecoration.color = getActivity().getColor(R.color.gray_5e);
            adapter = new GroupAdapter();

            // The list starts neither selectable nor in edit mode.
            adapter.selectable = false;
            adapter.setEditMode(false);
            adapter.listener = new ItemClickCallback(18, this);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setAdapter(adapter);
        }

        initViewModel();

        return view;
    }

    @Override
    public final void onResume() {
        called = true;
        if (getActivity() == null) {
            return;
        }
        // Retried here in case onCreateView ran while detached.
        if (viewModel == null) {
            initViewModel();
        }
        // Reruns the view-model search on every resume.
        viewModel.search("");
    }

    /**
     * Creates the view model once, scoped to the activity's ViewModelStore. It is shared with the
     * activity's other fragments and kept across configuration changes. The key follows
     * ViewModelProvider's default-key format.
     */
    public final void initViewModel() {
        if (getActivity() == null) {
            return;
        }
        if (viewModel == null) {
            ComponentActivity activity = getActivity();
            Intrinsics.checkNotNullParameter(activity, "owner");
            ModelStore store = activity.getViewModelStore();
            ModelFactory defaultFactory = activity.getDefaultViewModelProviderFactory();
            FontTable factory = ViewModelProviders.create(defaultFactory, "factory", store, defaultFactory,
                    activity.getDefaultViewModelCreationExtras());
            KClassRef modelClass = Reflection.getOrCreateKotlinClass(GroupEditViewModel.class);
            String canonicalName = modelClass.getQualifiedName();
            // Local and anonymous classes have no qualified name, so they cannot be keyed.
            if (canonicalName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);

            viewModel = (GroupEditViewModel) factory.get(modelClass, key);
            // groupLoader is created on first use and observed with the view's lifecycle owner, so
            // a view must exist when this runs.
            if (viewModel.groupLoader == null) {
                viewModel.groupLoader = new ErrorHandler5();
            }
            viewModel.groupLoader.observe(getViewLifecycleOwner(), new OnSingleEventObserver(6, this));
        }
    }

    /**
     * Reverses enterEditMode: restores the menu items, shows the content layout and leaves edit
     * mode.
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
        // Back leaves edit mode first and is consumed. Otherwise default handling proceeds.
        if (adapter.editMode) {
            exitEditMode();
            return true;
        }
        return false;
    }
}
