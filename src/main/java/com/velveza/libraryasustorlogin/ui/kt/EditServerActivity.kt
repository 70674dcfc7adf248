/*
 * Lets the user edit a saved NAS server sign-in handed over through SelectedServerHolder. onCreate
 * moves the selected entity into the view model and clears both holder slots. Choosing the edit
 * menu item validates the form, then a coroutine on the IO dispatcher rewrites stored credentials
 * only when the password differs from CredentialStore's. It then copies the form fields onto the
 * entity on the main thread and asks the view model to save, finishing with OK or CANCELED.
 */
package com.velveza.libraryasustorlogin.ui.kt

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.velveza.libraryasustorlogin.R
import com.velveza.libraryasustorlogin.login.database.LoginDatabase
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.ui.kt.viewmodel.EditServerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityConfig
import unnamed.AppDatabaseProvider
import unnamed.AppUtils
import unnamed.CredentialStore
import unnamed.EditServerBinding
import unnamed.LoginInfoProvider
import unnamed.SelectedServerHolder

internal class EditServerActivity : AppCompatActivity(), ActivityConfig, LoginInfoProvider {

    private val binding by lazy { EditServerBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory { initializer { EditServerViewModel(application) } })[EditServerViewModel::class.java] }

    /**
     * These ActivityConfig values are fixed; the layout shown comes from the binding set in
     * onCreate, and the menu from onCreateOptionsMenu.
     */
    override fun getMenuResId() = -1
    override fun getPageTitle() = ""
    override fun isAccountLocked() = true
    override fun getLayoutResId(): Int = -1

    /**
     * Returns an empty NasLoginInfoEntity when no server was selected, so callers never get null.
     */
    override fun getLoginInfo(): NasLoginInfoEntity = viewModel.entity ?: NasLoginInfoEntity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        // The entity is read before the slots are nulled, so this selection is taken once and
        // later screens do not see it.
        viewModel.entity = SelectedServerHolder.selectedEntity
        SelectedServerHolder.pendingEntity = null
        SelectedServerHolder.selectedEntity = null

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
            setTitle(R.string.edit)
        }

        binding.toolbar.setNavigationOnClickListener { onSupportNavigateUp() }
        // Edge-to-edge drawing lets content run under the system bars, so the root is padded by
        // their top and bottom insets; the insets are passed on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets -> val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); v.setPadding(0, bars.top, 0, bars.bottom); insets }
        binding.loginView.setup(this, null, null)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_login_server, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.edit_login_server) {
            AppUtils.hideKeyboard(this)
            if (binding.loginView.validateInputs()) {
                // Without a handed-over entity nothing is saved and the event goes to the default
                // handling.
                val entity = viewModel.entity ?: return super.onOptionsItemSelected(item)
                // The placeholder value means the stored password was left unchanged
                val newPwd = if (binding.loginView.mPassword == "0123456789") entity.password else binding.loginView.mPassword
                lifecycleScope.launch(Dispatchers.IO) {
                    // The secret is looked up by hostId and account; if the entered password
                    // equals it, every write below is skipped.
                    CredentialStore.initialize(this@EditServerActivity)
                    val currentPassword = CredentialStore.getSecret(entity.hostId, entity.account)
                    // Only a changed password rewrites storage: the old sign-in (the saved row's
                    // passport and the NAS details) is dropped and the new password is saved under
                    // the same key.
                    if (newPwd != currentPassword) {
                        // delete old
                        LoginDatabase.getInstance(applicationContext).nasLoginInfoDao()
                            .getNasLoginInfo(
                                viewModel.entity?.hostId,
                                viewModel.entity?.account,
                            )?.let { it.passport = ""; LoginDatabase.getInstance(applicationContext).nasLoginInfoDao().insertOrUpdate(it) }
                        // Also drops the cached NAS details stored for the same host and account.
                        AppDatabaseProvider.getDatabase(applicationContext).nasInfoDao()
                            .deleteNasInfo(
                                viewModel.entity?.hostId,
                                viewModel.entity?.account,
                            )
                        // The new password replaces the old secret under the same hostId and
                        // account key.
                        CredentialStore.putSecret(entity.hostId, entity.account, newPwd)
                    }

                    // Form fields are read on the UI thread. The password is reloaded from the row
                    // matching host and account, so a missing row leaves entity.password null.
                    withContext(Dispatchers.Main) {
                        val result = AppDatabaseProvider.getDatabase(this@EditServerActivity).nasLoginInfoDao()
                            .findByHostAndAccount(entity.hostId, entity.account)
                        entity.password = result?.password
                        entity.description = binding.loginView.mDescription
                        entity.port = binding.loginView.mPort
                        entity.isUseHttps = binding.loginView.mUseHttps
                    }
                    // Runs only after the main-thread block returns; success sets RESULT_OK,
                    // failure RESULT_CANCELED, and both close the screen.
                    viewModel.editServer({
                        setResult(RESULT_OK)
                        finish()
                    }, {
                        setResult(RESULT_CANCELED)
                        finish()
                    })
                }
            } else {
                // Invalid input keeps the screen open and marks the empty fields instead.
                binding.loginView.showEmptyFieldErrors()
            }
        }
        // Every path, including one that just started the save, ends in the default handler, whose
        // result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        // Hides the keyboard so it is not left showing once the screen stops.
        AppUtils.hideKeyboard(this)
        super.onStop()
    }
}
