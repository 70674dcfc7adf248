/*
 * Resolves the host held in the ObjectRef, reading its element anew on every call.
 */
package com.velveza.libraryasustorqrscanner.repository

import java.net.InetAddress
import kotlin.jvm.internal.Ref

internal class AddressLookup(private val host: Ref.ObjectRef<String>) {

    suspend operator fun invoke(): InetAddress {
        return InetAddress.getByName(this.host.element)
    }
}
