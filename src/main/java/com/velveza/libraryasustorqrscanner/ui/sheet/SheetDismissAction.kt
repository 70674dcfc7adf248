/*
 * Runs the dismiss callback directly, exposed as a suspend call.
 */
package com.velveza.libraryasustorqrscanner.ui.sheet

internal class SheetDismissAction(private val onDismiss: () -> Unit) {

    suspend operator fun invoke() {
        onDismiss()
    }
}
