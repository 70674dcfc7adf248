/*
 * Immutable record of the fields read from a device QR code: serial, host, port, HTTPS flag and
 * the fnv1aHash string. Equality, hashing and text all use all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceQrInfo {
    public final String fnv1aHash;
    public final String host;
    public final boolean isHttps;
    public final int port;
    public final String serial;

    public DeviceQrInfo(String serial, String host, int port, boolean isHttps, String fnv1aHash) {
        this.serial = serial;
        this.host = host;
        this.port = port;
        this.isHttps = isHttps;
        this.fnv1aHash = fnv1aHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceQrInfo)) {
            return false;
        }
        DeviceQrInfo qrInfo = (DeviceQrInfo) obj;
        // Strings are compared with the null-tolerant Intrinsics.areEqual, while port and isHttps
        // are compared as primitives.
        return Intrinsics.areEqual(this.serial, qrInfo.serial) && Intrinsics.areEqual(this.host, qrInfo.host) && this.port == qrInfo.port && this.isHttps == qrInfo.isHttps && Intrinsics.areEqual(this.fnv1aHash, qrInfo.fnv1aHash);
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences serial, host and fnv1aHash directly, so they must be non-null even
        // though equals accepts nulls. It folds fields with a factor of 31: for port 443 and
        // isHttps true, ((((serial*31 + host)*31 + 443)*31 + 1231)*31) + fnv1aHash, where 1231 is
        // Boolean.hashCode(true).
        int serialHash = this.serial.hashCode() * 31;
        int hostHash = (serialHash + this.host.hashCode()) * 31;
        int flagsHash = ((hostHash + Integer.hashCode(this.port)) * 31 + Boolean.hashCode(this.isHttps)) * 31;
        return this.fnv1aHash.hashCode() + flagsHash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DeviceQR(serial=").append(this.serial).append(", host=").append(this.host).append(", port=").append(this.port).append(", isHttps=").append(this.isHttps)
                .append(", fnv1aHash=").append(this.fnv1aHash).append(")").toString();
    }
}
