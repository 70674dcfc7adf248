/*
 * Shows the quota step of user creation: an info line, a vertical list of quota settings fed by
 * the view model, and a swipe-refresh spinner used only as a loading indicator. onCreateView wires
 * the list, starts the load and observes quotaFlow, which fills the adapter and stops the spinner.
 * Tapping a row sends its setting through the adapter listener to chooseUnit, which edits it in
 * place and redraws the list. bind won't move forward while the refresh is still pending.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.adm.access.control.v2.user.data.QuotaSetting
import java.util.function.Consumer
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel.UserCreateQuotaViewModel
import unnamed.BaseFragment
import unnamed.DividerDecoration
import unnamed.DataResult
import unnamed.QuotaListAdapter
import unnamed.UserCreateBinder
import unnamed.UserCreateNavigator
import unnamed.UserCreateQuotaBinding

class UserCreateQuotaFragment : BaseFragment(), UserCreateBinder, UserCreateNavigator {

    private val viewModel: UserCreateQuotaViewModel by viewModels()
    private val adapter by lazy { QuotaListAdapter() }

    private lateinit var binding: UserCreateQuotaBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserCreateQuotaBinding.inflate(inflater)

        val application = getString(R.string.text_application)
        val defaultQuota = getString(R.string.account_storage_defaultquota)
        val disable = getString(R.string.global_text_disable)
        // trimIndent strips the shared indentation, leaving two lines.
        binding.infoText.text = """
            $application : $defaultQuota
            $disable
        """.trimIndent()

        with(binding.swipeRefresh) {
            setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent)
            setProgressBackgroundColorSchemeResource(R.color.yellow)
            // The pull gesture is off, so the spinner changes only when this code sets it.
            isEnabled = false
        }

        // Without a context the list gets no listener, layout manager, adapter or divider.
        context?.let {
            // Inside the Consumer, it is the tapped QuotaSetting, which shadows the Context from
            // the outer let.
            adapter.listener = Consumer { chooseUnit(it) }

            val itemDecoration = DividerDecoration().apply {
                color = it.getColor(R.color.spacer_adm)
            }

            binding.recyclerView.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.addItemDecoration(itemDecoration)
        }

        with(viewModel) {
            quotaFlow.observe(viewLifecycleOwner) { quotas ->
                binding.swipeRefresh.isRefreshing = false
                // A result that isn't a DataResult holding a list returns early, which keeps the
                // old rows even though the spinner has already stopped. Items that aren't
                // QuotaSetting are dropped, so data [a, null] shows only a.
                adapter.quotaSettings = ((quotas as? DataResult)?.data as? List<*>)?.filterIsInstance<QuotaSetting>() ?: return@observe
                adapter.notifyListChanged()
            }
            binding.swipeRefresh.postponeRefreshing()
            loadQuotaList()
        }

        return binding.root
    }

    override fun bind(activity: UserCreateActivity) {
        // Returns without navigating while the refresh is still pending.
        if (binding.swipeRefresh.isRefreshPending()) {
            return
        }

        activity.navigateForward(UserCreateNotificationFragment())
    }

    override fun showNextPage(activity: UserCreateActivity) {
        activity.navigateBack(UserCreateAppPrivilegeFragment())
    }

    /** MB, GB or TB for one volume's quota; a new unit clears the size typed for the old one. */
    fun chooseUnit(setting: QuotaSetting) {
        val host = activity ?: return
        val units = arrayOf("MB", "GB", "TB")
        android.app.AlertDialog.Builder(host).setItems(units) { _, which ->
            if (setting.unit != units[which]) {
                setting.unit = units[which]
                setting.size = 0.0
                adapter.notifyListChanged()
            }
        }.show()
    }
}
