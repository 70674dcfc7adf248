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
import unnamed.ActivityAiMasterSettingsBinding
import unnamed.AdmFragmentWrapper
import unnamed.BaseFragment
import unnamed.ChartBinding
import unnamed.DataResult
import unnamed.DefaultValueFactory
import unnamed.FragmentObserver
import unnamed.GridItemDecoration
import unnamed.GridPageSnapHelper
import unnamed.MultiTypeAdapter3
import unnamed.ObserverAdapter
import unnamed.PortChecker
import unnamed.ProcessUtils
import unnamed.SwitchRunnable
import unnamed.ViewBindingHelper
import unnamed.jz0

class AdmFragment : BaseFragment() {
    lateinit var mBinding: ChartBinding
    var container: ViewGroup? = null
    var adapter: MultiTypeAdapter3? = null
    var layoutManager: GridPageLayoutManager? = null
    var itemDecoration: GridItemDecoration? = null
    private val apps: List<AdmApp> by lazy(DefaultValueFactory(5))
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
        // A layout without this view fails here with the view's resource name instead of failing
        // later.
        val recyclerView = ViewBindingHelper.findChildViewById(view, 2131296349) as GridPageRecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131296349)
            )
        val tabLayout = ViewBindingHelper.findChildViewById(view, 2131296845) as TabLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131296845)
            )
        mBinding = ChartBinding(rootLayout, rootLayout, recyclerView, tabLayout, 14)

        // Lowercased so the model match ignores case.
        val host = LoginSession.reviveHelper.getInstance().nasHost.lowercase()
        if (host.contains("as52") || host.contains("as53")) {
            (mBinding.contentLayout as ConstraintLayout).setBackgroundResource(R.drawable.bg_upgrade_frame_band_as52_as53)
        }
        // Must run after mBinding is assigned, because the grid setup reads mBinding.recyclerView.
        setupGridLayout()

        // Create adapter
        val adapter = MultiTypeAdapter3()
        adapter.items.clear()
        // The adapter holds the same AdmApp objects as apps, so badge changes made through
        // getAppById show in the list once it is notified.
        adapter.items.addAll(apps)
        adapter.listener = AdmFragmentWrapper(this)

        this.adapter = adapter

        val itemAnimator = jz0(1)
        itemAnimator.i = ArrayList()
        itemAnimator.j = ArrayList()
        itemAnimator.k = ArrayList()
        itemAnimator.l = ArrayList()
        itemAnimator.m = ArrayList()
        itemAnimator.n = ArrayList()
        itemAnimator.o = ArrayList()
        itemAnimator.p = ArrayList()
        itemAnimator.q = ArrayList()
        itemAnimator.r = ArrayList()
        itemAnimator.s = ArrayList()
        (mBinding.recyclerView as GridPageRecyclerView).itemAnimator = itemAnimator
        (mBinding.recyclerView as GridPageRecyclerView).adapter = this.adapter

        (mBinding.recyclerView as GridPageRecyclerView).setOnSizeChangeListener(AdmFragmentWrapper(this))
        GridPageSnapHelper().attachToRecyclerView(mBinding.recyclerView as GridPageRecyclerView)

        ActivityAiMasterSettingsBinding.getInstance().setEnabled(false)

        viewModel.appsData.observe(viewLifecycleOwner, ObserverAdapter(0, FragmentObserver(this, 0)))
        viewModel.badgesData.observe(viewLifecycleOwner, ObserverAdapter(0, FragmentObserver(this, 1)))

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while resumed and restarts on each resume; collectLatest drops
            // unfinished handling when a newer result arrives.
            this@AdmFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.resultFlow.collectLatest { result ->
                    when (result) {
                        is DataResult.Success<*> -> {
                            // The cast assumes Success data is a Number, and any other type
                            // throws.
                            val text = (result.data as Number).toInt()
                            val app = getAppById(7)
                            app?.apply {
                                // Zero or a negative count clears the text and hides the badge.
                                if (text > 0) {
                                    badgeText = text.toString()
                                    showBadge = true
                                } else {
                                    badgeText = ""
                                    showBadge = false
                                }
                                // Every item is redrawn because the changed item's position is not
                                // tracked.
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
        // This runs before loadSecuritySettings, so it reads whatever settings were cached before
        // this resume.
        refreshBadges()
        viewModel.loadSecuritySettings()
    }

    /**
     * Returns null when no app has this id, and callers then skip the update.
     */
    fun getAppById(appId: Int): AdmApp? {
        return apps.firstOrNull { it.id == appId }
    }

    fun removeBadgeTag(badgeTag: String) {
        val app = getAppById(9)
        app?.apply {
            removeBadgeTag(badgeTag)
            val count = badgeTagCount
            if (count > 0) {
                badgeText = count.toString()
                showBadge = true
            } else {
                // Only the visibility is cleared; badgeText keeps its last value.
                showBadge = false
            }
            adapter?.notifyDataSetChanged()
        }
    }

    fun setupGridLayout() {
        val density = resources.displayMetrics.density
        val heightPixels = resources.displayMetrics.heightPixels
        val availableHeight =
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Landscape mode
                (heightPixels * 0.51).toInt()
            } else {
                // Portrait mode
                (heightPixels * 0.76).toInt()
            }

        val iconHeightPx = 144 * density
        // Adding 0.3 before truncating rounds a fraction of 0.7 or more up to the next row.
        // Example: portrait, 2400px high at density 3 gives 1824 / 432 = 4.22, plus 0.3 is 4.52,
        // so 4 rows.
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
        // Columns are truncated with no rounding bias. Example: 1080px wide at density 3 gives
        // 1080 / 336 = 3.21, so 3 columns and a page size of 12.
        var colCount = (availableWidth / iconWidthPx).toInt()

        // Handle case where columnCount > 20 or columnCount <= 0
        if (colCount > 20) {
            colCount = 20
        } else if (colCount <= 0) {
            colCount = 1
        }
        // Create and configure the GridPageLayoutManager
        layoutManager = GridPageLayoutManager().apply {
            pageCount = 1
            cellWidth = 0
            cellHeight = 0
            freeWidth = 0
            freeHeight = 0
            scrollX = 0
            scrollY = 0
            this.rowCount = rowCount
            columnCount = colCount
            // With both counts clamped, a page holds between 1 and 400 cells.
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
        itemDecoration?.let { (mBinding.recyclerView as GridPageRecyclerView).addItemDecoration(it) }

        // Post a follow-up Runnable on the RecyclerView
        (mBinding.recyclerView as GridPageRecyclerView).post(SwitchRunnable(3, this))
    }

    fun addBadgeTag(badgeTag: String) {
        val app = getAppById(9)
        app?.apply {
            addBadgeTag(badgeTag)
            badgeText = badgeTagCount.toString()
            showBadge = true
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * One branch shows viewModel.badgeCount on app 12. The other uses cached security settings to
     * add or remove the security tag on app 9.
     */
    fun refreshBadges() {
        val user = LoginSession.reviveHelper
        if (ProcessUtils.isCurrentUser(user, "4.0.7.A000")) {
            val app = getAppById(12)
            app?.apply {
                val count = viewModel.badgeCount
                if (count > 0) {
                    badgeText = count.toString()
                    showBadge = true
                } else {
                    badgeText = ""
                    showBadge = false
                }
                adapter?.notifyDataSetChanged()
            }
        } else {
            // Without cached settings the badge is left unchanged.
            val settings = SecuritySettingsProvider.cachedSettings ?: return
            val httpPort = settings.httpPort
            val httpsPort = settings.httpsPort
            val isSshEnabled = settings.isSshEnable
            val isSftpEnabled = settings.isSftpEnable
            val checkBadgeHttpPort = PortChecker.isReserved(httpPort)
            val checkBadgeHttpsPort = PortChecker.isReserved(httpsPort)
            // Any reserved HTTP or HTTPS port, or SSH or SFTP being enabled, is enough to show the
            // tag.
            if (checkBadgeHttpPort || checkBadgeHttpsPort || isSshEnabled || isSftpEnabled) {
                addBadgeTag("BADGE_TAG_SECURITY")
            } else {
                removeBadgeTag("BADGE_TAG_SECURITY")
            }
        }
    }
}
