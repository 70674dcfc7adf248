package com.velveza.libraryasustorlogin.share;

import android.content.Context;

import androidx.annotation.NonNull;

import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.PackageTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Merging LoginInfo from All VELVEZA apps by ContentProvider and rewrite into own local database.
 * LoginInfo which the user has hidden is skipped.
 */
public class DatabaseMerger {
    /**
     * Tag for this class's log lines only.
     */
    private static final String TAG = DatabaseMerger.class.getCanonicalName();

    /**
     * Set at the start of every mergeDatabase call so that mergeLoginInfo can report new entries
     * to the current caller.
     */
    private MergeCallback mCallback;

    /**
     * Per merge, done is called exactly once. insertNewLoginInfo is called at most once, and only
     * when the loaded list has entries that are not hidden and not already in the own database.
     */
    public interface MergeCallback {
        void insertNewLoginInfo(ArrayList<LoginInfoEntity> newInLoginInfo);
        void done();
    }

    /**
     * Exchange ContentProvider to load LoginInfo from different app to combine into own database.
     *
     * @param context  Used to accessing ContentProvider
     * @param callback Notify to caller when merge action is done.
     */
    public void mergeDatabase(@NonNull Context context, @NonNull MergeCallback callback) {
        mCallback = callback;
        String ownPackageName = context.getPackageName();
        // The own package is tried first. The first package that yields a non-empty list is the
        // only one merged, and later packages are not queried.
        if (mergeData(context, ownPackageName)) {
            callback.done();
            return;
        }

        // This is reached only when this app's own data gave nothing. Other VELVEZA apps are then
        // tried in the order returned.
        List<String> velvezaPackageName = PackageTool.getVelvezaAppPackageName(context);
        if (velvezaPackageName != null && velvezaPackageName.size() != 0) {
            for (int i = 0; i < velvezaPackageName.size(); i++) {
                if (mergeData(context, velvezaPackageName.get(i))) {
                    callback.done();
                    return;
                }
            }
            // done is called even when no package gave any data, so the caller is always told the
            // merge has finished.
            callback.done();
        } else {
            callback.done();
        }
    }

    /**
     * Returns true once a non-empty list has been loaded and merged, even if filtering later
     * empties it. Returns false for null arguments or a null or empty query result, which lets the
     * caller try the next package.
     */
    private boolean mergeData(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }

        ArrayList<LoginInfoEntity> otherLoginInfoList = DatabaseController.query(context, packageName);
        if (otherLoginInfoList == null || otherLoginInfoList.size() == 0) {
            return false;
        }

