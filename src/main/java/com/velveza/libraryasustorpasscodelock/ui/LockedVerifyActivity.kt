/*
 * Shows a four-dot passcode keypad that is closed right away when the lock is disabled. Digit and
 * delete keys edit the passcode held in the view model, which is watched by two observers, with a
 * third watching the verify result. Each resume clears the entry and, in the verify status with
 * biometrics on, opens a biometric prompt. Back sends the user to the home screen, and helpers
 * flip the lock icon and restore the prompt title after three seconds.
 */
package com.velveza.libraryasustorpasscodelock.ui

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.view.ViewCompat
import com.velveza.libraryasustorpasscodelock.ui.viewmodel.LockedPinViewModel
import java.util.concurrent.Executor
import kotlinx.coroutines.delay
import unnamed.AnimatorEndListener
import androidx.activity.OnBackPressedCallback
import unnamed.BiometricAuthCallback
import unnamed.BiometricResultHandler
import unnamed.ContentLayoutHolder
import unnamed.IconToggleRunnable
import unnamed.LockController
import unnamed.ObserverAdapter
import unnamed.PasscodeLockManager
import unnamed.PasscodeObserverAction
import unnamed.R
import unnamed.VerifyActivityAction
import unnamed.WindowInsetsHandler

class LockedVerifyActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding by lazy { unnamed.ContentLayoutHolder.inflate(layoutInflater) }
    /**
     * Built directly rather than through a ViewModelProvider, so each new activity instance starts
     * with a fresh view model and an empty passcode.
     */
    val viewModel by lazy { LockedPinViewModel() }
    lateinit var controller: LockController
    /** The wait after a wrong passcode, kept so it can be cancelled. */
    @JvmField var navigator: kotlinx.coroutines.Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Create the shared lock manager on first use
        var lockManager = PasscodeLockManager.instance
        if (lockManager == null) {
            lockManager = PasscodeLockManager()
            PasscodeLockManager.instance = lockManager
        }
        if (!PasscodeLockManager.isLockEnabled()) {
            finish()
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsHandler(27))
        // All four dots start disabled before any digit has been entered.
        binding.content.dot1.isEnabled = false
        binding.content.dot2.isEnabled = false
        binding.content.dot3.isEnabled = false
        binding.content.dot4.isEnabled = false
        binding.footer.key1.setOnClickListener(this)
        binding.footer.key2.setOnClickListener(this)
        binding.footer.key3.setOnClickListener(this)
        binding.footer.key4.setOnClickListener(this)
        binding.footer.key5.setOnClickListener(this)
        binding.footer.key6.setOnClickListener(this)
        binding.footer.key7.setOnClickListener(this)
        binding.footer.key8.setOnClickListener(this)
        binding.footer.key9.setOnClickListener(this)
        binding.footer.key0.setOnClickListener(this)
        binding.footer.deleteKey.setOnClickListener(this)
        binding.header.title.text = getString(R.string.lib_passcode_lock_label_enter_your_passcode)
        binding.header.lockIcon.setImageResource(R.drawable.ic_lock)
        // Starting the home screen instead of finishing keeps this activity on the task, so Back
        // cannot dismiss the lock.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) { override fun handleOnBackPressed() { startActivity(android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_HOME)) } })
        // Both passcode observers are registered with this activity as owner, so each receives
        // every passcode change while the activity is started.
        viewModel.passcode.observe(this, ObserverAdapter(29, PasscodeObserverAction(this, 0)))
        viewModel.passcode.observe(this, ObserverAdapter(29, PasscodeObserverAction(this, 1)))
        viewModel.verifyResult.observe(this, ObserverAdapter(29, PasscodeResultObserver(this, 1)))
    }

    override fun onClick(v: View) {
        when (v) {
            binding.footer.key1, binding.footer.key2, binding.footer.key3, binding.footer.key4, binding.footer.key5, binding.footer.key6, binding.footer.key7, binding.footer.key8, binding.footer.key9, binding.footer.key0 -> {
                // Each digit key's tag must hold its digit; a key without a tag would throw here.
                viewModel.inputDigit(v.tag.toString())
            }
            binding.footer.deleteKey -> {
                val current = viewModel.passcode.value
                // dropLast(1) on an empty passcode returns an empty string, and a null value
                // becomes an empty string, so delete never fails. For example, "123" becomes "12".
                viewModel.passcode.value = if (current != null) current.dropLast(1) else ""
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the background always starts with an empty
        // entry.
        viewModel.clearPin()
        val viewModel = viewModel
        // For any other entrance status, only the clearing above happens and no biometric prompt
        // is shown.
        if (viewModel.entranceStatus != "LOCK_ENTRANCE_STATUS_VERIFY") return
        var passcodeLockManager = PasscodeLockManager.instance
        if (passcodeLockManager == null) {
            passcodeLockManager = PasscodeLockManager()
            PasscodeLockManager.instance = passcodeLockManager
        }
        if (!PasscodeLockManager.isBiometricEnabled()) return
        val resultHandler = BiometricResultHandler(3, viewModel)
        val title = getString(R.string.lib_passcode_lock_label_biometric_unlock)
        val negativeText = getString(R.string.lib_passcode_lock_label_biometric_cancel)
        // PromptInfo.Builder.build() checks, in this order, the title, the authenticator combination
        // and the negative text, and each throws, so an empty string resource makes onResume fail.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setNegativeButtonText(negativeText)
            .build()
        // Context.getMainExecutor exists only from API level 28, so callbacks run on the main
        // thread.
        val executor: Executor? = mainExecutor
        val callback = BiometricAuthCallback(passcodeLockManager, resultHandler)
        if (executor == null) {
            throw IllegalArgumentException("Executor must not be null.")
        }
        // The prompt keeps executor and callback in the activity's view model; authenticate skips
        // launching (and logs) after onSaveInstanceState, reuses an attached prompt fragment and
        // otherwise adds one.
        val biometricPrompt = BiometricPrompt(this, executor, callback)
        // The callback receives the lock manager and a handler wrapping the view model, so
        // biometric success or failure is reported through them rather than through this activity.
        biometricPrompt.authenticate(promptInfo)
    }

    fun flipPasscodeIcon() {
        val listener = VerifyActivityAction(this, 2)
        val imageView = binding.header.lockIcon
        // The runnable runs on the icon's next UI pass, after the animation below has started.
        imageView.post(IconToggleRunnable(imageView, 2))
        val animation = AnimatorInflater.loadAnimator(this, R.animator.flip) as ObjectAnimator
        animation.setTarget(imageView)
        animation.setDuration(500L)
        animation.start()
        // Adding the listener after start still catches the end, since the 500 ms animation
        // finishes on later frames.
        animation.addListener(AnimatorEndListener(1, listener))
    }

    /**
     * Restores the original title and re-enables the icon and title, clearing any running icon
     * animation.
     */
    fun resetPasscodePrompt() {
        binding.header.lockIcon.apply {
            clearAnimation()
            isEnabled = true
        }
        binding.header.title.apply {
            text = getString(R.string.lib_passcode_lock_label_enter_your_passcode)
            isEnabled = true
        }
    }

    /**
     * Cancelling the coroutine during the 3000 ms delay throws a CancellationException, so the
     * prompt is then not reset.
     */
    suspend fun resetPasscodePromptAfterDelay() {
        kotlinx.coroutines.delay(3000L)
        resetPasscodePrompt()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
