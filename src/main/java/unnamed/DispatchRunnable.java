/*
 * Runs one of twenty-nine numbered actions, or a default one, chosen by kind. The two Object slots
 * are cast to whatever types that kind expects, so a mismatched pair fails with ClassCastException
 * only when run. The actions are unrelated: hint overlays, activity navigation, scrolling,
 * observer delivery, surface cleanup and login-data migration. Several kinds do their work and
 * then post a follow-up to a Handler on the main Looper, so the caller's result arrives on the
 * main thread; kind 22 does this by posting a new instance of kind 23.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.strictmode.Violation;

import com.velveza.aimaster.LauncherActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.fcm.FcmActivity;
import com.velveza.aimaster.initial.InitialOneClickSetupActivity;
import com.velveza.aimaster.initial.fragment.InitialCustomBasicFragment;
import com.velveza.aimaster.initial.fragment.InitialCustomNetworkFragment;
import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.aimaster.main.MainActivity;
import com.velveza.aimaster.main.pretask.ExternalDeviceHintTask;
import com.velveza.aimaster.main.pretask.OverviewHintTask;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.database.ServerListDB;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.webrtc.EglRenderer;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the switch branch; any value outside 0 to 28 falls to the default branch, which
     * expects a TextureViewHolder and a PreviewSurfaceRequest.
     */
    public final int kind;
    /**
     * First argument, cast per kind; kinds 12, 25 and 26 test it for null before use.
     */
    public final Object first;
    /**
     * Second argument, cast per kind; kind 5 treats null as no follow-up action, and kind 25 skips
     * its update when it is null.
     */
    public final Object second;

    /**
     * Stores the three values as given; nothing is checked until run casts them.
     */
    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;

        // Each branch casts first and second to the pair its kind expects and returns, except kind
        // 3, which ends by throwing.
        switch (i) {
            case 0: {
                EglRenderer.c((EglRenderer) first, (CountDownLatch) second);
                return;
            }
            case 1: {
                ExternalDeviceHintTask task = (ExternalDeviceHintTask) first;
                View view = (View) second;

                // The hint layout is inflated against the binding's container without attaching
                // it, so the container only supplies layout params and the view becomes the
                // overlay below.
                MainActivity mainActivity = task.mainActivity;
                LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
                ConstraintLayout constraintLayout = (ConstraintLayout) task.binding.container;
                View hintView = layoutInflater.inflate(R.layout.external_device_hint_layout, constraintLayout, false);

                NullChecks.checkExpressionNotNull(hintView, "inflate(...)");

                ((TextView)hintView.findViewById(R.id.tv_hint_title)).setText(mainActivity.getString(R.string.hint_title_external_device));
                ((TextView)hintView.findViewById(R.id.tv_hint_content)).setText(mainActivity.getString(R.string.hint_content_external_device));
                // The 24dp size is converted to pixels and truncated to an int before going back
                // to float; at density 2.0 that gives 48, and the next line scales it by 1.4142 to
                // about 67.88.
                float dimension = (float)((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, mainActivity.getResources().getDisplayMetrics()));
                float dimension2 = (float) 1.4142f * dimension;
                FontTable table = new FontTable(8);

                table.anchorView = view;
                DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
                // All three shape dimensions use the same scaled value, and the shape animates
                // over 250 ms with a DecelerateInterpolator.
                table.shape = new RoundedShape(dimension2, dimension2, dimension2, 250L, decelerateInterpolator);
                table.overlayView = hintView;
                // The click handler and the builder's listener below both hold the task, so both
                // can reach its activity and binding.
                table.listener = new ClickHandler(24, task);
                HighlightTarget highlightTarget = table.build();
                HighlightBuilder simpleTooltip = new HighlightBuilder(mainActivity);
                simpleTooltip.duration = 150L;
                ArrayList targets = new ArrayList();
                targets.add(highlightTarget);

                simpleTooltip.targets = targets;
                // The built job is stored in task.hintJob before start is called on it, so the
                // task keeps a handle to the running highlight.
                simpleTooltip.listener = new DelegatingHandler(14, task);
                (task.hintJob = simpleTooltip.build()).start();

                return;
            }
            case 2: {
                NasLoginInfoEntity nasLoginInfoEntity = (NasLoginInfoEntity) first;
                FcmActivity instance = (FcmActivity) second;

                int i2 = FcmActivity.DEFAULT_FLAG;
                // The chosen server goes into a static holder before the login activity starts;
                // the intent itself carries only the redirect target and flags.
                SelectedServerHolder.server = nasLoginInfoEntity;

                Intent intent = new Intent(instance, LoginContainerActivity.class);
                intent.putExtra("BUNDLE_KEY_REDIRECT_ACTIVITY", instance.redirectActivity);
                intent.addFlags(268468224);
                instance.startActivity(intent);
                // The FCM activity finishes right after the launch, so it is not left under the
                // login screen.
                instance.finish();

                return;
            }
            case 3: {
                String str = (String) first;
                Violation violation = (Violation) second;

                // Logs under the FragmentStrictMode tag and then rethrows the violation, so this
                // kind never returns normally; checkParameterNotNull fails first if no violation
                // was passed.
                NullChecks.checkParameterNotNull(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str, violation);

                throw violation;
            }
            case 4: {
                ((Resumable) first).resume((ResumeEvent) second);
                return;
            }
            case 5: {
                PendingAction action = (PendingAction) first;
                PendingAction nextAction = (PendingAction) second;

                // The follow-up runs only after action.execute returns; if execute throws,
                // nextAction is skipped.
                action.execute();
                if (nextAction != null) {
                    nextAction.execute();
                }
                return;
            }
            case 6: {
                ValueSupplier supplier = (ValueSupplier) first;
                xd5 completion = (xd5) second;

                // Any Exception from supplier.get or from completion.b is passed to completion.a,
                // so a can follow b when b itself throws.
                try {
                    completion.b(supplier.get());
                } catch (Exception e) {
                    completion.a(e);
                }

                return;
            }
            case 7: {
                InitialCustomBasicFragment fragment = (InitialCustomBasicFragment) first;
                View view2 = (View) second;
                FragmentInitialBinding binding = fragment.binding;

                // Scrolls the root ScrollView to the view's x and y; getX and getY are relative to
                // the view's parent and are truncated to whole pixels.
                if (binding != null) {
                    ((ScrollView)binding.root).smoothScrollTo((int)view2.getX(), (int)view2.getY());
                } else {
                    // throwUninitialized reports the unset binding; the throw null after it raises
                    // NullPointerException if that helper ever returns, so this path never
                    // continues.
                    NullChecks.throwUninitialized("mBinding");
                    throw null;
                }
                return;
            }
            case 8: {
                InitialCustomNetworkFragment customNetworkFragment = (InitialCustomNetworkFragment) first;
                TextInputLayout textInputLayout = (TextInputLayout) second;
                FtpBackupInformationBinding binding = customNetworkFragment.binding;

                // Same pattern as kind 7, scrolling the binding's scrollView to the text input
                // layout's position.
                if (binding != null) {
                    ((ScrollView)binding.scrollView).smoothScrollTo((int)textInputLayout.getX(), (int)textInputLayout.getY());
                } else {
                    NullChecks.throwUninitialized("mBinding");
                    throw null;
                }
                return;
            }
            case 9: {
                InitialOneClickSetupActivity activity = (InitialOneClickSetupActivity) first;
                View view3 = (View) second;
                OneClickSetupBinding binding2 = activity.binding;

                // Same as kind 7, but the binding belongs to the activity and its scrollView is
                // already typed, so no cast is needed.
                if (binding2 != null) {
                    binding2.scrollView.smoothScrollTo((int)view3.getX(), (int)view3.getY());
                } else {
                    NullChecks.throwUninitialized("mBinding");
                    throw null;
                }
                return;
            }
            case 10: {
                ((InstalledAppsViewModel)first).onAppSelected((AppData)second);
                return;
            }
            case 11: {
                // jobFinished with false tells the scheduler the job is done and needs no
                // reschedule.
                int i2 = JobInfoSchedulerService.c;
                ((JobInfoSchedulerService)first).jobFinished((JobParameters)second, false);
                return;
            }
            case 12: {
                TaggedHolder taggedHolder = (TaggedHolder)first;
                RegistryOwner registryOwner = (RegistryOwner)second;

                Set linkedHashSet = new HashSet();
                if (taggedHolder != null) {
                    linkedHashSet.addAll((LinkedHashSet)taggedHolder.value);
                }

                ((Registry) registryOwner.registry).getClass();
                return;
            }
            case 13: {
                GroupItemBinding groupItemBinding = (GroupItemBinding)first;
                ValueObserver observer = (ValueObserver)second;

                // Reads the source's current value once; when none is set the observer is not
                // called at all.
                StateValue state = (StateValue) ((AnyThreadLiveData)groupItemBinding.source).getValue();
                if (state != null) {
                    observer.onValue(state.value);
                }

                return;
            }
            case 14: {
                // The entry's key is the observer to notify; its value is ignored and the state
                // passed as second is delivered instead.
                Map.Entry entry = (Map.Entry)first;
                StateValue state = (StateValue)second;

                ((ValueObserver)entry.getKey()).onValue(state.value);
                return;
            }
            case 15: {
                Listener listener = (Listener)first;
                ListenerHost listenerHost = (ListenerHost)second;

                // getClass throws NullPointerException when listener is null, so a null never
                // reaches handle.
                listener.getClass();
                listenerHost.handle(listener);
                return;
            }
            case 16: {
                Surface surface = (Surface)first;
                SurfaceTexture surfaceTexture = (SurfaceTexture)second;

                // The Surface is released before the SurfaceTexture.
                surface.release();
                surfaceTexture.release();
                return;
            }
            case 17: {
                ((CompletionSink)first).complete((CompletionKey)second, dp5.a);
                return;
            }
            case 18: {
                OverviewHintTask task = (OverviewHintTask) first;
                View view4 = (View) second;

                MainActivity mainActivity2 = task.mainActivity;
                LayoutInflater layoutInflater2 = mainActivity2.getLayoutInflater();
                ConstraintLayout constraintLayout2 = (ConstraintLayout) task.binding.container;
                View hintView2 = layoutInflater2.inflate(R.layout.external_device_hint_layout, constraintLayout2, false);

                // The bottom navigation's current height in pixels sets all three shape
                // dimensions; before layout has run, getHeight returns 0.
                int measuredHeight = ((BottomNavigationView)task.binding.bottomNavigation).getHeight();
                FontTable table2 = new FontTable(8);

                table2.anchorView = view4;
                Long duration = 250L;

                float f = (float)measuredHeight;
                DecelerateInterpolator decelerateInterpolator2 = new DecelerateInterpolator();
                table2.shape = new RoundedShape(f, f, f, 250, decelerateInterpolator2);
                table2.overlayView = hintView2;
                table2.listener = new ClickHandler4(24, task);

                HighlightTarget highlightTarget2 = table2.build();
                // This builder uses 250 ms, where kind 1 uses 150 ms.
                HighlightBuilder simpleTooltip2 = new HighlightBuilder(mainActivity2);
                simpleTooltip2.duration = duration;

                ArrayList targets2 = new ArrayList();
                targets2.add(highlightTarget2);

                simpleTooltip2.targets = targets2;
                // As in kind 1, the job is stored in task.hintJob and then started.
                simpleTooltip2.listener = new DelegatingHandler(27, task);
                (task.hintJob = simpleTooltip2.build()).start();
                return;
            }
            case 19: {
                ((Callback)first).onSurfaceRequest((PreviewSurfaceRequest)second);
                return;
            }
            case 20: {
                androidx.camera.view.c viewController = (androidx.camera.view.c)first;
                PreviewSurfaceRequest request = (PreviewSurfaceRequest)second;

                viewController.c.l0.c(request);
                return;
            }
            case 21: {
                ((FontLoadCallback)first).onFontLoaded((Typeface)second);
                return;
            }
            case 22: {
                Context context = (Context)first;
                MessageSink messageSink = (MessageSink)second;

                // The package lookup runs on whatever thread runs this kind; only the delivery, as
                // kind 23, is posted to the main Looper.
                String appPermission = AppFactory.findAppPackageName(context);
                Looper mainLooper = Looper.getMainLooper();
                new Handler(mainLooper).post(new DispatchRunnable(23, appPermission, messageSink));
                return;
            }
            case 23: {
                String str = (String) first;
                MessageSink messageSink = (MessageSink) second;

                // Null or empty means nothing is configured; otherwise Boolean.parseBoolean
                // decides, so "TRUE" gives enable and any other text, such as "yes" or "1", gives
                // disable.
                if (str == null || str.length() == 0) {
                    messageSink.deliver("noDefine");
                    return;
                }

                if (Boolean.parseBoolean(str)) {
                    messageSink.deliver("enable");
                } else {
                    messageSink.deliver("disable");
                }

                return;
            }
            case 24: {
                final Context context2 = (Context) first;
                final Disposable disposable2 = (Disposable)second;

                Object syncInstance = LoginInfoSync.INSTANCE;
                NullChecks.checkNotNull(context2);

                // Legacy login rows from LoginDatabase are reconciled against the stored NAS
                // entries; all DAO calls here block, and only the completion is posted to the main
                // Looper.
                Iterable<LoginInfoEntity> loginInfos = LoginDatabase.getInstance(context2).loginInfoDao().getAll();
                List<NasLoginInfoEntity> nasLoginInfos = AppDatabaseProvider.getDatabase(context2).nasLoginInfoDao().getAll();
                ArrayList<NasLoginInfoEntity> loginInfoArrayList = new ArrayList<>();

                NullChecks.checkNotNull(loginInfos);
                for (LoginInfoEntity loginInfoEntity : loginInfos) {
                    // Each legacy entity's JSON from toJson is handed, with
                    // NasLoginInfoEntity.class, to the Gson instance, and the result must be
                    // non-null before the cast.
                    Gson gson = new Gson();

                    Object converted = gson.b(NasLoginInfoEntity.class, gson.toJson(loginInfoEntity));
                    NullChecks.checkExpressionNotNull(converted, "fromJson(...)");
                    NasLoginInfoEntity nasLoginInfoEntity2 = (NasLoginInfoEntity)converted;

                    // Stored entry with the same host id and account, if any
                    NasLoginInfoEntity nasLoginInfoEntity3 = null;
                    // The first stored entry whose host id and account both match is used; later
                    // matches are ignored.
                    Iterator<NasLoginInfoEntity> iterator3 = nasLoginInfos.iterator();
                    while (iterator3.hasNext()) {
                        NasLoginInfoEntity nasLoginInfoEntity = iterator3.next();
                        if (NullChecks.areEqual(nasLoginInfoEntity.getHostId(), loginInfoEntity.getHostId())
                         && NullChecks.areEqual(nasLoginInfoEntity.getAccount(), loginInfoEntity.getAccount())) {
                            nasLoginInfoEntity3 = nasLoginInfoEntity;
                            break;
                        }
                    }

                    // When a stored match exists, its IPv6 arrays and QR serial replace the
                    // converted values, so those three fields keep their stored values and take
                    // part in the equality checks below.
                    if (nasLoginInfoEntity3 != null) {
                        nasLoginInfoEntity2.setIpv6LocalArray(nasLoginInfoEntity3.getIpv6LocalArray());
                        nasLoginInfoEntity2.setIpv6GlobalArray(nasLoginInfoEntity3.getIpv6GlobalArray());
                        nasLoginInfoEntity2.setQrSerial(nasLoginInfoEntity3.getQrSerial());
                    }

                    loginInfoArrayList.add(nasLoginInfoEntity2);
                }

                // Three lists come from set differences by equals: delete is stored minus rebuilt,
                // add is rebuilt minus stored, update is rebuilt minus both. Example: stored {A,
                // B} and rebuilt {B, C} give delete {A}, add {C}, update {B}. removeAll drops
                // every equal element, so duplicates go together.
                ArrayList<NasLoginInfoEntity> deleteList = new ArrayList<>(nasLoginInfos);
                ArrayList<NasLoginInfoEntity> updateList = new ArrayList<>(loginInfoArrayList);
                ArrayList<NasLoginInfoEntity> addList = new ArrayList<>(loginInfoArrayList);

                deleteList.removeAll((Collection) ListUtils.toCollection(loginInfoArrayList));
                addList.removeAll((Collection) ListUtils.toCollection(nasLoginInfos));
                updateList.removeAll((Collection) ListUtils.toCollection(deleteList));
                updateList.removeAll((Collection) ListUtils.toCollection(addList));

                LoginInfoSync.deleteLoginInfos(context2, deleteList);
                LoginInfoSync.addLoginInfos(context2, addList);
                LoginInfoSync.updateLoginInfos(context2, updateList);

                // The completion task is posted only after all three writes return; an exception
                // in any of them skips it.
                Looper mainLooper = Looper.getMainLooper();
                new Handler(mainLooper).post(new MainThreadTask(5, disposable2));
                return;
            }
            case 25: {
                Context context3 = (Context)first;
                NasLoginInfoEntity nasLoginInfoEntity4 = (NasLoginInfoEntity)second;
                // A missing context or entity skips the update, but the main-thread task below is
                // still posted.
                if (context3 != null && nasLoginInfoEntity4 != null) {
                    String packageName = context3.getPackageName();

                    NasLoginInfoEntity findLoginInfo2 = LoginInfoProviderUtils.findLoginInfo(context3, packageName, nasLoginInfoEntity4);
                    // The comparison uses the stored entry's array, or null when no stored entry
                    // was found.
                    String ipv6LocalArray = findLoginInfo2 != null ? findLoginInfo2.getIpv6LocalArray() : null;

                    boolean local;
                    boolean global;

                    // An array counts as changed only when it differs from the stored one and the
                    // incoming value is non-null: stored null with incoming non-null sets the
                    // flag, stored non-null with incoming null leaves it false, so a null incoming
                    // value alone never triggers a write.
                    if (!NullChecks.areEqual(ipv6LocalArray, nasLoginInfoEntity4.getIpv6LocalArray())) {
                        if (nasLoginInfoEntity4.getIpv6LocalArray() == null) {
                            local = false;
                        } else {
                            local = true;
                        }
                    } else {
                        local = false;
                    }

                    String ipv6GlobalArray = findLoginInfo2 != null ? findLoginInfo2.getIpv6GlobalArray() : null;
                    if (!NullChecks.areEqual(ipv6GlobalArray, nasLoginInfoEntity4.getIpv6GlobalArray())) {
                        if (nasLoginInfoEntity4.getIpv6GlobalArray() == null) {
                            global = false;
                        } else {
                            global = true;
                        }
                    } else {
                        global = false;
                    }

                    // Either change copies both arrays onto the stored entry, so a null incoming
                    // array does overwrite the stored one when the other array changed; the entry
                    // is then serialized under the nasLoginInfo key and passed to
                    // insertLoginInfoForAll.
                    if (local || global) {
                        if (findLoginInfo2 != null) {
                            findLoginInfo2.setIpv6LocalArray(nasLoginInfoEntity4.getIpv6LocalArray());
                        }

                        if (findLoginInfo2 != null) {
                            findLoginInfo2.setIpv6GlobalArray(nasLoginInfoEntity4.getIpv6GlobalArray());
                        }

                        ContentValues contentValues3 = new ContentValues();
                        Gson gson2 = new Gson();

                        contentValues3.put("nasLoginInfo", gson2.toJson(findLoginInfo2));
                        LoginDispatcher.insertLoginInfoForAll(context3, findLoginInfo2, contentValues3);
                    }
                }

                // Posted whether or not anything was written.
                Looper looper = Looper.getMainLooper();
                new Handler(looper).post(new PostedTask(5));
                return;
            }
            case 26: {
                Context context4 = (Context)first;
                DelegatingHandler handler = (DelegatingHandler)second;

                // A null context skips the migration but still posts the same completion task.
                if (context4 != null) {
                    ArrayList linkedList = new ArrayList();
                    SQLiteDatabase readableDatabase = null;
                    Cursor rawQuery = null;
                    boolean readFailed = false;
                    try {
                        // Every row of the legacy SERVER_LIST_TABLE is read into a
                        // LoginInfoEntity; an empty table or a null cursor leaves the list empty.
                        readableDatabase = new ServerListDB(context4).getReadableDatabase();
                        rawQuery = readableDatabase.rawQuery("SELECT * FROM SERVER_LIST_TABLE", null);

                        if (rawQuery != null && rawQuery.getCount() > 0) {
                            int columnIndex = rawQuery.getColumnIndex("_name");
                            int columnIndex2 = rawQuery.getColumnIndex("_account");
                            rawQuery.getColumnIndex("_password");
                            int columnIndex4 = rawQuery.getColumnIndex("_port");
                            int columnIndex5 = rawQuery.getColumnIndex("_forceSSL");
                            int columnIndex6 = rawQuery.getColumnIndex("_ddns");
                            int columnIndex7 = rawQuery.getColumnIndex("_macAddr");
                            int columnIndex8 = rawQuery.getColumnIndex("_port_http");
                            int columnIndex9 = rawQuery.getColumnIndex("_port_https");
                            int columnIndex10 = rawQuery.getColumnIndex("_wanIp");
                            int columnIndex11 = rawQuery.getColumnIndex("_serverName");
                            int columnIndex12 = rawQuery.getColumnIndex("_ipArray");
                            int columnIndex13 = rawQuery.getColumnIndex("_macArray");
                            int columnIndex14 = rawQuery.getColumnIndex("_serial");
                            int columnIndex15 = rawQuery.getColumnIndex("_wow_username");
                            int columnIndex16 = rawQuery.getColumnIndex("_wow_pwd");
                            int columnIndex17 = rawQuery.getColumnIndex("_wow_devices");
                            int columnIndex18 = rawQuery.getColumnIndex("_enable_wow");

                            while (rawQuery.moveToNext()) {
                                String string = rawQuery.getString(columnIndex16);
                                LoginInfoEntity loginInfo = new LoginInfoEntity();

                                loginInfo.setHost(rawQuery.getString(columnIndex));
                                loginInfo.setAccount(rawQuery.getString(columnIndex2));
                                // The password is not carried over; each migrated entry gets an
                                // empty password.
                                loginInfo.setPassword("");
                                loginInfo.setPort(rawQuery.getString(columnIndex4));
                                // The forceSSL text becomes useHttps through parseBoolean, so only
                                // "true" in any letter case enables it; the _macAddr column fills
                                // the host id.
                                loginInfo.setUseHttps(Boolean.parseBoolean(rawQuery.getString(columnIndex5)));
                                loginInfo.setDdns(rawQuery.getString(columnIndex6));
                                loginInfo.setHostId(rawQuery.getString(columnIndex7));
                                loginInfo.setPortHttp(rawQuery.getString(columnIndex8));
                                loginInfo.setPortHttps(rawQuery.getString(columnIndex9));
                                loginInfo.setWanIp(rawQuery.getString(columnIndex10));
                                loginInfo.setServerName(rawQuery.getString(columnIndex11));
                                loginInfo.setIpArray(rawQuery.getString(columnIndex12));
                                loginInfo.setMacArray(rawQuery.getString(columnIndex13));
                                loginInfo.setSerial(rawQuery.getString(columnIndex14));
                                loginInfo.setWowUserName(rawQuery.getString(columnIndex15));
                                loginInfo.setWowPwd(string);
                                loginInfo.setWowDevices(rawQuery.getString(columnIndex17));
                                loginInfo.setEnableWow(rawQuery.getString(columnIndex18));
                                linkedList.add(loginInfo);
                            }
                        }
                    } catch (Exception exception) {
                        // The exception is swallowed, and the imports below still run with whatever
                        // rows were read, but the table is kept.
                        exception.getMessage();
                        readFailed = true;
                    } finally {
                        // The database is closed before the cursor, and each close has its own
                        // catch, so a failure in one does not skip the other.
                        if (readableDatabase != null) {
                            try {
                                readableDatabase.close();
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }

                        if (rawQuery != null) {
                            try {
                                rawQuery.close();
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                    }

                    // Nothing is synced or written when no rows were read, whether the table was
                    // empty or the read failed before the first row.
                    if (linkedList.size() != 0) {
                        LoginSyncHelper.syncLoginInfos(context4, linkedList);
                    }

                    if (linkedList.size() != 0) {
                        DbRepository repository = LoginDatabase.getInstance(context4).loginInfoDao();

                        // ReplaceLoginTask with mode 0 runs against the Room database through
                        // DBUtil.performBlocking, so this thread waits until it finishes.
                        androidx.room.util.DBUtil.performBlocking(repository.database, false, true, new ReplaceLoginTask(repository, linkedList, 0));
                    }

                    // A fresh writable connection is opened for the delete; its failures are
                    // swallowed, so the completion is still posted.
                    SQLiteDatabase writableDatabase = null;

                    try {
                        writableDatabase = new ServerListDB(context4).getWritableDatabase();
                        // The table is cleared only when the read above succeeded.
                        if (!readFailed) {
                            writableDatabase.delete("SERVER_LIST_TABLE", null, null);
                        }
                    } catch (Exception exception4) {
                        exception4.getMessage();
                    } finally {
                        if (writableDatabase != null) {
                            try {
                                writableDatabase.close();
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                    }

                    Looper looper2 = Looper.getMainLooper();
                    new Handler(looper2).post(new MainThreadTask(1, handler));
                } else {
                    Looper looper2 = Looper.getMainLooper();
                    new Handler(looper2).post(new MainThreadTask(1, handler));
                }

                return;
            }
            case 27: {
                DispatchHolder dispatchHolder = (DispatchHolder)first;
                ConfigurableDispatcher dispatcher = (ConfigurableDispatcher)second;

                // The payload's view is raised above its siblings in its parent's drawing order.
                MotionSpec spec = (MotionSpec)dispatchHolder.payload;
                View view6 = spec.getView();

                view6.bringToFront();
                dispatcher.getClass();
                int i3 = LauncherActivity.STABLE;

                return;
            }
            // The consumer is read from the AtomicReference when this runs, not when the runnable
            // was built, so a later set takes effect; the holder is wrapped in a new
            // SurfaceOutputResult.
            case 28: {
                ((ResultConsumer)((AtomicReference)second).get()).accept(new SurfaceOutputResult((SurfaceOutputHolder)first));
                return;
            }
            default: {
                TextureViewHolder viewHolder = (TextureViewHolder)first;
                PreviewSurfaceRequest request = (PreviewSurfaceRequest)second;

                // The holder's request is cleared only when it is the very instance passed in, so
                // a newer request set in the meantime is kept.
                PreviewSurfaceRequest currentRequest = viewHolder.surfaceRequest;
                if (currentRequest != null && currentRequest == request) {
                    viewHolder.surfaceRequest = null;
                    viewHolder.requestData = null;
                }

                // A pending callback fires at most once: it is invoked and then cleared, but if
                // invoke throws, the field stays set.
                PendingCallback pendingCallback = viewHolder.pendingCallback;
                if (pendingCallback != null) {
                    pendingCallback.invoke();
                    viewHolder.pendingCallback = null;
                    return;
                }

                return;
            }
        }
    }
}
