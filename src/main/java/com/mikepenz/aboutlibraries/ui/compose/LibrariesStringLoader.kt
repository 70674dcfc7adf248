/*
 * Same flow as the block loader, but from a ready JSON string: parsing runs on
 * Dispatchers.Default, and the result is stored in state.
 */
package com.mikepenz.aboutlibraries.ui.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class LibrariesStringLoader(
    private val libraries: String,
) {

    suspend operator fun invoke(state: MutableState<Any?>) {
        val newLibs = withContext(Dispatchers.Default) {
            LibrariesStringParser(libraries).invoke()
        }
        state.value = newLibs
    }
}
