/*
 * Shows a vertical list of certificates produced by CertificateViewModel. onCreate lays the screen
 * out edge to edge with system-bar margins, makes the toolbar's navigation icon finish the
 * activity, and attaches the adapter. It then starts collecting the view model's certificatesFlow
 * into the adapter and finally asks the view model to build the certificates.
 */
package com.velveza.libraryasustorlogin.ui.kt

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.velveza.libraryasustorlogin.ui.kt.viewmodel.CertificateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActivityCertificateDetailBinding
import unnamed.CertificateAdapter

class CertificateDetailActivity : AppCompatActivity() {
    private val binding by lazy { ActivityCertificateDetailBinding.inflate(layoutInflater) }
    /**
     * Created lazily through a factory that passes the Application; ViewModelProvider returns the
     * same instance for this activity across configuration changes.
     */
    private val viewModel: CertificateViewModel by lazy { ViewModelProvider(this, viewModelFactory { initializer { CertificateViewModel(application) } })[CertificateViewModel::class.java] }
    private val adapter by lazy { CertificateAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Edge-to-edge drawing lets content reach under the status and navigation bars, so the
        // root's margins are set to the system-bar insets to keep it inside them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = systemBars.top
                bottomMargin = systemBars.bottom
                leftMargin = systemBars.left
                rightMargin = systemBars.right
            }
            insets
        }
        with(binding) {
            toolBar.setNavigationOnClickListener { finish() }
            with(certificateList) {
                layoutManager = LinearLayoutManager(
                    this@CertificateDetailActivity,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                adapter = this@CertificateDetailActivity.adapter
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // Collection stops when the activity drops below RESUMED and restarts on resume, so
            // the list only updates while the activity is in front.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.certificatesFlow.collect {
                    adapter.submitList(it)
                }
            }
        }

        // Requested after the collector is launched, though collection itself only begins once the
        // activity reaches RESUMED.
        viewModel.buildCertificates()
    }

    companion object {
        private const val INDEX = 0
    }
}
