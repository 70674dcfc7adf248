/*
 * Feeds a JSON string to a Libs.Builder and returns what build() makes, typed as Any?.
 */
package com.mikepenz.aboutlibraries.ui.compose

import com.mikepenz.aboutlibraries.Libs

internal class LibrariesStringParser(
    private val libraries: String,
) {
    suspend operator fun invoke(): Any? {
        return Libs.Builder()
            .apply {
                withJson(libraries)
            }
            .build()
    }
}
