package unnamed

import com.velveza.libraryasustorqrscanner.repository.QRScannerRepoImpl

/** The login library's handle on the scanner library's repository. */
class QRScannerClient(val repository: QRScannerRepoImpl)
