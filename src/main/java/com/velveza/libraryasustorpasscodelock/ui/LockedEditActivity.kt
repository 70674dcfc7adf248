/*
 * An Android screen with a four-digit keypad for turning a passcode on or off or changing it,
 * chosen by the string status passed in the launch intent. Key presses edit the view model's
 * passcode LiveData. Two observers flip the lock icon once that value reaches four characters. The
 * view model's step picks the prompt text. Each verification result goes to a separate observer.
 * Step 3 finishes with success after a flip, and step 4 restores the prompt after three seconds.
 * Back, from the toolbar or the system, cancels navigator and finishes with RESULT_CANCELED.
 */
package com.velveza.libraryasustorpasscodelock.ui

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.velveza.libraryasustorpasscodelock.ui.viewmodel.LockedPinViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import unnamed.FlipListener
import unnamed.IconToggleRunnable
import unnamed.LockedEditBinding
import unnamed.ObserverAdapter
import unnamed.R

class LockedEditActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Inflated on first access, which is setContentView in onCreate, so every later use refers to
     * that same view tree.
     */
    val binding: LockedEditBinding by lazy { LockedEditBinding.inflate(layoutInflater) }

    /**
     * Activity-scoped, so step, entranceStatus and passcode outlive configuration changes of this
     * screen.
     */
    val viewModel: LockedPinViewModel by lazy { ViewModelProvider(this)[LockedPinViewModel::class.java] }

    /**
     * Cancelled by the back handler before it resets; null means there is nothing to cancel.
     */
    @JvmField var navigator: Job? = null

    /**
     * Stops any icon animation, re-enables icon and title, and puts back the prompt for the
     * current step.
     */
    fun resetInputState() {
        binding.header.lockIcon.clearAnimation()
        binding.header.lockIcon.isEnabled = true
        binding.header.title.apply { text = promptText; isEnabled = true }
    }

    private val promptText: String
        get() = when (viewModel.step) {
            0 -> getString(
                if (viewModel.entranceStatus == "LOCK_ENTRANCE_STATUS_RESET") R.string.lib_passcode_lock_label_enter_your_old_passcode
                else R.string.lib_passcode_lock_label_enter_your_passcode
            )

            1 -> getString(R.string.lib_passcode_lock_label_enter_a_new_passcode)

            2 -> getString(R.string.lib_passcode_lock_label_please_type_in_your_passcode_again)

            else -> ""
        }

    override fun onClick(view: View) {
        when (view) {
            binding.keypad.key2, binding.keypad.key3, binding.keypad.key4,
            binding.keypad.key5, binding.keypad.key6, binding.keypad.key9,
            binding.keypad.key7, binding.keypad.key8, binding.keypad.key0,
            binding.keypad.key1 -> {
                // The digit is read from the key's tag, so each key's tag must hold its own digit.
                viewModel.inputDigit(view.tag.toString())
            }

            // Removes the last entered digit
            binding.keypad.deleteKey -> {
                // For example "123" reverses to "321", drops to "21" and reverses back to "12"; a
                // null or empty value becomes "".
                viewModel.passcode.value =
                    viewModel.passcode.value?.reversed()?.drop(1)?.reversed().orEmpty()
            }

            else -> { }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra falls back to VERIFY, which this screen does not handle and closes at
        // once.
        viewModel.entranceStatus =
            intent?.getStringExtra("BUNDLE_KEY_LOCK_ENTRANCE_STATE")
                ?: "LOCK_ENTRANCE_STATUS_VERIFY"

        // finish() does not end onCreate, so the remaining setup still runs on the closing
        // activity.
        if (viewModel.entranceStatus == "LOCK_ENTRANCE_STATUS_VERIFY") {
            finish()
        }

        binding.toolbar.apply {
            // Unknown statuses get an empty title.
            setTitle(
                when (viewModel.entranceStatus) {
                    "LOCK_ENTRANCE_STATUS_REVOKE" -> {
                        getString(R.string.lib_passcode_lock_title_disable_passcode)
                    }

                    "LOCK_ENTRANCE_STATUS_ENABLE" -> {
                        getString(R.string.lib_passcode_lock_title_enable_passcode)
                    }

                    "LOCK_ENTRANCE_STATUS_RESET" -> {
                        getString(R.string.lib_passcode_lock_title_change_passcode)
                    }

                    else -> ""
                }
            )

            // Only the three edit statuses show a back arrow; otherwise no navigation icon is set.
            setNavigationIcon(
                when (viewModel.entranceStatus) {
                    "LOCK_ENTRANCE_STATUS_RESET",
                    "LOCK_ENTRANCE_STATUS_ENABLE",
                    "LOCK_ENTRANCE_STATUS_REVOKE" -> getDrawable(R.drawable.ic_menu_back)

                    else -> null
                }
            )
        }

        binding.toolbar.setNavigationOnClickListener {
            // Going through the dispatcher makes the arrow run the same callback as system back.
            onBackPressedDispatcher.onBackPressed()
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { insetsView, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the system bar insets and returns the insets unconsumed.
            insetsView.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            windowInsets
        }

        binding.passcodeDots.dot1.isEnabled = false
        binding.passcodeDots.dot2.isEnabled = false
        binding.passcodeDots.dot3.isEnabled = false
        binding.passcodeDots.dot4.isEnabled = false

        binding.keypad.key1.setOnClickListener(this)
        binding.keypad.key2.setOnClickListener(this)
        binding.keypad.key3.setOnClickListener(this)
        binding.keypad.key4.setOnClickListener(this)
        binding.keypad.key5.setOnClickListener(this)
        binding.keypad.key6.setOnClickListener(this)
        binding.keypad.key7.setOnClickListener(this)
        binding.keypad.key8.setOnClickListener(this)
        binding.keypad.key9.setOnClickListener(this)
        binding.keypad.key0.setOnClickListener(this)
        binding.keypad.deleteKey.setOnClickListener(this)

        binding.header.title.text = promptText

        // RESET and ENABLE have their own icons; every other status uses the lock icon.
        binding.header.lockIcon.setImageResource(
            when (viewModel.entranceStatus) {
                "LOCK_ENTRANCE_STATUS_RESET" -> R.drawable.ic_reset
                "LOCK_ENTRANCE_STATUS_ENABLE" -> R.drawable.ic_unlock
                else -> R.drawable.ic_lock
            }
        )

        // Always enabled, so back never falls through to default handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigator?.cancel()
                resetInputState()
                finishWithResult(this@LockedEditActivity, false)
            }
        })

        // Both observers read passcode.value rather than the emitted argument and act only at
        // exactly four characters. The first handles VERIFY and the second all other statuses.
        // Each launches onto lifecycleScope, which is cancelled when the activity is destroyed.
        viewModel.passcode.observe(this) {
            if (viewModel.entranceStatus == "LOCK_ENTRANCE_STATUS_VERIFY" &&
                viewModel.passcode.value?.length == 4
            ) {
                lifecycleScope.launch { observeViewModelStep1() }
            }
        }

        viewModel.passcode.observe(this) {
            if (viewModel.entranceStatus != "LOCK_ENTRANCE_STATUS_VERIFY" &&
                viewModel.passcode.value?.length == 4
            ) {
                lifecycleScope.launch { observeViewModelStep2() }
            }
        }

        // The result of each entry moves the edit flow on (PasscodeResultObserver kind 0).
        viewModel.verifyResult.observe(this, ObserverAdapter(29, PasscodeResultObserver(this, 0)))
    }

    /**
     * Loads the flip animator, retargets it to the receiver with a 500 ms duration, starts it and
     * then attaches a FlipListener carrying onFlipped.
     */
    fun ImageView.flipView(onFlipped: () -> Any?) {
        val flipAnimator = (AnimatorInflater.loadAnimator(this@LockedEditActivity, R.animator.flip) as ObjectAnimator)
            .apply {
                target = this@flipView
                duration = 500L
            }
        flipAnimator.start()
        flipAnimator.addListener(FlipListener(0, onFlipped))
    }

    private fun observeViewModelStep1() {
        val onFlipped = { }
        binding.header.lockIcon.apply {
            // post queues the toggle on the view's message queue, so it runs after this method
            // returns, while the flip is already started.
            post(IconToggleRunnable(this, 1))
            flipView(onFlipped)
        }
    }

    private fun observeViewModelStep2() {
        val onFlipped = { }
        binding.header.lockIcon.apply {
            // Same as step 1 except that IconToggleRunnable gets 0 instead of 1.
            post(IconToggleRunnable(this, 0))
            flipView(onFlipped)
        }
    }

    fun observeViewModelStep3() {
        val lockIcon = binding.header.lockIcon
        // Finishing with success is the callback handed to the flip, not done right away.
        val onFlipped = { finishWithResult(this, true) }
        lockIcon.flipView(onFlipped)
    }

    /**
     * Must run in a coroutine; if it is cancelled during the 3000 ms delay, the reset is skipped.
     */
    suspend fun observeViewModelStep4() {
        delay(3000)
        resetInputState()
    }

    companion object {
        const val RESULT_CANCELED_CODE = 0

        @JvmStatic
        fun finishWithResult(activity: LockedEditActivity, success: Boolean) {
            activity.apply {
                val intent = Intent().apply { putExtra("BUNDLE_KEY_LOCK_ENTRANCE_STATE", viewModel.entranceStatus) }
                setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED, intent)
                finish()
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
        }
    }
}
