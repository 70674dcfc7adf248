/*
 * Merges saved NAS login entries between this app's database and the login providers of the
 * packages found by AppPackageUtils, then finishes on the main thread. A mode-0 instance does the
 * blocking work on whatever thread runs it: a one-time merge guarded by a shared-preference flag,
 * a pass applying show flags to this app's provider entries, and an optional diff of database
 * against provider. On every path mode 0 posts a mode-1 copy carrying the same callback, context
 * and NasLoginMerger. Mode 1 runs the callback and re-registers the single content observer kept
 * in the shared merger.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity

/**
 * One Runnable with two modes. Mode 0 merges login entries across the Velveza packages, then posts
 * a mode-1 copy to the main looper. Mode 1 runs the callback and registers the provider observer.
 */
class LoginInfoSyncTask private constructor(
    @JvmField val mode: Int,
    @JvmField val callback: Task,
    @JvmField val context: Context?,
    @JvmField val state: NasLoginMerger
) : Runnable {

    /**
     * Parameter order alone picks the mode: (callback, context, state) builds the main-thread
     * mode-1 task.
     */
    constructor(callback: Task, context: Context?, state: NasLoginMerger) : this(1, callback, context, state)

    /**
     * (context, callback, state) builds the mode-0 background task, which later posts a mode-1
     * copy of itself.
     */
    constructor(context: Context?, callback: Task, state: NasLoginMerger) : this(0, callback, context, state)

    override fun run() {
        if (mode == 0) {
            val ctx = context
            val task = callback
            val holder = state

            // Without a context nothing can be read, so only the callback step is posted, and mode
            // 1 then skips observer registration as well.
            if (ctx == null) {
                Handler(Looper.getMainLooper())
                    .post(LoginInfoSyncTask(task, ctx, holder))
                return
            }

            // When no packages are found, everything below is skipped and only the mode-1 task is
            // posted.
            val packages = AppPackageUtils.getVelvezaPackages(ctx)
            if (packages != null && packages.isNotEmpty()) {
                val prefs = ctx.getSharedPreferences("PREF_NAME_MERGED_SETTING", Context.MODE_PRIVATE)
                // The merge runs only while this flag is false; the flag is set at the end of the
                // block even if nothing was merged, so later runs go straight to the show-flag
                // pass.
                if (!prefs.getBoolean("PREF_KEY_MERGED_NAS_LOGIN_INFO", false)) {
                    if (packages.isNotEmpty()) {
                        val dao = AppDatabaseProvider.getDatabase(ctx).loginInfoDao()
                        val localEntities = dao.getAll() as java.util.ArrayList<NasLoginInfoEntity>
                        if (localEntities.size > 0) {
                            val pkgName = ctx.packageName
                            // Local entries are reset to sixteen "0" slots with only this app's
                            // slot set to "1"; for example, index 2 gives "0,0,1,0,…".
                            val segments = StringArrayUtils.convertStringToArray("0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", ",")
                            val idx = AppIdResolver.getAppIndex(pkgName)
                            segments[idx] = "1"
                            val flagStr = StringArrayUtils.convertArrayToString(",", segments)
                            for (entity in localEntities) {
                                entity.showFlag = flagStr
                            }
                        }
                        for (pkgName in packages) {
                            val remoteEntities = LoginInfoProviderUtils.getAllLoginInfos(ctx, pkgName)
                            if (remoteEntities != null && remoteEntities.isNotEmpty()) {
                                for (remote in remoteEntities) {
                                    // Matching relies on NasLoginInfoEntity equality, and an
                                    // unmatched provider entry is appended to the local list, so
                                    // it is written out below.
                                    val matchedLocal = localEntities.find { it == remote }
                                    if (matchedLocal != null) {
                                        val remoteFlag = remote.showFlag
                                        val localFlag = matchedLocal.showFlag
                                        // If either flag string is null or empty, the merged flag
                                        // falls back to sixteen "0" slots.
                                        val newFlag = if (!remoteFlag.isNullOrEmpty() && !localFlag.isNullOrEmpty()) {
                                            val sRef = StringArrayUtils.convertStringToArray(remoteFlag, ",")
                                            val sLoc = StringArrayUtils.convertStringToArray(localFlag, ",")
                                            // Start from the longer list and merge the overlapping entries:
                                            // differing entries become "2" if either side is "2", else "1".
                                            val (merged, count) = if (sRef.size >= sLoc.size) {
                                                Pair(StringArrayUtils.convertStringToArray(remoteFlag, ","), sLoc.size)
                                            } else {
                                                Pair(StringArrayUtils.convertStringToArray(localFlag, ","), sRef.size)
                                            }
                                            // Only indices present in both lists are compared, so
                                            // the longer list keeps its tail. For example, remote
                                            // "1,0,2" and local "0,0,1,0" start from local with
                                            // count 3: slot 0 becomes "1" and slot 2 becomes "2",
                                            // giving "1,0,2,0".
                                            for (i in 0 until count) {
                                                val remoteVal = sRef[i]
                                                val localVal = sLoc[i]
                                                if (remoteVal != localVal) {
                                                    merged[i] = if (remoteVal == "2" || localVal == "2") "2" else "1"
                                                }
                                            }
                                            StringArrayUtils.convertArrayToString(",", merged)
                                        } else {
                                            "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0"
                                        }
                                        // On a match, the provider's password, description, ports
                                        // and HTTPS setting overwrite the local ones, but qrSerial
                                        // is copied only when the provider's value is non-empty.
                                        matchedLocal.showFlag = newFlag
                                        matchedLocal.password = remote.password
                                        matchedLocal.description = remote.description
                                        matchedLocal.port = remote.port
                                        matchedLocal.portHttp = remote.portHttp
                                        matchedLocal.portHttps = remote.portHttps
                                        matchedLocal.isUseHttps = remote.isUseHttps
                                        if (remote.qrSerial.isNotEmpty()) {
                                            matchedLocal.qrSerial = remote.qrSerial
                                        }
                                    } else {
                                        localEntities.add(remote)
                                    }
                                }
                            }
                        }
                        if (localEntities.size > 0) {
                            if (localEntities.isNotEmpty()) {
                                val remotePkgs = AppPackageUtils.getVelvezaPackages(ctx)
                                if (remotePkgs != null && remotePkgs.isNotEmpty()) {
                                    for (entity in localEntities) {
                                        // Each entry gets this package's slot set to "1", and the
                                        // entry is written to every Velveza package's provider,
                                        // including its own if listed.
                                        val prevFlags = NasLoginInfoHelper.getShowFlag2(ctx, ctx.packageName, entity)
                                        val updatedFlag = NasLoginInfoHelper.replaceShowFlagValue(ctx.packageName, prevFlags, "1")
                                        entity.showFlag = updatedFlag
                                        val cv = NasLoginInfoHelper.toContentValues(entity)
                                        for (pkg in remotePkgs) {
                                            LoginDispatcher.insertLoginInfo(ctx, pkg, entity, cv)
                                        }
                                    }
                                }
                            }
                            localEntities.size
                        }
                    }
                    // apply() queues the preference write instead of blocking this thread.
                    prefs.edit().putBoolean("PREF_KEY_MERGED_NAS_LOGIN_INFO", true).apply()
                }

                if (packages.isNotEmpty()) {
                    // Show flags are applied to each entry of this app's own provider on every
                    // run, not only the first.
                    val allInfos = LoginInfoProviderUtils.getAllLoginInfos(ctx, ctx.packageName)
                    if (allInfos != null && allInfos.size > 0 && allInfos.isNotEmpty()) {
                        for (info in allInfos) {
                            info.hostId
                            info.account
                            AppFactory.applyShowFlags(ctx, info)
                        }
                    }
                }

                val findAppPkg = AppFactory.findAppPackageName(ctx)
                if (findAppPkg.toBoolean()) {
                    val localAll = LoginInfoProviderUtils.getAllLoginInfos(ctx, ctx.packageName)
                    if (localAll != null) {
                        val entityDao = AppDatabaseProvider.getDatabase(ctx).loginInfoDao()
                        val dbEntities = entityDao.getAll() as java.util.ArrayList<NasLoginInfoEntity>

                        val localOnly = java.util.ArrayList(dbEntities)
                        val remoteOnly = java.util.ArrayList(localAll)
                        val deleteOnly = java.util.ArrayList(localAll)
                        // For example, database {A, B} and provider {B, C} give localOnly {A},
                        // deleteOnly {C} and remoteOnly {B}, the entries in both, because
                        // removeAll uses entity equality.
                        localOnly.removeAll(localAll)
                        deleteOnly.removeAll(dbEntities)
                        remoteOnly.removeAll(localOnly)
                        remoteOnly.removeAll(deleteOnly)

                        LoginInfoSync.saveLocalOnly(ctx, localOnly)
                        LoginInfoSync.saveRemoteOnly(ctx, deleteOnly)
                        LoginInfoSync.removeStale(ctx, remoteOnly)
                    }
                }

                // Posting to the main looper makes the callback and observer registration run on
                // the main thread after the background work.
                Handler(Looper.getMainLooper())
                    .post(LoginInfoSyncTask(task, ctx, holder))
            } else {
                Handler(Looper.getMainLooper())
                    .post(LoginInfoSyncTask(task, ctx, holder))
            }
            return
        }
        val task = callback
        val ctx = context
        val holder = state

        // The callback runs before the context check, so it executes even when the context is
        // null.
        task.execute()
        if (ctx != null) {
            val appCtx = ctx.applicationContext
            // The observer lives in the shared NasLoginMerger, so tasks sharing that holder reuse
            // one SyncUriObserver built on the application context.
            if (holder.observer == null) {
                holder.observer = SyncUriObserver(appCtx, Handler(Looper.getMainLooper()))
            }
            val authority = "content://" + appCtx.packageName + ".login.provider"
            // Unregistering first keeps repeated runs from registering the same observer twice,
            // and passing true also reports changes under descendant URIs of the provider.
            appCtx.contentResolver.unregisterContentObserver(holder.observer!!)
            appCtx.contentResolver.registerContentObserver(Uri.parse(authority), true, holder.observer!!)
        }
    }
}
