/*
 * Describes a capture item that implementers must give a capture request, a listener registry,
 * attach and detach of item collections, release and control handles. The task handle defaults to
 * the result of createCaptureRequest. The other optional hooks default to no-ops, a shared default
 * config, enabled true and no extension required.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public interface CameraInfoItem extends DbSource, ItemStateCallback {
    @Override
    public default TaskHandle getTaskHandle() {
        return createCaptureRequest();
    }

    public default boolean hasDefaultType() {
        // Calls getTaskHandle on every check, so with the default getTaskHandle each call also
        // invokes createCaptureRequest, and type 0 counts as default.
        return getTaskHandle().getType() == 0;
    }

    public TaskQueue createCaptureRequest();

    public ListenerRegistry2 getListenerRegistry();

    public void attach(ArrayList items);

    public void detach(Collection items);

    public ReleaseHandle release();

    public ControlHandle getControl();

    public default ExtendedConfig getConfig() {
        return DefaultConfig.INSTANCE;
    }

    public default void setConfig(ExtendedConfig config) {
    }

    public default void setActiveMode(boolean active) {
    }

    public default boolean requiresExtension() {
        return false;
    }

    public default void reset() {
    }

    public default boolean isEnabled() {
        return true;
    }

    public default void setPrimary(boolean primary) {
    }
}
