package com.velveza.aimaster.adm.web.center.web.server.v1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.web.center.WebCenterActivity
import com.velveza.aimaster.adm.web.center.viewmodel.WebCenterViewModel
import com.velveza.aimaster.adm.web.center.web.server.v1.viewmodel.WebServerV1ViewModel
import unnamed.CancelClickListener
import unnamed.CheckedChangeListener
import unnamed.DialogClickListener2
import unnamed.DialogUtils
import unnamed.DispatchClickListener
import unnamed.FragmentWebServerBinding
import unnamed.PortChecker
import unnamed.ScrollRunnable2
import unnamed.StateObserverAdapter
import unnamed.ThemedDialog
import unnamed.WebServerStateObserver
import unnamed.WebServerTextWatcher2
import unnamed.hideSoftKeyboard
import unnamed.toIntSafely

class WebServerFragment : Fragment(), View.OnClickListener {
    lateinit var mBinding: FragmentWebServerBinding
    /**
     * Scoped to the activity, so these states are shared with the activity and other fragments in
     * it.
     */
    private val centerViewModel: WebCenterViewModel by viewModels(ownerProducer = { requireActivity() })
    val serverViewModel: WebServerV1ViewModel by viewModels()
    private var progressDialog: ThemedDialog? = null

    companion object {
        // 讀取輸入值並限制在 32..1024 之間
        @JvmStatic
        fun readPortInput(fragment: WebServerFragment): Int {
            // Out-of-range input is clamped rather than rejected, e.g. 5 gives 32 and 2000 gives
            // 1024.
            return fragment.mBinding.portInput.text.toString().toIntSafely().coerceIn(32, 1024)
        }
    }
    
    // ─────────────────────────────────────────────
    // 生命週期
    // ─────────────────────────────────────────────

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentWebServerBinding.inflate(inflater)

        // Observers are bound to the view lifecycle, so a recreated view doesn't pile up duplicate
        // observers.
        centerViewModel.firstState.observe(viewLifecycleOwner, StateObserverAdapter(2, WebServerStateObserver(this, 0)))
        centerViewModel.secondState.observe(viewLifecycleOwner, StateObserverAdapter(2, WebServerStateObserver(this, 1)))
        centerViewModel.thirdState.observe(viewLifecycleOwner, StateObserverAdapter(2, WebServerStateObserver(this, 2)))
        serverViewModel.loading.observe(viewLifecycleOwner, StateObserverAdapter(2, WebServerStateObserver(this, 3)))
        serverViewModel.saving.observe(viewLifecycleOwner, StateObserverAdapter(2, WebServerStateObserver(this, 4)))
        serverViewModel.saveEnabled.observe(viewLifecycleOwner, StateObserverAdapter(2, WebServerStateObserver(this, 5)))

        mBinding.httpsSwitch.text = getString(R.string.supervision_web_server_setting_https_use_des, getString(R.string.supervision_https_accessing_without_slash))

        // 監聽文字修改
        mBinding.portInput.addTextChangedListener(WebServerTextWatcher2(this, 0))

        mBinding.keyInput.addTextChangedListener(WebServerTextWatcher2(this, 1))

        mBinding.crtInput.addTextChangedListener(WebServerTextWatcher2(this, 2))

        // 點擊事件：選單列與儲存
        mBinding.internalKeyRow.setOnClickListener(this)

        mBinding.keyRow.setOnClickListener(this)

        mBinding.crtRow.setOnClickListener(this)

        mBinding.include.saveButton.setOnClickListener(this)

