package unnamed

/*
 * Checks of dotted IPv4 text and the network part of an address under a subnet mask, as the setup's
 * network step (InitialCustomNetworkFragment) compares IP and gateway.
 */

/** Four dot-separated numbers 0..255 without signs or spaces. */
fun String.isIPv4(): Boolean {
    val parts = split(".")
    return parts.size == 4 && parts.all { p -> p.isNotEmpty() && p.length <= 3 && p.all { it.isDigit() } && p.toInt() <= 255 }
}

/** A valid IPv4 mask: ones followed only by zeros (255.255.255.0 passes, 255.0.255.0 fails). */
fun String.isValidSubnetMask(): Boolean {
    if (!isIPv4()) return false
    val bits = split(".").toBinaryString()
    return !bits.contains("01")
}

/** The four octets as one 32-character string of 0 and 1. */
fun List<String>.toBinaryString(): String =
    joinToString("") { Integer.toBinaryString(it.toInt()).padStart(8, '0') }

/** The address bits kept where the mask has a 1, others 0. */
fun String.networkAddress(maskBits: String): String =
    indices.map { i -> if (maskBits[i] == '1') this[i] else '0' }.joinToString("")
