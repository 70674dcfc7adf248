/*
 * Answers every ExtraPropertyHolder query with a fixed value. It reports enabled as true and an
 * offset of zero, gives back the supplied default or null for key lookups, and returns null from
 * provide. The config is a StreamRequest built once over an empty list, and getExtras returns the
 * attributes map itself, so entries put into it are seen by later callers.
 */
package unnamed;

import java.util.Map;

import kotlin.collections.EmptyList;

public final class AttributeSet2 implements ExtraPropertyHolder {
    public final Map attributes = kotlin.collections.a.b();
    public final boolean enabled;
    public final StreamRequest config;

    public AttributeSet2() {
        enabled = true;
        config = new StreamRequest(EmptyList.c, null, null, null, null, 62);
    }

    @Override
    public final Map getExtras() {
        return this.attributes;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final Object getWithDefault(CameraKey key, ConfigValue configValue) {
        ArgChecks.checkParam(key, "key");
        return configValue;
    }

    @Override
    public final Object getOrNull(CameraKey key) {
        ArgChecks.checkParam(key, "key");
        return null;
    }

    @Override
    public final StreamRequest getConfig() {
        return this.config;
    }

    @Override
    public final long getOffset() {
        return 0L;
    }

    @Override
    public final Object provide(KClassRef kClassRef) {
        return null;
    }
}
