/*
 * Cancels the edit-server screen: it casts the callback's dispatcher target to EditServerActivity,
 * sets a canceled result and finishes it.
 */
package com.velveza.libraryasustorlogin.ui.kt.viewmodel

import android.app.Activity
import com.velveza.libraryasustorlogin.ui.kt.EditServerActivity
import unnamed.CallbackDispatcher
import unnamed.EditServerCallback

class EditServerCallbackTask(private val callback: EditServerCallback?) {

    suspend fun run(): Unit? {
        // With a null callback, this returns null and does nothing.
        return callback?.let {
            ((it as CallbackDispatcher).target as EditServerActivity).run {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }
}
