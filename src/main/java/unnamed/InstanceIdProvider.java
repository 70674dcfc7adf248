/*
 * Returns an instance id kept in app-private shared preferences, creating a random UUID on the
 * first call and reusing it afterwards; the static block registers the class as a component that
 * needs an SdkContext and a Context.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public final class InstanceIdProvider {
    public static final Component component;
    public final Context context;

    static {
        ComponentBuilder builder = Component.builder(InstanceIdProvider.class);
        builder.addDependency(Dependency.required(SdkContext.class));
        builder.addDependency(Dependency.required(Context.class));
        builder.factory = new ComponentFactoryImpl(16);
        component = builder.build();
    }

    public InstanceIdProvider(Context context) {
        this.context = context;
    }

    /**
     * synchronized, so concurrent first calls on one provider store a single id; apply writes in
     * the background, and the new id is returned at once.
     */
    public final synchronized String getInstanceId() {
        String string = this.context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
        if (string != null) {
            return string;
        }
        String uuid = UUID.randomUUID().toString();
        this.context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", uuid).apply();
        return uuid;
    }
}
