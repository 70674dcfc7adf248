/*
 * Screen where the user enters an IP address and a ban duration, then asks to block that address.
 * The duration row opens a single-choice dialog. Confirming a choice writes a string code into the
 * view model's mode field and updates the row's label. The duration is not passed to blockIp, so
 * it reaches the view model only through mode. Submitting validates the text locally, shows
 * progress and calls blockIp. The blockIpFlow observer then hides progress and either closes the
 * screen or shows the error.
 */
package com.velveza.aimaster.adm.defender.adm300

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.velveza.aimaster.BaseActivity
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.defender.adm300.viewmodel.BlockIpViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import android.util.Patterns
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBindings
import kotlin.jvm.internal.Ref
import unnamed.AppUtils
import unnamed.BlockIpBinding
import unnamed.DataResult
import unnamed.Failure

class BlockIpActivity : BaseActivity(), View.OnClickListener{

    private lateinit var binding: BlockIpBinding
    private lateinit var viewModel: BlockIpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the layout's views; the first one that is missing is reported by its resource name
        val view = layoutInflater.inflate(R.layout.activity_block_ip, null, false)
        var missingId = R.id.time_spinner
        binding = run bind@{
            val timeSpinner = ViewBindings.findChildViewById(view, R.id.time_spinner) as LinearLayout?
                ?: return@bind null
            missingId = R.id.time_value
            val timeValue = ViewBindings.findChildViewById(view, R.id.time_value) as TextView?
                ?: return@bind null
            missingId = R.id.time_label
            // time_label must exist, but it is only checked for presence and is not stored in the
            // binding.
            if (ViewBindings.findChildViewById(view, R.id.time_label) as TextView? == null) return@bind null
            missingId = R.id.button
            val button = ViewBindings.findChildViewById(view, R.id.button) as Button?
                ?: return@bind null
            missingId = R.id.text_input
            val textInput = ViewBindings.findChildViewById(view, R.id.text_input) as TextInputEditText?
                ?: return@bind null
            missingId = R.id.text_input_layout
            val textInputLayout = ViewBindings.findChildViewById(view, R.id.text_input_layout) as TextInputLayout?
                ?: return@bind null
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                ?: return@bind null
            BlockIpBinding(view as ConstraintLayout, timeSpinner, timeValue, button, textInput, textInputLayout, toolbar)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentView(binding.root as ConstraintLayout)

        val root = binding.root as ConstraintLayout
        // Pads the root by the system bar insets so content stays clear of the status and
        // navigation bars, and returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets -> val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); v.setPadding(bars.left, bars.top, bars.right, bars.bottom); insets }

        (binding.toolbar as Toolbar).apply {
            setTitle(R.string.ano_ipban_ip_block)
            setNavigationIcon(R.drawable.ic_adm_back)
            setNavigationOnClickListener { finish() }
        }

        (binding.textInput as TextInputEditText).doAfterTextChanged { (binding.textInputLayout as TextInputLayout).isErrorEnabled = false }

        (binding.layout as LinearLayout).setOnClickListener(this)
        (binding.button as Button).setOnClickListener(this)

        // The view model takes the Application, so the provider gets a factory that passes it.
        viewModel = ViewModelProvider(this, viewModelFactory { initializer { BlockIpViewModel(application) } })[BlockIpViewModel::class.java]

        // Observe the result of the block request
        viewModel.blockIpFlow.observe(this) { result -> dismissProgress(); if (result is DataResult) finish() else if (result is Failure) showError(result.code, result.message) }

    }

    /**
     * Handles both the duration row and the submit button, dispatching on the clicked view's id.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.time_spinner -> {
                val builder = AlertDialog.Builder(this)

                builder.setTitle(R.string.ano_ipban_ban_time)
                val items = arrayOf(
                    getString(R.string.ano_ipban_minutes_5),
                    getString(R.string.ano_ipban_minutes_10),
                    getString(R.string.ano_ipban_hour_1),
                    getString(R.string.ano_ipban_hour_12),
                    getString(R.string.ano_ipban_hour_24),
                    getString(R.string.ano_ipban_forever)
                )
                // Holds the pending choice as a string code: list positions 0 to 4 become "1" to
                // "5", and the sixth item becomes "0". It starts at "1" to match defaultSelection
                // 0, so confirming without tapping keeps the first duration.
                val tempCheckedItem = Ref.ObjectRef<String>()
                tempCheckedItem.element = "1"
                // The dialog always opens with defaultSelection checked, not with the previously
                // confirmed duration.
                builder.setSingleChoiceItems(
                    items, defaultSelection,
                    { _, which -> tempCheckedItem.element = if (which == 5) "0" else (which + 1).toString() }
                )
                // Confirming maps the code back to a list position for the label. For example,
                // choosing position 2 stores "3", and "3".toInt() - 1 = 2 shows items[2], while
                // "0" maps to 5.
                builder.setPositiveButton(
                    R.string.dialog_yes,
                    { _, _ -> viewModel.mode = tempCheckedItem.element; binding.blockTimeText.text = items[if (tempCheckedItem.element == "0") 5 else tempCheckedItem.element.toInt() - 1] }
                )
                builder.setNegativeButton(R.string.dialog_cancel, { _, _ -> })
                builder.create().show()
            }
            R.id.button -> {
                AppUtils.hideSoftKeyboard(this, binding.textInput as TextInputEditText)

                val text = (binding.textInput as TextInputEditText).text
                // Null or empty text fails here. Whitespace-only text passes this check, but it
                // trims to empty below and fails as not IPv4.
                if(text.isNullOrEmpty()){
                    (binding.textInputLayout as TextInputLayout).apply {
                        error = getString(R.string.ano_ipban_input_error)
                        isErrorEnabled = true
                    }
                    return
                }
                // The normalized text up to any colon is both validated and sent, so the two always agree.
                val normalize = (binding.textInput as TextInputEditText).text.toString().trim()
                val isIpv4 = if (normalize.isNotEmpty()){
                    val input = if (normalize.contains(":")){
                        normalize.substring(0,normalize.indexOf(":"))
                    } else {
                        normalize
                    }
                    Patterns.IP_ADDRESS.matcher(input).matches()
                } else {
                    false
                }
                if (!isIpv4){
                    (binding.textInputLayout as TextInputLayout).apply {
                        error = getString(R.string.ano_ipban_input_ipv4)
                        isErrorEnabled = true
                    }
                    return
                }
                // The blockIpFlow observer dismisses this progress when the view model reports
                // back.
                showProgress(getString(R.string.setting_please_wait))
                viewModel.blockIp(normalize.substringBefore(":"))
            }
        }
    }

    companion object{
        /**
         * List position checked when the duration picker opens, and tempCheckedItem's initial "1"
         * assumes it is 0.
         */
        const val defaultSelection = 0
    }
}
