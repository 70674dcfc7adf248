/*
 * Holds the results of checking the plain and the secured port, each a PortStatus, where PortPass
 * marks a port that passed. The constructors and setters reject null. The no-argument and mask
 * constructors use PortPass.INSTANCE for any status not given, so a default object reports isPass
 * as true.
 */
package com.velveza.aimaster.adm.services.webdav.data;

import com.velveza.aimaster.adm.services.data.PortPass;
import com.velveza.aimaster.adm.services.data.PortStatus;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebDavSettingsEditStatus {
    /**
     * Gson reads and writes these fields under these JSON names and does so reflectively, without
     * going through the null checks.
     */
    @SerializedName("portStatus")
    private PortStatus portStatus;
    @SerializedName("securedPortStatus")
    private PortStatus securedPortStatus;
    public static final int $stable = 8;
    public WebDavSettingsEditStatus() {
        // Mask 3 sets both bits, so both statuses become PortPass.INSTANCE.
        this(null, null, 3, null);
    }

    public WebDavSettingsEditStatus(PortStatus portStatus, PortStatus securedPortStatus) {
        Intrinsics.checkNotNullParameter(portStatus, "portStatus");
        Intrinsics.checkNotNullParameter(securedPortStatus, "securedPortStatus");
        this.portStatus = portStatus;
        this.securedPortStatus = securedPortStatus;
    }

    // Bits of defaultsMask select which arguments fall back to PortPass.INSTANCE
    public WebDavSettingsEditStatus(PortStatus portStatus, PortStatus securedPortStatus, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 1 uses PortPass for the plain port and passes securedPortStatus
        // through, so that argument must be non-null to get past the two-argument constructor's
        // checks.
        this((defaultsMask & 1) != 0 ? PortPass.INSTANCE : portStatus, (defaultsMask & 2) != 0 ? PortPass.INSTANCE : securedPortStatus);
    }

    public final PortStatus getPortStatus() {
        return this.portStatus;
    }

    public final PortStatus getSecuredPortStatus() {
        return this.securedPortStatus;
    }

    public final boolean isPass() {
        // True only when both statuses are PortPass; one failed check makes it false.
        return (this.portStatus instanceof PortPass) && (this.securedPortStatus instanceof PortPass);
    }

    public final void setPortStatus(PortStatus portStatus) {
        Intrinsics.checkNotNullParameter(portStatus, "<set-?>");
        this.portStatus = portStatus;
    }

    public final void setSecuredPortStatus(PortStatus portStatus) {
        Intrinsics.checkNotNullParameter(portStatus, "<set-?>");
        this.securedPortStatus = portStatus;
    }
}
