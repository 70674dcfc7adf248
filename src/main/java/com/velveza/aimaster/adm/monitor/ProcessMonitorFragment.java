package com.velveza.aimaster.adm.monitor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.monitor.viewmodel.ProcessStatusViewModel;
import com.velveza.component.PostponeSwipeRefreshLayout;

import kotlin.Pair;

import kotlinx.coroutines.Job;

import unnamed.ActionModeCallbackWrapper;
import unnamed.BaseFragment;
import unnamed.ClassReflection;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineScopeRef;
import unnamed.DispatchLambda;
import unnamed.DispatcherLoader;
import unnamed.DispatcherRegistry;
import unnamed.DurationFormatter;
import unnamed.FragmentInitialBinding;
import unnamed.KClassRef;
import unnamed.ObjectRegistry;
import unnamed.RefreshListener;
import unnamed.RuntimeChecks;
import unnamed.SchedulerDispatcher;
import unnamed.TypedDelegate;
import unnamed.TypedListAdapter;
import unnamed.ValueHolder;
import unnamed.ViewFinder;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProviderHelper;

/**
 * Shows the process list with four sort headers (pid, name, cpu, memory). A header click updates
 * the view model's sort key and direction, and the observer redraws.
 */
public final class ProcessMonitorFragment extends BaseFragment implements View.OnClickListener {

