/*
 * Builds a Libs result from the block's JSON on Dispatchers.Default, via LibrariesBlockParser.
 */
package com.mikepenz.aboutlibraries.ui.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class LibrariesBlockLoader(
    private val block: suspend () -> String,
) {
    suspend operator fun invoke(state: MutableState<Any?>) {
        val newLibs = withContext(Dispatchers.Default) {
            LibrariesBlockParser(block).invoke()
        }

        // Assigned back on the caller's context, after withContext returns.
        state.value = newLibs
    }
}
