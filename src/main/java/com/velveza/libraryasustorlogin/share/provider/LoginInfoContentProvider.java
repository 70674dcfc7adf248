/*
 * Serves stored login data through a ContentProvider whose authority is the package name plus
 * ".login.provider". onCreate registers three paths and opens two databases. query, insert, update
 * and delete then turn the URI into a match code and run the call against one table: 0 ("login")
 * and 1 ("sync") in VelvezaLogin.db, and 2 ("nas_login_info") in table_nas_login_info of
 * VelvezaNasLogin.db. Writes that change at least one row notify observers of the same URI. A URI
 * with no match, or any URI before onCreate has built the matcher, throws
 * IllegalArgumentException.
 */
package com.velveza.libraryasustorlogin.share.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DatabaseHelper;

public final class LoginInfoContentProvider extends ContentProvider {

    /**
     * Stays null until onCreate; until then each data method throws IllegalArgumentException for
     * every URI.
     */
    public android.content.UriMatcher uriMatcher;

    /**
     * Null when opening fails in onCreate; the methods then return 0 or null for codes 0 and 1
     * instead of failing.
     */
    public SQLiteDatabase loginDatabase;

    /**
     * Same for code 2 when VelvezaNasLogin.db could not be opened.
     */
    public SQLiteDatabase nasLoginDatabase;

