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
import kotlin.jvm.internal.Ref
import unnamed.AlertDialogBuilder
import unnamed.AutoBlackBinding
import unnamed.AppUtils
import unnamed.ClassRefs
import unnamed.DialogClickHandler
import unnamed.DialogClickListener3
import unnamed.DialogClickListener4
import unnamed.InlineUtils
import unnamed.InsetsHelper
import unnamed.IpAddressPatterns
import unnamed.MultiTextWatcher
import unnamed.StringSearchUtils
import unnamed.TypedDelegate
import unnamed.UiUpdateContinuation
import unnamed.ViewFinder

class BlockIpActivity : BaseActivity(), View.OnClickListener{

    private lateinit var binding: AutoBlackBinding
    private lateinit var viewModel: BlockIpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the layout's views; the first one that is missing is reported by its resource name
        val view = layoutInflater.inflate(R.layout.activity_block_ip, null, false)
        // Set before each lookup, so the exception names the first view that was not found.
        var missingId = R.id.time_spinner
        binding = run bind@{
            val timeSpinner = ViewFinder.findChildViewById(view, R.id.time_spinner) as LinearLayout?
                ?: return@bind null
            missingId = R.id.time_value
            val timeValue = ViewFinder.findChildViewById(view, R.id.time_value) as TextView?
                ?: return@bind null
            missingId = R.id.time_label
            // The label only has to exist; it is not passed into the binding.
            if (ViewFinder.findChildViewById(view, R.id.time_label) as TextView? == null) return@bind null
            missingId = R.id.button
            val button = ViewFinder.findChildViewById(view, R.id.button) as Button?
                ?: return@bind null
            missingId = R.id.text_input
            val textInput = ViewFinder.findChildViewById(view, R.id.text_input) as TextInputEditText?
                ?: return@bind null
            missingId = R.id.text_input_layout
            val textInputLayout = ViewFinder.findChildViewById(view, R.id.text_input_layout) as TextInputLayout?
                ?: return@bind null
            missingId = R.id.toolbar
            val toolbar = ViewFinder.findChildViewById(view, R.id.toolbar) as Toolbar?
                ?: return@bind null
            AutoBlackBinding(view as ConstraintLayout, timeSpinner, timeValue, button, textInput, textInputLayout, toolbar)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // The binding must be complete before this, because everything below reads its views.
        setContentView(binding.root as ConstraintLayout)

        val root = binding.root as ConstraintLayout
        // The root view receives the window insets handling.
        InsetsHelper.setInsetsListener(root, InlineUtils.insetsListener(root, "getRoot(...)", 15))

        (binding.toolbar as Toolbar).apply {
            setTitle(R.string.ano_ipban_ip_block)
            setNavigationIcon(R.drawable.ic_adm_back)
            setNavigationOnClickListener { finish() }
        }

        (binding.textInput as TextInputEditText).addTextChangedListener(MultiTextWatcher(2, this))

        (binding.layout as LinearLayout).setOnClickListener(this)
        (binding.button as Button).setOnClickListener(this)

        val store = getModelStore()
        val factory = getModelFactory()
        val provider = InlineUtils.createProvider(factory, "factory", store, factory, getModelExtras())
        val modelClass = ClassRefs.classOf(BlockIpViewModel::class.java)
        val className = modelClass.qualifiedName()
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This key has the same form as the default ViewModelProvider key, so it resolves to the
        // same instance as a plain provider lookup and survives recreation.
        viewModel = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className) as BlockIpViewModel

        // Observe the result of the block request
        viewModel.blockIpFlow.observe(this, TypedDelegate(0, UiUpdateContinuation(8, this)))

    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.time_spinner -> {
                val builder = AlertDialogBuilder(this)

                builder.setTitle(R.string.ano_ipban_ban_time)
                val items = arrayOf(
                    getString(R.string.ano_ipban_minutes_5),
                    getString(R.string.ano_ipban_minutes_10),
                    getString(R.string.ano_ipban_hour_1),
                    getString(R.string.ano_ipban_hour_12),
                    getString(R.string.ano_ipban_hour_24),
                    getString(R.string.ano_ipban_forever)
                )
                // The same ref goes to the item listener and the positive-button listener, so both
                // share the pending choice while the dialog is open.
                val tempCheckedItem = Ref.ObjectRef<String>()
                tempCheckedItem.element = "1"
                // The dialog always opens with `defaultSelection` checked, not the last value
                // picked.
                builder.setSingleChoiceItems(
                    items, defaultSelection,
                    DialogClickListener3(this, items, tempCheckedItem, 2)
                )
                builder.setPositiveButton(
                    R.string.dialog_yes,
                    DialogClickListener4(7, this, tempCheckedItem)
                )
                builder.setNegativeButton(R.string.dialog_cancel, DialogClickHandler(9))
                builder.create().show()
            }
            R.id.button -> {
                AppUtils.hideSoftKeyboard(this, binding.textInput as TextInputEditText)

                val text = (binding.textInput as TextInputEditText).text
                // Empty input shows an error and sends no request.
                if(text.isNullOrEmpty()){
                    (binding.textInputLayout as TextInputLayout).apply {
                        error = getString(R.string.ano_ipban_input_error)
                        isErrorEnabled = true
                    }
                    return
                }
                // The normalized text is both validated and sent, so the two always agree.
                val normalize = StringSearchUtils.normalize((binding.textInput as TextInputEditText).text.toString()).toString()
                val isIpv4 = if (normalize.isNotEmpty()){
                    val input = if (normalize.contains(":")){
                        normalize.substring(0,normalize.indexOf(":"))
                    } else {
                        normalize
                    }
                    // `matches()` needs the whole remaining text to fit the IPv4 pattern, not just
                    // a prefix.
                    IpAddressPatterns.ipv4.matcher(input).matches()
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
                // Progress is shown before the request; the outcome arrives through `blockIpFlow`.
                showProgress(getString(R.string.setting_please_wait))
                viewModel.blockIp(normalize)
            }
        }
    }

    companion object{
        /**
         * Index of the item checked when the ban-time dialog opens.
         */
        const val defaultSelection = 0
    }
}
