package com.mikepenz.aboutlibraries.ui.compose

import unnamed.yp2

internal class LibrariesBlockParser(
    private val block: suspend () -> String,
) {
    suspend operator fun invoke(): Any? {
        return yp2()
            .apply {
                // block is awaited before a() runs, so a() always sees its text.
                a_2 = block.invoke()
            }
            .a()
    }
}