    public FragmentInitialBinding binding;
    public TypedListAdapter adapter;
    public ProcessStatusViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        RuntimeChecks.checkNotNullParameter(inflater, "inflater");
        // Each required child is looked up in a fixed order. missingId always holds the ID
        // currently being checked, so the first absent view is the one named in the exception at
        // the end.
        View inflate = inflater.inflate(2131493066, container, false);
        int missingId = R.id.cpu_sort_button;
        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.cpu_sort_button);
        if (textView != null) {
            missingId = R.id.cpu_sort_layout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.cpu_sort_layout);
            if (relativeLayout != null) {
                missingId = R.id.mProcessList;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.mProcessList);
                if (recyclerView != null) {
                    missingId = R.id.memory_sort_button;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.memory_sort_button);
                    if (textView2 != null) {
                        missingId = R.id.memory_sort_layout;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.memory_sort_layout);
                        if (relativeLayout2 != null) {
                            missingId = R.id.name_sort_button;
                            TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.name_sort_button);
                            if (textView3 != null) {
                                missingId = R.id.name_sort_layout;
                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.name_sort_layout);
                                if (relativeLayout3 != null) {
                                    missingId = R.id.pid_sort_button;
                                    TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, R.id.pid_sort_button);
                                    if (textView4 != null) {
                                        missingId = R.id.pid_sort_layout;
                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.pid_sort_layout);
                                        if (relativeLayout4 != null) {
                                            missingId = R.id.refreshLayoutProcessStatus;
                                            SwipeRefreshLayout refreshLayout = (PostponeSwipeRefreshLayout) ViewFinder.findChildViewById(inflate, R.id.refreshLayoutProcessStatus);
                                            if (refreshLayout != null) {
                                                missingId = R.id.sort_panel;
                                                // sort_panel only has to be present; it is not kept
                                                // in the binding.
                                                if ((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.sort_panel) != null) {
                                                    FragmentInitialBinding fragmentInitialBinding = new FragmentInitialBinding(0);
                                                    fragmentInitialBinding.root = (LinearLayout) inflate;
                                                    fragmentInitialBinding.cpuSortButton = textView;
                                                    fragmentInitialBinding.cpuSortLayout = relativeLayout;
                                                    fragmentInitialBinding.processList = recyclerView;
                                                    fragmentInitialBinding.memorySortButton = textView2;
                                                    fragmentInitialBinding.memorySortLayout = relativeLayout2;
                                                    fragmentInitialBinding.nameSortButton = textView3;
                                                    fragmentInitialBinding.nameSortLayout = relativeLayout3;
                                                    fragmentInitialBinding.pidSortButton = textView4;
                                                    fragmentInitialBinding.pidSortLayout = relativeLayout4;
                                                    fragmentInitialBinding.refreshLayout = refreshLayout;
                                                    // The binding is set from here on. Every later read
                                                    // of binding throws
                                                    // UninitializedPropertyAccessException naming
                                                    // mBinding if it is null.
                                                    this.binding = fragmentInitialBinding;
                                                    refreshLayout.setProgressBackgroundColorSchemeResource(2131101104);

                                                    FragmentInitialBinding fragmentInitialBinding2 = this.binding;
                                                    if (fragmentInitialBinding2 != null) {
                                                        ((PostponeSwipeRefreshLayout) fragmentInitialBinding2.refreshLayout).setColorSchemeResources(2131099933, 2131099934);
                                                        FragmentInitialBinding fragmentInitialBinding4 = this.binding;
                                                        if (fragmentInitialBinding4 != null) {
                                                            ((PostponeSwipeRefreshLayout) fragmentInitialBinding4.refreshLayout).setOnRefreshListener(new RefreshListener(this));
                                                            // The layout manager and adapter are installed only
                                                            // while a context is attached; otherwise the list is
                                                            // left without them.
                                                            if (getContext() != null) {
                                                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
                                                                this.adapter = new TypedListAdapter(3);
                                                                // Row events from the adapter go to a
                                                                // RefreshListener for this fragment.
                                                                this.adapter.listener = new RefreshListener(this);
                                                                FragmentInitialBinding fragmentInitialBinding5 = this.binding;
                                                                if (fragmentInitialBinding5 != null) {
                                                                    ((RecyclerView) fragmentInitialBinding5.processList).setLayoutManager(linearLayoutManager);
                                                                    FragmentInitialBinding fragmentInitialBinding6 = this.binding;
                                                                    if (fragmentInitialBinding6 != null) {
                                                                        ((RecyclerView) fragmentInitialBinding6.processList).setAdapter(this.adapter);
                                                                        FragmentInitialBinding fragmentInitialBinding7 = this.binding;
                                                                        if (fragmentInitialBinding7 != null) {
                                                                            ((RecyclerView) fragmentInitialBinding7.processList).setMotionEventSplittingEnabled(false);
                                                                        } else {
                                                                            RuntimeChecks.throwUninitializedPropertyAccessException("mBinding");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        RuntimeChecks.throwUninitializedPropertyAccessException("mBinding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    RuntimeChecks.throwUninitializedPropertyAccessException("mBinding");
                                                                    throw null;
                                                                }
                                                            }
                                                            // Before any data arrives, cpu is highlighted with
                                                            // the z=false icon.
                                                            updateSortIndicator("cpu", false);
                                                            FragmentInitialBinding fragmentInitialBinding8 = this.binding;
                                                            if (fragmentInitialBinding8 != null) {
                                                                ((RelativeLayout) fragmentInitialBinding8.pidSortLayout).setOnClickListener(this);
                                                                FragmentInitialBinding fragmentInitialBinding9 = this.binding;
                                                                if (fragmentInitialBinding9 != null) {
                                                                    ((RelativeLayout) fragmentInitialBinding9.nameSortLayout).setOnClickListener(this);
                                                                    FragmentInitialBinding fragmentInitialBinding10 = this.binding;
                                                                    if (fragmentInitialBinding10 != null) {
                                                                        ((RelativeLayout) fragmentInitialBinding10.cpuSortLayout).setOnClickListener(this);
                                                                        FragmentInitialBinding fragmentInitialBinding11 = this.binding;
                                                                        if (fragmentInitialBinding11 != null) {
                                                                            ((RelativeLayout) fragmentInitialBinding11.memorySortLayout).setOnClickListener(this);
                                                                            // The view model is fetched only when a context is
                                                                            // attached. Without one, viewModel stays unset, and
                                                                            // onPause throws
                                                                            // UninitializedPropertyAccessException naming
                                                                            // mViewModel.
                                                                            if (getContext() != null) {
                                                                                ObjectRegistry store = getViewModelStore();
                                                                                ViewModelFactory factory = getDefaultViewModelProviderFactory();
                                                                                ViewModelProviderHelper provider = ActionModeCallbackWrapper.createViewModelProvider(factory, "factory", store, factory, getDefaultViewModelCreationExtras());
                                                                                KClassRef modelClass = ClassReflection.getKotlinClass(ProcessStatusViewModel.class);
                                                                                String className = modelClass.getQualifiedName();
                                                                                // Local and anonymous classes have no qualified
                                                                                // name, so no store key can be built for them.
                                                                                if (className == null) {
                                                                                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                                                } else {
                                                                                    // This is the same key ViewModelProvider uses when a
                                                                                    // class is requested by itself, so every caller
                                                                                    // asking this store for ProcessStatusViewModel
                                                                                    // shares one instance.
                                                                                    this.viewModel = (ProcessStatusViewModel) provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
                                                                                    // The coroutine runs in the view lifecycle scope, so
                                                                                    // it is cancelled when the view is destroyed, even
                                                                                    // though the fragment itself lives on.
                                                                                    CoroutineScopeRef scope = LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
                                                                                    SchedulerDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
                                                                                    CoroutineBuilders.launch(scope, DispatcherLoader.dispatcher, null, new ProcessStatusFragment$setViewModel$1(this, null), 2);
                                                                                    ProcessStatusViewModel processStatusViewModel = this.viewModel;
                                                                                    if (processStatusViewModel != null) {
                                                                                        // Observing with the view lifecycle owner stops
                                                                                        // updates once the view is destroyed. A recreated
                                                                                        // view then registers its own observer instead of
                                                                                        // stacking a second one.
                                                                                        processStatusViewModel.cpuSource.observe(getViewLifecycleOwner(), new TypedDelegate(12, new DispatchLambda(25, this)));
                                                                                    } else {
                                                                                        RuntimeChecks.throwUninitializedPropertyAccessException("mViewModel");
                                                                                        throw null;
                                                                                    }
                                                                                }
                                                                            }
                                                                            FragmentInitialBinding fragmentInitialBinding12 = this.binding;
                                                                            if (fragmentInitialBinding12 != null) {
                                                                                LinearLayout root = (LinearLayout) fragmentInitialBinding12.root;
                                                                                RuntimeChecks.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                return root;
                                                                            }
                                                                            RuntimeChecks.throwUninitializedPropertyAccessException("mBinding");
                                                                            throw null;
                                                                        } else {
                                                                            RuntimeChecks.throwUninitializedPropertyAccessException("mBinding");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        RuntimeChecks.throwUninitializedPropertyAccessException("mBinding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    RuntimeChecks.throwUninitializedPropertyAccessException("mBinding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                RuntimeChecks.throwUninitializedPropertyAccessException("mBinding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            RuntimeChecks.throwUninitializedPropertyAccessException("mBinding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        RuntimeChecks.throwUninitializedPropertyAccessException("mBinding");
                                                        throw null;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" form, so the message names the view
        // that was not found.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        throw new NullPointerException(concat);
    }

    @Override
    public final void onPause() {
        // Setting mCalled stands in for calling super. Fragment throws SuperNotCalledException if
        // the flag is still false after onPause returns.
        mCalled = true;
        ProcessStatusViewModel processStatusViewModel = this.viewModel;
        if (processStatusViewModel != null) {
            // Any list load in progress is cancelled while the fragment is not in front. A null
            // job means no load has started.
            Job job = processStatusViewModel.loadJob;
            if (job != null) {
                job.cancel(null);
            }
        } else {
            RuntimeChecks.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        mCalled = true;
        FragmentInitialBinding fragmentInitialBinding = this.binding;
        if (fragmentInitialBinding != null) {
            ((PostponeSwipeRefreshLayout) fragmentInitialBinding.refreshLayout).stopRefresh();
            refreshData();
            return;
        }
        RuntimeChecks.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Starts a list reload. It does nothing while the fragment has no context or is not added, so
     * no load starts for a detached fragment.
     */
    public final void refreshData() {
        if (getContext() != null && isAdded()) {
            ProcessStatusViewModel processStatusViewModel = this.viewModel;
            if (processStatusViewModel != null) {
                processStatusViewModel.loadList();
            } else {
                RuntimeChecks.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
        }
    }

    /**
     * Resets all four headers to the plain color with no icon, then highlights the header that
     * matches str, using the icon picked by z. Any str other than "name", "pid" or "memory",
     * including "cpu" and unknown keys, highlights cpu. A null context changes nothing; a null str
     * throws at hashCode.
     */
    public final void updateSortIndicator(String str, boolean z) {
        Context context = getContext();
        if (context != null) {
            int color = context.getColor(2131099727);
            FragmentInitialBinding fragmentInitialBinding = this.binding;
            if (fragmentInitialBinding != null) {
                ((TextView) fragmentInitialBinding.pidSortButton).setTextColor(color);
                FragmentInitialBinding fragmentInitialBinding2 = this.binding;
                if (fragmentInitialBinding2 != null) {
                    ((TextView) fragmentInitialBinding2.pidSortButton).setCompoundDrawables(null, null, null, null);
                    FragmentInitialBinding fragmentInitialBinding3 = this.binding;
                    if (fragmentInitialBinding3 != null) {
                        ((TextView) fragmentInitialBinding3.nameSortButton).setTextColor(color);
                        FragmentInitialBinding fragmentInitialBinding4 = this.binding;
                        if (fragmentInitialBinding4 != null) {
                            ((TextView) fragmentInitialBinding4.nameSortButton).setCompoundDrawables(null, null, null, null);
                            FragmentInitialBinding fragmentInitialBinding5 = this.binding;
                            if (fragmentInitialBinding5 != null) {
                                ((TextView) fragmentInitialBinding5.cpuSortButton).setTextColor(color);
                                FragmentInitialBinding fragmentInitialBinding6 = this.binding;
                                if (fragmentInitialBinding6 != null) {
                                    ((TextView) fragmentInitialBinding6.cpuSortButton).setCompoundDrawables(null, null, null, null);
                                    FragmentInitialBinding fragmentInitialBinding7 = this.binding;
                                    if (fragmentInitialBinding7 != null) {
                                        ((TextView) fragmentInitialBinding7.memorySortButton).setTextColor(color);
                                        FragmentInitialBinding fragmentInitialBinding8 = this.binding;
                                        if (fragmentInitialBinding8 != null) {
                                            ((TextView) fragmentInitialBinding8.memorySortButton).setCompoundDrawables(null, null, null, null);
                                            // The three constants are the String hash codes of
                                            // "memory", "pid" and "name". The equals calls still
                                            // decide the match, so a different string with the
                                            // same hash falls through to cpu.
                                            int hashCode = str.hashCode();
                                            if (hashCode != -1077756671) {
                                                if (hashCode != 110987) {
                                                    if (hashCode == 3373707 && str.equals("name")) {
                                                        FragmentInitialBinding fragmentInitialBinding9 = this.binding;
                                                        if (fragmentInitialBinding9 != null) {
                                                            TextView textView = (TextView) fragmentInitialBinding9.nameSortButton;
                                                            // z picks one of a pair of icons; all four headers
                                                            // use the same pair.
                                                            DurationFormatter.setCompoundDrawable(textView, z ? 2131231037 : 2131231038);

                                                            textView.setTextColor(context.getColor(2131099726));
                                                            return;
                                                        }
                                                        RuntimeChecks.throwUninitializedPropertyAccessException("mBinding");
                                                        throw null;
                                                    }
                                                } else if (str.equals("pid")) {
                                                    FragmentInitialBinding fragmentInitialBinding10 = this.binding;
                                                    if (fragmentInitialBinding10 != null) {
                                                        TextView textView2 = (TextView) fragmentInitialBinding10.pidSortButton;
                                                        DurationFormatter.setCompoundDrawable(textView2, z ? 2131231037 : 2131231038);
                                                        textView2.setTextColor(context.getColor(2131099726));
                                                        return;
                                                    }
                                                    RuntimeChecks.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                            } else if (str.equals("memory")) {
                                                FragmentInitialBinding fragmentInitialBinding11 = this.binding;
                                                if (fragmentInitialBinding11 != null) {
                                                    TextView textView3 = (TextView) fragmentInitialBinding11.memorySortButton;
                                                    DurationFormatter.setCompoundDrawable(textView3, z ? 2131231037 : 2131231038);
                                                    textView3.setTextColor(context.getColor(2131099726));
                                                    return;
                                                }
                                                RuntimeChecks.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                            FragmentInitialBinding fragmentInitialBinding12 = this.binding;
                                            if (fragmentInitialBinding12 != null) {
                                                TextView textView4 = (TextView) fragmentInitialBinding12.cpuSortButton;
                                                DurationFormatter.setCompoundDrawable(textView4, z ? 2131231037 : 2131231038);
                                                textView4.setTextColor(context.getColor(2131099726));
                                                return;
                                            }
                                            RuntimeChecks.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        RuntimeChecks.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    RuntimeChecks.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                RuntimeChecks.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            RuntimeChecks.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        RuntimeChecks.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    RuntimeChecks.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                RuntimeChecks.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            RuntimeChecks.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Sets the sort key and direction from the clicked header, then publishes both. A null view is
     * ignored.
     */
    @Override
    public final void onClick(View view) {
        if (view != null) {
            int id = view.getId();
            ProcessStatusViewModel processStatusViewModel = this.viewModel;
            if (processStatusViewModel != null) {
                // z becomes the new loaded flag. It stays true unless the same header is clicked
                // again while loaded is already true. For example, with selectedTab "cpu" and
                // loaded true: clicking cpu gives false, clicking cpu again gives true, and
                // clicking memory from any state gives true.
                boolean z = true;
                switch (id) {
                    case R.id.cpu_sort_layout:
                        if (RuntimeChecks.areEqual(processStatusViewModel.selectedTab, "cpu") && processStatusViewModel.loaded) {
                            z = false;
                        }
                        processStatusViewModel.loaded = z;
                        processStatusViewModel.selectedTab = "cpu";
                        break;
                    case R.id.memory_sort_layout:
                        if (RuntimeChecks.areEqual(processStatusViewModel.selectedTab, "memory") && processStatusViewModel.loaded) {
                            z = false;
                        }
                        processStatusViewModel.loaded = z;
                        processStatusViewModel.selectedTab = "memory";
                        break;
                    case R.id.name_sort_layout:
                        if (RuntimeChecks.areEqual(processStatusViewModel.selectedTab, "name") && processStatusViewModel.loaded) {
                            z = false;
                        }
                        processStatusViewModel.loaded = z;
                        processStatusViewModel.selectedTab = "name";
                        break;
                    case R.id.pid_sort_layout:
                        if (RuntimeChecks.areEqual(processStatusViewModel.selectedTab, "pid") && processStatusViewModel.loaded) {
                            z = false;
                        }
                        processStatusViewModel.loaded = z;
                        processStatusViewModel.selectedTab = "pid";
                        break;
                }
                // The key and the flag are published as one Pair, so the observer never sees a new
                // key with an old direction. A click on any other view ID still republishes the
                // current pair unchanged.
                ValueHolder valueHolder = (ValueHolder) processStatusViewModel.cpuSourceLazy.getValue();
                String str = processStatusViewModel.selectedTab;

                valueHolder.setValue(new Pair(str, Boolean.valueOf(processStatusViewModel.loaded)));
                return;
            }
            RuntimeChecks.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }
}
