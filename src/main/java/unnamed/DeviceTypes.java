/*
 * Static helpers for byte ranges, hex text, device model checks and network discovery. The main
 * path turns a discovered NsdServiceInfo into an AutoScanInfo. It reads ten TXT attributes through
 * getAttribute and picks a host address by preference: IPv4 first, then non link-local, then the
 * first one on API 34 and later, otherwise the single resolved host. It then copies the service
 * name, port and type across. Any exception during that conversion yields null rather than a
 * partly filled object.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;
import android.os.Build;

import com.velveza.libraryasustorautoscan.data.AutoScanInfo;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class DeviceTypes {
    public static final Holder4 holder = new Holder4();

    /**
     * Compares i3 bytes of bArr starting at offset i with bArr2 starting at offset i2, and stops
     * at the first mismatch; a count of 0 returns true. No bounds are checked here, so offsets
     * past either array throw ArrayIndexOutOfBoundsException. Example: a={1,2,3}, b={9,2,3}, i=1,
     * i2=1, i3=2 compares 2=2 and 3=3 and returns true.
     */
    public static final boolean rangeEquals(int i, int i2, int i3, byte[] bArr, byte[] bArr2) {
        Intrinsics.e(bArr, "a");
        Intrinsics.e(bArr2, "b");
        for (int i4 = 0; i4 < i3; i4++) {
            if (bArr[i4 + i] != bArr2[i4 + i2]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkOffsetAndCount(long j, long j2, long j3) {
        // OR-ing offset and count gives a negative value when either sign bit is set, so one test
        // rejects both negatives. Testing size - offset < count instead of offset + count > size
        // avoids long overflow. Example: size 10, offset 4, count 7 gives 6 < 7 and throws.
        if ((j2 | j3) < 0 || j2 > j || j - j2 < j3) {
            throw new ArrayIndexOutOfBoundsException("size=" + j + " offset=" + j2 + " byteCount=" + j3);
        }
    }

    public static AutoScanInfo toAutoScanInfo(NsdServiceInfo nsdServiceInfo) {
        InetAddress inetAddress;
        String str = "";
        if (nsdServiceInfo != null) {
            try {
                // Each lookup gives an empty string when the attribute is absent, so the
                // equalsIgnoreCase calls below never see null.
                String attribute = getAttribute(nsdServiceInfo, "httpsenabled");
                String attribute2 = getAttribute(nsdServiceInfo, "httpenabled");
                String attribute3 = getAttribute(nsdServiceInfo, "wol");
                String attribute4 = getAttribute(nsdServiceInfo, "version");
                String attribute5 = getAttribute(nsdServiceInfo, "httpsport");
                String attribute6 = getAttribute(nsdServiceInfo, "httpport");
                String attribute7 = getAttribute(nsdServiceInfo, "hostid");
                String attribute8 = getAttribute(nsdServiceInfo, "serialnumber");
                String attribute9 = getAttribute(nsdServiceInfo, "netif");
                String attribute10 = getAttribute(nsdServiceInfo, "model");
                AutoScanInfo autoScanInfo = new AutoScanInfo(false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, 32767, null);
                // getHostAddresses exists from API 34; older releases expose only getHost, whose
                // single address is used as is.
                if (Build.VERSION.SDK_INT >= 34) {
                    // Prefer an IPv4 address
                    List<InetAddress> hostAddresses = nsdServiceInfo.getHostAddresses();
                    Intrinsics.d(hostAddresses, "getHostAddresses(...)");
                    Iterator<InetAddress> it = hostAddresses.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            inetAddress = null;
                            break;
                        }
                        Object next = it.next();
                        String hostAddress = ((InetAddress) next).getHostAddress();
                        if ((hostAddress != null ? Pattern.compile("^(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$").matcher(new StringBuilder(hostAddress)).matches() : false)) {
                            inetAddress = (InetAddress) next;
                            break;
                        }
                    }
                    InetAddress inetAddress2 = inetAddress;
                    String hostAddress2 = inetAddress2 == null ? null : inetAddress2.getHostAddress();
                    if (hostAddress2 == null) {
                        hostAddress2 = "";
                    }
                    // No IPv4 address was found, so the first address that is not link-local is
                    // taken, for example a global IPv6 address ahead of an fe80:: one.
                    if (hostAddress2.equals("")) {
                        // Then any address that is not link-local
                        List<InetAddress> hostAddresses2 = nsdServiceInfo.getHostAddresses();
                        Intrinsics.d(hostAddresses2, "getHostAddresses(...)");
                        Iterator<InetAddress> it2 = hostAddresses2.iterator();
                        Object next2;
                        while (true) {
                            if (!it2.hasNext()) {
                                next2 = null;
                                break;
                            }
                            next2 = it2.next();
                            if (!((InetAddress) next2).isLinkLocalAddress()) {
                                break;
                            }
                        }
                        InetAddress inetAddress3 = (InetAddress) next2;
                        if (inetAddress3 != null) {
                            hostAddress2 = inetAddress3.getHostAddress();
                            if (hostAddress2 == null) {
                                hostAddress2 = "";
                            }
                        } else {
                            hostAddress2 = "";
                        }
                    }
                    // If every address was link-local, the first entry is used anyway; an empty
                    // list leaves the host as an empty string.
                    if (hostAddress2.equals("")) {
                        // Fall back to the first address
                        List<InetAddress> hostAddresses3 = nsdServiceInfo.getHostAddresses();
                        Intrinsics.d(hostAddresses3, "getHostAddresses(...)");
                        if (!hostAddresses3.isEmpty()) {
                            List<InetAddress> hostAddresses4 = nsdServiceInfo.getHostAddresses();
                            Intrinsics.d(hostAddresses4, "getHostAddresses(...)");
                            String hostAddress3 = ((InetAddress) ListUtils.first(hostAddresses4)).getHostAddress();
                            if (hostAddress3 != null) {
                                hostAddress2 = hostAddress3;
                            }
                        }
                    }
                    str = hostAddress2;
                } else {
                    // A null getHost() throws here, and the catch then returns null for the whole
                    // conversion.
                    String hostAddress4 = nsdServiceInfo.getHost().getHostAddress();
                    if (hostAddress4 != null) {
                        str = hostAddress4;
                    }
                }
                autoScanInfo.setHost(str);
                String serviceName = nsdServiceInfo.getServiceName();
                Intrinsics.d(serviceName, "getServiceName(...)");
                autoScanInfo.setServiceName(serviceName);
                // The port is stored as decimal text, so 9000 becomes "9000".
                autoScanInfo.setPort(String.valueOf(nsdServiceInfo.getPort()));
                autoScanInfo.setHttpPort(attribute6);
                // Each flag is true only for the text yes in any letter case; a missing attribute
                // gives false.
                autoScanInfo.setHttpsEnabled(attribute.equalsIgnoreCase("Yes"));
                autoScanInfo.setHttpEnabled(attribute2.equalsIgnoreCase("Yes"));
                autoScanInfo.setCanWol(attribute3.equalsIgnoreCase("Yes"));
                autoScanInfo.setHttpsPort(attribute5);
                autoScanInfo.setVersion(attribute4);
                autoScanInfo.setHostId(attribute7);
                autoScanInfo.setSerialNumber(attribute8);
                autoScanInfo.setNetif(attribute9);
                autoScanInfo.setModel(attribute10);
                String serviceType = nsdServiceInfo.getServiceType();
                Intrinsics.d(serviceType, "getServiceType(...)");
                autoScanInfo.setServiceType(serviceType);
                return autoScanInfo;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Each of the four device checks is true only when the manufacturer or the brand equals the
     * given name ignoring case, and Build.MODEL also equals one exact model string ignoring case.
     * A null model never matches.
     */
    public static boolean isBlu() {
        String str = Build.MANUFACTURER;
        Intrinsics.d(str, "MANUFACTURER");
        if (!str.equalsIgnoreCase("Blu")) {
            String str2 = Build.BRAND;
            Intrinsics.d(str2, "BRAND");
            if (!str2.equalsIgnoreCase("Blu")) {
                return false;
            }
        }
        if ("studio x10".equalsIgnoreCase(Build.MODEL)) {
            return true;
        }
        return false;
    }

    public static boolean isItel() {
        String str = Build.MANUFACTURER;
        Intrinsics.d(str, "MANUFACTURER");
        if (!str.equalsIgnoreCase("Itel")) {
            String str2 = Build.BRAND;
            Intrinsics.d(str2, "BRAND");
            if (!str2.equalsIgnoreCase("Itel")) {
                return false;
            }
        }
        if ("itel w6004".equalsIgnoreCase(Build.MODEL)) {
            return true;
        }
        return false;
    }

    public static boolean isPositivo() {
        String str = Build.MANUFACTURER;
        Intrinsics.d(str, "MANUFACTURER");
        if (!str.equalsIgnoreCase("Positivo")) {
            String str2 = Build.BRAND;
            Intrinsics.d(str2, "BRAND");
            if (!str2.equalsIgnoreCase("Positivo")) {
                return false;
            }
        }
        if ("twist 2 pro".equalsIgnoreCase(Build.MODEL)) {
            return true;
        }
        return false;
    }

    public static boolean isVivo() {
        String str = Build.MANUFACTURER;
        Intrinsics.d(str, "MANUFACTURER");
        if (!str.equalsIgnoreCase("Vivo")) {
            String str2 = Build.BRAND;
            Intrinsics.d(str2, "BRAND");
            if (!str2.equalsIgnoreCase("Vivo")) {
                return false;
            }
        }
        if ("vivo 1805".equalsIgnoreCase(Build.MODEL)) {
            return true;
        }
        return false;
    }

    /**
     * An absent key and a key mapped to null both give an empty string; present bytes are decoded
     * as UTF-8.
     */
    public static String getAttribute(NsdServiceInfo nsdServiceInfo, String attributeName) {
        Map<String, byte[]> attributes = nsdServiceInfo.getAttributes();
        Intrinsics.d(attributes, "getAttributes(...)");
        if (attributes.containsKey(attributeName)) {
            byte[] value = nsdServiceInfo.getAttributes().get(attributeName);
            if (value != null) {
                return new String(value, StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    /**
     * Builds eight digits, one per 4-bit nibble starting from the top, then drops the leading '0'
     * characters. Example: 255 gives nibbles 0,0,0,0,0,0,15,15, so startIndex stops at 6 and two
     * digits are returned. For -1 all eight masked nibbles are 15, so all eight digits are kept.
     * Zero returns early because its eight zeros would otherwise all be skipped, leaving an empty
     * string.
     */
    public static final String toHex(int i) {
        if (i == 0) {
            return "0";
        }
        char[] posixPart = new char[8];
        posixPart[0] = HexUtils.HEX_DIGIT_CHARS[(i >> 28) & 15];
        posixPart[1] = HexUtils.HEX_DIGIT_CHARS[(i >> 24) & 15];
        posixPart[2] = HexUtils.HEX_DIGIT_CHARS[(i >> 20) & 15];
        posixPart[3] = HexUtils.HEX_DIGIT_CHARS[(i >> 16) & 15];
        posixPart[4] = HexUtils.HEX_DIGIT_CHARS[(i >> 12) & 15];
        posixPart[5] = HexUtils.HEX_DIGIT_CHARS[(i >> 8) & 15];
        posixPart[6] = HexUtils.HEX_DIGIT_CHARS[(i >> 4) & 15];
        posixPart[7] = HexUtils.HEX_DIGIT_CHARS[i & 15];
        int startIndex = 0;

        // Skip leading zeros
        while (startIndex < 8 && posixPart[startIndex] == '0') {
            startIndex++;
        }

        if (startIndex < 0) {
            throw new IndexOutOfBoundsException(ProcessUtils.concatIntBetween("startIndex: ", startIndex, ", endIndex: 8, size: 8"));
        }
        if (startIndex > 8) {
            throw new IllegalArgumentException(ProcessUtils.concatIntBetween("startIndex: ", startIndex, " > endIndex: 8"));
        }
        return new String(posixPart, startIndex, 8 - startIndex);
    }
}
