// Stands in for the NAS's QR-info answer (the device behind the QR code https://<hostname>.local:40319):
// GET qrinfo -> the QR serial, the address and login port the NAS is reached at, whether that port is HTTPS,
// and the FNV-1a hash of the serial number, from NasState. The tree names no path or keys for this request:
// they are the ones QRScannerRepoImpl.fetchQrInfo asks for.
package nasstandin;

import java.nio.charset.StandardCharsets;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.ok;

public final class QrHandlers {
    private QrHandlers() {
    }

    public static void register() {
        handle("qrinfo", r -> {
            NasState s = r.state;
            String host = r.headers.getOrDefault("host", "127.0.0.1");
            int colon = host.lastIndexOf(':');
            if (colon > 0 && !host.endsWith("]")) host = host.substring(0, colon);
            boolean https = s.httpsEnable == 1;
            return ok("serial", s.qrSerial, "host", host, "port", https ? s.httpsPort : s.httpPort,
                    "https", https, "fnv1a", fnv1a(s.serial));
        });
    }

    /** 64-bit FNV-1a of the UTF-8 bytes, 16 lower-case hex digits. */
    static String fnv1a(String text) {
        long hash = 0xcbf29ce484222325L;
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            hash ^= (b & 0xff);
            hash *= 0x100000001b3L;
        }
        return String.format("%016x", hash);
    }
}
