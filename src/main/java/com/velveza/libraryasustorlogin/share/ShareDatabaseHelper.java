/*
 * Process-wide entry point that runs each login-database operation on a newly started background
 * thread and reports completion on the main thread. Each operation builds a fresh
 * DatabaseImporter, DatabasePorter, DatabaseMerger or DatabaseSyncer inside its thread and calls
 * it. When a callback was given, it is posted through a Handler bound to the main Looper. The
 * singleton also keeps two pieces of state between calls: whether an import brought in any rows,
 * and the list of new login entries found by the last merge that reported some. Calls are not
 * queued, so two operations started together run concurrently in no fixed order.
 */
package com.velveza.libraryasustorlogin.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

import java.util.ArrayList;

/**
 * This is a Helper of DatabaseSyncer, which can simplify to use these function.
 */
public class ShareDatabaseHelper {
    // Instance Params
    private static volatile ShareDatabaseHelper mInstance;

    /**
     * Becomes true only when an import reports a positive count. Only setImportedLoginInfo resets
     * it, so it stays true across later imports that return zero.
     */
    private boolean isImportedLoginInfo = false;
    /**
     * Null until a merge reports new entries; it then refers to the very list the merger passed
     * in. A merge that finds no new entries leaves it untouched, so an earlier result survives.
     */
    private ArrayList<LoginInfoEntity> mNewLoginInfoList;

    // Instance methods
    private ShareDatabaseHelper() {
    }

    public static ShareDatabaseHelper getInstance() {
        // Double-checked locking. The unlocked check skips the lock once the instance exists. The
        // locked second check stops two threads that both saw null from each creating an instance.
        // Volatile makes the fully built instance visible to other threads.
        if (mInstance == null) {
            synchronized (ShareDatabaseHelper.class) {
                if (mInstance == null) {
                    mInstance = new ShareDatabaseHelper();
                }
            }
        }
        return mInstance;
    }

    public ArrayList<LoginInfoEntity> getNewLoginInfoList() {
        // Returns the stored reference itself, so callers see the same list that
        // clearNewLoginInfoList empties. It may be null before any merge has reported new entries.
        return mNewLoginInfoList;
    }

    public void clearNewLoginInfoList() {
        if (mNewLoginInfoList != null) {
            // Empties the list in place rather than dropping the reference, so a caller still
            // holding the list from getNewLoginInfoList sees it empty too.
            mNewLoginInfoList.clear();
        }
    }

    public boolean isImportedLoginInfo() {
        return isImportedLoginInfo;
    }

    public void setImportedLoginInfo(boolean flag) {
        isImportedLoginInfo = flag;
    }

    public interface ImportDoneCallback {
        void importDone();
    }

