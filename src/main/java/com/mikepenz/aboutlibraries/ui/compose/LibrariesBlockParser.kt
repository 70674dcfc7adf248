package com.mikepenz.aboutlibraries.ui.compose

import com.mikepenz.aboutlibraries.Libs

internal class LibrariesBlockParser(
    private val block: suspend () -> String,
) {
    suspend operator fun invoke(): Any? {
        return Libs.Builder()
            .apply {
                // block is awaited before build() runs, so build() always sees its text.
                withJson(block.invoke())
            }
            .build()
    }
}
