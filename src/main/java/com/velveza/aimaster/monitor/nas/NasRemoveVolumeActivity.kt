/*
 * Shows the status screen for removing a volume, with the server name, a title and a tip that
 * depends on whether the connection is relayed. Only on a non-relay connection does it collect
 * progress values from NasRemoveVolumeViewModel, write each one to the progress bar and call
 * logout() when the value is 100 or DEFAULT_STATE. The action button just closes the screen.
 */
package com.velveza.aimaster.monitor.nas

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velveza.aimaster.R
import com.velveza.aimaster.monitor.nas.viewmodel.NasRemoveVolumeViewModel
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActivityNasStatusBinding

class NasRemoveVolumeActivity : BaseNasStatusActivity() {

    private lateinit var binding: ActivityNasStatusBinding
    private val viewModel: NasRemoveVolumeViewModel by viewModels()

    companion object {
        // Progress value that, like 100, makes the screen call logout().
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNasStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // System bar insets become root padding, so content stays clear of the bars; returning
        // CONSUMED stops the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            WindowInsetsCompat.CONSUMED
        }

        val iconResId = R.drawable.admin_aimaster_volume_on
        binding.icon.setImageResource(iconResId)

        binding.nasName.text = LoginSession.getServerName()
        binding.title.setText(R.string.progress_remove_volume_title)

        // A relay connection shows the wait tip, hides the spinner and never polls progress;
        // otherwise the removal tip is shown, the spinner stays visible and polling starts below.
        val statusText = if (viewModel.isRelayConnection) {
            R.string.progress_wait_tip1
        } else {
            R.string.progress_remove_volume_tip
        }
        binding.status.setText(statusText)

        binding.status.isVisible = true
        binding.progressBar.visibility = View.INVISIBLE
        binding.spinner.isInvisible = viewModel.isRelayConnection

        binding.actionButton.setOnClickListener {
            finish()
        }

        if (!viewModel.isRelayConnection) {
            lifecycleScope.launch(Dispatchers.Main){
                // Collection runs only while the screen is resumed and is cancelled on pause.
                // Values emitted while paused are not drawn, and logout() is called only from a
                // resumed screen.
                repeatOnLifecycle(Lifecycle.State.RESUMED){
                    viewModel.progressFlow.collect {
                        binding.progressBar.progress = it
                        // For example, an emitted 100 calls logout(), and so does 0, because
                        // DEFAULT_STATE is 0; a value such as 40 only moves the bar.
                        if (it == 100 || it == DEFAULT_STATE){
                            logout()
                        }
                    }
                }
            }
            // Polling starts right after the collector is launched, but values are collected only
            // once the screen reaches RESUMED.
            viewModel.startPollingProgress()
        }

    }


}
