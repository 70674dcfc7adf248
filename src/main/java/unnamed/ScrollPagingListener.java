/*
 * One listener class serves many screens, with `kind` fixing both the type of `target` and the
 * branch taken. `onScrollStateChanged` handles kinds 0 to 3 and 5 to 9 once scrolling goes idle
 * (`newState` 0). It compares the value from the layout manager's `a1()` with the count of loaded
 * items and, while the count is below a bound held in the view model, requests more starting at
 * that count. Several kinds also set the adapter's footer state. `onScrolled` acts only for kind
 * 4, recomputing a `FastScroller`'s thumbs.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.appcentral.log.AppCentralLogActivity;

import java.util.ArrayList;

/**
 * Loads the next page of a list when it stops scrolling at its last item,
 * and keeps the fast scroller thumbs in step with the list.
 */
public final class ScrollPagingListener extends RecyclerView.OnScrollListener {
    /**
     * 0 is `AppCentralLogActivity`, 1 `BaseAppListFragment`, 2 `SystemLogFragment`, 3
     * `ConnectionLogFragment`, 4 `FastScroller`, 5 `ListFragment2`, 6
     * `FileAccessLogSearchFragment`, 7 `SearchResultFragment`, 8 `StorageListFragment` and 9
     * `SearchListFragment`; a mismatched `target` throws `ClassCastException` at the cast.
     */
    public final int kind;
    public final Object target;

    public ScrollPagingListener(final int i, final Object target) {
        this.kind = i;
        this.target = target;
    }

    private final void onScrolledUnused(final RecyclerView recyclerView, final int dx, final int dy) {}

    private final void onScrolledUnhandled(final RecyclerView recyclerView, final int dx, final int dy) {}

    private final void onScrolledIgnored(final RecyclerView recyclerView, final int dx, final int dy) {}

    private final void onScrolledSkipped(final RecyclerView recyclerView, final int dx, final int dy) {}

    private final void onScrolledNoOp(final RecyclerView recyclerView, final int dx, final int dy) {}

