/*
 * Shows a sortable list of processes with pull-to-refresh. onCreateView binds the views, points
 * the four sort headers at onClick, gets the ProcessStatusViewModel, starts SetViewModelLauncher
 * on the view's lifecycle scope and observes the view model's cpuSource with onSortChanged. A
 * header click stores the sort key and direction on the view model and publishes them as a pair.
 * onSortChanged then redraws the header highlight and reloads. Every load goes through refreshData
 * to the view model's loadList: onResume starts one, onPause cancels the view model's loadJob, and
 * onProcessResult puts rows into the adapter or shows an error. The lifecycle and click methods
 * throw if onCreateView has not set the binding or the view model.
 */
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.monitor.viewmodel.ProcessStatusViewModel;
import com.velveza.component.PostponeSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import unnamed.ApiResult;
import unnamed.BaseFragment;
import unnamed.DataResult;
import unnamed.AnyThreadLiveData;
import unnamed.Failure;
import unnamed.LoginErrors;
import unnamed.ProcessMonitorAdapter;
import unnamed.ProcessMonitorBinding;

/**
 * Listens for clicks on the four sort headers itself, so onClick has to tell them apart by view
 * id.
 */
public final class ProcessMonitorFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set once in onCreateView. Nearly every method reads it and throws an
     * UninitializedPropertyAccessException naming it if it is null.
     */
    public ProcessMonitorBinding binding;
    /**
     * Stays null when onCreateView runs without a context. onProcessResult checks for that before
     * writing rows.
     */
    public ProcessMonitorAdapter adapter;
    /**
     * Set only in onCreateView, and only when a context is present. onPause, refreshData and
     * onClick throw if it was never set.
     */
    public ProcessStatusViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(2131493066, container, false);
        // missingId is moved forward before each lookup, so when a lookup fails the exception
        // reports that view. For example, if cpu_sort_layout is absent, the message ends with the
        // resource name of cpu_sort_layout.
        int missingId = R.id.cpu_sort_button;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.cpu_sort_button);
        if (textView != null) {
            missingId = R.id.cpu_sort_layout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.cpu_sort_layout);
            if (relativeLayout != null) {
                missingId = R.id.mProcessList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.mProcessList);
                if (recyclerView != null) {
                    missingId = R.id.memory_sort_button;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.memory_sort_button);
                    if (textView2 != null) {
                        missingId = R.id.memory_sort_layout;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.memory_sort_layout);
                        if (relativeLayout2 != null) {
                            missingId = R.id.name_sort_button;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.name_sort_button);
                            if (textView3 != null) {
                                missingId = R.id.name_sort_layout;
                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.name_sort_layout);
                                if (relativeLayout3 != null) {
                                    missingId = R.id.pid_sort_button;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.pid_sort_button);
                                    if (textView4 != null) {
                                        missingId = R.id.pid_sort_layout;
                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.pid_sort_layout);
                                        if (relativeLayout4 != null) {
                                            missingId = R.id.refreshLayoutProcessStatus;
                                            // The view is looked up as a
                                            // PostponeSwipeRefreshLayout but stored as a plain
                                            // SwipeRefreshLayout. Later calls cast it back to
                                            // PostponeSwipeRefreshLayout.
                                            SwipeRefreshLayout refreshLayout = (PostponeSwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.refreshLayoutProcessStatus);
                                            if (refreshLayout != null) {
                                                missingId = R.id.sort_panel;
                                                // sort_panel only has to be present for the layout
                                                // to count as complete. It is not stored in the
                                                // binding.
                                                if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.sort_panel) != null) {
                                                    // The binding is built only after all ten stored
                                                    // views and the sort panel have been found, so none
                                                    // of its fields is null.
                                                    ProcessMonitorBinding binding = new ProcessMonitorBinding();
                                                    binding.root = (LinearLayout) inflate;
                                                    binding.cpuSortButton = textView;
                                                    binding.cpuSortLayout = relativeLayout;
                                                    binding.processList = recyclerView;
                                                    binding.memorySortButton = textView2;
                                                    binding.memorySortLayout = relativeLayout2;
                                                    binding.nameSortButton = textView3;
                                                    binding.nameSortLayout = relativeLayout3;
                                                    binding.pidSortButton = textView4;
                                                    binding.pidSortLayout = relativeLayout4;
                                                    binding.refreshLayout = refreshLayout;
                                                    this.binding = binding;
                                                    refreshLayout.setProgressBackgroundColorSchemeResource(2131101104);

                                                    ProcessMonitorBinding binding2 = this.binding;
                                                    if (binding2 != null) {
                                                        ((PostponeSwipeRefreshLayout) binding2.refreshLayout).setColorSchemeResources(2131099933, 2131099934);
                                                        ProcessMonitorBinding binding4 = this.binding;
                                                        if (binding4 != null) {
                                                            ((PostponeSwipeRefreshLayout) binding4.refreshLayout).setOnRefreshListener(this::refreshData);
                                                            // Without a context the list gets no layout manager
                                                            // or adapter, and adapter stays null.
                                                            if (getContext() != null) {
                                                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                                                                this.adapter = new ProcessMonitorAdapter();
                                                                ProcessMonitorBinding binding5 = this.binding;
                                                                if (binding5 != null) {
                                                                    ((RecyclerView) binding5.processList).setLayoutManager(linearLayoutManager);
                                                                    ProcessMonitorBinding binding6 = this.binding;
                                                                    if (binding6 != null) {
                                                                        ((RecyclerView) binding6.processList).setAdapter(this.adapter);
                                                                        ProcessMonitorBinding binding7 = this.binding;
                                                                        if (binding7 != null) {
                                                                            ((RecyclerView) binding7.processList).setMotionEventSplittingEnabled(false);
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                    throw null;
                                                                }
                                                            }
                                                            // Before any data arrives, cpu is highlighted with
                                                            // the ascending=false icon.
                                                            updateSortIndicator("cpu", false);
                                                            ProcessMonitorBinding binding8 = this.binding;
                                                            if (binding8 != null) {
                                                                ((RelativeLayout) binding8.pidSortLayout).setOnClickListener(this);
                                                                ProcessMonitorBinding binding9 = this.binding;
                                                                if (binding9 != null) {
                                                                    ((RelativeLayout) binding9.nameSortLayout).setOnClickListener(this);
                                                                    ProcessMonitorBinding binding10 = this.binding;
                                                                    if (binding10 != null) {
                                                                        ((RelativeLayout) binding10.cpuSortLayout).setOnClickListener(this);
                                                                        ProcessMonitorBinding binding11 = this.binding;
                                                                        if (binding11 != null) {
                                                                            ((RelativeLayout) binding11.memorySortLayout).setOnClickListener(this);
                                                                            // The view model, the launcher and the sort observer
                                                                            // are set up only when a context exists. Without
                                                                            // one, viewModel stays null and the later lifecycle
                                                                            // methods throw.
                                                                            if (getContext() != null) {
                                                                                {
                                                                                    // ViewModelProvider.get(Class) keys the instance by the
                                                                                    // qualified class name, so every caller asking this
                                                                                    // store for ProcessStatusViewModel shares one instance.
                                                                                    this.viewModel = new ViewModelProvider(this).get(ProcessStatusViewModel.class);
                                                                                    // The scope belongs to the view's lifecycle, so the
                                                                                    // launched coroutine is cancelled when the view is
                                                                                    // destroyed rather than when the fragment is.
                                                                                    kotlinx.coroutines.CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
                                                                                    // Runs on the main dispatcher, so what the launcher
                                                                                    // does with this fragment happens on the UI thread.
                                                                                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (launched, cont) -> new SetViewModelLauncher(this).run(cont));
                                                                                    ProcessStatusViewModel processStatusViewModel = this.viewModel;
                                                                                    if (processStatusViewModel != null) {
                                                                                        // Observing with the view lifecycle owner removes
                                                                                        // the observer when the view is destroyed. LiveData
                                                                                        // also hands the latest stored value, if there is
                                                                                        // one, to the observer once it becomes active.
                                                                                        processStatusViewModel.cpuSource.observe(getViewLifecycleOwner(), sort -> onSortChanged((Pair) sort));
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                                                                        throw null;
                                                                                    }
                                                                                }
                                                                            }
                                                                            // The inflated root is the LinearLayout that the
                                                                            // binding keeps. It is returned as the fragment's
                                                                            // view.
                                                                            ProcessMonitorBinding binding12 = this.binding;
                                                                            if (binding12 != null) {
                                                                                LinearLayout root = (LinearLayout) binding12.root;
                                                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                return root;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                            throw null;
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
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
        // Reached only when a lookup returned null. getResourceName turns missingId into the
        // view's resource name for the message.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        throw new NullPointerException(concat);
    }

    @Override
    public final void onPause() {
        // Fragment throws SuperNotCalledException if super is not called.
        super.onPause();
        // Cancelling loadJob stops a load that is still running while the fragment is paused.
        // onResume starts a new one.
        ProcessStatusViewModel processStatusViewModel = this.viewModel;
        if (processStatusViewModel != null) {
            Job job = processStatusViewModel.loadJob;
            if (job != null) {
                // Passing null cancels with a default CancellationException. When no load has been
                // started, the job is null and nothing happens.
                job.cancel(null);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ProcessMonitorBinding binding = this.binding;
        if (binding != null) {
            ((PostponeSwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
            refreshData();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    public final void refreshData() {
        // The pull listener and the sort observer can fire after the fragment has left its
        // activity. The isAdded and context checks drop the load in that case.
        if (getContext() != null && isAdded()) {
            ProcessStatusViewModel processStatusViewModel = this.viewModel;
            if (processStatusViewModel != null) {
                // The load result is not returned here. The view model delivers it later, and it
                // reaches the screen through onProcessResult.
                processStatusViewModel.loadList();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
        }
    }

    /**
     * Resets all four headers to the plain color with no icon, then highlights the header that
     * matches sortKey, using the icon picked by ascending. Any sortKey other than "name", "pid" or "memory",
     * including "cpu" and unknown keys, highlights cpu. A null context changes nothing; a null sortKey
     * throws at hashCode.
     */
    public final void updateSortIndicator(String sortKey, boolean ascending) {
        Context context = getContext();
        if (context != null) {
            // One neutral color is read once and used to reset all four headers before one of them
            // is highlighted.
            int color = context.getColor(2131099727);
            ProcessMonitorBinding binding = this.binding;
            if (binding != null) {
                ((TextView) binding.pidSortButton).setTextColor(color);
                ProcessMonitorBinding binding2 = this.binding;
                if (binding2 != null) {
                    ((TextView) binding2.pidSortButton).setCompoundDrawables(null, null, null, null);
                    ProcessMonitorBinding binding3 = this.binding;
                    if (binding3 != null) {
                        ((TextView) binding3.nameSortButton).setTextColor(color);
                        ProcessMonitorBinding binding4 = this.binding;
                        if (binding4 != null) {
                            ((TextView) binding4.nameSortButton).setCompoundDrawables(null, null, null, null);
                            ProcessMonitorBinding binding5 = this.binding;
                            if (binding5 != null) {
                                ((TextView) binding5.cpuSortButton).setTextColor(color);
                                ProcessMonitorBinding binding6 = this.binding;
                                if (binding6 != null) {
                                    ((TextView) binding6.cpuSortButton).setCompoundDrawables(null, null, null, null);
                                    ProcessMonitorBinding binding7 = this.binding;
                                    if (binding7 != null) {
                                        ((TextView) binding7.memorySortButton).setTextColor(color);
                                        ProcessMonitorBinding binding8 = this.binding;
                                        if (binding8 != null) {
                                            ((TextView) binding8.memorySortButton).setCompoundDrawables(null, null, null, null);
                                            // The string switch is done by hash code, and each
                                            // branch confirms the key with equals. The outer test
                                            // selects memory, the middle one pid and the inner one
                                            // name. If a hash matches but equals fails, the code
                                            // falls through to the cpu highlight below.
                                            int hashCode = sortKey.hashCode();
                                            if (hashCode != -1077756671) {
                                                if (hashCode != 110987) {
                                                    if (hashCode == 3373707 && sortKey.equals("name")) {
                                                        ProcessMonitorBinding binding9 = this.binding;
                                                        if (binding9 != null) {
                                                            TextView textView = (TextView) binding9.nameSortButton;
                                                            // ascending picks one of a pair of icons; all four headers
                                                            // use the same pair.
                                                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, ascending ? 2131231037 : 2131231038, 0);

                                                            // The highlight color is read separately from the
                                                            // reset color. Only the chosen header gets it.
                                                            textView.setTextColor(context.getColor(2131099726));
                                                            return;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                        throw null;
                                                    }
                                                } else if (sortKey.equals("pid")) {
                                                    ProcessMonitorBinding binding10 = this.binding;
                                                    if (binding10 != null) {
                                                        TextView textView2 = (TextView) binding10.pidSortButton;
                                                        // Same icon choice as the name branch. For example,
                                                        // ascending false gives the second icon of the pair
                                                        // beside pid.
                                                        textView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, ascending ? 2131231037 : 2131231038, 0);
                                                        textView2.setTextColor(context.getColor(2131099726));
                                                        return;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                            } else if (sortKey.equals("memory")) {
                                                ProcessMonitorBinding binding11 = this.binding;
                                                if (binding11 != null) {
                                                    TextView textView3 = (TextView) binding11.memorySortButton;
                                                    textView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, ascending ? 2131231037 : 2131231038, 0);
                                                    textView3.setTextColor(context.getColor(2131099726));
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                            // Reached for "cpu" and for every key that matched no
                                            // branch above. This is why an unknown key highlights
                                            // cpu.
                                            ProcessMonitorBinding binding12 = this.binding;
                                            if (binding12 != null) {
                                                TextView textView4 = (TextView) binding12.cpuSortButton;
                                                textView4.setCompoundDrawablesWithIntrinsicBounds(0, 0, ascending ? 2131231037 : 2131231038, 0);
                                                textView4.setTextColor(context.getColor(2131099726));
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * A sort change from the header clicks: the header is redrawn and the list reloaded with the
     * spinner showing. Ignored while the fragment has no activity.
     */
    public final void onSortChanged(Pair sort) {
        if (getActivity() != null && this.binding != null) {
            // The second element is cast to Boolean and unboxed, so a pair whose second value is
            // null throws here.
            updateSortIndicator((String) sort.getFirst(), (Boolean) sort.getSecond());
            ((PostponeSwipeRefreshLayout) this.binding.refreshLayout).setRefreshing(true);
            refreshData();
        }
    }

    /**
     * One result of the view model's polling: a list replaces the rows (a copy, so later changes
     * to the result do not reach the screen); a failure shows the NAS error.
     */
    public final void onProcessResult(ApiResult result) {
        // A result that arrives after the fragment has left its activity, or before the view has
        // been bound, is dropped without touching any views.
        if (getActivity() == null || this.binding == null) {
            return;
        }
        ((PostponeSwipeRefreshLayout) this.binding.refreshLayout).setRefreshing(false);
        if (result instanceof DataResult) {
            // With no adapter, which happens when onCreateView had no context, the rows are
            // discarded, but the spinner has still been stopped.
            if (this.adapter != null) {
                this.adapter.items = new ArrayList((Collection) ((DataResult) result).data);
                // A full data-set change redraws every row. No per-item diff is computed.
                this.adapter.notifyDataSetChanged();
            }
        } else if (result instanceof Failure) {
            Failure failure = (Failure) result;
            // The failure's code and message are passed through unchanged. Any other ApiResult
            // subtype only stops the spinner.
            LoginErrors.showLoginError(getActivity(), failure.code, failure.message);
        }
    }

    @Override
    public final void onClick(View view) {
        // A null view is ignored, so it neither changes the sort nor publishes a pair.
        if (view != null) {
            int id = view.getId();
            ProcessStatusViewModel processStatusViewModel = this.viewModel;
            if (processStatusViewModel != null) {
                // This becomes the new sort direction (true = ascending), kept in the view model's
                // loaded flag. It stays true unless the same header is clicked again while loaded is
                // already true. For example, with selectedTab "cpu" and
                // loaded true: clicking cpu gives false, clicking cpu again gives true, and
                // clicking memory from any state gives true.
                boolean ascending = true;
                // An id outside the four headers changes nothing in the view model, but the
                // current key and direction are still published below.
                switch (id) {
                    case R.id.cpu_sort_layout:
                        if (Intrinsics.areEqual(processStatusViewModel.selectedTab, "cpu") && processStatusViewModel.loaded) {
                            ascending = false;
                        }
                        // The direction is stored before selectedTab changes, because the test
                        // above compares against the previous selectedTab.
                        processStatusViewModel.loaded = ascending;
                        processStatusViewModel.selectedTab = "cpu";
                        break;
                    case R.id.memory_sort_layout:
                        if (Intrinsics.areEqual(processStatusViewModel.selectedTab, "memory") && processStatusViewModel.loaded) {
                            ascending = false;
                        }
                        processStatusViewModel.loaded = ascending;
                        processStatusViewModel.selectedTab = "memory";
                        break;
                    case R.id.name_sort_layout:
                        if (Intrinsics.areEqual(processStatusViewModel.selectedTab, "name") && processStatusViewModel.loaded) {
                            ascending = false;
                        }
                        processStatusViewModel.loaded = ascending;
                        processStatusViewModel.selectedTab = "name";
                        break;
                    case R.id.pid_sort_layout:
                        if (Intrinsics.areEqual(processStatusViewModel.selectedTab, "pid") && processStatusViewModel.loaded) {
                            ascending = false;
                        }
                        processStatusViewModel.loaded = ascending;
                        processStatusViewModel.selectedTab = "pid";
                        break;
                }
                // The holder comes from the view model's cpuSourceLazy. The pair is built from the
                // fields just written, so it always carries the new key.
                AnyThreadLiveData valueHolder = processStatusViewModel.cpuSourceLazy.getValue();
                String selectedTab = processStatusViewModel.selectedTab;

                // The pair is published as the key first and the direction second. For example, a
                // first click on pid gives ("pid", true).
                valueHolder.setValue(new Pair(selectedTab, Boolean.valueOf(processStatusViewModel.loaded)));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }
}