    @Override // android.content.ContentProvider
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        int delete = 0;
        // Only codes 0 and 2 are handled here, so deleting through the sync path throws. A null
        // selection removes every row of the table, as SQLiteDatabase.delete documents.
        if (this.uriMatcher != null && this.uriMatcher.match(uri) == 0) {
            SQLiteDatabase database = this.loginDatabase;
            if (database != null) {
                delete = database.delete("login", selection, selectionArgs);
            }
            // Observers hear of the change only when rows were removed: deleting 3 rows returns 3
            // and notifies uri, while deleting none returns 0 silently.
            if (delete > 0 && getContext() != null) {
                android.content.Context context = getContext();
                if (context != null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    if (contentResolver != null) {
                        contentResolver.notifyChange(uri, null);
                    }
                }
            }
            return delete;
        }
        if (this.uriMatcher == null || this.uriMatcher.match(uri) != 2) {
            uri.toString();
            throw new java.lang.IllegalArgumentException("Unsupported URI: " + uri);
        }
        SQLiteDatabase database = this.nasLoginDatabase;
        if (database != null) {
            delete = database.delete("table_nas_login_info", selection, selectionArgs);
        }
        if (delete > 0 && getContext() != null) {
            android.content.Context context = getContext();
            if (context != null) {
                ContentResolver contentResolver = context.getContentResolver();
                if (contentResolver != null) {
                    contentResolver.notifyChange(uri, null);
                }
            }
        }
        return delete;
    }

    @Override // android.content.ContentProvider
    public final String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // No MIME type is reported for any URI.
        return null;
    }

    @Override // android.content.ContentProvider
    public final Uri insert(Uri uri, ContentValues contentValues) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        if (this.uriMatcher != null && this.uriMatcher.match(uri) == 0) {
            SQLiteDatabase database = this.loginDatabase;
            // SQLiteDatabase.insert returns -1 on failure and the fallback is 0 without a
            // database, so the rowId > 0 test treats both as failure and returns null.
            long rowId = database != null ? database.insert("login", null, contentValues) : 0;
            if (rowId > 0) {
                if (getContext() != null) {
                    android.content.Context context = getContext();
                    if (context != null) {
                        ContentResolver contentResolver = context.getContentResolver();
                        if (contentResolver != null) {
                            contentResolver.notifyChange(uri, null);
                        }
                    }
                }
                // The URI is returned as passed in, without the new row id appended.
                return uri;
            }
            return null;
        }
        // Code 1 writes into the sync table of the same database as code 0.
        if (this.uriMatcher != null && this.uriMatcher.match(uri) == 1) {
            SQLiteDatabase database = this.loginDatabase;
            long rowId = database != null ? database.insert("sync", null, contentValues) : 0;
            if (rowId > 0) {
                if (getContext() != null) {
                    android.content.Context context = getContext();
                    if (context != null) {
                        ContentResolver contentResolver = context.getContentResolver();
                        if (contentResolver != null) {
                            contentResolver.notifyChange(uri, null);
                        }
                    }
                }
                return uri;
            }
            return null;
        }
        if (this.uriMatcher == null || this.uriMatcher.match(uri) != 2) {
            uri.toString();
            throw new java.lang.IllegalArgumentException("Unsupported URI: " + uri);
        }
        SQLiteDatabase database = this.nasLoginDatabase;
        long rowId = database != null ? database.insert("table_nas_login_info", null, contentValues) : 0;
        if (rowId > 0) {
            if (getContext() != null) {
                android.content.Context context = getContext();
                if (context != null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    if (contentResolver != null) {
                        contentResolver.notifyChange(uri, null);
                    }
                }
            }
            return uri;
        }
        return null;
    }

    @Override // android.content.ContentProvider
    public final boolean onCreate() {
        // The authority depends on the package name, so the provider cannot build its matcher
        // without a context.
        if (getContext() == null) {
            throw new java.lang.NullPointerException("Context is null.");
        }
        android.content.Context context = getContext();
        String packageName = context != null ? context.getPackageName() : null;
        // For a package named com.example.app this gives com.example.app.login.provider.
        String authority = packageName + ".login.provider";
        // NO_MATCH makes unregistered paths return -1, which falls through every branch in the
        // methods below to the IllegalArgumentException. The codes 0, 1 and 2 must stay in step
        // with the literals those methods compare against.
        this.uriMatcher = new android.content.UriMatcher(android.content.UriMatcher.NO_MATCH);
        android.content.UriMatcher uriMatcher = this.uriMatcher;
        if (uriMatcher != null) {
            uriMatcher.addURI(authority, "login", 0);
        }
        android.content.UriMatcher uriMatcher2 = this.uriMatcher;
        if (uriMatcher2 != null) {
            uriMatcher2.addURI(authority, "sync", 1);
        }
        android.content.UriMatcher uriMatcher3 = this.uriMatcher;
        if (uriMatcher3 != null) {
            uriMatcher3.addURI(authority, "nas_login_info", 2);
        }
        // An exception while opening either database is logged and swallowed, leaving the failed
        // database and any not yet opened as null.
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(getContext(), "VelvezaLogin.db", null, 3, 1);
            this.loginDatabase = databaseHelper.getWritableDatabase();
            DatabaseHelper databaseHelper2 = new DatabaseHelper(getContext(), "VelvezaNasLogin.db", null, 1, 2);
            this.nasLoginDatabase = databaseHelper2.getWritableDatabase();
        } catch (java.lang.Exception e) {
            android.util.Log.e("LoginInfoContentProvider", "Failed to open login databases", e);
        }
        return false;
    }

    @Override // android.content.ContentProvider
    public final android.database.Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        if (this.uriMatcher != null && this.uriMatcher.match(uri) == 0) {
            SQLiteDatabase database = this.loginDatabase;
            if (database != null) {
                // Grouping, having and limit are not supported; the cursor is returned open for
                // the caller to close.
                return database.query("login", projection, selection, selectionArgs, null, null, sortOrder, null);
            }
            return null;
        }
        if (this.uriMatcher != null && this.uriMatcher.match(uri) == 1) {
            SQLiteDatabase database = this.loginDatabase;
            if (database != null) {
                return database.query("sync", projection, selection, selectionArgs, null, null, sortOrder, null);
            }
            return null;
        }
        // Unknown URIs throw here rather than returning null; a missing database for a known URI
        // returns null instead.
        if (this.uriMatcher == null || this.uriMatcher.match(uri) != 2) {
            uri.toString();
            throw new java.lang.IllegalArgumentException("Unsupported URI: " + uri);
        }
        SQLiteDatabase database = this.nasLoginDatabase;
        if (database != null) {
            return database.query("table_nas_login_info", projection, selection, selectionArgs, null, null, sortOrder, null);
        }
        return null;
    }

    @Override // android.content.ContentProvider
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        int update = 0;
        // Each branch only picks the table and the notification below is shared, so a known URI
        // with no database or no matching rows returns 0 without notifying.
        if (this.uriMatcher != null && this.uriMatcher.match(uri) == 0) {
            SQLiteDatabase database = this.loginDatabase;
            if (database != null) {
                update = database.update("login", contentValues, selection, selectionArgs);
            }
        } else if (this.uriMatcher != null && this.uriMatcher.match(uri) == 1) {
            SQLiteDatabase database = this.loginDatabase;
            if (database != null) {
                update = database.update("sync", contentValues, selection, selectionArgs);
            }
        } else if (this.uriMatcher == null || this.uriMatcher.match(uri) != 2) {
            uri.toString();
            throw new java.lang.IllegalArgumentException("Unsupported URI: " + uri);
        } else {
            SQLiteDatabase database = this.nasLoginDatabase;
            if (database != null) {
                update = database.update("table_nas_login_info", contentValues, selection, selectionArgs);
            }
        }
        if (update > 0 && getContext() != null) {
            android.content.Context context = getContext();
            if (context != null) {
                ContentResolver contentResolver = context.getContentResolver();
                if (contentResolver != null) {
                    contentResolver.notifyChange(uri, null);
                }
            }
        }
        return update;
    }
}
