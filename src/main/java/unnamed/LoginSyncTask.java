/*
 * Runs one of several background jobs, chosen by an integer kind, and reads each job's inputs from
 * three untyped slots that the constructors fill. Most kinds write part of a LoginInfoEntity
 * through LoginSyncHelper or LoginEntityStore, for this app and for the packages returned by
 * AppPackageUtils.getVelvezaPackages, and then post a notification Runnable to the main looper.
 * Kind 7 does the larger sync. It merges login entries from those packages into the local Room
 * database once, prunes visibility flags, and, when the shared sync setting is true, mirrors this
 * app's stored entries into two databases and the credential store. Kind 0 runs a callable and
 * posts its result, kind 11 acknowledges a cloud message, and every other kind logs a
 * text-recognition event.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.text.TextUtils;

import androidx.room.util.DBUtil;

import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.internal.mlkit_vision_common.zziv;
import com.google.android.gms.internal.mlkit_vision_common.zzp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

/**
 * run casts the three Object slots to the types its branch expects, so the constructor used and
 * the objects passed must match the kind; any mismatched non-null object makes run throw
 * ClassCastException.
 */
public final class LoginSyncTask implements Runnable {
    /**
     * Selects the branch of run and is final, so one instance always does the same job. The
     * no-argument constructor gives 0, the four-argument one gives any option, and the other two
     * give 7 and 12. Value 12, and any value without its own case, falls into the default branch.
     */
    public final int kind;
    /**
     * Holds the Context for most kinds, the ResultCallable2 for kind 0, and the logging object for
     * the default branch.
     */
    public Object input;
    /**
     * Holds the entity, the entity list, the options, the cloud message or the task context,
     * depending on kind.
     */
    public Object payload;
    /**
     * Holds the listener, the Handler, the CountDownLatch, the tag or the work name, depending on
     * kind.
     */
    public Object extra;

    /**
     * Leaves every slot null with kind 0. The fields are public, so before run the caller must set
     * input to a ResultCallable2, payload to a ResultCallback and extra to a Handler; otherwise
     * the casts in case 0 return null and the post throws NullPointerException.
     */
    public LoginSyncTask() {
        this.kind = 0;
    }

    /**
     * option becomes kind unchecked. Kinds 1 to 6 and 8 to 10 read only input and payload in run
     * and leave the listener in extra for the posted notifications, which receive this task. Kind
     * 11 instead expects extra to be a CountDownLatch and payload a CloudMessage.
     */
    public LoginSyncTask(
            Context context, Object loginInfoEntity, Object loginListener, int option) {
        this.kind = option;
        this.input = context;
        this.payload = loginInfoEntity;
        this.extra = loginListener;
    }

    /**
     * Kind 7 reads only the context in run. The tag and options stay on the task for
     * SyncCompletion, which is given this task.
     */
    public LoginSyncTask(
            SyncTag syncTag, Context context, SyncOptions syncOptions) {
        this.kind = 7;
        this.extra = syncTag;
        this.input = context;
        this.payload = syncOptions;
    }

    /**
     * Kind 12 has no case of its own, so run handles it in the default branch and records an image
     * construction error for the named work.
     */
    public LoginSyncTask(
            com.google.android.gms.internal.mlkit_vision_common.a textRecognizerImpl,
            TaskContext taskCompletionSource, String workName) {
        this.kind = 12;
        this.input = textRecognizerImpl;
        this.payload = taskCompletionSource;
        this.extra = workName;
    }