    private final void onScrolledDiscarded(final RecyclerView recyclerView, final int dx, final int dy) {}

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        switch (this.kind) {
            case 0: {
                final AppCentralLogActivity appCentralLogActivity = (AppCentralLogActivity) this.target;
                // 0 is the idle scroll state, so loading starts only after the list settles, not
                // on every drag.
                if (newState == 0) {
                    final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null && appCentralLogActivity.viewModel != null && appCentralLogActivity.logAdapter != null) {
                        final int lastVisible = layoutManager.a1();
                        final ArrayList items = appCentralLogActivity.viewModel.items;
                        // A null list counts as 0 items.
                        if (lastVisible == (items == null ? 0 : items.size())) {
                            final LogListViewModel viewModel = appCentralLogActivity.viewModel;
                            // Loads more only while the count is below `page`; for example, 50
                            // items with `page` 120 call `loadLogs(50, 50)`.
                            if (viewModel.items.size() < viewModel.page) {
                                final ArrayList loaded = viewModel.items;
                                // The offset is the current count and the batch size is 50.
                                viewModel.loadLogs(loaded != null ? loaded.size() : 0, 50);
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                final BaseAppListFragment baseAppListFragment = (BaseAppListFragment) this.target;
                if (newState == 0) {
                    final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null && baseAppListFragment.loader != null && baseAppListFragment.adapter != null
                            && layoutManager.a1() == baseAppListFragment.loader.apps.size()) {
                        // For example, 100 apps with `pageOffset` 230 call `loadPage(100, 50)`;
                        // 230 apps stop loading.
                        if (baseAppListFragment.loader.apps.size() < baseAppListFragment.loader.pageOffset) {
                            final BaseAppListViewModel loader = baseAppListFragment.loader;
                            if (loader.apps.size() < loader.pageOffset) {
                                loader.loadPage(loader.apps.size(), 50);
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                final SystemLogFragment systemLogFragment = (SystemLogFragment) this.target;
                if (newState == 0) {
                    final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        final int lastVisible = layoutManager.a1();
                        final ArrayList items = systemLogFragment.logViewModel.systemLogItems;
                        // Both conditions must hold: for example, 40 items with `auditPage` 95 set
                        // footer 1 and call `loadSystemLogs(40)`.
                        if (lastVisible == (items != null ? items.size() : 0) && lastVisible < systemLogFragment.logViewModel.auditPage) {
                            // The footer is switched to state 1 before the request starts.
                            systemLogFragment.adapter.setFooterState(1);
                            final ArrayList loaded = systemLogFragment.logViewModel.systemLogItems;
                            systemLogFragment.logViewModel.loadSystemLogs(loaded != null ? loaded.size() : 0);
                        }
                    }
                }
                break;
            }
            case 3: {
                final ConnectionLogFragment connectionLogFragment = (ConnectionLogFragment) this.target;
                if (newState != 0) {
                    break;
                }
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null && connectionLogFragment.viewModel != null) {
                    final int lastVisible = layoutManager.a1();
                    final ArrayList items = connectionLogFragment.viewModel.items;
                    // In kinds 3, 6 and 9, either a mismatch with the count or a full list sets
                    // footer state 2 and stops; otherwise footer 1 is set and more is loaded.
                    if (lastVisible != (items != null ? items.size() : 0)
                            || connectionLogFragment.viewModel.items.size() >= connectionLogFragment.viewModel.total) {
                        connectionLogFragment.adapter.setFooterState(2);
                        break;
                    }
                    connectionLogFragment.adapter.setFooterState(1);
                    final LogPageViewModel viewModel = connectionLogFragment.viewModel;
                    final ArrayList loaded = viewModel.items;
                    if (loaded.size() < viewModel.total) {
                        final int itemCount = loaded.size();
                        // A count of 0 clears the list and loads from the start, so 0 items with
                        // `total` 30 call `loadItems(0)`, while 20 items call `loadItems(20)`.
                        if (itemCount == 0) {
                            loaded.clear();
                            viewModel.loadItems(0);
                            break;
                        }
                        viewModel.loadItems(itemCount);
                    }
                }
                break;
            }
            case 5: {
                final ListFragment2 listFragment2 = (ListFragment2) this.target;
                if (newState == 0) {
                    final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        final int lastVisible = layoutManager.a1();
                        final ArrayList items = listFragment2.viewModel.auditLogItems;
                        // Audit items are bounded by `systemPage`, with footer 1 before
                        // `loadAuditLogs`.
                        if (lastVisible == (items != null ? items.size() : 0) && lastVisible < listFragment2.viewModel.systemPage) {
                            listFragment2.adapter.setFooterState(1);
                            final ArrayList loaded = listFragment2.viewModel.auditLogItems;
                            listFragment2.viewModel.loadAuditLogs(loaded != null ? loaded.size() : 0);
                        }
                    }
                }
                break;
            }
            case 6: {
                final FileAccessLogSearchFragment fileAccessLogSearchFragment = (FileAccessLogSearchFragment) this.target;
                if (newState != 0) {
                    break;
                }
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null && fileAccessLogSearchFragment.viewModel != null) {
                    final int lastVisible = layoutManager.a1();
                    final ArrayList items = fileAccessLogSearchFragment.viewModel.results;
                    if (lastVisible != (items != null ? items.size() : 0)
                            || fileAccessLogSearchFragment.viewModel.results.size() >= fileAccessLogSearchFragment.viewModel.page) {
                        fileAccessLogSearchFragment.adapter.setFooterState(2);
                        break;
                    }
                    fileAccessLogSearchFragment.adapter.setFooterState(1);
                    final FileAccessLogSearchViewModel viewModel = fileAccessLogSearchFragment.viewModel;
                    final ArrayList results = viewModel.results;
                    if (results.size() < viewModel.page) {
                        final int itemCount = results.size();
                        if (itemCount == 0) {
                            results.clear();
                            viewModel.search(0);
                            break;
                        }
                        viewModel.search(itemCount);
                    }
                }
                break;
            }
            case 7: {
                final SearchResultFragment searchResultFragment = (SearchResultFragment) this.target;
                if (newState != 0) {
                    break;
                }
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Unlike kinds 2, 5 and 8, this kind also requires the view model and adapter to
                // exist.
                if (layoutManager != null && searchResultFragment.viewModel != null && searchResultFragment.adapter != null) {
                    final int lastVisible = layoutManager.a1();
                    final ArrayList items = searchResultFragment.viewModel.items;
                    if (lastVisible == (items == null ? 0 : items.size())
                            && searchResultFragment.viewModel.items.size() < searchResultFragment.viewModel.page) {
                        searchResultFragment.adapter.setFooterState(1);
                        final LogListViewModel viewModel = searchResultFragment.viewModel;
                        final ArrayList loaded = viewModel.items;
                        viewModel.loadLogs(loaded != null ? loaded.size() : 0, 50);
                    }
                }
                break;
            }
            case 8: {
                final StorageListFragment storageListFragment = (StorageListFragment) this.target;
                if (newState == 0) {
                    final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        final int lastVisible = layoutManager.a1();
                        final ArrayList items = storageListFragment.viewModel.connectionLogItems;
                        // Connection log items are bounded by `connectionPage`.
                        if (lastVisible == (items != null ? items.size() : 0) && lastVisible < storageListFragment.viewModel.connectionPage) {
                            storageListFragment.adapter.setFooterState(1);
                            final ArrayList loaded = storageListFragment.viewModel.connectionLogItems;
                            storageListFragment.viewModel.loadConnectionLogs(loaded != null ? loaded.size() : 0);
                        }
                    }
                }
                break;
            }
            case 9: {
                final SearchListFragment searchListFragment = (SearchListFragment) this.target;
                if (newState != 0) {
                    break;
                }
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null && searchListFragment.viewModel != null) {
                    final int lastVisible = layoutManager.a1();
                    final ArrayList items = searchListFragment.viewModel.results;
                    // Results are bounded by `page`, as in kind 6, and are loaded through
                    // `loadPage`.
                    if (lastVisible != (items != null ? items.size() : 0)
                            || searchListFragment.viewModel.results.size() >= searchListFragment.viewModel.page) {
                        searchListFragment.adapter.setFooterState(2);
                        break;
                    }
                    searchListFragment.adapter.setFooterState(1);
                    final SearchViewModel viewModel = searchListFragment.viewModel;
                    final ArrayList results = viewModel.results;
                    if (results.size() < viewModel.page) {
                        final int itemCount = results.size();
                        if (itemCount == 0) {
                            results.clear();
                            viewModel.loadPage(0);
                            break;
                        }
                        viewModel.loadPage(itemCount);
                    }
                }
                break;
            }
            default:
                // Kind 4 and any unlisted kind ignore scroll-state changes.
                return;
        }
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        switch (this.kind) {
            // Kinds 2 and 3 take no action on scroll, like every kind except 4.
            case 2:
            case 3:
                break;
            case 4: {
                final FastScroller fastScroller = (FastScroller) this.target;
                final int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
                final int verticalOffset = recyclerView.computeVerticalScrollOffset();
                final int minRange = fastScroller.minRange;
                final int verticalRange = fastScroller.recyclerView.computeVerticalScrollRange();
                final int viewHeight = fastScroller.viewHeight;
                // A bar is shown only when the content exceeds the view and the view is at least
                // `minRange`; for example, range 3000, height 1000 and `minRange` 48 show the
                // vertical bar.
                fastScroller.verticalVisible = (verticalRange - viewHeight > 0 && viewHeight >= minRange);
                final int horizontalRange = fastScroller.recyclerView.computeHorizontalScrollRange();
                final int viewWidth = fastScroller.viewWidth;
                fastScroller.horizontalVisible = (horizontalRange - viewWidth > 0 && viewWidth >= minRange);

                // With neither bar needed, the scroller moves to state 0 unless it is already
                // there.
                if (!fastScroller.verticalVisible && !fastScroller.horizontalVisible) {
                    if (fastScroller.state != 0) {
                        fastScroller.setState(0);
                    }
                    break;
                }
                if (fastScroller.verticalVisible) {
                    // The offset scales the scroll position plus half the view by view/range, and
                    // the length is view²/range capped at the view. For example, offset 500,
                    // height 1000 and range 4000 give offset (500+500)·1000/4000 = 250 and length
                    // 250.
                    fastScroller.verticalThumbOffset = (int)((verticalOffset + viewHeight / 2.0f) * viewHeight / verticalRange);
                    fastScroller.verticalThumbLength = Math.min(viewHeight, viewHeight * viewHeight / verticalRange);
                }
                if (fastScroller.horizontalVisible) {
                    fastScroller.horizontalThumbOffset = (int)((horizontalOffset + viewWidth / 2.0f) * viewWidth / horizontalRange);
                    fastScroller.horizontalThumbLength = Math.min(viewWidth, viewWidth * viewWidth / horizontalRange);
                }
                // Only states 0 and 1 move to state 1; any other state is left untouched.
                if (fastScroller.state != 0 && fastScroller.state != 1) {
                    break;
                }
                fastScroller.setState(1);
                break;
            }
            default:
                return;
        }
    }
}
