package com.mikepenz.aboutlibraries.ui.compose

import unnamed.yp2

internal class LibrariesStringParser(
    private val libraries: String,
) {
    suspend operator fun invoke(): Any? {
        return yp2()
            .apply {
                // Same steps as LibrariesBlockParser, but the text is given up front.
                a_2 = libraries
            }
            .a()
    }
}
