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
 * Shows access-control entries and switches between browsing and a multi-select mode tracked by
 * the adapter's selection state.
 */
public class AccessControlFragment extends BaseFragment implements BackPressHandler {
    public ConstraintLayout contentLayout;
    public MenuItem cancelMenuItem;
    public AccessControlAdapter adapter;
    public RecyclerView recyclerView;
    public MenuItem doneMenuItem;
    public MenuItem editMenuItem;
    public EditText searchEditText;
    public ImageView clearButton;
    public DialogHolder state;

    public final NotificationParams refreshListener = new NotificationParams(14, this);
    public UserEditViewModel viewModel;

    /**
     * Enters selection mode only with a host activity and at least one selected item. It hides the
     * keyboard, leaves only the done item visible and hides the content layout (visibility 8,
     * GONE).
     */
    public static void enterSelectionMode(AccessControlFragment accessControlFragment) {
        if (accessControlFragment.getHostActivity() != null) {
            ArrayList arrayList = accessControlFragment.adapter.selectedItems;
            if (arrayList != null && !arrayList.isEmpty()) {
                AppUtils.hideKeyboard(accessControlFragment.getHostActivity());
                ComponentActivity hostActivity = accessControlFragment.getHostActivity();
                if (hostActivity instanceof AccessControlActivity) {
                    ((AccessControlActivity) accessControlFragment.getHostActivity()).enterCancelMode();
                }
                MenuItem menuItem = accessControlFragment.editMenuItem;
                if (menuItem != null) {
                    menuItem.setVisible(false);
                }
                MenuItem menuItem2 = accessControlFragment.cancelMenuItem;
                if (menuItem2 != null) {
                    menuItem2.setVisible(false);
                }
                MenuItem menuItem3 = accessControlFragment.doneMenuItem;
                if (menuItem3 != null) {
                    menuItem3.setVisible(true);
                }
                accessControlFragment.contentLayout.setVisibility(8);
                accessControlFragment.adapter.setSelectionMode(true);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Each setup block needs a host activity; without one the views stay unwired and adapter
        // stays null.
        View viewInflate = layoutInflater.inflate(2131493045, viewGroup, false);
        this.contentLayout = viewInflate.findViewById(2131297812);
        this.searchEditText = viewInflate.findViewById(2131297810);
        this.clearButton = viewInflate.findViewById(2131297811);
        this.recyclerView = (RecyclerView) viewInflate.findViewById(2131296273);
        if (getHostActivity() != null) {
            if (getHostActivity() != null) {
                getHostActivity().l(new MenuActionHandler(7, this), getViewLifecycleOwner());
            }
            if (getHostActivity() != null) {
                this.searchEditText.setOnEditorActionListener(new EditorActionListener(2, this));
                this.searchEditText.addTextChangedListener(new MultiTextWatcher(11, this));
                this.clearButton.setOnClickListener(new DispatchClickListener(0, this));
            }
            if (getHostActivity() != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
                ItemDecoration itemDecoration = new ItemDecoration();
                itemDecoration.color = getHostActivity().getColor(2131099867);
                this.adapter = new AccessControlAdapter();
                this.adapter.setSelectionMode(false);
                this.adapter.listener = new DelegatingAdapter(this);
                this.recyclerView.setLayoutManager(linearLayoutManager);
                this.recyclerView.i(itemDecoration);
                this.recyclerView.setAdapter(this.adapter);
            }
        }
        // Runs after the views exist, because the observer is bound to the view lifecycle owner.
        initViewModel();
        return viewInflate;
    }

    @Override
    public final void onResume() {
        this.called = true;
        if (getHostActivity() == null) {
            return;
        }
        // The view model is created here if onCreateView ran without a host activity.
        if (this.viewModel == null) {
            initViewModel();
        }
        // Repeats the search with an empty query on every resume.
        this.viewModel.searchUsers("");
    }

    /**
     * Reverses enterSelectionMode: edit and cancel become visible, done is hidden and the content
     * layout shows again (visibility 0).
     */
    public final void exitSelectionMode() {
        if (getHostActivity() == null) {
            return;
        }
        if (getHostActivity() instanceof AccessControlActivity) {
            ((AccessControlActivity) getHostActivity()).exitCancelMode();
        }
        MenuItem menuItem = this.editMenuItem;
        if (menuItem != null) {
            menuItem.setVisible(true);
        }
        MenuItem menuItem2 = this.cancelMenuItem;
        if (menuItem2 != null) {
            menuItem2.setVisible(true);
        }
        MenuItem menuItem3 = this.doneMenuItem;
        if (menuItem3 != null) {
            menuItem3.setVisible(false);
        }
        this.contentLayout.setVisibility(0);
        this.adapter.setSelectionMode(false);
    }

    @Override
    public final boolean onBackPressed() {
        // Back is consumed while selecting, leaving selection mode instead of navigating.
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
        // The model is fetched at most once per fragment instance, and the observer is registered
        // only alongside that fetch.
        if (this.viewModel == null) {
            ComponentActivity hostActivity = getHostActivity();
            Intrinsics.checkNotNullParameter(hostActivity, "owner");
            ObjectRegistry factory = hostActivity.g();
            ViewModelStore store = hostActivity.e();
            // The model is scoped to the host activity's store, so it is shared with the activity
            // and outlives this fragment's view.
            FontTable provider = ViewModelProviderHelper.create(store, "factory", factory, store, hostActivity.f());
            KClassRef kClass = Reflection.getOrCreateKotlinClass(UserEditViewModel.class);
            String qualifiedName = kClass.getQualifiedName();
            if (qualifiedName != null) {
                // The key matches ViewModelProvider's default key, so other default lookups of
                // this class get the same instance.
                this.viewModel = (UserEditViewModel) provider.get(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                // The live data is created lazily on the shared model, so a model reused from the
                // store keeps its existing one.
                if (this.viewModel.userList == null) {
                    this.viewModel.userList = new ErrorHandler5();
                }
                UserEditViewModel userEditViewModel = this.viewModel;
                ResponseHandler2 responseHandler2 = new ResponseHandler2(26, this);
                // Observation ends when the fragment's view is destroyed.
                userEditViewModel.userList.observe(getViewLifecycleOwner(), responseHandler2);
                return;
            }
            // Thrown when the class has no qualified name.
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }
}