    public void importDatabase(@NonNull final Context context, @NonNull final String packageName, @NonNull final ImportDoneCallback callback) {
        // The importer is built and run inside the new thread, so the whole import, including the
        // count check, stays off the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DatabaseImporter importer = new DatabaseImporter();
                importer.importDatabase(context, packageName, new DatabaseImporter.ImportCallback() {
                    @Override
                    public void done(int count) {
                        if (count > 0) {
                            isImportedLoginInfo = true;
                        }
                        // A main-Looper Handler makes importDone run on the main thread whichever
                        // thread the importer calls done from. importDone is posted whatever the
                        // count, including zero.
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        Runnable myRunnable = new Runnable() {
                            @Override
                            public void run() {
                                callback.importDone();
                            }
                        };
                        mainHandler.post(myRunnable);
                    }
                });
            }
        }).start();
    }

    public interface MoveDoneCallback {
        void moveDone();
    }

    public void moveDatabase(@NonNull final Context context, @NonNull final MoveDoneCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // moveData runs synchronously in this thread and calls done only after its insert
                // and clear steps, so moveDone follows the processing of the old table.
                DatabasePorter porter = new DatabasePorter();
                porter.moveData(context, new DatabasePorter.PorterCallback() {
                    @Override
                    public void done() {
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        Runnable myRunnable = new Runnable() {
                            @Override
                            public void run() {
                                callback.moveDone();
                            }
                        };
                        // done is reached even when the read failed and the old table was kept, so
                        // moveDone signals completion, not success.
                        mainHandler.post(myRunnable);
                    }
                });
            }
        }).start();
    }

    public interface MergeDoneCallback {
        void mergeDone();
    }

    public void mergeDatabase(@NonNull final Context context, @NonNull final MergeDoneCallback mergeDoneCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DatabaseMerger merger = new DatabaseMerger();
                // The merger calls insertNewLoginInfo before done, both on this thread. By the
                // time mergeDone runs on the main thread, the field already holds any new entries
                // from this merge.
                merger.mergeDatabase(context, new DatabaseMerger.MergeCallback() {
                    @Override
                    public void insertNewLoginInfo(ArrayList<LoginInfoEntity> newInLoginInfo) {
                        // Replaces any earlier list reference; the merger has already dropped
                        // entries flagged as hidden by the user.
                        mNewLoginInfoList = newInLoginInfo;
                    }

                    @Override
                    public void done() {
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        Runnable myRunnable = new Runnable() {
                            @Override
                            public void run() {
                                mergeDoneCallback.mergeDone();
                            }
                        };
                        mainHandler.post(myRunnable);
                    }
                });
            }
        }).start();
    }

    /**
     * Shared by every DatabaseSyncer wrapper below. It carries no result, so it only tells the
     * caller that the syncer call returned.
     */
    public interface SyncDoneCallback {
        void syncDone();
    }

    public void insertNewLoginInfo(Context context, LoginInfoEntity loginInfo) {
        // Passing null means no main-thread notification. The insert still runs on its own thread,
        // and the caller gets no signal when it finishes.
        insertNewLoginInfo(context, loginInfo, null);
    }

    public void insertNewLoginInfo(final Context context, final LoginInfoEntity loginInfo, final SyncDoneCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DatabaseSyncer syncer = new DatabaseSyncer();
                // Each call starts its own thread. An insert followed right away by an update or
                // delete of the same entry may therefore reach DatabaseSyncer in either order;
                // starting the next call from syncDone keeps them ordered.
                syncer.insertData(context, loginInfo);
                if (callback != null) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    Runnable myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.syncDone();
                        }
                    };
                    mainHandler.post(myRunnable);
                }
            }
        }).start();
    }

    public void updateLoginInfo(Context context, LoginInfoEntity loginInfo) {
        updateLoginInfo(context, loginInfo, null);
    }

    public void updateLoginInfo(final Context context, final LoginInfoEntity loginInfo, final SyncDoneCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DatabaseSyncer syncer = new DatabaseSyncer();
                syncer.updateData(context, loginInfo);
                if (callback != null) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    Runnable myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.syncDone();
                        }
                    };
                    mainHandler.post(myRunnable);
                }
            }
        }).start();
    }

    public void hideLoginInfo(Context context, LoginInfoEntity loginInfo) {
        hideLoginInfo(context, loginInfo, null);
    }

    public void hideLoginInfo(final Context context, final LoginInfoEntity loginInfo, final SyncDoneCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DatabaseSyncer syncer = new DatabaseSyncer();
                // This overload passes one entity. The list overload below hands the whole list to
                // a single hideData call on one thread, so its callback fires once.
                syncer.hideData(context, loginInfo);
                if (callback != null) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    Runnable myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.syncDone();
                        }
                    };
                    mainHandler.post(myRunnable);
                }
            }
        }).start();
    }

    public void hideLoginInfo(Context context, ArrayList<LoginInfoEntity> loginInfoList) {
        hideLoginInfo(context, loginInfoList, null);
    }

    public void hideLoginInfo(final Context context, final ArrayList<LoginInfoEntity> loginInfoList, final SyncDoneCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DatabaseSyncer syncer = new DatabaseSyncer();
                syncer.hideData(context, loginInfoList);
                if (callback != null) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    Runnable myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.syncDone();
                        }
                    };
                    mainHandler.post(myRunnable);
                }
            }
        }).start();
    }

    public void updateFlagToShow(Context context, ArrayList<LoginInfoEntity> loginInfoList) {
        updateFlagToShow(context, loginInfoList, null);
    }

    public void updateFlagToShow(final Context context, final ArrayList<LoginInfoEntity> loginInfoList, final SyncDoneCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DatabaseSyncer syncer = new DatabaseSyncer();
                // The whole list goes to one syncer call, so syncDone fires once for all entries,
                // not once per entry.
                syncer.updateFlagToShow(context, loginInfoList);
                if (callback != null) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    Runnable myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.syncDone();
                        }
                    };
                    mainHandler.post(myRunnable);
                }
            }
        }).start();
    }

    public void deleteLoginInfo(Context context, LoginInfoEntity loginInfo) {
        deleteLoginInfo(context, loginInfo, null);
    }

    public void deleteLoginInfo(final Context context, final LoginInfoEntity loginInfo, final SyncDoneCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DatabaseSyncer syncer = new DatabaseSyncer();
                // Deletes through DatabaseSyncer, unlike DatabaseMerger, which deletes through the
                // login DAO directly.
                syncer.deleteData(context, loginInfo);
                if (callback != null) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    Runnable myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.syncDone();
                        }
                    };
                    mainHandler.post(myRunnable);
                }
            }
        }).start();
    }

    /**
     * This pair and the wow, WAN IP, DDNS, cloud id and edit pairs below share the same shape. The
     * two-argument form passes a null callback, and the three-argument form runs one
     * DatabaseSyncer method on a new thread.
     */
    public void updateGeneralInfo(Context context, LoginInfoEntity loginInfo) {
        updateGeneralInfo(context, loginInfo, null);
    }

    public void updateGeneralInfo(final Context context, final LoginInfoEntity loginInfo, final SyncDoneCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DatabaseSyncer syncer = new DatabaseSyncer();
                syncer.updateGeneral(context, loginInfo);
                if (callback != null) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    Runnable myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.syncDone();
                        }
                    };
                    mainHandler.post(myRunnable);
                }
            }
        }).start();
    }

    public void updateWowInfo(Context context, LoginInfoEntity loginInfo) {
        updateWowInfo(context, loginInfo, null);
    }

    public void updateWowInfo(final Context context, final LoginInfoEntity loginInfo, final SyncDoneCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DatabaseSyncer syncer = new DatabaseSyncer();
                syncer.updateWow(context, loginInfo);
                if (callback != null) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    Runnable myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.syncDone();
                        }
                    };
                    mainHandler.post(myRunnable);
                }
            }
        }).start();
    }

    public void updateWanIpInfo(Context context, LoginInfoEntity loginInfo) {
        updateWanIpInfo(context, loginInfo, null);
    }

    public void updateWanIpInfo(final Context context, final LoginInfoEntity loginInfo, final SyncDoneCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DatabaseSyncer syncer = new DatabaseSyncer();
                syncer.updateWanIp(context, loginInfo);
                if (callback != null) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    Runnable myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.syncDone();
                        }
                    };
                    mainHandler.post(myRunnable);
                }
            }
        }).start();
    }

    public void updateDdnsInfo(Context context, LoginInfoEntity loginInfo) {
        updateDdnsInfo(context, loginInfo, null);
    }

    public void updateDdnsInfo(final Context context, final LoginInfoEntity loginInfo, final SyncDoneCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DatabaseSyncer syncer = new DatabaseSyncer();
                syncer.updateDdns(context, loginInfo);
                if (callback != null) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    Runnable myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.syncDone();
                        }
                    };
                    mainHandler.post(myRunnable);
                }
            }
        }).start();
    }

    public void updateCloudIdInfo(Context context, LoginInfoEntity loginInfo) {
        updateCloudIdInfo(context, loginInfo, null);
    }

    public void updateCloudIdInfo(final Context context, final LoginInfoEntity loginInfo, final SyncDoneCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DatabaseSyncer syncer = new DatabaseSyncer();
                syncer.updateCloudId(context, loginInfo);
                if (callback != null) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    Runnable myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.syncDone();
                        }
                    };
                    mainHandler.post(myRunnable);
                }
            }
        }).start();
    }

    public void updateEditInfo(Context context, LoginInfoEntity loginInfo) {
        updateEditInfo(context, loginInfo, null);
    }

    public void updateEditInfo(final Context context, final LoginInfoEntity loginInfo, final SyncDoneCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DatabaseSyncer syncer = new DatabaseSyncer();
                // As in every wrapper here, an exception thrown by the syncer leaves run before
                // the post, so syncDone is not called.
                syncer.updateEditData(context, loginInfo);
                if (callback != null) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    Runnable myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.syncDone();
                        }
                    };
                    mainHandler.post(myRunnable);
                }
            }
        }).start();
    }
}
