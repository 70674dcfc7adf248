/*
 * Builds display entries from the trusted-certificate cache and publishes them to the certificate
 * view model. Each cached certificate becomes a Certificate holding its issuer common name,
 * subject common name, expiry date and alternative names. The finished list is assigned on the
 * main thread.
 */
package com.velveza.libraryasustorlogin.ui.kt.viewmodel

import com.velveza.libraryasustorlogin.ui.kt.data.Certificate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import unnamed.TrustedCertCache

class BuildCertificatesTask(private val viewModel: CertificateViewModel) {

    suspend fun run() {
        val certs = TrustedCertCache.certificates.map {
            val issuer = CertificateViewModel.extractCommonName(it.issuerX500Principal.name)

            val subject = CertificateViewModel.extractCommonName(it.subjectX500Principal.name)

            val available = it.notAfter

            val inAltName = it.subjectAlternativeNames

            // Falls back to the subject name when the alternative names are missing or unreadable
            val ipv4 = if (inAltName.isNullOrEmpty()) {
                CertificateViewModel.extractCommonName(it.subjectX500Principal.name)
            } else {
                try {
                    val ipv4List = mutableListOf<String>()

                    val aa = JSONArray(inAltName.toString())
                    for (i in 0 until aa.length()) {
                        val item = aa.optJSONArray(i)
                        // Each alternative-name entry is a [type, value] pair, so index 1 takes
                        // the value whatever its type. Two entries give two newline-separated
                        // lines. Any failure while parsing or reading falls to the catch.
                        ipv4List.add(item.optString(1))
                    }

                    ipv4List.joinToString("\n")
                } catch (e: Exception) {
                    CertificateViewModel.extractCommonName(it.subjectX500Principal.name)
                }
            }

            Certificate(issuer, subject, available, ipv4)
        }

        // The mapping runs in the caller's context; only the assignment switches to the main
        // thread.
        withContext(Dispatchers.Main) {
            viewModel.certificates.value = certs
        }
    }
}
