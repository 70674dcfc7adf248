/*
 * Value object for a window area: its metrics plus a capabilities map that starts empty, since the
 * constructor ignores its Binder and component arguments. equals, hashCode and toString combine
 * the metrics, the fixed SecurityHelper.TYPE and the map's entries.
 */
package unnamed;

import android.os.Binder;

import androidx.window.extensions.area.WindowAreaComponent;

import java.util.HashMap;

public final class WindowAreaInfo {
    public final HashMap capabilities;
    /**
     * metrics is mutable, so reassigning it changes both equality and the hash of an instance
     * already stored in a hash-based collection.
     */
    public WindowMetrics2 metrics;

    public WindowAreaInfo(WindowMetrics2 metrics, Binder type, WindowAreaComponent windowAreaComponent) {
        this.metrics = metrics;
        this.capabilities = new HashMap();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof WindowAreaInfo) {
            WindowAreaInfo windowAreaInfo = (WindowAreaInfo) obj;
            if (this.metrics.equals(windowAreaInfo.metrics)) {
                SecurityHelper securityHelper = SecurityHelper.TYPE;
                // The type check compares the same constant with itself, so equality in practice
                // rests on the metrics and the capability entries.
                if (securityHelper.equals(securityHelper) && Intrinsics.areEqual(this.capabilities.entrySet(), windowAreaInfo.capabilities.entrySet())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier scheme: (metrics × 31 + type) × 31 + entries.
        return this.capabilities.entrySet().hashCode() + ((SecurityHelper.TYPE.hashCode() + (this.metrics.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "WindowAreaInfo{ Metrics: " + this.metrics + ", type: " + SecurityHelper.TYPE + ", Capabilities: " + this.capabilities.entrySet() + " }";
    }
}
