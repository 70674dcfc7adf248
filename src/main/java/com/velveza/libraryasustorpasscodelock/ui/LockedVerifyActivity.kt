package com.velveza.libraryasustorpasscodelock.ui

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.velveza.libraryasustorpasscodelock.ui.viewmodel.LockedPinViewModel
import java.util.concurrent.Executor
import kotlinx.coroutines.delay
import unnamed.AnimatorEndListener
import unnamed.BackPressCallback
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
import unnamed.i2
import unnamed.is6
import unnamed.je4
import unnamed.q00
import unnamed.r00
import unnamed.rx5
import unnamed.se
import unnamed.x00
import unnamed.yv

class LockedVerifyActivity : AppCompatActivity(), View.OnClickListener {

    val binding by lazy { unnamed.ContentLayoutHolder.inflate(layoutInflater) }
    /**
     * Built directly rather than through a ViewModelProvider, so each activity instance gets its
     * own and none survives recreation.
     */
    val viewModel by lazy { LockedPinViewModel() }
    lateinit var controller: LockController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Create the shared lock manager on first use
        var lockManager = PasscodeLockManager.instance
        if (lockManager == null) {
            lockManager = PasscodeLockManager()
            PasscodeLockManager.instance = lockManager
        }
        if (!lockManager.isLockEnabled()) {
            finish()
        }
        rx5.l(binding.root, WindowInsetsHandler(27))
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
        onBackPressedDispatcher.a(this, BackPressCallback(19, this))
        // Two observers on the same passcode; they are registered in this order.
        viewModel.passcode.e(this, ObserverAdapter(29, PasscodeObserverAction(this, 0)))
        viewModel.passcode.e(this, ObserverAdapter(29, PasscodeObserverAction(this, 1)))
        viewModel.verifyResult.e(this, ObserverAdapter(29, PasscodeResultObserver(this, 1)))
    }

    override fun onClick(v: View) {
        when (v) {
            // The digit is read from the key's tag, so each key's tag must hold its own digit.
            binding.footer.key1, binding.footer.key2, binding.footer.key3, binding.footer.key4, binding.footer.key5, binding.footer.key6, binding.footer.key7, binding.footer.key8, binding.footer.key9, binding.footer.key0 -> {
                viewModel.inputDigit(v.tag.toString())
            }
            binding.footer.deleteKey -> {
                val current = viewModel.passcode.d()
                // A null passcode becomes empty; dropLast on an empty string returns empty, so
                // deleting never fails.
                viewModel.passcode.i(if (current != null) current.dropLast(1) else "")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshState()
        val viewModel = viewModel
        // Only the verify entrance offers biometric unlock; other statuses stop here after
        // refreshing state.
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
        // The checks run in this order (title, authenticator combination, negative text), and each
        // throws, so an empty string resource makes onResume fail.
        if (TextUtils.isEmpty(title)) {
            throw IllegalArgumentException("Title must be set and non-empty.")
        }
        if (!is6.m(0)) {
            throw IllegalArgumentException("Authenticator combination is unsupported on API "
                    + Build.VERSION.SDK_INT + ": " + 0.toString())
        }
        if (TextUtils.isEmpty(negativeText)) {
            throw IllegalArgumentException("Negative text must be set and non-empty.")
        }
        TextUtils.isEmpty(negativeText)
        val promptInfo = se(0, 2, title, negativeText)
        val executor: Executor? = mainExecutor
        val callback = BiometricAuthCallback(passcodeLockManager, resultHandler)
        if (executor == null) {
            throw IllegalArgumentException("Executor must not be null.")
        }
        val fragmentManager: FragmentManager? = supportFragmentManager
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val provider = i2.g(factory, "factory", store, factory, defaultViewModelCreationExtras)
        val modelClass = je4.a(x00::class.java)
        val className = modelClass.b()
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val biometricViewModel =
            provider.n(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className) as x00
        // Executor and callback are assigned before the fragment manager checks, so they stay set
        // even when launching is skipped below.
        biometricViewModel.b = executor
        biometricViewModel.c = callback
        if (fragmentManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
            return
        }
        // After onSaveInstanceState a fragment transaction cannot be committed, so the prompt is
        // skipped until a later resume.
        if (fragmentManager.isStateSaved) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
            return
        }
        // Reuse the prompt fragment if it is already attached, otherwise add it
        var biometricFragment = fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") as r00?
        if (biometricFragment == null) {
            biometricFragment = r00()
            val transaction = yv(fragmentManager)
            transaction.g(0, biometricFragment, "androidx.biometric.BiometricFragment", 1)
            transaction.f(true, true)
            fragmentManager.z(true)
            fragmentManager.E()
        }
        if (biometricFragment.r() == null) {
            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.")
            return
        }
        val fragmentViewModel = biometricFragment.X0
        fragmentViewModel.d = promptInfo
        fragmentViewModel.e = null
        if (biometricFragment.X0.l) {
            // When this flag is set, the launch is deferred by 600 ms instead of running now.
            biometricFragment.W0.postDelayed(q00(biometricFragment), 600L)
            return
        }
        biometricFragment.p0()
    }

    fun flipPasscodeIcon() {
        val listener = VerifyActivityAction(this, 2)
        val imageView = binding.header.lockIcon
        imageView.post(IconToggleRunnable(imageView, 2))
        val animation = AnimatorInflater.loadAnimator(this, R.animator.flip) as ObjectAnimator
        animation.setTarget(imageView)
        // This overrides any duration in the animator resource.
        animation.setDuration(500L)
        animation.start()
        // The listener is added after start but still receives the end event, which comes on a
        // later frame.
        animation.addListener(AnimatorEndListener(1, listener))
    }

    /**
     * Restores the default title and re-enables the icon and title.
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

    suspend fun resetPasscodePromptAfterDelay() {
        // Waits 3000 ms before resetting; if the coroutine is cancelled during the wait, the reset
        // is skipped.
        kotlinx.coroutines.delay(3000L)
        resetPasscodePrompt()
    }
}
