/*
 * A folder picker: the user browses folders that a view model lists, can create a folder, and the
 * chosen folder's path goes back to the caller. onCreate builds the views, observes the view
 * model's folderList and result LiveData, then loads the current folder. showFolder clears the
 * rows, starts the refresh indicator and asks the view model to list a path; onFolderList fills
 * the adapter when the answer arrives. The breadcrumb trail is the shared state: its last node is
 * the folder that picking, creating a folder, reloading and going back all act on. Picking and the
 * create-folder menu item work only below the root node.
 */
package com.velveza.aimaster.adm.usbbackup;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.usbbackup.bean.FileItem;
import com.velveza.aimaster.adm.usbbackup.viewmodel.OneTouchBackupPickerViewModel;
import com.velveza.component.PostponeSwipeRefreshLayout;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import unnamed.BreadCrumbNode;
import unnamed.BackupInputHolder;
import unnamed.BackupPickerCallback;
import unnamed.DataResult;
import unnamed.DialogUtils;
import unnamed.Failure;
import unnamed.ItemDecoration;
import unnamed.LocationSettingsBinding;
import unnamed.MultiTypeAdapter3;
import unnamed.PickerFooterBinding;
import unnamed.ViewModelProviderHelper;

public final class OneTouchBackupPickerActivity extends BaseActivity implements View.OnClickListener, Toolbar.OnMenuItemClickListener {
    public static final int ZERO_FLAG;
    /**
     * Created on the first getValue() call, which first happens inside onCreate.
     * ViewModelProvider(this) needs the activity's ViewModelStore, which is not usable before the
     * activity is attached. Being owned by that store, the same view model survives configuration
     * changes.
     */
    public final Lazy<OneTouchBackupPickerViewModel> viewModel;
    /**
     * Filled in onCreate only. Every later read checks for null and throws an
     * uninitialized-property exception, so no method here may run before onCreate has set it.
     */
    public LocationSettingsBinding binding;
    /**
     * Holds the folder rows. A new list replaces `items` each time, followed by a full
     * notifyDataSetChanged, so rows are never updated one at a time.
     */
    public MultiTypeAdapter3 adapter;
    /**
     * Holds the new-folder dialog once onMenuItemClick has shown it; the dialog's cancel handler
     * sets it back to null.
     */
    public AlertDialog dialog;

    static {
        ZERO_FLAG = 0;
    }

