/*
 * Supplies one of three objects on demand, picking the recipe by kind and reading its two inputs
 * from first and second. Kind 0 sorts an OwnerScope's dependencies into type sets and asks the
 * scope's factory to build from them. Kind 1 makes a PreferenceHolder. Any other kind works out
 * whether data collection starts enabled for an app instance. get writes no field, so nothing is
 * kept between calls.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentFactory implements Clock {
    /**
     * Kind 0 expects an AutoBlackBinding and an OwnerScope, kind 1 a Context and a prefs name, and
     * any other kind an AppInstance and a Context.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ComponentFactory(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                AutoBlackBinding autoBlackBinding = (AutoBlackBinding) this.first;
                OwnerScope ownerScope = (OwnerScope) this.second;
                Matcher2 matcher2 = ownerScope.factory;
                DependencySets sets = new DependencySets();
                HashSet hashSet = new HashSet();
                HashSet hashSet2 = new HashSet();
                HashSet hashSet3 = new HashSet();
                HashSet hashSet4 = new HashSet();
                HashSet hashSet5 = new HashSet();
                // Injection 0 goes to the direct sets and other injections go to the provider
                // sets, with kind 2 choosing the set-typed variant. Injection 2 is kept in its own
                // set. For example, injection 1 with kind 2 lands in providerSetTypes.
                for (Dependency dependency : (Set<Dependency>) ownerScope.dependencies) {
                    boolean z = dependency.injection == 0;
                    TypeKey typeKey = dependency.type;
                    if (z) {
                        if (dependency.kind == 2) {
                            hashSet4.add(typeKey);
                        } else {
                            hashSet.add(typeKey);
                        }
                    } else if (dependency.injection == 2) {
                        hashSet3.add(typeKey);
                    } else if (dependency.kind == 2) {
                        hashSet5.add(typeKey);
                    } else {
                        hashSet2.add(typeKey);
                    }
                }

                // A scope with any published events also lists DataCollectionMarker among its
                // direct types.
                if (!ownerScope.publishedEvents.isEmpty()) {
                    hashSet.add(TypeKey.of(DataCollectionMarker.class));
                }

                // The sets are wrapped read-only before the factory sees them.
                sets.directTypes = Collections.unmodifiableSet(hashSet);
                sets.providerTypes = Collections.unmodifiableSet(hashSet2);
                Collections.unmodifiableSet(hashSet3);
                sets.directSetTypes = Collections.unmodifiableSet(hashSet4);
                sets.providerSetTypes = Collections.unmodifiableSet(hashSet5);
                sets.delegate = autoBlackBinding;
                return matcher2.create(sets);

            case 1:
                Context context = (Context) this.first;
                String prefsName = (String) this.second;
                return new PreferenceHolder(context, prefsName);

            default:
                AppInstance appInstance = (AppInstance) this.first;
                Context context2 = (Context) this.second;
                String appName = appInstance.getStorageKey();
                DataCollectionMarker marker = (DataCollectionMarker) appInstance.components.get(DataCollectionMarker.class);
                DataCollectionState dataCollectionState = new DataCollectionState();
                // Device-protected storage is readable before the user unlocks the device, so this
                // lookup also works early after boot.
                Context deviceProtectedCtx = context2.createDeviceProtectedStorageContext();
                String prefsName2 = "com.google.firebase.common.prefs:" + appName;
                SharedPreferences sp = deviceProtectedCtx.getSharedPreferences(prefsName2, 0);

                boolean enabled;
                // A stored preference wins over the manifest. With neither a stored value nor a
                // manifest entry, or with an unknown package, collection counts as enabled. For
                // example, no stored preference and meta-data false gives enabled false.
                if (sp.contains("firebase_data_collection_default_enabled")) {
                    enabled = sp.getBoolean("firebase_data_collection_default_enabled", true);
                } else {
                    try {
                        // Fall back to the manifest meta-data flag, defaulting to enabled.
                        PackageManager pm = deviceProtectedCtx.getPackageManager();
                        ApplicationInfo appInfo = null;
                        if (pm != null) {
                            // Flag 128 is PackageManager.GET_META_DATA, which is needed for
                            // metaData to be filled in.
                            appInfo = pm.getApplicationInfo(deviceProtectedCtx.getPackageName(), 128);
                        }
                        boolean result = true;
                        if (appInfo != null && appInfo.metaData != null && appInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                            result = appInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                        enabled = result;
                    } catch (PackageManager.NameNotFoundException e) {
                        enabled = true;
                    }
                }

                dataCollectionState.enabled = enabled;
                return dataCollectionState;
        }
    }
}
