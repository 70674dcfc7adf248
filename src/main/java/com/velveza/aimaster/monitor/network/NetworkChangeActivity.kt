/*
 * Shows a reconnect screen that starts a re-login as soon as it opens and again on each press of
 * the action button, then reacts to login events from MainStatusMonitor. On success it puts the
 * new login entity into the monitor manager and restarts its NasStatusManager polling with that
 * entity. It then shows a toast, closes itself and recreates the activity captured at creation. On
 * failure it releases the monitor and switches the layout to a disconnected look. Events are
 * collected only while the activity is resumed.
 */
package com.velveza.aimaster.monitor.network

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velveza.aimaster.R
import com.velveza.aimaster.monitor.MainStatusMonitor
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import com.velveza.libraryasustorlogin.monitor.nas.NasStatusManager
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ActivityTracker
import unnamed.AppPreferences
import kotlinx.coroutines.Job
import unnamed.ActivityChangeServerBinding

class NetworkChangeActivity : AppCompatActivity() {
    private var previousActivity: Activity? = null
    private lateinit var binding: ActivityChangeServerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Captured before super.onCreate runs, and this is the activity recreated after a
        // successful reconnect.
        previousActivity = ActivityTracker.currentActivity()

        super.onCreate(savedInstanceState)
        // Preferences are initialized with the application context only when all three stores are
        // null.
        if(AppPreferences.getInstance().run {
                primaryPrefs == null &&
                    secondaryPrefs == null &&
                    tertiaryPrefs == null
            }) {
            AppPreferences.getInstance().init(applicationContext)
        }

        binding = ActivityChangeServerBinding.bind(layoutInflater.inflate(R.layout.activity_change_server, null, false))

        setContentView(binding.root)

        // Re-login starts right away, before the status collector is launched, and the action
        // button repeats the same call to retry.
        MainStatusMonitor.reLogin(Job().apply { cancel() })
        binding.nameText.text = LoginSession.getServerName()

        binding.actionButton.setOnClickListener { MainStatusMonitor.reLogin(Job().apply { cancel() }) }

        collectReLoginStatus()

        // Back navigation is consumed while reconnecting.
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback = object : OnBackPressedCallback(enabled = true) {
                // The empty handler consumes every back press, so in this class only the success
                // path, by calling finish, closes the screen.
                override fun handleOnBackPressed() {

                }
            }
        )
    }

    private fun collectReLoginStatus() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Collection stops when the activity drops below RESUMED and restarts on resume.
            // collectLatest cancels the handling of an older event when a newer one arrives.
            this@NetworkChangeActivity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                MainStatusMonitor.flow.collectLatest { data ->
                    when(data) {
                        is LoginStatusEvent.LoginSuccess -> {
                            data.loginInfoEntity?.run {
                                MainStatusMonitor.getMonitorManager().apply {
                                    this.loginEntity = this@run
                                    (this.nasMonitor.value as NasStatusManager).apply {
                                        stopPolling()
                                        startPolling(this@run)
                                    }
                                }
                            }
                            Toast.makeText(this@NetworkChangeActivity, R.string.reconnect_success_tip, Toast.LENGTH_SHORT).show()
                            // finish is called before recreate on the captured activity. If none
                            // was captured, only this screen closes.
                            finish()
                            previousActivity?.recreate()
                        }
                        is LoginStatusEvent.LoginFailed -> {
                            // The screen stays open with the action button available for another
                            // attempt. INVISIBLE hides the hint and progress bar but keeps their
                            // space in the layout.
                            MainStatusMonitor.release()
                            with(binding) {
                                statusIcon.setImageResource(R.drawable.monitor_device_status_disconnect)
                                titleText.text = getString(R.string.reconnect_state_fail)
                                hintText.visibility = View.INVISIBLE
                                progressBar.visibility = View.INVISIBLE
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
