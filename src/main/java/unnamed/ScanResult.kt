package unnamed

/** What one attempt to read a QR code from an image gave: the code's text, or nothing. */
sealed class ScanResult

class ScanSuccess(val code: String) : ScanResult()

class ScanFailure : ScanResult()
