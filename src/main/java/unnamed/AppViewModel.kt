package unnamed

import android.app.Application

/**
 * Base class for ViewModel
 */
abstract class AppViewModel(@JvmField val application: Application) : ViewModelBase() {
    fun getApplication(): Application {
        return application
    }
}
