package unnamed;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The ports the security check (SecurityHelper.checkMobileSecuritySettings, the settings and risk-check
 * screens) warns about, the NAS's default web ports (8000 HTTP,
 * 8001 HTTPS), which are the first ones tried from outside.
 */
public final class PortChecker {
    public static final HashSet<Integer> reservedPorts = new HashSet<>(Arrays.asList(8000, 8001));

    private PortChecker() {
    }

    public static boolean isReservedPort(int port) {
        return reservedPorts.contains(port);
    }

    public static boolean isReserved(int port) {
        return isReservedPort(port);
    }

    /** A port number a web server can listen on: 1 to 65535 (GeneralViewModel.arePortsValid). */
    public static boolean isValidRange(int port) {
        return port >= 1 && port <= 65535;
    }

    /** The general settings screen's out-of-range status. */
    public static boolean isOutOfRange(int port) {
        return !isValidRange(port);
    }

    /** A well-known port (below 1024), which the general settings screen flags as commonly used. */
    public static boolean isCommonPort(int port) {
        return port < 1024;
    }
}
