/*
 * Shows and edits web server settings in a form: the HTTP and HTTPS ports with their enable
 * switches, the PHP cache size, the forwarding and personal-website switches, and the package and
 * TLS spinners. On resume it asks centerViewModel to check the setup, and the results pass through
 * onCheckResult or onRecoverResult to serverViewModel.loadWebServerSettings, whose result fills
 * the form in onSettingsLoaded. Every text watcher, switch and spinner writes straight into
 * serverViewModel.editedSettings and then calls updateSaveEnabled, whose saveEnabled value drives
 * the edit bar through onEditing. The save button checks the fields, asks for confirmation when
 * PortChecker flags a port, then calls applySettings, and a successful save loads the settings
 * again. A progress dialog borrowed from the host BaseActivity is shown before each request and is
 * dismissed when the settings load or a failure arrives.
 */
package com.velveza.aimaster.adm.web.center.web.server.v1

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Spinner
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.velveza.aimaster.BaseActivity
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.web.center.data.App
import com.velveza.aimaster.adm.web.center.data.WebServerSettings
import com.velveza.aimaster.adm.web.center.WebCenterActivity
import com.velveza.aimaster.adm.web.center.viewmodel.WebCenterViewModel
import com.velveza.aimaster.adm.web.center.web.server.v1.viewmodel.WebServerV1ViewModel
import unnamed.DataResult
import unnamed.Failure
import unnamed.FragmentWebServerBinding
import unnamed.LoginErrors
import unnamed.PortChecker

class WebServerFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView, and every handler below reads views through it, so none of them may run
     * before the view is created.
     */
    lateinit var mBinding: FragmentWebServerBinding
    /**
     * Scoped to the hosting activity, so it is shared with anything else that asks the activity's
     * ViewModelStore for it; fourthState set in onEditing reaches the activity through it.
     */
    internal val centerViewModel: WebCenterViewModel by viewModels(ownerProducer = { requireActivity() })
    val serverViewModel: WebServerV1ViewModel by viewModels()
    /**
     * Not created here: it is the reference BaseActivity holds after showProgress, so dismissing
     * it closes the host's dialog.
     */
    private var progressDialog: AlertDialog? = null

    companion object {
        // 讀取輸入值並限制在 32..1024 之間
        @JvmStatic
        fun readPortInput(fragment: WebServerFragment): Int {
            // Empty or non-numeric text counts as 0 and the result is clamped, so "abc" gives 32,
            // "2000" gives 1024 and "256" stays 256.
            return (fragment.mBinding.portInput.text.toString().toIntOrNull() ?: 0).coerceIn(32, 1024)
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

        // All observers use viewLifecycleOwner, so they stop when the view is destroyed, and a
        // recreated view registers them again on its own owner.
        centerViewModel.firstState.observe(viewLifecycleOwner) { dismissProgressDialog() }
        centerViewModel.secondState.observe(viewLifecycleOwner) { onCheckResult(it) }
        centerViewModel.thirdState.observe(viewLifecycleOwner) { onRecoverResult(it) }
        serverViewModel.loading.observe(viewLifecycleOwner) { onSettingsLoaded(it) }
        serverViewModel.saving.observe(viewLifecycleOwner) { onSaveResult(it) }
        serverViewModel.saveEnabled.observe(viewLifecycleOwner) { onEditing(it) }

        mBinding.httpsSwitch.text = getString(R.string.supervision_web_server_setting_https_use_des, getString(R.string.supervision_https_accessing_without_slash))

        // 監聽文字修改
        mBinding.portInput.addTextChangedListener(NumberWatcher(0))

        mBinding.keyInput.addTextChangedListener(NumberWatcher(1))

        mBinding.crtInput.addTextChangedListener(NumberWatcher(2))

        // 點擊事件：選單列與儲存
        mBinding.internalKeyRow.setOnClickListener(this)

        mBinding.keyRow.setOnClickListener(this)

        mBinding.crtRow.setOnClickListener(this)

        mBinding.include.saveButton.setOnClickListener(this)

        // Setting isChecked in code, as onSettingsLoaded does, also fires these listeners when the
        // value changes, so loading the form writes the same values back into editedSettings.
        mBinding.keySwitch.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, on -> onSwitchChanged(0, on) })
        mBinding.crtSwitch.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, on -> onSwitchChanged(1, on) })
        mBinding.httpsSwitch.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, on -> onSwitchChanged(2, on) })
        mBinding.externalCrtSwitch.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, on -> onSwitchChanged(3, on) })
        mBinding.portSwitch.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, on -> onSwitchChanged(4, on) })
        // Posted so the scroll runs after the click is handled, bringing the personal-website
        // switch into view.
        mBinding.externalCrtSwitch.setOnClickListener { mBinding.scrollView.post { scrollToField(mBinding.externalCrtSwitch) } }
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()

        // 對話框都沒顯示時才重新載入設定
        val activity = activity as? WebCenterActivity
        if (activity != null) {
            // A missing dialog counts as not showing; while either activity dialog is up, the
            // check and reload are skipped.
            if (activity.infoDialog?.isShowing != true && activity.dialog?.isShowing != true) {
                showProgressDialog(getString(R.string.vpn_loading_load))
                centerViewModel.checkSetting()
            }
        }
    }

    fun dismissProgressDialog() {
        // Dismisses only a dialog that is showing, so extra calls from several results do nothing.
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    fun showProgressDialog(message: String) {
        activity?.let { act ->
            if (progressDialog?.isShowing != true) {
                (act as? BaseActivity)?.let { host ->
                    host.showProgress(message)
                    // Keeps the host's dialog so dismissProgressDialog can close it; if the
                    // activity is not a BaseActivity, nothing is shown or stored.
                    progressDialog = host.progressDialog
                }
            }
        }
    }

    // ─────────────────────────────────────────────
    // 點擊事件處理
    // ─────────────────────────────────────────────

    override fun onClick(v: View?) {
        when (v) {

            // Tapping a row opens its spinner's dropdown, so the whole row acts as the spinner.
            mBinding.internalKeyRow -> mBinding.internalKeySpinner.performClick()

            mBinding.keyRow -> mBinding.keySpinner.performClick()

            mBinding.crtRow -> mBinding.crtSpinner.performClick()

            // 儲存按鈕
            mBinding.include.saveButton -> {
                val act = requireContext()

                // 收起鍵盤
                (act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(mBinding.root.windowToken, 0)

                // -------------------------------------
                // 表單驗證（如果有錯誤就中止）
                // -------------------------------------

                if (mBinding.portSwitch.isChecked
                    && mBinding.portInputLayout.isVisible
                    && (mBinding.portInput.text.isNullOrEmpty()
                            || (mBinding.portInput.text.toString().toIntOrNull() ?: 0) !in 32..1024)
                ) {
                    // The range check runs only when the cache switch is on and its field shows;
                    // empty text or a value like "20" or "2048" stops the save. It is posted so
                    // the scroll and focus run on the next UI pass.
                    mBinding.scrollView.post { showFieldError(0) }
                    return
                }

                // An enabled HTTP or HTTPS port only has to be non-empty here; its value is not
                // range-checked.
                if (mBinding.keySwitch.isChecked
                    && mBinding.keyInput.text.isNullOrEmpty()
                ) {
                    mBinding.scrollView.post { showFieldError(2) }
                    return
                }

                if (mBinding.crtSwitch.isChecked
                    && mBinding.crtInput.text.isNullOrEmpty()
                ) {
                    mBinding.scrollView.post { showFieldError(3) }
                    return
                }

                // 兩個欄位不可相同
                if (mBinding.keyInput.text.toString() == mBinding.crtInput.text.toString()) {
                    // The texts are compared whether or not the ports are switched on, and
                    // showFieldError(4) marks the HTTPS field.
                    mBinding.scrollView.post { showFieldError(4) }
                    return
                }

                // -------------------------------------
                // 端口檢查：port 或 securedPort 被 PortChecker 標記時先確認
                // -------------------------------------
                run {
                    // Reads the values already typed into editedSettings rather than the fields,
                    // and a null settings object counts as port 0. A flagged port leads to the
                    // dialog and the return below, so the direct save is skipped.
                    if ((serverViewModel.editedSettings?.port ?: 0).check()
                        || (serverViewModel.editedSettings?.securedPort ?: 0).check()
                    ) {

                        // 顯示確認對話框
                        activity?.let { context ->
                            val currentSettings = serverViewModel.editedSettings

                            // With both flagged the text reads "HTTP Port: 8080, HTTPs Port:
                            // 8443"; with only HTTPS flagged, that line alone. Otherwise the HTTP
                            // port must be the flagged one, since one of the two was flagged to
                            // get here.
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

                            // trimIndent drops the blank first and last lines and the shared
                            // 12-space indent, leaving the note, an empty line and then the port
                            // line.
                            val cleanedMessage = ("\n            " + getString(R.string.supervision_bind_same_port) +
                                    "\n            \n            " + portMessage + "\n        ").trimIndent()

                            // If activity is null, no dialog shows, but the return below still
                            // ends the save.
                            AlertDialog.Builder(context)
                                .setTitle(getString(R.string.supervision_use_port_title))
                                .setCancelable(true)
                                .setMessage(cleanedMessage)
                                .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                                .setPositiveButton(getString(R.string.supervision_anyway)) { _, _ ->
                                    // Save anyway, as below.
                                    showProgressDialog(getString(R.string.supervision_web_server_apply))
                                    // This is the same request as the plain save below, and its
                                    // result comes back through saving to onSaveResult.
                                    serverViewModel.applySettings()
                                }
                                .show()
                        }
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

    // The views by what they hold (the order of the listeners above): portInput is the PHP cache
    // size (32..1024), keyInput the HTTP port, crtInput the HTTPS port; switches: key = HTTP,
    // crt = HTTPS, https = EZ-Connect port forwarding, externalCrt = personal website, port = PHP
    // cache; spinners: internalKey = web server package, key = PHP package, crt = TLS version.

    /** PortChecker's reserved ports (the check the save button makes). */
    private fun Int.check() = PortChecker.isReservedPort(this)

    /** The install check: true (packages fine, nothing edited) loads the settings; else the progress ends. */
    private fun onCheckResult(result: Any?) {
        // Reloads only when the check returned data true and no edit is pending, so unsaved edits
        // are not overwritten; any other result just ends the progress.
        if (result is DataResult && result.data == true && serverViewModel.saveEnabled.value != true) {
            serverViewModel.loadWebServerSettings()
            return
        }
        dismissProgressDialog()
    }

    /** The restore of the built-in settings: success loads them; a failure (but the version ones) is shown. */
    private fun onRecoverResult(result: Any?) {
        if (result is DataResult) {
            serverViewModel.loadWebServerSettings()
        } else if (result is Failure) {
            dismissProgressDialog()
            // Failures with these two codes end silently; others are shown, and their callback
            // tries loading again.
            if (result.errorCode != 50051 && result.errorCode != 6009) {
                LoginErrors.showLoginErrorWithCallback(activity, result.errorCode, result.message) { serverViewModel.loadWebServerSettings() }
            }
        }
    }

    /** Loaded settings fill the form (made visible); a failure is shown. */
    private fun onSettingsLoaded(result: Any?) {
        dismissProgressDialog()
        if (result is Failure) {
            LoginErrors.showLoginError(activity, result.errorCode, result.message)
            return
        }
        if (result !is DataResult) return
        // The cast expects the loading data to be WebServerSettings; any other type throws here.
        val settings = result.data as WebServerSettings
        mBinding.scrollView.visibility = View.VISIBLE
        // Each assignment below can fire the switch and text listeners, which write the same
        // values into editedSettings and show or hide the input layouts, so the form and the
        // edited copy agree.
        mBinding.keySwitch.isChecked = settings.portEnable
        mBinding.keyInput.setText(settings.port.toString())
        mBinding.crtSwitch.isChecked = settings.securedPortEnable
        mBinding.crtInput.setText(settings.securedPort.toString())
        mBinding.httpsSwitch.isChecked = settings.ezConnectPortForwardEnable
        mBinding.externalCrtSwitch.isChecked = settings.personalWebsiteEnable
        mBinding.portSwitch.isChecked = settings.phpCacheEnable
        mBinding.portInput.setText(settings.phpCacheSize.toString())
        // If the fragment is detached, the spinners stay unbound and the final updateSaveEnabled
        // is not reached.
        val context = context ?: return
        val information = serverViewModel.webServerInformation
        bindPackages(context, mBinding.internalKeySpinner, serverViewModel.getInstalledNonPhpApps(), information?.webServerPackage) { serverViewModel.editedSettings?.webServerPackage = it }
        bindPackages(context, mBinding.keySpinner, serverViewModel.getInstalledPhpApps(), information?.phpPackage) { serverViewModel.editedSettings?.phpPackage = it }
        // The keys are what is stored in the settings, and the labels line up with them by index;
        // for example, tlsVersion "1.2" is index 2 and selects "TLS 1.2".
        val tlsKeys = listOf("lighttpd", "1.1", "1.2", "1.3")
        mBinding.crtSpinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, listOf(getString(R.string.web_server_tls_lighttpd), "TLS 1.1", "TLS 1.2", "TLS 1.3"))
        // A version not in the key list leaves the spinner's own default selection.
        val tlsAt = tlsKeys.indexOf(settings.tlsVersion)
        if (tlsAt >= 0) mBinding.crtSpinner.setSelection(tlsAt)
        mBinding.crtSpinner.onItemSelectedListener = selection {
            serverViewModel.editedSettings?.tlsVersion = tlsKeys[it]
            serverViewModel.updateSaveEnabled()
        }
        serverViewModel.updateSaveEnabled()
    }

    private fun bindPackages(context: Context, spinner: Spinner, apps: List<App>, selected: String?, choose: (String?) -> Unit) {
        // Each label is the app's name, else its packageName, else empty. The positions match
        // indices in apps, so the listener can index apps directly.
        spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, apps.map { it.name ?: it.packageName ?: "" })
        // A null or unmatched package leaves the spinner's default selection.
        val at = apps.indexOfFirst { it.packageName == selected }
        if (at >= 0) spinner.setSelection(at)
        spinner.onItemSelectedListener = selection {
            choose(apps[it].packageName)
            serverViewModel.updateSaveEnabled()
        }
    }

    private fun selection(onSelected: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Negative positions are ignored, so only a real item reaches the callback.
            if (position >= 0) onSelected(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /** Saving: success loads the settings again; a failure is shown. */
    private fun onSaveResult(result: Any?) {
        if (result is DataResult) {
            serverViewModel.loadWebServerSettings()
        } else if (result is Failure) {
            dismissProgressDialog()
            LoginErrors.showLoginError(activity, result.errorCode, result.message)
        }
    }

    /** While something is edited the activity hides its tabs and the edit bar shows. */
    private fun onEditing(editing: Boolean) {
        centerViewModel.fourthState.value = editing
        // INVISIBLE keeps the bar's space in the layout while it is hidden.
        mBinding.include.root.visibility = if (editing) View.VISIBLE else View.INVISIBLE
    }

    /** Scrolls to the field the save check stopped at (0 cache size, 2 HTTP, 3 HTTPS, 4 both ports equal) and marks it. */
    private fun showFieldError(field: Int) {
        // Only 0 and 2 have their own fields; 3, 4 and any other value fall to the HTTPS field.
        val (view, layout) = when (field) {
            0 -> mBinding.portInput to mBinding.portInputLayout
            2 -> mBinding.keyInput to mBinding.keyInputLayout
            else -> mBinding.crtInput to mBinding.crtInputLayout
        }
        // Field 4 gets the duplicate-port text and every other field gets the empty-field text,
        // including 0 when its value is only out of range.
        layout.error = getString(if (field == 4) R.string.velveza_port_duplicate_msg else R.string.velveza_field_empty_msg)
        scrollToField(layout)
        view.requestFocus()
    }

    private fun scrollToField(view: View) {
        // Scrolls vertically to the view's top offset within its parent, keeping x at 0.
        mBinding.scrollView.smoothScrollTo(0, view.top)
    }

    /** Typing in the cache size (0), HTTP port (1) or HTTPS port (2) field updates the edited settings. */
    private inner class NumberWatcher(val field: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Empty or non-numeric text is stored as -1, so clearing the HTTP port sets port to -1
            // until digits are typed; with no editedSettings, the value is dropped.
            val value = s?.toString()?.toIntOrNull() ?: -1
            val settings = serverViewModel.editedSettings
            when (field) {
                0 -> settings?.phpCacheSize = value
                1 -> settings?.port = value
                else -> settings?.securedPort = value
            }
            serverViewModel.updateSaveEnabled()
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /** A switch (see the list above) sets its value in the edited settings and shows or hides its field. */
    private fun onSwitchChanged(which: Int, on: Boolean) {
        // Only the HTTP, HTTPS and cache switches toggle a field. GONE on portInputLayout also
        // makes the save skip the cache range check, which needs that layout visible.
        val settings = serverViewModel.editedSettings
        when (which) {
            0 -> {
                settings?.portEnable = on
                mBinding.keyInputLayout.visibility = if (on) View.VISIBLE else View.GONE
            }
            1 -> {
                settings?.securedPortEnable = on
                mBinding.crtInputLayout.visibility = if (on) View.VISIBLE else View.GONE
            }
            2 -> settings?.ezConnectPortForwardEnable = on
            3 -> settings?.personalWebsiteEnable = on
            else -> {
                settings?.phpCacheEnable = on
                mBinding.portInputLayout.visibility = if (on) View.VISIBLE else View.GONE
            }
        }
        // Recomputed after every switch so that saveEnabled, and with it the edit bar, follows the
        // change.
        serverViewModel.updateSaveEnabled()
    }
}
