/*
 * Runs work on an installations object, with kind choosing the work. Kinds 0 and 1 both just call
 * a() on it. Any other kind refreshes the persisted installation entry: it reads the entry under
 * the shared static lock m plus a ProcessLock on the app context, and picks g or b by registration
 * status. It then writes the result back under the same locks and caches the identifier when the
 * status is REGISTERED. Finally it reports through h on error statuses or through i otherwise.
 */
package unnamed;

import android.text.TextUtils;

import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.local.PersistedInstallation;

import java.io.IOException;
import java.util.Iterator;

public final class InstallationTask implements Runnable {
    public final com.google.firebase.installations.a installations;
    public final int kind;

    public InstallationTask(com.google.firebase.installations.a installations, int kind) {
        this.kind = kind;
        this.installations = installations;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        com.google.firebase.installations.a installations = this.installations;
        switch (kind) {
            case 0: {
                installations.a();
                return;
            }
            case 1: {
                installations.a();
                return;
            }
            default: {
                Object persistLock = com.google.firebase.installations.a.m;
                yt persisted;
                // ensureActive runs before the ProcessLock is taken; acquire may return null, so
                // release happens only when a lock was obtained.
                synchronized (persistLock) {
                    AppInstance app = installations.a;
                    app.ensureActive();
                    ProcessLock session = ProcessLock.acquire(app.context);
                    try {
                        persisted = installations.c.u();
                    } finally {
                        if (session != null) session.release();
                    }
                }

                yt updated;
                try {
                    PersistedInstallation.RegistrationStatus currentStatus = persisted.b;
                    // REGISTER_ERROR and UNREGISTERED both go to g; any other status goes to b
                    // only when d.a accepts the entry.
                    boolean nothingToRegister =
                            currentStatus == PersistedInstallation.RegistrationStatus.REGISTER_ERROR;
                    if (!nothingToRegister) {
                        nothingToRegister =
                                currentStatus == PersistedInstallation.RegistrationStatus.UNREGISTERED;
                    }
                    if (nothingToRegister) {
                        updated = installations.g(persisted);
                    } else if (installations.d.a(persisted)) {
                        updated = installations.b(persisted);
                    } else {
                        // Neither path applies, so the run ends without writing or reporting
                        // anything.
                        return;
                    }
                } catch (FirebaseInstallationsException ex) {
                    // A FirebaseInstallationsException from either path is passed to h, and the
                    // stored entry is left untouched.
                    installations.h(ex);
                    return;
                }

                synchronized (persistLock) {
                    AppInstance app = installations.a;
                    app.ensureActive();
                    ProcessLock session = ProcessLock.acquire(app.context);
                    try {
                        // The updated entry is persisted before any callback runs, under the same
                        // pair of locks as the read.
                        installations.c.q(updated);
                    } finally {
                        if (session != null) session.release();
                    }
                }

                synchronized (installations) {
                    if (installations.k.size() != 0) {
                        if (!TextUtils.equals(persisted.a, updated.a)) {
                            // Any registered listener entry fails here
                            Iterator iterator = installations.k.iterator();
                            if (iterator.hasNext()) {
                                if (iterator.next() == null) {
                                    throw null;
                                }
                                throw new ClassCastException();
                            }
                        }
                    }
                }

                // Only a REGISTERED result updates the cached value j, and it does so under the
                // object's own monitor.
                if (updated.b == PersistedInstallation.RegistrationStatus.REGISTERED) {
                    String fid = updated.a;
                    synchronized (installations) {
                        installations.j = fid;
                    }
                }

                // REGISTER_ERROR reports a FirebaseInstallationsException, NOT_GENERATED and
                // ATTEMPT_MIGRATION report the IOException below, and every other status passes
                // the entry to i.
                if (updated.b == PersistedInstallation.RegistrationStatus.REGISTER_ERROR) {
                    installations.h(new FirebaseInstallationsException());
                } else if (updated.b == PersistedInstallation.RegistrationStatus.NOT_GENERATED
                        || updated.b == PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION) {
                    installations.h(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                } else {
                    installations.i(updated);
                }
                return;
            }
        }
    }
}
