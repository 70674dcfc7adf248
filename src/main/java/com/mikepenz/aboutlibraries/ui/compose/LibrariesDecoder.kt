/*
 * Turns raw library bytes into a string, decoding them as UTF-8.
 */
package com.mikepenz.aboutlibraries.ui.compose

internal class LibrariesDecoder(
    private val libraries: ByteArray,
) {
    suspend operator fun invoke(): String {
        return String(libraries, Charsets.UTF_8)
    }
}
