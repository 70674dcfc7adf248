package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A screen state holder: a LiveData of results that update() sets at
 * once on the main thread and posts from any other thread.
 */
open class AnyThreadLiveData : MutableLiveData<Any?>() {
    fun update(value: Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