    public OneTouchBackupPickerActivity() {
        // The lazy wrapper keeps ViewModelProvider from running during construction, before the
        // activity is attached.
        this.viewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(OneTouchBackupPickerViewModel.class));
    }

    // Flag bit 0 opens the folder of the last breadcrumb node; bit 1 shows the refresh indicator at once instead of postponing it.
    public static void navigateTo(final OneTouchBackupPickerActivity activity, FileItem fileItem2, int n) {
        // Example n = 1: bit 0 is set, so the passed item is replaced by the last breadcrumb
        // node's item. With n = 2 the passed item is used as is. With n = 3 the last node is used
        // and the indicator shows at once.
        if ((n & 0x1) != 0x0) {
            final LocationSettingsBinding binding = activity.binding;
            if (binding != null) {
                // A last node whose data is not a FileItem, or no last node at all, leaves
                // fileItem2 null. showFolder then loads nothing and only refreshes the footer and
                // menu state.
                final BreadCrumbNode lastNode = ((BreadCrumbsView) binding.breadCrumbs).getLastNode();
                Object data;
                if (lastNode != null) {
                    data = lastNode.data;
                }
                else {
                    data = null;
                }
                if (data instanceof FileItem) {
                    fileItem2 = (FileItem)data;
                }
                else {
                    fileItem2 = null;
                }
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        // Bit 1 clear gives b = true, which means a postponed indicator. So n = 1 (from onCreate)
        // postpones, while n = 2 and n = 3 show the indicator at once.
        activity.showFolder(fileItem2, (n & 0x2) == 0x0);
    }

    /**
     * Starts loading fileItem's folder, with b choosing postponeRefreshing over an immediate
     * setRefreshing(true). In every case it then sets the footer and menu from the breadcrumb
     * depth. A null fileItem skips the load but still updates those controls.
     */
    public final void showFolder(final FileItem fileItem, final boolean b) {
        boolean b2 = false;
        if (fileItem != null) {
            final MultiTypeAdapter3 adapter = this.adapter;
            if (adapter != null) {
                // Emptying the rows first means the previous folder's entries are not shown while
                // the new listing loads. onFolderList puts rows back when the view model answers.
                adapter.items = EmptyList.INSTANCE;
                adapter.notifyDataSetChanged();
            }
            // After the indicator starts, loadList(path) asks the view model for the listing. The
            // answer comes back through the folderList observer, which stops the indicator again.
            if (b) {
                final LocationSettingsBinding binding = this.binding;
                if (binding != null) {
                    ((PostponeSwipeRefreshLayout) binding.refreshLayout).postponeRefreshing();
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            else {
                final LocationSettingsBinding binding2 = this.binding;
                if (binding2 != null) {
                    ((PostponeSwipeRefreshLayout) binding2.refreshLayout).setRefreshing(true);
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            ((OneTouchBackupPickerViewModel)this.viewModel.getValue()).loadList(fileItem.getPath());
        }
        final LocationSettingsBinding binding3 = this.binding;
        if (binding3 != null) {
            // More than one node means the current folder is below the root. Example: a trail of
            // [root] gives a count of 1, so b2 stays false and picking is disabled; [root, A]
            // gives 2 and enables it.
            if (((BreadCrumbsView) binding3.breadCrumbs).getNodeCount() > 1) {
                b2 = true;
            }
            int n;
            if (b2) {
                // Two color resources mark the footer's pick control as enabled or disabled; only
                // b2 chooses between them.
                n = this.getColor(2131100951);
            }
            else {
                n = this.getColor(2131100950);
            }
            final LocationSettingsBinding binding4 = this.binding;
            if (binding4 != null) {
                ((TextView) ((PickerFooterBinding) binding4.footer).state).setTextColor(n);
                final LocationSettingsBinding binding5 = this.binding;
                if (binding5 != null) {
                    ((TextView) ((PickerFooterBinding) binding5.footer).state).setEnabled(b2);
                    final LocationSettingsBinding binding6 = this.binding;
                    if (binding6 != null) {
                        final Menu menu = ((Toolbar) binding6.toolbar).getMenu();
                        if (menu != null) {
                            // This is the same item id that onMenuItemClick handles to open the
                            // new-folder dialog, so hiding it at the root means no folder can be
                            // created there.
                            final MenuItem item = menu.findItem(2131296659);
                            if (item != null) {
                                item.setVisible(b2);
                            }
                        }
                        return;
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onClick(final View view) {
        final LocationSettingsBinding binding = this.binding;
        if (binding != null) {
            // Only the footer's state view is handled here. Clicks from any other view fall
            // through to the plain return and do nothing.
            if (Intrinsics.areEqual(view, (TextView) ((PickerFooterBinding) binding.footer).state)) {
                final LocationSettingsBinding binding2 = this.binding;
                if (binding2 != null) {
                    final BreadCrumbNode lastNode = ((BreadCrumbsView) binding2.breadCrumbs).getLastNode();
                    Object data;
                    if (lastNode != null) {
                        data = lastNode.data;
                    }
                    else {
                        data = null;
                    }
                    FileItem fileItem;
                    if (data instanceof FileItem) {
                        fileItem = (FileItem)data;
                    }
                    else {
                        fileItem = null;
                    }
                    // If the last node holds no FileItem, or that item has no path, the click is
                    // ignored and the picker stays open.
                    if (fileItem != null) {
                        final String path = fileItem.getPath();
                        if (path != null) {
                            final Intent putExtra = new Intent().putExtra("path", path);
                            Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                            // The caller reads the folder from the
                            // "path" extra.
                            this.setResult(RESULT_OK, putExtra);
                            this.finish();
                            return;
                        }
                    }
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The layout is inflated without a parent and bound by hand. Each required child view is
        // looked up by id, one after another.
        final View view = this.getLayoutInflater().inflate(2131492974, null, false);
        // missingId always holds the id being looked up at that moment. If a lookup returns null,
        // the nested ifs fall through to the end of onCreate, which throws naming that first
        // missing view.
        int missingId = 2131296526;
        final BreadCrumbsView breadCrumbs = (BreadCrumbsView) ViewBindings.findChildViewById(view, 2131296526);
        if (breadCrumbs != null) {
            missingId = 2131296626;
            final View footerView = ViewBindings.findChildViewById(view, 2131296626);
            if (footerView != null) {
                final PickerFooterBinding footer = PickerFooterBinding.bind(footerView);
                missingId = 2131297311;
                final RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, 2131297311);
                if (recycler != null) {
                    missingId = 2131297678;
                    final PostponeSwipeRefreshLayout refreshLayout = (PostponeSwipeRefreshLayout) ViewBindings.findChildViewById(view, 2131297678);
                    if (refreshLayout != null) {
                        missingId = 2131298179;
                        final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131298179);
                        if (toolbar != null) {
                            final ConstraintLayout rootLayout = (ConstraintLayout) view;
                            // The binding is stored before anything else uses it. The observers,
                            // the listeners and navigateTo below all read this.binding and would
                            // throw if it were unset.
                            this.binding = new LocationSettingsBinding(rootLayout, breadCrumbs, footer, recycler, refreshLayout, toolbar);
                            this.setContentView(rootLayout);
                            // LiveData observed with this activity as lifecycle owner delivers
                            // values only while the activity is at least started. Both callbacks
                            // therefore run after onCreate returns, once the binding exists, and
                            // they stop when the activity is destroyed.
                            LiveData<Object> liveData = ((OneTouchBackupPickerViewModel)this.viewModel.getValue()).folderList;
                            final Observer<Object> listObserver = this::onFolderList;
                            liveData.observe(this, listObserver);
                            liveData = ((OneTouchBackupPickerViewModel)this.viewModel.getValue()).result;
                            final Observer<Object> resultObserver = this::onCreateFolderResult;
                            liveData.observe(this, resultObserver);
                            final LocationSettingsBinding binding = this.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            final ConstraintLayout root = (ConstraintLayout) binding.root;
                            // The listener is built by a helper and attached to the root view so
                            // it receives the window insets for this screen.
                            final OnApplyWindowInsetsListener insetsListener = ViewModelProviderHelper.createInsetsListener(root, "getRoot(...)", 15);
                            ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
                            final LocationSettingsBinding binding2 = this.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((Toolbar) binding2.toolbar).setTitle(this.getString(2131887911));
                            final LocationSettingsBinding binding3 = this.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((Toolbar) binding3.toolbar).setNavigationIcon(2131231182);
                            final LocationSettingsBinding binding4 = this.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((Toolbar) binding4.toolbar).inflateMenu(2131623949);
                            final LocationSettingsBinding binding5 = this.binding;
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((Toolbar) binding5.toolbar).setOnMenuItemClickListener(this);
                            final LocationSettingsBinding binding6 = this.binding;
                            if (binding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((Toolbar) binding6.toolbar).setNavigationOnClickListener(v -> { this.setResult(RESULT_CANCELED); this.finish(); });
                            // The breadcrumb root is a directory item made here, in code, and not
                            // loaded from the view model. goUpOrFinish never removes it, because
                            // it only drops nodes while there is more than one.
                            final FileItem root2 = new FileItem("home", "", 8191, 2, "dir", 0);
                            final LocationSettingsBinding binding7 = this.binding;
                            if (binding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((BreadCrumbsView) binding7.breadCrumbs).setRoot(root2);
                            final LocationSettingsBinding binding8 = this.binding;
                            if (binding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((BreadCrumbsView) binding8.breadCrumbs).setSelectedMode(true);
                            final LocationSettingsBinding binding9 = this.binding;
                            if (binding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((BreadCrumbsView) binding9.breadCrumbs).setNodeClickListener(new BackupPickerCallback(this));
                            final LocationSettingsBinding binding10 = this.binding;
                            if (binding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((PostponeSwipeRefreshLayout) binding10.refreshLayout).setProgressBackgroundColorSchemeResource(2131101104);
                            final LocationSettingsBinding binding11 = this.binding;
                            if (binding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((PostponeSwipeRefreshLayout) binding11.refreshLayout).setColorSchemeResources(2131099933, 2131099934);
                            final LocationSettingsBinding binding12 = this.binding;
                            if (binding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((PostponeSwipeRefreshLayout) binding12.refreshLayout).setOnRefreshListener(new BackupPickerCallback(this));
                            final ItemDecoration itemDecoration = new ItemDecoration();
                            itemDecoration.color = this.getColor(2131099867);
                            // A single callback class serves as breadcrumb node listener,
                            // pull-to-refresh listener and row listener, each as its own instance
                            // holding this activity.
                            final MultiTypeAdapter3 adapter = new MultiTypeAdapter3(1);
                            adapter.listener = new BackupPickerCallback(this);
                            this.adapter = adapter;
                            final LocationSettingsBinding binding13 = this.binding;
                            if (binding13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((RecyclerView) binding13.recycler).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                            final LocationSettingsBinding binding14 = this.binding;
                            if (binding14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((RecyclerView) binding14.recycler).addItemDecoration(itemDecoration);
                            final LocationSettingsBinding binding15 = this.binding;
                            if (binding15 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((RecyclerView) binding15.recycler).setAdapter(this.adapter);
                            final LocationSettingsBinding binding16 = this.binding;
                            if (binding16 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((TextView) ((PickerFooterBinding) binding16.footer).state).setOnClickListener(this);
                            final LocationSettingsBinding binding17 = this.binding;
                            if (binding17 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((TextView) ((PickerFooterBinding) binding17.footer).state).setText(this.getString(2131888046));
                            // Flag 1 loads the last breadcrumb node with the postponed indicator.
                            // It also sets the footer and menu state for the first time.
                            navigateTo(this, null, 1);
                            // The callback is created enabled, so system back always goes to
                            // goUpOrFinish and never straight to the default finish.
                            this.getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
                                @Override
                                public void handleOnBackPressed() {
                                    goUpOrFinish();
                                }
                            });
                            return;
                        }
                    }
                }
            }
        }
        // This is reached only when one of the nested lookups above returned null; the exception
        // names the id held in missingId.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The folder listing (list observer): the folders as rows, or the error; the refresh indicator stops either way. */
    private void onFolderList(final Object result) {
        final LocationSettingsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((PostponeSwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
        // The indicator stops before the type check, so a result that is neither a DataResult nor
        // a Failure still ends the spinner but changes nothing else.
        if (result instanceof DataResult) {
            if (this.adapter != null) {
                this.adapter.items = ((DataResult) result).data;
                this.adapter.notifyDataSetChanged();
            }
        } else if (result instanceof Failure) {
            this.showError(((Failure) result).code, ((Failure) result).message);
        }
    }

    /** The new-folder result (result observer): on success the current folder is listed again; a failure is shown. */
    private void onCreateFolderResult(final Object result) {
        // dismissProgress matches the showProgress call made when the user confirmed a name in the
        // dialog.
        if (result instanceof DataResult) {
            this.dismissProgress();
            // Flag 3 reloads the last breadcrumb node, the folder the new one was created in, with
            // the indicator shown at once, so the new folder appears in the list.
            navigateTo(this, null, 3);
        } else if (result instanceof Failure) {
            this.showError(((Failure) result).code, ((Failure) result).message);
        }
    }

    /** Back (BackPressCallback case 24): with [root, A, B] B is dropped and A opens at once; at the root the picker closes with nothing picked. */
    private void goUpOrFinish() {
        final LocationSettingsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        final BreadCrumbsView breadCrumbs = (BreadCrumbsView) binding.breadCrumbs;
        // The root node is never removed. With only the root left, back closes the picker instead.
        if (breadCrumbs.getNodeCount() > 1) {
            // Removing the node straight from the node list does not redraw the bar by itself, so
            // the bar's adapter is notified by hand.
            breadCrumbs.getNodeList().remove(breadCrumbs.getNodeCount() - 1);
            breadCrumbs.breadCrumbsAdapter.notifyDataSetChanged();
            final BreadCrumbNode lastNode = breadCrumbs.getLastNode();
            final Object data = lastNode != null ? lastNode.data : null;
            if (data instanceof FileItem) {
                // Flag 2 keeps the item passed here and shows the indicator at once. If the new
                // last node holds no FileItem, nothing is loaded and the footer state is not
                // updated.
                navigateTo(this, (FileItem) data, 2);
            }
        } else {
            // RESULT_CANCELED with no Intent tells the caller that no path was picked, as the
            // toolbar's navigation button does.
            this.setResult(RESULT_CANCELED);
            this.finish();
        }
    }

    /**
     * Hides the soft keyboard shown for the dialog's field, using the window token of the view
     * passed in. Both dialog buttons call this first.
     */
    private void hideKeyboard(final View view) {
        ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** On show of the new-folder dialog: the typed name is cleaned as it changes and OK is enabled only while it passes the check. */
    private void watchFolderName(final AlertDialog alertDialog, final BackupInputHolder holder, final Predicate<String> check, final Function<String, String> clean) {
        // Runs from the dialog's show listener, because the positive button is taken from the
        // dialog by its button id. Disabling it first means an empty name can never be confirmed.
        final Button ok = alertDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        ok.setEnabled(false);
        holder.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Example: typing "a/b" gives the cleaned string "ab". The text is replaced and
                // the method returns. The replace fires afterTextChanged again with "ab", which
                // now matches, so the check then enables OK.
                final String cleaned = clean.apply(text.toString());
                if (!cleaned.contentEquals(text)) {
                    // Replacing the whole Editable also resets what the user typed, so the OK
                    // state is settled only on the second, unchanged pass.
                    text.replace(0, text.length(), cleaned);
                    return;
                }
                // Example: "   " cleans to itself, but trim() leaves it empty, so OK stays
                // disabled. "x" passes and enables OK.
                ok.setEnabled(check.test(cleaned));
            }
        });
        // The watcher is added only here, on show. The earlier setText("") therefore never
        // triggers it, and OK starts disabled.
        holder.inputText.requestFocus();
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        // Every menu click returns true and is treated as handled. Only the create-folder id does
        // any work, and it needs the last breadcrumb node to hold a FileItem with a path.
        Integer value;
        if (menuItem != null) {
            value = menuItem.getItemId();
        }
        else {
            value = null;
        }
        if (value != null && value == 2131296659) {
            final LocationSettingsBinding binding = this.binding;
            if (binding != null) {
                final BreadCrumbNode lastNode = ((BreadCrumbsView) binding.breadCrumbs).getLastNode();
                Object data;
                if (lastNode != null) {
                    data = lastNode.data;
                }
                else {
                    data = null;
                }
                FileItem fileItem;
                if (data instanceof FileItem) {
                    fileItem = (FileItem)data;
                }
                else {
                    fileItem = null;
                }
                if (fileItem != null) {
                    final String path = fileItem.getPath();
                    if (path != null) {
                        // The content view serves only as the parent for
                        // layout parameters. The inflated view is not attached to it (attachToRoot
                        // is false).
                        final View viewById = this.findViewById(android.R.id.content);
                        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
                        final ViewGroup viewGroup = (ViewGroup)viewById;
                        final String title = this.getString(2131887910);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        // The path is taken when the dialog opens, so the folder is created under
                        // the folder that was current at that moment. A progress message shows
                        // until onCreateFolderResult ends it.
                        final Consumer<String> createFolder = name -> { this.showProgress(this.getString(2131887798)); ((OneTouchBackupPickerViewModel) this.viewModel.getValue()).createFolder(path, name); };
                        final Runnable cancelHandler = () -> this.dialog = null;
                        // The name check (OK only for a name with a non-blank character) and the name cleaner (drops characters no
                        // file name may hold).
                        final Predicate<String> nameCheck = text -> text.length() > 0 && text.trim().length() > 0;
                        // Example: "my:dir*" becomes "mydir". The class also removes backslash,
                        // pipe, slash, question mark, angle brackets, double quote, newline, tab,
                        // plus, equals and backtick.
                        final Function<String, String> nameCleaner = text -> Pattern.compile("[\\\\|/:*?<>\"\n\t+=`]").matcher(text).replaceAll("");
                        // The field's layout is bound by hand in the same way as in onCreate.
                        // missingId names the view whose lookup failed if either lookup returns
                        // null.
                        final View inputView = this.getLayoutInflater().inflate(2131493029, viewGroup, false);
                        int missingId = 2131297119;
                        final TextInputEditText inputText = (TextInputEditText) ViewBindings.findChildViewById(inputView, 2131297119);
                        if (inputText != null) {
                            missingId = 2131297120;
                            final TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(inputView, 2131297120);
                            if (inputLayout != null) {
                                final ConstraintLayout root = (ConstraintLayout) inputView;
                                final BackupInputHolder holder = new BackupInputHolder(root, inputText, inputLayout);
                                // The field starts empty, so the dialog always opens with OK
                                // disabled.
                                inputText.setText("");
                                // The first handler hides the keyboard, dismisses the dialog and
                                // clears the stored dialog. The second hides the keyboard and
                                // passes the typed text to createFolder, using an empty string
                                // when the field has no text.
                                final AlertDialog alertDialog = DialogUtils.buildCustomDialog(this, title, root, this.getString(2131886597), (d, which) -> { this.hideKeyboard(holder.root); d.dismiss(); cancelHandler.run(); }, this.getString(2131887899), (d, which) -> { this.hideKeyboard(holder.root); createFolder.accept(holder.inputText.getText() != null ? holder.inputText.getText().toString() : ""); });
                                if (alertDialog != null) {
                                    // Setting the listener before show() ensures it runs when the
                                    // dialog appears, when its buttons exist and the watcher can
                                    // be attached.
                                    alertDialog.setOnShowListener(d -> this.watchFolderName(alertDialog, holder, nameCheck, nameCleaner));
                                }
                                if (alertDialog != null) {
                                    final Window window = alertDialog.getWindow();
                                    if (window != null) {
                                        // This asks for the soft
                                        // keyboard when the dialog window takes focus.
                                        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                                    }
                                }
                                if (alertDialog != null) {
                                    alertDialog.show();
                                }
                                // If the helper returned null, the steps above were skipped and
                                // this call throws instead of storing null.
                                Intrinsics.checkNotNull(alertDialog);
                                this.dialog = alertDialog;
                                return true;
                            }
                        }
                        final String resourceName = inputView.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
                // A node without a FileItem or path opens no dialog, but the click still counts as
                // handled.
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Other menu ids, or a null item, are also reported as handled without doing anything.
        return true;
    }
}
