/*
 * Shows a paged grid of app icons with count badges and a row of page-indicator tabs. onCreateView
 * binds the layout, sizes the grid through setupGridLayout (which posts setupPageTabs), fills the
 * adapter from the apps list, and wires LiveData observers and a flow collector that update
 * badges. The badge helpers change AdmApp objects held in apps, which the adapter also holds, then
 * call notifyDataSetChanged so the grid redraws. They rely on mBinding and adapter, so
 * onCreateView must have run before them. showGuide records the guide as shown, then scrolls to
 * the page holding the settings app.
 */
package com.velveza.aimaster.main

import android.content.res.Configuration
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.R
import com.velveza.aimaster.main.data.AdmApp
import com.velveza.aimaster.main.viewmodel.MainViewModel
import com.velveza.aimaster.security.utility.SecuritySettingsProvider
import com.velveza.aimaster.utils.grid.GridPageLayoutManager
import com.velveza.aimaster.utils.grid.GridPageRecyclerView
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.AdmFragmentWrapper
import unnamed.BaseFragment
import unnamed.ChartBinding
import unnamed.DataResult
import unnamed.GridItemDecoration
import unnamed.GridPageSnapHelper
import unnamed.GuidePreferences
import unnamed.MultiTypeAdapter3
import unnamed.PortChecker
import unnamed.isVersionNewerWithSuffix
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.viewbinding.ViewBindings
import com.velveza.aimaster.main.utilities.AdmAppDefine

class AdmFragment : BaseFragment() {
    lateinit var mBinding: ChartBinding
    var container: ViewGroup? = null
    var adapter: MultiTypeAdapter3? = null
    var layoutManager: GridPageLayoutManager? = null
    var itemDecoration: GridItemDecoration? = null
    /**
     * Built once per fragment instance from the ID list. The same AdmApp objects are added to the
     * adapter, so a badge change made through getAppById shows in the grid after
     * notifyDataSetChanged.
     */
    private val apps: List<AdmApp> by lazy { AdmAppDefine.INSTANCE.getAppIdList().map { AdmApp(id = it, icon = AdmAppDefine.INSTANCE.getIcon(it), nameResourceId = AdmAppDefine.INSTANCE.getName(it)) } }
    private val viewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.container = container