        mBinding.keySwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
        mBinding.crtSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
        mBinding.httpsSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 2))
        mBinding.externalCrtSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 3))
        mBinding.portSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 4))
        // This switch has both a checked-change listener and a click listener.
        mBinding.externalCrtSwitch.setOnClickListener(DispatchClickListener(4, this))
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()

        // 對話框都沒顯示時才重新載入設定
        val activity = activity as? WebCenterActivity
        if (activity != null) {
            // A null dialog counts as not showing. Reloading is skipped while either activity
            // dialog is up, so the fragment's progress dialog doesn't stack on them.
            if (activity.loadingDialog?.isShowing != true && activity.messageDialog?.isShowing != true) {
                showProgressDialog(getString(R.string.vpn_loading_load))
                centerViewModel.checkSetting()
            }
        }
    }

    fun dismissProgressDialog() {
        // Only a showing dialog is dismissed. The reference is kept for the next isShowing check.
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    fun showProgressDialog(message: String) {
        // After detach there is no activity, so nothing is shown.
        activity?.let { act ->
            if (progressDialog?.isShowing != true) {
                progressDialog =
                    DialogUtils.showProgressInContent(act, message)
            }
        }
    }

    // ─────────────────────────────────────────────
    // 點擊事件處理
    // ─────────────────────────────────────────────

    override fun onClick(v: View?) {
        when (v) {

            // Tapping a row opens its spinner.
            mBinding.internalKeyRow -> mBinding.internalKeySpinner.performClick()

            mBinding.keyRow -> mBinding.keySpinner.performClick()

            mBinding.crtRow -> mBinding.crtSpinner.performClick()

            // 儲存按鈕
            mBinding.include.saveButton -> {
                val act = requireContext()

                // 收起鍵盤
                act.hideSoftKeyboard(mBinding.root)

                // -------------------------------------
                // 表單驗證（如果有錯誤就中止）
                // -------------------------------------

                if (mBinding.portSwitch.isChecked
                    && mBinding.portInputLayout.isVisible
                    && (mBinding.portInput.text.isNullOrEmpty()
                            || mBinding.portInput.text.toString().toIntSafely() !in 32..1024)
                ) {
                    // Posted so the scroll runs after this click handling, once the keyboard hide
                    // has been requested.
                    mBinding.scrollView.post(ScrollRunnable2(this, 0))
                    return
                }

                if (mBinding.keySwitch.isChecked
                    && mBinding.keyInput.text.isNullOrEmpty()
                ) {
                    mBinding.scrollView.post(ScrollRunnable2(this, 2))
                    return
                }

                if (mBinding.crtSwitch.isChecked
                    && mBinding.crtInput.text.isNullOrEmpty()
                ) {
                    mBinding.scrollView.post(ScrollRunnable2(this, 3))
                    return
                }

                // 兩個欄位不可相同
                if (mBinding.keyInput.text.toString() == mBinding.crtInput.text.toString()) {
                    mBinding.scrollView.post(ScrollRunnable2(this, 4))
                    return
                }

                // -------------------------------------
                // 端口檢查：port 或 securedPort 被 PortChecker 標記時先確認
                // -------------------------------------
                with(PortChecker) {
                    // with(PortChecker) brings check() into scope. Null settings are checked as
                    // port 0.
                    if ((serverViewModel.editedSettings?.port ?: 0).check()
                        || (serverViewModel.editedSettings?.securedPort ?: 0).check()
                    ) {

                        // 顯示確認對話框
                        activity?.let { context ->
                            val currentSettings = serverViewModel.editedSettings

                            // The both-flagged case must come first. The outer check guarantees at
                            // least one port is flagged, so else means only the HTTP port.
                            val portMessage = when {
                                // 情況 A: HTTP Port 和 HTTPs Port 都被標記
                                (currentSettings?.port ?: 0).check() && (currentSettings?.securedPort ?: 0).check() -> {
                                    "HTTP Port: ${currentSettings?.port ?: 0}, HTTPs Port: ${currentSettings?.securedPort ?: 0}"
                                }

                                // 情況 B: 僅 HTTPs Port 被標記
                                (currentSettings?.securedPort ?: 0).check() -> {
                                    "HTTPs Port: ${currentSettings?.securedPort ?: 0}"
                                }

                                // 情況 C: 僅 HTTP Port 被標記
                                else -> {
                                    "HTTP Port: ${currentSettings?.port ?: 0}"
                                }
                            }

                            // trimIndent drops the blank first and last lines and the 12-space
                            // indent, leaving the resource text, a blank line, then the port line.
                            // A newline inside the resource text followed by less indentation
                            // would shrink the indent that gets removed.
                            val cleanedMessage = ("\n            " + getString(R.string.supervision_bind_same_port) +
                                    "\n            \n            " + portMessage + "\n        ").trimIndent()

                            DialogUtils.showDialog(
                                context,
                                getString(R.string.supervision_use_port_title),
                                true,
                                cleanedMessage,
                                getString(R.string.cancel),
                                getString(R.string.supervision_anyway),
                                CancelClickListener(10),
                                DialogClickListener2(13, this@WebServerFragment)
                            )
                        }
                        // Return without calling applySettings, so nothing is saved while the
                        // confirmation dialog is up.
                        return
                    }
                }

                // -------------------------------------
                // 顯示 loading + 發送儲存（走 ViewModel）
                // -------------------------------------
                showProgressDialog(getString(R.string.supervision_web_server_apply))
                serverViewModel.applySettings()
            }
        }
    }
}
