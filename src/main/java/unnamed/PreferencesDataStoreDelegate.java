/*
 * Creates one preferences DataStore per delegate on first access and returns the same object
 * afterwards. getValue uses double-checked locking. A read of the volatile instance field serves
 * the common case. Only when that field is null does it lock, check again, and build the store
 * from the application context, the migrations produced for that context, the corruption handler
 * and the scope.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class PreferencesDataStoreDelegate {
    public final String name;
    public final DataCorruptionHandler corruptionHandler;
    public final UnaryFunction produceMigrations;
    public final TaskScope scope;
    public final Object lock;
    /**
     * Volatile, so a thread that sees a non-null value also sees a fully built store.
     */
    public volatile androidx.datastore.preferences.core.a instance;

    public PreferencesDataStoreDelegate(String name, DataCorruptionHandler corruptionHandler, UnaryFunction produceMigrations, TaskScope scope) {
        NullChecks.checkNotNullParameter(name, "name");
        this.name = name;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
        this.lock = new Object();
    }

    public final androidx.datastore.preferences.core.a getValue(Context thisRef, DelegatedProperty property) {
        NullChecks.checkNotNullParameter(thisRef, "thisRef");
        NullChecks.checkNotNullParameter(property, "property");
        androidx.datastore.preferences.core.a result = this.instance;
        if (result == null) {
            synchronized (this.lock) {
                // Rechecked under the lock so that two threads racing past the first check build
                // only one store.
                if (this.instance == null) {
                    // The application context, not thisRef, is passed on, so the store does not
                    // keep the caller's context alive.
                    Context applicationContext = thisRef.getApplicationContext();
                    DataCorruptionHandler corruptionHandler = this.corruptionHandler;
                    UnaryFunction produceMigrations = this.produceMigrations;
                    NullChecks.checkNotNull(applicationContext);
                    // produceMigrations runs only while the store is being built, inside the lock.
                    List migrations = (List) produceMigrations.invoke(applicationContext);
                    TaskScope scope = this.scope;
                    ItemSelection function0 = new ItemSelection(23, applicationContext, this);

                    NullChecks.checkNotNullParameter(migrations, "migrations");
                    ConnectionCache delegate = new ConnectionCache(new TaskDispatcher3(27, function0));
                    androidx.datastore.preferences.core.a dataStore = new androidx.datastore.preferences.core.a(
                            androidx.datastore.core.b.b(delegate, corruptionHandler, migrations, scope));
                    this.instance = new androidx.datastore.preferences.core.a(dataStore);
                }
                result = this.instance;
                NullChecks.checkNotNull(result);
            }
        }
        return result;
    }
}