        // Bind the views of the inflated layout
        val view = inflater.inflate(2131493069, null, false)
        val rootLayout = view as ConstraintLayout
        // Each required child lookup throws with the resource name when the view is absent, so a
        // layout mismatch fails at inflation instead of at first use.
        val recyclerView = ViewBindings.findChildViewById<View>(view, 2131296349) as GridPageRecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131296349)
            )
        val tabLayout = ViewBindings.findChildViewById<View>(view, 2131296845) as TabLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131296845)
            )
        mBinding = ChartBinding(rootLayout, rootLayout, recyclerView, tabLayout, 14)

        // Lowercasing makes the check case-insensitive, so any host containing "as52" or "as53" in
        // any case gets the alternate background.
        val host = LoginSession.getNasHost().lowercase()
        if (host.contains("as52") || host.contains("as53")) {
            (mBinding.contentLayout as ConstraintLayout).setBackgroundResource(R.drawable.bg_upgrade_frame_band_as52_as53)
        }
        // This must come after mBinding is assigned, because setupGridLayout reaches the recycler
        // view through the binding.
        setupGridLayout()

        // Create adapter
        val adapter = MultiTypeAdapter3()
        // Clearing first means the new adapter holds each entry of apps exactly once.
        adapter.getItems().clear()
        adapter.getItems().addAll(apps)
        // A separate AdmFragmentWrapper is also given to the recycler view below as its
        // size-change listener.
        adapter.listener = AdmFragmentWrapper(this)

        this.adapter = adapter

        // DefaultItemAnimator's constructor creates its pending and running animation lists.
        val itemAnimator = DefaultItemAnimator()
        (mBinding.recyclerView as GridPageRecyclerView).itemAnimator = itemAnimator
        (mBinding.recyclerView as GridPageRecyclerView).adapter = this.adapter

        (mBinding.recyclerView as GridPageRecyclerView).setOnSizeChangeListener(AdmFragmentWrapper(this))
        GridPageSnapHelper().attachToRecyclerView(mBinding.recyclerView as GridPageRecyclerView)

        // ActivityAiMasterSettingsBinding.getInstance().setEnabled(false): the app settings singleton behind this call (its
        // enabled flag is set again by the pre-task chain, main/pretask) has no file yet.

        viewModel.securitySettings.observe(viewLifecycleOwner) { refreshBadges() }
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed, even if
        // the fragment itself lives on.
        viewModel.firmwareHolder.observe(viewLifecycleOwner) { (activity as? MainActivity)?.pushUpdateDataToFragment() }

        viewLifecycleOwner.lifecycleScope.launch {
            // The launch belongs to the view's lifecycle scope, but the repeat is keyed to the
            // fragment's own lifecycle. Collection runs only while RESUMED and restarts on each
            // resume. collectLatest drops the handling of an older value when a newer one arrives.
            this@AdmFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.taskUpdater.collectLatest { result ->
                    when (result) {
                        is DataResult -> {
                            // The payload must be a Number, or the cast throws. For example, 3
                            // shows badge "3" on app 7, while 0 or a negative value clears the
                            // text and hides the badge.
                            val text = (result.data as Number).toInt()
                            val app = getAppById(7)
                            app?.apply {
                                if (text > 0) {
                                    badgeText = text.toString()
                                    isShowBadge = true
                                } else {
                                    badgeText = ""
                                    isShowBadge = false
                                }
                                this@AdmFragment.adapter?.notifyDataSetChanged()
                            }
                        }

                    }
                }
            }
        }

        return mBinding.root as ConstraintLayout
    }

    override fun onResume() {
        super.onResume()
        // refreshBadges first uses the values already held. The securitySettings observer set up
        // in onCreateView runs it again on each new value.
        refreshBadges()
        viewModel.loadSecuritySettings()
    }

    fun getAppById(appId: Int): AdmApp? {
        // Returns null when no app has the ID, and every caller in this class then skips its badge
        // work.
        return apps.firstOrNull { it.id == appId }
    }

    fun removeBadgeTag(badgeTag: String) {
        // App 9's badge shows how many tags it holds. For example, with tags A and B, removing A
        // leaves 1, so "1" is shown. At 0 the badge is hidden, but badgeText keeps its old value.
        val app = getAppById(9)
        app?.apply {
            removeBadgeTag(badgeTag)
            val count = getBadgeTagCount()
            if (count > 0) {
                badgeText = count.toString()
                isShowBadge = true
            } else {
                isShowBadge = false
            }
            adapter?.notifyDataSetChanged()
        }
    }

    fun setupGridLayout() {
        val density = resources.displayMetrics.density
        val heightPixels = resources.displayMetrics.heightPixels
        // Worked example in portrait with heightPixels 2000 and density 2.5: the available height
        // is 1520 and an icon is 360 px, so 4.22 + 0.3 truncates to 4 rows. The +0.3 rounds up
        // only when the fraction is at least 0.7.
        val availableHeight =
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Landscape mode
                (heightPixels * 0.51).toInt()
            } else {
                // Portrait mode
                (heightPixels * 0.76).toInt()
            }

        val iconHeightPx = 144 * density
        var rowCount = ((availableHeight / iconHeightPx) + 0.3).toInt()

        // Handle case where rowCount > 20 or rowCount <= 0
        if (rowCount > 20) {
            rowCount = 20
        } else if (rowCount <= 0) {
            rowCount = 1
        }

        // Calculate column count based on available width
        val availableWidth = resources.displayMetrics.widthPixels
        val iconWidthPx = 112 * density
        // Continuing the example with widthPixels 1080: an icon is 280 px wide, so 3.857 truncates
        // to 3 columns and pageSize is 12. Width gets no rounding bonus.
        var colCount = (availableWidth / iconWidthPx).toInt()

        // Handle case where columnCount > 20 or columnCount <= 0
        if (colCount > 20) {
            colCount = 20
        } else if (colCount <= 0) {
            colCount = 1
        }
        // Create and configure the GridPageLayoutManager
        layoutManager = GridPageLayoutManager().apply {
            // These are starting values only. setupPageTabs reads pageCount later, from a posted
            // runnable, not here.
            pageCount = 1
            cellWidth = 0
            cellHeight = 0
            freeWidth = 0
            freeHeight = 0
            scrollX = 0
            scrollY = 0
            this.rowCount = rowCount
            columnCount = colCount
            pageSize = rowCount * colCount
            orientation = RecyclerView.VERTICAL
            itemRects = SparseArray()
        }

        // Remove the existing item decoration, if any
        itemDecoration?.let { (mBinding.recyclerView as GridPageRecyclerView).removeItemDecoration(it) }

        // Calculate the spacing in pixels
        val spacingPx = (8 * density).toInt()

        // Create a new GridItemDecoration with the correct parameters
        itemDecoration = GridItemDecoration(
            rowCount,
            colCount,
            spacingPx
        )

        // Set the layout manager and add the item decoration to the RecyclerView
        (mBinding.recyclerView as GridPageRecyclerView).setLayoutManager(layoutManager)
        // The decoration gets the same row and column counts as the layout manager, so spacing
        // follows the current grid shape.
        itemDecoration?.let { (mBinding.recyclerView as GridPageRecyclerView).addItemDecoration(it) }

        // Post a follow-up Runnable on the RecyclerView
        (mBinding.recyclerView as GridPageRecyclerView).post { setupPageTabs() }
    }

    fun addBadgeTag(badgeTag: String) {
        // Unlike removeBadgeTag, this always shows the badge, with the tag count as its text.
        val app = getAppById(9)
        app?.apply {
            addBadgeTag(badgeTag)
            badgeText = getBadgeTagCount().toString()
            isShowBadge = true
            adapter?.notifyDataSetChanged()
        }
    }

    fun refreshBadges() {
        val user = LoginSession.reviveHelper
        // The session version chooses the path. When isVersionNewerWithSuffix returns true for
        // "4.0.7.A000", app 12's badge mirrors viewModel.securityIssueCount. Otherwise app 9's
        // badge is driven by the "BADGE_TAG_SECURITY" tag.
        if (isVersionNewerWithSuffix("4.0.7.A000", LoginSession.getVersion())) {
            val app = getAppById(12)
            app?.apply {
                val count = viewModel.securityIssueCount
                if (count > 0) {
                    badgeText = count.toString()
                    isShowBadge = true
                } else {
                    badgeText = ""
                    isShowBadge = false
                }
                adapter?.notifyDataSetChanged()
            }
        } else {
            // With no cached settings the method returns and leaves the badge as it was.
            val settings = SecuritySettingsProvider.cachedSettings ?: return
            val httpPort = settings.httpPort
            val httpsPort = settings.httpsPort
            val isSshEnabled = settings.isSshEnable
            val isSftpEnabled = settings.isSftpEnable
            val checkBadgeHttpPort = PortChecker.isReserved(httpPort)
            val checkBadgeHttpsPort = PortChecker.isReserved(httpsPort)
            // Any one condition adds the tag. For example, with both ports unreserved and only
            // SFTP enabled, the tag is still added and counted.
            if (checkBadgeHttpPort || checkBadgeHttpsPort || isSshEnabled || isSftpEnabled) {
                addBadgeTag("BADGE_TAG_SECURITY")
            } else {
                removeBadgeTag("BADGE_TAG_SECURITY")
            }
        }
    }

    /**
     * One indicator tab per grid page (what the post after setupGridLayout runs): selecting a tab
     * scrolls to its page, scrolling the grid selects the page's tab, and one page or fewer hides
     * the tabs with INVISIBLE, which keeps their space.
     */
    fun setupPageTabs() {
        val tabLayout = mBinding.tabLayout as TabLayout
        // Clearing tabs and listeners first keeps a rerun from duplicating tabs or stacking tab
        // listeners.
        tabLayout.removeAllTabs()
        tabLayout.clearOnTabSelectedListeners()
        val pageCount = layoutManager?.pageCount ?: 0
        for (position in 0 until pageCount) {
            val tab = tabLayout.newTab()
            tab.setIcon(2131230945)
            // Passing tabCount == 0 as the selected flag selects only the first tab added.
            tabLayout.addTab(tab, position, tabLayout.tabCount == 0)
        }
        tabLayout.setScrollPosition(0, 0.0f, true, true)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A null layout manager ignores the selection; scrolling starts only when the page differs.
                val manager = layoutManager ?: return
                if (manager.getCurrentPage() != tab.position) {
                    manager.smoothScrollToPage(tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        (mBinding.recyclerView as GridPageRecyclerView).setOnScrollChangeListener { _, _, _, _, _ ->
            val manager = layoutManager
            if (manager != null) {
                // Selecting here fires onTabSelected, which finds the page already current and
                // does not scroll, so scroll and selection do not loop. setOnScrollChangeListener
                // replaces any earlier listener.
                tabLayout.selectTab(tabLayout.getTabAt(manager.getCurrentPage()))
            }
        }
        tabLayout.visibility = if (pageCount <= 1) View.INVISIBLE else View.VISIBLE
    }

    /**
     * The ADM settings hint (MainActivity asks for it when the grid is shown): brings the page that
     * holds the ADM settings app into view. The hint overlay drawn over its icon belongs to the
     * pre-task chain (main/pretask/AdmSettingsHintTask), still out of the build.
     */
    fun showGuide() {
        // No overlay waits on a tap here, so the guide is done and the chain goes on (the update badge comes last).
        GuidePreferences.getInstance().setDashboardGuideShown(true)
        (activity as? MainActivity)?.dispatchPendingPrompt()
        // Worked example: index 13 with pageSize 12 gives page 1. indexOfFirst returns -1 when the
        // ID is absent, which the check below handles.
        val index = apps.indexOfFirst { it.id == AdmAppDefine.APP_ID_ADM_SETTINGS }
        // The guide flag and prompt dispatch above run even when one of these early returns skips
        // the scroll.
        val manager = layoutManager ?: return
        if (index < 0) return
        val targetPage = index / manager.pageSize
        if (manager.getCurrentPage() != targetPage) {
            // This jumps straight to the page, while the tab path uses smoothScrollToPage.
            manager.scrollToPage(targetPage)
        }
    }
}
