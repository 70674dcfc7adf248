package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel

/**
 * Base class for ViewModel. Screens that need no Application build it with none.
 */
abstract class AppViewModel(@JvmField val application: Application?) : ViewModel() {
    constructor() : this(null)

    fun getApplication(): Application? {
        return application
    }
}