    /**
     * Every branch runs on the calling thread. Kind 7 issues Room statements synchronously through
     * DBUtil.performBlocking, so calling run on the main thread would block it; results reach the
     * main thread only through the posted Runnables.
     */
    @Override
    public final void run() {
        // Shared loop index for case 8 and the default branch. Only one branch runs per call, so
        // each of them starts counting from zero.
        int i = 0;
        switch (this.kind) {
            case 0:
                // Stays null when call throws, so the callback cannot tell a failure apart from a
                // genuine null result.
                Object result = null;
                try {
                    result = ((ResultCallable2) this.input).call();
                } catch (Exception e) {
                    // a failed call is reported as a null result
                }
                ResultCallback resultCallback = (ResultCallback) this.payload;
                ((Handler) this.extra).post(new CallbackRunnable(11, resultCallback, result));
                return;
            case 1:
                // Kinds 1 to 6 share one pattern: copy a few columns into ContentValues, pass them
                // with the entity to LoginSyncHelper.updateLoginInfo, then post a Listener whose
                // code (21 to 26) tells which update finished. A null context or entity skips only
                // the update; the Listener is posted anyway, so the caller is notified even when
                // nothing was written.
                Context context = (Context) this.input;
                LoginInfoEntity loginInfoEntity = (LoginInfoEntity) this.payload;
                if (context != null && loginInfoEntity != null) {
                    ContentValues values = new ContentValues();
                    // Only the HTTP and HTTPS port columns go into this update.
                    values.put("portHttp", loginInfoEntity.getPortHttp());
                    values.put("portHttps", loginInfoEntity.getPortHttps());
                    LoginSyncHelper.updateLoginInfo(context, loginInfoEntity, values);
                }
                Looper mainLooper = Looper.getMainLooper();
                new Handler(mainLooper).post(new Listener(21, this));
                break;
            case 2:
                Context context2 = (Context) this.input;
                LoginInfoEntity loginInfoEntity2 = (LoginInfoEntity) this.payload;
                if (context2 != null && loginInfoEntity2 != null) {
                    ContentValues values2 = new ContentValues();
                    // The three wow columns are put together, so a single updateLoginInfo call
                    // writes them together.
                    values2.put("wowUserName", loginInfoEntity2.getWowUserName());
                    values2.put("wowPwd", loginInfoEntity2.getWowPwd());
                    values2.put("wowDevices", loginInfoEntity2.getWowDevices());
                    LoginSyncHelper.updateLoginInfo(context2, loginInfoEntity2, values2);
                }
                Looper mainLooper2 = Looper.getMainLooper();
                new Handler(mainLooper2).post(new Listener(22, this));
                break;
            case 3:
                Context context3 = (Context) this.input;
                LoginInfoEntity loginInfoEntity3 = (LoginInfoEntity) this.payload;
                if (context3 != null && loginInfoEntity3 != null) {
                    ContentValues values3 = new ContentValues();
                    values3.put("wanIp", loginInfoEntity3.getWanIp());
                    LoginSyncHelper.updateLoginInfo(context3, loginInfoEntity3, values3);
                }
                Looper mainLooper3 = Looper.getMainLooper();
                new Handler(mainLooper3).post(new Listener(23, this));
                break;
            case 4:
                Context context4 = (Context) this.input;
                LoginInfoEntity loginInfoEntity4 = (LoginInfoEntity) this.payload;
                if (context4 != null && loginInfoEntity4 != null) {
                    ContentValues values4 = new ContentValues();
                    values4.put("ddns", loginInfoEntity4.getDdns());
                    LoginSyncHelper.updateLoginInfo(context4, loginInfoEntity4, values4);
                }
                Looper mainLooper4 = Looper.getMainLooper();
                new Handler(mainLooper4).post(new Listener(24, this));
                break;
            case 5:
                Context context5 = (Context) this.input;
                LoginInfoEntity loginInfoEntity5 = (LoginInfoEntity) this.payload;
                if (context5 != null && loginInfoEntity5 != null) {
                    ContentValues values5 = new ContentValues();
                    values5.put("cloudId", loginInfoEntity5.getCloudId());
                    LoginSyncHelper.updateLoginInfo(context5, loginInfoEntity5, values5);
                }
                Looper mainLooper5 = Looper.getMainLooper();
                new Handler(mainLooper5).post(new Listener(25, this));
                break;
            case 6:
                Context context6 = (Context) this.input;
                LoginInfoEntity loginInfoEntity6 = (LoginInfoEntity) this.payload;
                if (context6 != null && loginInfoEntity6 != null) {
                    ContentValues values6 = new ContentValues();
                    // Password, description, port and the HTTPS choice travel in one
                    // ContentValues, so one updateLoginInfo call writes all four.
                    values6.put("password", loginInfoEntity6.getPassword());
                    values6.put("description", loginInfoEntity6.getDescription());
                    values6.put("port", loginInfoEntity6.getPort());
                    values6.put("isUseHttps", Boolean.valueOf(loginInfoEntity6.isUseHttps()));
                    LoginSyncHelper.updateLoginInfo(context6, loginInfoEntity6, values6);
                }
                Looper mainLooper6 = Looper.getMainLooper();
                new Handler(mainLooper6).post(new Listener(26, this));
                break;
            case 7:
                Context context7 = (Context) this.input;
                // Created before any check, so that each of the three exits below (null context,
                // no packages, finished sync) calls complete exactly once.
                SyncCompletion syncCompletion = new SyncCompletion(2, this);
                if (context7 != null) {
                    ArrayList arrayList = AppPackageUtils.getVelvezaPackages(context7);
                    // With no package from getVelvezaPackages, the merge is skipped and the mark
                    // stays unset, so the merge is tried again on a later run.
                    if (arrayList != null && arrayList.size() != 0) {
                        // Mode 0 is Context.MODE_PRIVATE, so the merge mark lives in this app's
                        // own preferences, and each installed app keeps its own mark.
                        SharedPreferences sharedPreferences = context7.getSharedPreferences("PREF_NAME_MERGED_SETTING", 0);
                        // one-time merge of the entries stored by the other installed apps into the local database
                        if (!sharedPreferences.getBoolean("PREF_KEY_MERGED", false)) {
                            if (arrayList.size() != 0) {
                                // A null result from loadAll is replaced by an empty list, so the
                                // merge below can always add to it.
                                ArrayList<LoginInfoEntity> list = (ArrayList) LoginDatabase.getInstance(context7).loginInfoDao().loadAll();
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                // Before merging, each local entry's show flag is reset to what
                                // LoginHelper.setFlag builds for this package from an all-zero
                                // flag. Entries matched below get their flag recomputed; unmatched
                                // ones keep the reset value.
                                if (list.size() > 0) {
                                    String defaultFlag = LoginHelper.setFlag(context7.getPackageName(), "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0");
                                    for (int i2 = 0; i2 < list.size(); i2++) {
                                        list.get(i2).setShowFlag(defaultFlag);
                                    }
                                }
                                // Each package's stored entries are merged into the local list. An
                                // entry equal to a local one, by LoginInfoEntity.equals, updates
                                // that local entry in place; any other entry is appended, so the
                                // list becomes the union of all sources.
                                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                                    ArrayList<LoginInfoEntity> storedEntities = LoginEntityStore.queryAll(context7, (String) arrayList.get(i3));
                                    if (storedEntities != null && storedEntities.size() != 0) {
                                        for (int i4 = 0; i4 < storedEntities.size(); i4++) {
                                            LoginInfoEntity storedEntity = storedEntities.get(i4);
                                            if (list.contains(storedEntity)) {
                                                LoginInfoEntity loginInfoEntity11 = list.get(list.indexOf(storedEntity));
                                                String flag1 = storedEntity.getShowFlag();
                                                String flag2 = loginInfoEntity11.getShowFlag();
                                                String flag;
                                                // If either flag is null or empty, the merged flag
                                                // falls back to sixteen zeros instead of being
                                                // combined.
                                                if (flag1 == null || flag1.length() == 0 || flag2 == null || flag2.length() == 0) {
                                                    flag = "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0";
                                                } else {
                                                    // Position-wise merge: equal values are kept, a "2"
                                                    // on either side wins, any other difference becomes
                                                    // "1", and positions past the shorter array keep the
                                                    // longer array's values. Example: stored "1,0,2" and
                                                    // local "0,0,1,1" take flagArray3 from the local
                                                    // split with i6 = 3. Position 0 becomes "1",
                                                    // position 1 stays "0", position 2 becomes "2" and
                                                    // position 3 stays "1", giving "1,0,2,1".
                                                    String[] flagArray1 = FeatureUtils.splitWithSeparator(flag1, ",");
                                                    String[] flagArray2 = FeatureUtils.splitWithSeparator(flag2, ",");
                                                    String[] flagArray3;
                                                    int i6;
                                                    if (flagArray1.length >= flagArray2.length) {
                                                        flagArray3 = FeatureUtils.splitWithSeparator(flag1, ",");
                                                        i6 = flagArray2.length;
                                                    } else {
                                                        flagArray3 = FeatureUtils.splitWithSeparator(flag2, ",");
                                                        i6 = flagArray1.length;
                                                    }
                                                    for (int i7 = 0; i7 < i6; i7++) {
                                                        String s1 = flagArray1[i7];
                                                        String s2 = flagArray2[i7];
                                                        if (!s1.equals(s2)) {
                                                            if (s1.equals("2") || s2.equals("2")) {
                                                                flagArray3[i7] = "2";
                                                            } else {
                                                                flagArray3[i7] = "1";
                                                            }
                                                        }
                                                    }
                                                    flag = FeatureUtils.joinWithSeparator(",", flagArray3);
                                                }
                                                // After the flag, the connection fields are copied
                                                // from the stored entry, so the other app's values
                                                // replace the local ones. When several packages hold
                                                // the same entry, the package processed last decides
                                                // these fields.
                                                loginInfoEntity11.setShowFlag(flag);
                                                loginInfoEntity11.setPassword(storedEntity.getPassword());
                                                loginInfoEntity11.setDescription(storedEntity.getDescription());
                                                loginInfoEntity11.setPort(storedEntity.getPort());
                                                loginInfoEntity11.setPortHttp(storedEntity.getPortHttp());
                                                loginInfoEntity11.setPortHttps(storedEntity.getPortHttps());
                                                loginInfoEntity11.setUseHttps(storedEntity.isUseHttps());
                                            } else {
                                                list.add(storedEntity);
                                            }
                                        }
                                    }
                                }
                                // syncLoginInfos runs only when the merged list has at least one
                                // entry.
                                if (list.size() > 0) {
                                    LoginSyncHelper.syncLoginInfos(context7, list);
                                    list.size();
                                }
                            }
                            // The mark is set after the merge block even when nothing was written,
                            // so later runs skip the merge for as long as the preference stays
                            // true.
                            sharedPreferences.edit().putBoolean("PREF_KEY_MERGED", true).apply();
                        }
                        if (arrayList.size() != 0) {
                            // Second pass over this app's own stored entries. Each "1" in an
                            // entry's flag is checked against the package mapped to that position,
                            // to see whether that package still holds the entry.
                            ArrayList<LoginInfoEntity> ownEntities = LoginEntityStore.queryAll(context7, context7.getPackageName());
                            if (ownEntities != null && ownEntities.size() > 0) {
                                for (int i9 = 0; i9 < ownEntities.size(); i9++) {
                                    LoginInfoEntity loginInfoEntity14 = ownEntities.get(i9);
                                    loginInfoEntity14.getHostId();
                                    loginInfoEntity14.getAccount();
                                    String showFlag = loginInfoEntity14.getShowFlag();
                                    if (showFlag != null && showFlag.length() != 0) {
                                        String[] split = FeatureUtils.splitWithSeparator(showFlag, ",");
                                        for (int i2 = 0; i2 < split.length; i2++) {
                                            if (split[i2].equals("1")) {
                                                String packageName = null;
                                                // Only positions 0 to 7 map to a package name; any
                                                // higher position leaves packageName null.
                                                switch (i2) {
                                                    case 0:
                                                        packageName = "com.velveza.aidata.plus";
                                                        break;
                                                    case 1:
                                                        packageName = "as.arc.aicontrol";
                                                        break;
                                                    case 2:
                                                        packageName = "com.velveza.aifoto.plus";
                                                        break;
                                                    case 3:
                                                        packageName = "com.velveza.aivideo";
                                                        break;
                                                    case 4:
                                                        packageName = "com.velveza.airemote";
                                                        break;
                                                    case 5:
                                                        packageName = "com.velveza.aidownload";
                                                        break;
                                                    case 6:
                                                        packageName = "com.velveza.aimusics";
                                                        break;
                                                    case 7:
                                                        packageName = "com.velveza.aisecure.plus";
                                                        break;
                                                }
                                                // A "1" at an unmapped position is turned into "0"
                                                // in split and in showFlag, so the check after the
                                                // loop counts it as cleared.
                                                if (packageName == null) {
                                                    split[i2] = "0";
                                                    showFlag = FeatureUtils.joinWithSeparator(",", split);
                                                } else if (LoginEntityStore.query(context7, packageName, loginInfoEntity14) == null) {
                                                    // the app no longer holds this entry, so clear its flag everywhere
                                                    split[i2] = "0";
                                                    showFlag = FeatureUtils.joinWithSeparator(",", split);
                                                    loginInfoEntity14.setShowFlag(showFlag);
                                                    // The cleared flag is stored on the entity and
                                                    // pushed to every package through updateShowFlag, so
                                                    // all stores agree that this app no longer shows the
                                                    // entry.
                                                    ArrayList<String> arrayList2 = AppPackageUtils.getVelvezaPackages(context7);
                                                    if (arrayList2 != null && arrayList2.size() > 0) {
                                                        LoginSyncHelper.updateShowFlag(context7, arrayList2, loginInfoEntity14);
                                                    }
                                                }
                                            }
                                        }
                                        // Once no position holds "1", the entry is removed from
                                        // every package's store; a "2" alone does not keep it.
                                        // Example: "0,0,1", where the app at position 2 no longer
                                        // holds the entry, becomes "0,0,0", and the entry is then
                                        // removed everywhere.
                                        if (!showFlag.contains("1")) {
                                            ArrayList<String> arrayList3 = AppPackageUtils.getVelvezaPackages(context7);
                                            if (arrayList3 != null && arrayList3.size() > 0) {
                                                for (int i11 = 0; i11 < arrayList3.size(); i11++) {
                                                    LoginEntityStore.remove(context7, (String) arrayList3.get(i11), loginInfoEntity14);
                                                    loginInfoEntity14.getHostId();
                                                    loginInfoEntity14.getAccount();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // the setting of this app wins, else the first other app that has one
                        String flag5 = null;
                        // This app's sync setting is read first; only a null or empty value leads
                        // to asking the other packages.
                        String flag6 = LoginEntityStore.querySyncFlag(context7, context7.getPackageName());
                        if (flag6 != null && flag6.length() > 0) {
                            flag5 = flag6;
                        } else {
                            ArrayList<String> arrayList4 = AppPackageUtils.getVelvezaPackages(context7);
                            if (arrayList4 != null && arrayList4.size() != 0) {
                                // This app's own package is taken out of the list because it was
                                // already asked above.
                                arrayList4.remove(context7.getPackageName());
                                for (int i13 = 0; i13 < arrayList4.size(); i13++) {
                                    flag6 = LoginEntityStore.querySyncFlag(context7, (String) arrayList4.get(i13));
                                    if (flag6 != null && flag6.length() > 0) {
                                        flag5 = flag6;
                                        break;
                                    }
                                }
                            }
                        }
                        // Boolean.parseBoolean is true only for "true", ignoring case. A null
                        // flag5, when no package has a setting, gives false, and the mirror step
                        // is skipped.
                        if (Boolean.parseBoolean(flag5)) {
                            // The mirror step runs only when this app's store query returns a
                            // list. An empty but non-null list makes every database entry count as
                            // removed.
                            ArrayList<LoginInfoEntity> ownStored = LoginEntityStore.queryAll(context7, context7.getPackageName());
                            if (ownStored != null) {
                                ArrayList<LoginInfoEntity> dbEntities = (ArrayList) LoginDatabase.getInstance(context7).loginInfoDao().loadAll();
                                // The three lists are split by equals. Example: database {A, B}
                                // and store {B, C} give removed {A}, added {C}, and common = store
                                // minus removed minus added = {B}.
                                ArrayList<LoginInfoEntity> removedEntities = new ArrayList<>(dbEntities);
                                ArrayList<LoginInfoEntity> addedEntities = new ArrayList<>(ownStored);
                                ArrayList<LoginInfoEntity> commonEntities = new ArrayList<>(ownStored);
                                // only in the database: removed; only in the store: added; in both: updated
                                removedEntities.removeAll(ownStored);
                                addedEntities.removeAll(dbEntities);
                                commonEntities.removeAll(removedEntities);
                                commonEntities.removeAll(addedEntities);
                                if (removedEntities.size() > 0) {
                                    for (int i15 = 0; i15 < removedEntities.size(); i15++) {
                                        LoginInfoEntity loginInfoEntity27 = removedEntities.get(i15);
                                        loginInfoEntity27.getHostId();
                                        loginInfoEntity27.getAccount();
                                        // Each removed entry is deleted by account and host id
                                        // from the login database and from the NAS database, then
                                        // its secret is dropped from CredentialStore, which is
                                        // initialised with the context first.
                                        LoginInfoDao loginInfoDao = LoginDatabase.getInstance(context7).loginInfoDao();
                                        String account3 = loginInfoEntity27.getAccount();
                                        String host3 = loginInfoEntity27.getHostId();
                                        DBUtil.performBlocking(loginInfoDao.database, false, true, new AccountHostStatement(0, account3, host3));
                                        NasLoginInfoDao asLoginInfoDao = AppDatabaseProvider.getInstance(context7).nasLoginInfoDao();
                                        String account4 = loginInfoEntity27.getAccount();
                                        String host4 = loginInfoEntity27.getHostId();
                                        DBUtil.performBlocking(asLoginInfoDao.database, false, true, new AccountHostStatement(7, account4, host4));
                                        CredentialStore.instance.init(context7);
                                        CredentialStore.removeSecret(loginInfoEntity27.getHostId(), loginInfoEntity27.getAccount());
                                    }
                                }
                                if (addedEntities.size() > 0) {
                                    addedEntities.size();
                                    LoginInfoDao loginInfoDao2 = LoginDatabase.getInstance(context7).loginInfoDao();
                                    // All added entries are inserted into the login database in
                                    // one statement. Each is then copied field by field into a
                                    // NasLoginInfoEntity for the second database; fields not set
                                    // here, such as version, model and platform, are not carried
                                    // over.
                                    DBUtil.performBlocking(loginInfoDao2.database, false, true, new LoginInfoInsertStatement(loginInfoDao2, addedEntities, 0));
                                    ArrayList<NasLoginInfoEntity> arrayList6 = new ArrayList<>();
                                    for (int i17 = 0; i17 < addedEntities.size(); i17++) {
                                        LoginInfoEntity loginInfoEntity28 = addedEntities.get(i17);
                                        NasLoginInfoEntity asLoginInfo = new NasLoginInfoEntity();
                                        asLoginInfo.setHost(loginInfoEntity28.getHost());
                                        asLoginInfo.setAccount(loginInfoEntity28.getAccount());
                                        asLoginInfo.setPassword(loginInfoEntity28.getPassword());
                                        asLoginInfo.setPort(loginInfoEntity28.getPort());
                                        asLoginInfo.setPortHttp(loginInfoEntity28.getPortHttp());
                                        asLoginInfo.setPortHttps(loginInfoEntity28.getPortHttps());
                                        asLoginInfo.setUseHttps(loginInfoEntity28.isUseHttps());
                                        asLoginInfo.setDescription(loginInfoEntity28.getDescription());
                                        asLoginInfo.setWanIp(loginInfoEntity28.getWanIp());
                                        asLoginInfo.setDdns(loginInfoEntity28.getDdns());
                                        asLoginInfo.setCloudId(loginInfoEntity28.getCloudId());
                                        asLoginInfo.setHostId(loginInfoEntity28.getHostId());
                                        asLoginInfo.setIpArray(loginInfoEntity28.getIpArray());
                                        asLoginInfo.setMacArray(loginInfoEntity28.getMacArray());
                                        asLoginInfo.setSerial(loginInfoEntity28.getSerial());
                                        asLoginInfo.setServerName(loginInfoEntity28.getServerName());
                                        asLoginInfo.setIdentifyMessage(loginInfoEntity28.getIdentifyMessage());
                                        asLoginInfo.setIdentifyPassport(loginInfoEntity28.getIdentifyPassport());
                                        asLoginInfo.setEnableWow(loginInfoEntity28.getEnableWow());
                                        asLoginInfo.setWowDevices(loginInfoEntity28.getWowDevices());
                                        asLoginInfo.setWowUserName(loginInfoEntity28.getWowUserName());
                                        asLoginInfo.setWowPwd(loginInfoEntity28.getWowPwd());
                                        arrayList6.add(asLoginInfo);
                                    }
                                    NasLoginInfoDao asLoginInfoDao2 = AppDatabaseProvider.getInstance(context7).nasLoginInfoDao();
                                    DBUtil.performBlocking(asLoginInfoDao2.database, false, true, new NasLoginInfoInsertStatement(0, asLoginInfoDao2, arrayList6));
                                    if (addedEntities.size() != 0) {
                                        ArrayList<String> arrayList7 = AppPackageUtils.getVelvezaPackages(context7);
                                        if (arrayList7 != null && arrayList7.size() > 0) {
                                            int i23 = 0;
                                            while (i23 < addedEntities.size()) {
                                                // Each added entry gets a show flag that LoginHelper
                                                // builds from its current flag for this package.
                                                // That flag is then pushed to every package through
                                                // updateShowFlag, so the other apps learn that this
                                                // app now shows the entry.
                                                LoginInfoEntity loginInfoEntity29 = addedEntities.get(i23);
                                                String loginInfoEntity182 = "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0";
                                                String host4 = loginInfoEntity29 == null ? loginInfoEntity182 : LoginHelper.getShowFlag(context7, context7.getPackageName(), loginInfoEntity29);
                                                loginInfoEntity29.setShowFlag(LoginHelper.setFlag(context7.getPackageName(), host4));
                                                LoginSyncHelper.updateShowFlag(context7, arrayList7, loginInfoEntity29);
                                                i23++;
                                            }
                                        }
                                    }
                                }
                                if (commonEntities.size() > 0) {
                                    int i24 = 0;
                                    while (i24 < commonEntities.size()) {
                                        // For each entry present in both places, passport is
                                        // cleared on the entity. The entry is then rewritten in
                                        // both databases from the store's values; the NAS update
                                        // receives "" as its last argument.
                                        LoginInfoEntity loginInfoEntity30 = commonEntities.get(i24);
                                        loginInfoEntity30.getHostId();
                                        loginInfoEntity30.getAccount();
                                        loginInfoEntity30.setPassport("");
                                        LoginInfoDao loginInfoDao3 = LoginDatabase.getInstance(context7).loginInfoDao();
                                        DBUtil.performBlocking(loginInfoDao3.database, false, true, new LoginInfoUpdateStatement(loginInfoEntity30.getHost(), loginInfoEntity30.getAccount(), loginInfoEntity30.getPassword(), loginInfoEntity30.getHostId(), loginInfoEntity30.getPort(), loginInfoEntity30.getDescription(), loginInfoEntity30.isUseHttps(), loginInfoEntity30.getIsAdministrators(), loginInfoEntity30.getIsAdminGroup(), loginInfoEntity30.getEnableWow(), loginInfoEntity30.getVersion(), loginInfoEntity30.getSerial(), loginInfoEntity30.getModel(), loginInfoEntity30.getPlatform(), loginInfoEntity30.getServerName(), loginInfoEntity30.getIpArray(), loginInfoEntity30.getMacArray(), loginInfoEntity30.getOsBit(), loginInfoEntity30.getChassis(), loginInfoEntity30.getHasLcm(), loginInfoEntity30.getHasLastState(), loginInfoEntity30.getHasMyArchive(), loginInfoEntity30.getHasOtBackup(), loginInfoEntity30.getCanHotPlug(), loginInfoEntity30.getCanSuspend(), loginInfoEntity30.getSataPort(), loginInfoEntity30.getSataBay(), loginInfoEntity30.getLanPort(), loginInfoEntity30.getIsFromLocal(), loginInfoEntity30.getIdentifyMessage(), loginInfoEntity30.getIdentifyPassport(), loginInfoEntity30.getIsLocal(), loginInfoEntity30.getWowUserName(), loginInfoEntity30.getWowPwd(), loginInfoEntity30.getWowDevices(), loginInfoEntity30.getDdns(), loginInfoEntity30.getWanIp(), loginInfoEntity30.getCloudId(), loginInfoEntity30.getPortHttp(), loginInfoEntity30.getPortHttps()));
                                        NasLoginInfoDao asLoginInfoDao3 = AppDatabaseProvider.getInstance(context7).nasLoginInfoDao();
                                        DBUtil.performBlocking(asLoginInfoDao3.database, false, true, new NasLoginInfoUpdateStatement(loginInfoEntity30.getHost(), loginInfoEntity30.getAccount(), loginInfoEntity30.getPassword(), loginInfoEntity30.getHostId(), loginInfoEntity30.getPort(), loginInfoEntity30.getDescription(), loginInfoEntity30.isUseHttps(), loginInfoEntity30.getEnableWow(), loginInfoEntity30.getSerial(), loginInfoEntity30.getServerName(), loginInfoEntity30.getIpArray(), loginInfoEntity30.getMacArray(), loginInfoEntity30.getWowUserName(), loginInfoEntity30.getWowPwd(), loginInfoEntity30.getWowDevices(), loginInfoEntity30.getDdns(), loginInfoEntity30.getWanIp(), loginInfoEntity30.getCloudId(), loginInfoEntity30.getPortHttp(), loginInfoEntity30.getPortHttps(), ""));
                                        i24++;
                                    }
                                    commonEntities.size();
                                }
                            }
                        }
                        // Reached after the optional mirror step, so completion is signalled only
                        // after all database and store writes above have returned.
                        syncCompletion.complete();
                    } else {
                        syncCompletion.complete();
                    }
                } else {
                    syncCompletion.complete();
                }
                break;
            case 8:
                Context context9 = (Context) this.input;
                LoginInfoEntity loginInfoEntity31 = (LoginInfoEntity) this.payload;
                // Kind 8 adds one entry to every package's store. The entry's flag is rebuilt by
                // LoginHelper for this package, and the ContentValues are built once and shared by
                // every insert. Listener 29 is posted whether or not anything was inserted.
                if (context9 != null && loginInfoEntity31 != null) {
                    ArrayList<String> arrayList8 = AppPackageUtils.getVelvezaPackages(context9);
                    if (arrayList8 != null && arrayList8.size() > 0) {
                        String currentFlag = LoginHelper.getShowFlag(context9, context9.getPackageName(), loginInfoEntity31);
                        String flag8 = LoginHelper.setFlag(context9.getPackageName(), currentFlag);
                        loginInfoEntity31.setShowFlag(flag8);
                        ContentValues values8 = LoginHelper.toContentValues(loginInfoEntity31);
                        while (i < arrayList8.size()) {
                            LoginSyncHelper.insertLoginInfo(context9, arrayList8.get(i), loginInfoEntity31, values8);
                            i++;
                        }
                    }
                }
                Looper mainLooper7 = Looper.getMainLooper();
                new Handler(mainLooper7).post(new Listener(29, this));
                break;
            case 9:
                Context context10 = (Context) this.input;
                LoginInfoEntity loginInfoEntity32 = (LoginInfoEntity) this.payload;
                if (context10 != null && loginInfoEntity32 != null) {
                    // Kind 9 rewrites the address, credential, identity and capability columns of
                    // one entry in a single update, and then notifies through TaskRunnable4
                    // variant 0.
                    ContentValues values9 = new ContentValues();
                    values9.put("host", loginInfoEntity32.getHost());
                    values9.put("account", loginInfoEntity32.getAccount());
                    values9.put("password", loginInfoEntity32.getPassword());
                    values9.put("hostId", loginInfoEntity32.getHostId());
                    values9.put("port", loginInfoEntity32.getPort());
                    values9.put("description", loginInfoEntity32.getDescription());
                    values9.put("isUseHttps", Boolean.valueOf(loginInfoEntity32.isUseHttps()));
                    values9.put("identifyMessage", loginInfoEntity32.getIdentifyMessage());
                    values9.put("identifyPassport", loginInfoEntity32.getIdentifyPassport());
                    values9.put("isAdministrators", loginInfoEntity32.getIsAdministrators());
                    values9.put("isAdminGroup", loginInfoEntity32.getIsAdminGroup());
                    values9.put("enableWow", loginInfoEntity32.getEnableWow());
                    values9.put("version", loginInfoEntity32.getVersion());
                    values9.put("serial", loginInfoEntity32.getSerial());
                    values9.put("model", loginInfoEntity32.getModel());
                    values9.put("platform", loginInfoEntity32.getPlatform());
                    values9.put("serverName", loginInfoEntity32.getServerName());
                    values9.put("ipArray", loginInfoEntity32.getIpArray());
                    values9.put("macArray", loginInfoEntity32.getMacArray());
                    values9.put("osbit", loginInfoEntity32.getOsBit());
                    values9.put("chassis", loginInfoEntity32.getChassis());
                    values9.put("hasLcm", loginInfoEntity32.getHasLcm());
                    values9.put("hasLastState", loginInfoEntity32.getHasLastState());
                    values9.put("hasMyArchive", loginInfoEntity32.getHasMyArchive());
                    values9.put("hasOtBackup", loginInfoEntity32.getHasOtBackup());
                    values9.put("canHotPlug", loginInfoEntity32.getCanHotPlug());
                    values9.put("canSuspend", loginInfoEntity32.getCanSuspend());
                    values9.put("sataPort", loginInfoEntity32.getSataPort());
                    values9.put("sataBay", loginInfoEntity32.getSataBay());
                    values9.put("lanPort", loginInfoEntity32.getLanPort());
                    values9.put("isFromLocal", loginInfoEntity32.getIsFromLocal());
                    LoginSyncHelper.updateLoginInfo(context10, loginInfoEntity32, values9);
                }
                Looper mainLooper8 = Looper.getMainLooper();
                new Handler(mainLooper8).post(new TaskRunnable4(0, this));
                break;
            case 10:
                Context context11 = (Context) this.input;
                ArrayList<LoginInfoEntity> arrayList9 = (ArrayList) this.payload;
                // Kind 10 removes each entry in the payload list from every package's store.
                // payload must be a non-null list because its size is read before any check. The
                // notification is posted even when nothing was removed.
                if (context11 != null && arrayList9.size() != 0) {
                    ArrayList<String> arrayList10 = AppPackageUtils.getVelvezaPackages(context11);
                    if (arrayList10 != null && arrayList10.size() > 0) {
                        for (int i26 = 0; i26 < arrayList9.size(); i26++) {
                            LoginInfoEntity loginInfoEntity38 = arrayList9.get(i26);
                            for (int i27 = 0; i27 < arrayList10.size(); i27++) {
                                LoginEntityStore.remove(context11, arrayList10.get(i27), loginInfoEntity38);
                                loginInfoEntity38.getHostId();
                                loginInfoEntity38.getAccount();
                            }
                        }
                    }
                }
                Looper mainLooper9 = Looper.getMainLooper();
                new Handler(mainLooper9).post(new TaskRunnable4(1, this));
                break;
            case 11:
                CloudMessage cloudMessage = (CloudMessage) this.payload;
                // The message's Intent in field c holds the extras read below.
                Intent intent = cloudMessage.c;
                String stringExtra = intent.getStringExtra("google.message_id");
                ClickEvent ackTask;
                // The message id comes from "google.message_id", with "message_id" as fallback. If
                // both are missing or empty, ackTask is an already-completed task and no request
                // is sent.
                if (TextUtils.isEmpty(stringExtra == null ? intent.getStringExtra("message_id") : stringExtra)) {
                    ackTask = TaskHelper.completedTask(null);
                } else {
                    Bundle bundle = new Bundle();
                    Intent intent2 = cloudMessage.c;
                    String stringExtra1 = intent2.getStringExtra("google.message_id");
                    bundle.putString("google.message_id",
                            stringExtra1 == null ? intent2.getStringExtra("message_id") : stringExtra1);
                    Intent intent3 = cloudMessage.c;
                    Integer productId = null;
                    // The product id is added only when the extra exists, so a missing extra is
                    // not sent as 0.
                    if (intent3.hasExtra("google.product_id")) {
                        productId = intent3.getIntExtra("google.product_id", 0);
                    }
                    if (productId != null) {
                        bundle.putInt("google.product_id", productId);
                    }
                    Context context12 = (Context) this.input;
                    // The bundle says the message was handled, and carries the id and the optional
                    // product id.
                    bundle.putBoolean("supports_message_handled", true);
                    MessengerClient messengerClient = MessengerClient.getInstance(context12);
                    int requestId;
                    // The lock on the client gives concurrent acknowledgements distinct request
                    // ids; each task takes the current value and leaves the counter one higher.
                    synchronized (messengerClient) {
                        requestId = messengerClient.nextRequestId++;
                    }
                    ackTask = messengerClient.send(new MessengerRequest(requestId, 2, bundle, 0));
                }
                // On both paths the listener holding the latch is attached with the direct
                // executor, so it runs on whichever thread completes ackTask, or at once if the
                // task is already complete.
                CountDownLatch countDownLatch = (CountDownLatch) this.extra;
                ackTask.addListener(CoroutineScope2.directExecutor, new MultiTypeDelegate(20, countDownLatch));
                break;
            default:
                // The default branch, which handles kind 12, builds one logging event that records
                // an image construction failure for workName.
                com.google.android.gms.internal.mlkit_vision_common.a logger = (com.google.android.gms.internal.mlkit_vision_common.a) this.input;
                TaskContext taskContext = (TaskContext) this.payload;
                zziv errorCode = zziv.INPUT_IMAGE_CONSTRUCTION;
                String workName = (String) this.extra;
                MetricsRecord metricsRecord = (MetricsRecord) taskContext.record;
                // The error code is stored on the task's shared record before the event is built,
                // so the record and the event describe the same failure.
                metricsRecord.errorCode = errorCode;
                ModelInfo modelInfo = (ModelInfo) metricsRecord.modelInfo;
                String str;
                // The model name becomes "NA" when there is no model info or its name is null or
                // empty.
                if (modelInfo != null) {
                    str = modelInfo.name;
                    int defaultValue = Constants2.DEFAULT_VALUE;
                    if (str == null || str.isEmpty()) {
                        str = "NA";
                    }
                } else {
                    str = "NA";
                }
                FragmentInitialBinding fragmentInitialBinding = new FragmentInitialBinding(0);
                // Schema version and library names come from the logger object that was passed in
                // as input.
                fragmentInitialBinding.schemaVersion = logger.a_2;
                fragmentInitialBinding.libraryNames = logger.b;
                zzp languageTags;
                // The language tags are computed once under the class lock and cached in the
                // static field j. Later events reuse the first list, even if the device locales
                // change afterwards.
                synchronized (com.google.android.gms.internal.mlkit_vision_common.a.class) {
                    languageTags = com.google.android.gms.internal.mlkit_vision_common.a.j;
                    if (languageTags == null) {
                        LocaleList localeList = Resources.getSystem().getConfiguration().getLocales();
                        LocaleListWrapper localeListWrapper = new LocaleListWrapper(new LocaleListAdapter(localeList));
                        Object[] tags = new Object[4];
                        int count = 0;
                        // Collects the BCP 47 language tag of each system locale, in the order the
                        // LocaleList gives them.
                        while (i < localeListWrapper.size()) {
                            Locale locale = localeListWrapper.adapter.localeList.get(i);
                            LocaleFunction languageTagFunction = LocaleConstants.LANGUAGE_TAG;
                            String languageTag = locale.toLanguageTag();
                            // getClass serves as a null check and throws NullPointerException if a
                            // locale returned no tag.
                            languageTag.getClass();
                            int newCount = count + 1;
                            int length = tags.length;
                            // grow the array by about half when it is full
                            if (length < newCount) {
                                // Example: with length 4 and count 4, newCount is 5 and newLength
                                // is 4 + 2 + 1 = 7. If that is still below newCount, twice the
                                // highest one bit of count is used instead. A negative length
                                // after int overflow is clamped to Integer.MAX_VALUE.
                                int newLength = length + (length >> 1) + 1;
                                if (newLength < newCount) {
                                    int highestOneBit = Integer.highestOneBit(count);
                                    newLength = highestOneBit + highestOneBit;
                                }
                                if (newLength < 0) {
                                    newLength = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, newLength);
                            }
                            // count is only raised after the slot is written, so tags holds
                            // exactly count filled entries when the loop ends.
                            tags[count] = languageTag;
                            i++;
                            count = newCount;
                        }
                        languageTags = zzp.w(count, tags);
                        com.google.android.gms.internal.mlkit_vision_common.a.j = languageTags;
                    }
                }
                fragmentInitialBinding.languageTags = languageTags;
                // Marked as enabled, and filled with the model name resolved above and the work
                // name from this task.
                fragmentInitialBinding.enabled = Boolean.TRUE;
                fragmentInitialBinding.modelName = str;
                fragmentInitialBinding.workName = workName;
                fragmentInitialBinding.appInfo = logger.f.j() ? (String) logger.f.h() : logger.d.a();
                fragmentInitialBinding.eventCode = 10;
                fragmentInitialBinding.optionFlag = logger.h;
                taskContext.binding = fragmentInitialBinding;
                // The finished binding is stored on taskContext before the context is handed on,
                // so the receiver gets the complete event.
                logger.c.a(taskContext);
                break;
        }
    }
}