        // Entries from another app are first written into the own database and only then flagged
        // in that app's provider. The comment below depends on this order.
        if (!context.getPackageName().equals(packageName)) {
            DatabaseSyncer syncer = new DatabaseSyncer();
            for (int i = 0; i < otherLoginInfoList.size(); i++) {
                syncer.insertData(context, otherLoginInfoList.get(i));
            }

            /* Before change flag to ContentProvider, LoginInfo should insert to own db. */
            changeFlagToContentProvider(context, otherLoginInfoList);
        } else {
            // Iterate backwards so that removing an item does not skip the next one
            for (int i = otherLoginInfoList.size() - 1; i >= 0; i--) {
                LoginInfoEntity loginInfoEntity = otherLoginInfoList.get(i);
                String showFlag = loginInfoEntity.getShowFlag();
                // A hidden entry removed here counts as absent from the loaded list, so
                // mergeLoginInfo deletes it from the own database if it is there.
                if (ShareDatabaseTool.checkFlagIsUserHide(packageName, showFlag)) {
                    otherLoginInfoList.remove(i);
                }
            }
        }
        // The list may be empty after filtering. mergeLoginInfo then deletes every own entry, and
        // mergeData still returns true.
        mergeLoginInfo(context, otherLoginInfoList);
        return true;
    }

    /**
     * Merge each LoginInfo from one of account list which data is loaded by ContentProvider.
     * Case 1 : Only in own list, it is deleted.
     * Case 2 : In both lists, own data is updated.
     * Case 3 : Only in loaded list, it is reported as new LoginInfo.
     */
    private void mergeLoginInfo(Context context, ArrayList<LoginInfoEntity> loginInfoList) {
        //Check
        if (context == null || loginInfoList == null) {
            return;
        }

        // The removeAll calls below decide membership with LoginInfoEntity.equals. For example,
        // own {A,B} and loaded {B,C} give P={A}, OthIns={C} and Q={B}.
        ArrayList<LoginInfoEntity> ownLoginInfoList = (ArrayList<LoginInfoEntity>) LoginDatabase.getInstance(context).LoginDao().getLoginInfoList();
        /* Pick out same and different infoes:
         *
         *   P      -> LoginInfo to be deleted from own list
         *   Q      -> LoginInfo to be updated in own list
         *   OthIns -> LoginInfo only in the loaded list
         */
        ArrayList<LoginInfoEntity> P = new ArrayList<>(ownLoginInfoList);
        ArrayList<LoginInfoEntity> Q = new ArrayList<>(loginInfoList);
        ArrayList<LoginInfoEntity> OthIns = new ArrayList<>(loginInfoList);

        // Own - loaded: in own db but not in ContentProvider
        P.removeAll(loginInfoList);

        // Loaded - own: in ContentProvider but not in own db
        OthIns.removeAll(ownLoginInfoList);

        // Intersection of both lists
        Q.removeAll(P);
        // Q is built from loginInfoList, so it holds the loaded objects, and the update below
        // writes the loaded values over the own rows.
        Q.removeAll(OthIns);

        // 進行自己db端的刪減
        deleteData(context, P);

        // 進行自己db端的更新
        updateData(context, Q);

        // Drop hidden LoginInfo before reporting the new ones (backwards to avoid skipping items)
        for (int i = OthIns.size() - 1; i >= 0; i--) {
            LoginInfoEntity loginInfoEntity = OthIns.get(i);
            String showFlag = loginInfoEntity.getShowFlag();
            // Hidden state is checked against this app's package name here. In mergeData it is
            // checked against the package that was queried.
            if (ShareDatabaseTool.checkFlagIsUserHide(context.getPackageName(), showFlag)) {
                OthIns.remove(i);
            }
        }

        if (OthIns.size() > 0 && mCallback != null) {
            mCallback.insertNewLoginInfo(OthIns);
        }
    }

    /**
     * Writes back to each source entry a show flag derived for this package from its current flag.
     * It is called only after the entries are in the own database.
     */
    private void changeFlagToContentProvider(Context context, ArrayList<LoginInfoEntity> loginInfoList) {
        if (context == null || loginInfoList == null || loginInfoList.size() == 0) {
            return;
        }

        DatabaseSyncer syncer = new DatabaseSyncer();
        for (int i = 0; i < loginInfoList.size(); i++) {
            LoginInfoEntity loginInfoEntity = loginInfoList.get(i);
            String showFlag = loginInfoEntity.getShowFlag();
            syncer.updateFlag(context, loginInfoEntity, ShareDatabaseTool.setShowFlag(context.getPackageName(), showFlag));
        }
    }

    private void deleteData(Context context, ArrayList<LoginInfoEntity> deleteList) {
        if (context == null || deleteList == null || deleteList.size() <= 0 ) {
            return;
        }

        for (LoginInfoEntity entity : deleteList) {
            // Rows are removed by account plus hostId.
            LogTool.e(TAG, "deleteData : " + entity.getHostId() + "/" + entity.getAccount());
            LoginDatabase.getInstance(context).LoginDao().deleteLoginInfo(entity.getAccount(), entity.getHostId());
        }
    }

    private void updateData(Context context, ArrayList<LoginInfoEntity> updateList) {
        if (context == null || updateList == null || updateList.size() <= 0 ) {
            return;
        }

        for (LoginInfoEntity entity : updateList) {
            LogTool.e(TAG, "updateData : " + entity.getHostId() + "/" + entity.getAccount());
            // The passport is blanked on the loaded object itself, so the same object in the
            // caller's list changes as well.
            entity.setPassport("");
            LoginDatabase.getInstance(context).LoginDao()
                    .updateLoginInfo(entity.getHost(), entity.getAccount(), entity.getPassword(), entity.getHostId(),
                            entity.getPort(), entity.getDescription(), entity.isUseHttps(), entity.getIsAdministrators(),
                            entity.getIsAdminGroup(), entity.getEnableWow(), entity.getVersion(), entity.getSerial(),
                            entity.getModel(), entity.getPlatform(), entity.getServerName(), entity.getIpArray(),
                            entity.getMacArray(), entity.getOsBit(), entity.getChassis(), entity.getHasLcm(),
                            entity.getHasLastState(), entity.getHasMyArchive(), entity.getHasOtBackup(), entity.getCanHotPlug(),
                            entity.getCanSuspend(), entity.getSataPort(), entity.getSataBay(), entity.getLanPort(),
                            entity.getIsFromLocal(), entity.getIdentifyMessage(), entity.getIdentifyPassport(), entity.getIsLocal(),
                            entity.getWowUserName(), entity.getWowPwd(), entity.getWowDevices(),
                            entity.getDdns(), entity.getWanIp(), entity.getCloudId(), entity.getPortHttp(), entity.getPortHttps());
        }
    }

}
