/*
 * Helpers for saved-state lookup and for refreshing a saved NAS login from services found by
 * network discovery. applyAutoScanInfo calls findAutoScanInfo to match a discovered service to the
 * server by serial number. It then writes the discovered host, ports and HTTPS setting onto the
 * same server object it was given. getSavedStateBundle works independently of the other two.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;
import android.os.Bundle;

import com.velveza.libraryasustorautoscan.data.AutoScanInfo;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.ArrayList;
import java.util.Locale;

public abstract class NasServerUtils {
    public static final Bundle getSavedStateBundle(String str, Bundle bundle) {
        Intrinsics.checkNotNullParameter(str, "key");
        
        // Returns the nested Bundle stored under key. An absent or non-Bundle value makes
        // getBundle return null, which ends in IllegalArgumentException.
        Bundle savedStateBoundle = bundle.getBundle(str);
        if (savedStateBoundle != null) {
            return savedStateBoundle;
        }
        throw new IllegalArgumentException(ProcessUtils.concatThreeStrings("No valid saved state was found for the key '", str, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
    }

    public static AutoScanInfo findAutoScanInfo(NasLoginInfoEntity server) {
        Intrinsics.checkNotNullParameter(server, "server");
        ArrayList resultDeviceInfo = new ArrayList();
        // The services list is first copied by index, and the loop then runs over that copy.
        ArrayList serviceList = NsdDiscoveryManager.logger.getDiscovery().getServices("_VELVEZA_ADM._tcp.");
        int size = serviceList.size();
        for (int i = 0; i < size; i++){
            resultDeviceInfo.add(serviceList.get(i));
        }
        for (Object obj : resultDeviceInfo) {
            NsdServiceInfo nsd = (NsdServiceInfo) obj;
            AutoScanInfo autoScanInfo = DeviceTypes.toAutoScanInfo(nsd);
            // The first service whose converted serial number equals the server's serial wins.
            // Services that convert to null are skipped, and no match returns null.
            if (autoScanInfo != null && Intrinsics.areEqual(autoScanInfo.getSerialNumber(), server.getSerial())) {
                return autoScanInfo;
            }
        }
        return null;
    }

    public static NasLoginInfoEntity applyAutoScanInfo(NasLoginInfoEntity server) {
        Intrinsics.checkNotNullParameter(server, "server");
        AutoScanInfo autoScanInfo = findAutoScanInfo(server);
        if (autoScanInfo != null) {
            // Snapshot taken before any change. Every setter below acts on server itself, not on
            // this copy.
            NasLoginInfoEntity server2 = server.cloneEntity();
            String str = autoScanInfo.getHost();
            String ipArray = server.getIpArray();
            // A non-null ipArray that lacks the host is replaced by the host alone, and only for
            // IPv4 hosts; a null ipArray stays null.
            if (ipArray != null && !StringSearchUtils.containsText(ipArray, str, false) && AppUtils.isIpv4Address(str)) {
                server.setIpArray(str);
            }
            if (AppUtils.isIpv6Address(str)) {
                String strLowerCase = str.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(strLowerCase, "toLowerCase(...)");
                // Lower-casing first makes the fe80 prefix test case-insensitive. A link-local
                // host goes to the local IPv6 field, and any other IPv6 host goes to the global
                // one.
                if (StringMatchers.startsWith(strLowerCase, "fe80", false)) {
                    String ipv6LocalArray = server.getIpv6LocalArray();
                    if (ipv6LocalArray != null && !StringSearchUtils.containsText(ipv6LocalArray, str, false)) {
                        server.setIpv6LocalArray(str);
                    }
                } else {
                    String ipv6GlobalArray = server.getIpv6GlobalArray();
                    if (ipv6GlobalArray != null && !StringSearchUtils.containsText(ipv6GlobalArray, str, false)) {
                        server.setIpv6GlobalArray(str);
                    }
                }
            }
            String httpPort = autoScanInfo.getHttpPort();
            if (!Intrinsics.areEqual(server.getPortHttp(), httpPort)) {
                server.setPortHttp(httpPort);
            }
            String httpsPort = autoScanInfo.getHttpsPort();
            if (!Intrinsics.areEqual(server.getPortHttps(), httpsPort)) {
                server.setPortHttps(httpsPort);
            }
            // HTTPS stays on only if it was already on and the scan reports it enabled. The port
            // then follows the chosen scheme: for example, useHttps true with HTTPS disabled by
            // the scan gives port = portHttp.
            server.setUseHttps(autoScanInfo.isHttpsEnabled() ? server.isUseHttps() : false);
            server.setPort(server.isUseHttps() ? server.getPortHttps() : server.getPortHttp());
            // Compares the snapshot with the updated server over ipArray, port, useHttps and both
            // IPv6 fields.
            NasLoginInfoEntity nasLoginInfoEntity = Intrinsics.areEqual(server2.getIpArray(), server.getIpArray()) && Intrinsics.areEqual(server2.getPort(), server.getPort()) && server2.isUseHttps() == server.isUseHttps() && Intrinsics.areEqual(server2.getIpv6LocalArray(), server.getIpv6LocalArray()) && Intrinsics.areEqual(server2.getIpv6GlobalArray(), server.getIpv6GlobalArray()) ? null : server;
            if (nasLoginInfoEntity != null) {
                return nasLoginInfoEntity;
            }
        }
        return server;
    }
}
