/*
 * One object serves many callback interfaces, and kind decides which type target is cast to and
 * which branch runs. The result and error callbacks route outcomes into activities, view models
 * and presenters. The other methods wrap an InputStream as a byte reader, query video thumbnails,
 * switch main-screen fragments, read a package name, check for an app lock, or link a task to a
 * future. Methods cast target without checking, so the kind given at construction must match the
 * target's class or the call fails with ClassCastException.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.LauncherActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.appcentral.AppCentralSettingActivity;
import com.velveza.aimaster.adm.appcentral.AppDetailActivity;
import com.velveza.aimaster.adm.settings.ADMSettingActivity;
import com.velveza.aimaster.adm.settings.EnergyControlActivity;
import com.velveza.aimaster.main.AdmFragment;
import com.velveza.aimaster.main.MainActivity;
import com.velveza.aimaster.register.bean.RegisterLanguageInfo;
import com.velveza.aimaster.register.bean.RegisterSetting;
import com.velveza.aimaster.security.bean.SecuritySettings;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class CallbackDispatcher2 implements ResultCallback, TypeSource, ResultConsumer, ThumbnailCursorQuery, DataReader, ByteReader, ClickHandler3, DragCallback, Stoppable, ErrorCallback, ActionMode2, Processor, ResultCallback5 {
    /**
     * Created lazily by getInstance with kind 0 and no target. It is volatile so that the
     * double-checked locking there publishes a fully built object.
     */
    public static volatile CallbackDispatcher2 instance;
    /**
     * The object each method casts to the type it expects; which class that is depends on kind.
     */
    public Object target;
    /**
     * Selects the branch taken in onResult and onError. It is fixed once constructed.
     */
    public final int kind;
    /**
     * loadThumbnail's query returns only the _data column.
     */
    public static final String[] projection = {"_data"};

    public CallbackDispatcher2() {
        this.kind = 0;
    }

    public CallbackDispatcher2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Sets kind to 12 and keeps the check box as target; the layout argument is not stored.
     */
    public CallbackDispatcher2(ConstraintLayout layout, AppCompatCheckBox checkBox) {
        this.kind = 12;
        this.target = checkBox;
    }

    /**
     * The second null check, inside the lock, stops two threads that both saw null from each
     * creating an instance.
     */
    public static CallbackDispatcher2 getInstance() {
        if (instance == null) {
            synchronized (CallbackDispatcher2.class) {
                if (instance == null) {
                    instance = new CallbackDispatcher2();
                }
            }
        }
        return instance;
    }

    private final void reportError(int i, String str) {
    }

    /**
     * Hands a successful result to the target chosen by kind. Kind 2 refreshes the admin view
     * model, and 3 stores security settings and republishes the presenter state. Kinds 5 and 14
     * dismiss loading and finish, and 6 also sets RESULT_OK (-1) before finishing. Kind 18 marks
     * the group name valid, and 7, 23, 27 and 28 forward the value. Any other kind treats the
     * value as a RegisterSetting.
     */
    @Override
    public final void onResult(Object obj) {
        int i = this.kind;
        if (i == 2) {
            ((ADMSettingActivity) this.target).adminViewModel.refresh();
            return;
        }
        if (i != 3) {
            if (i == 5) {
                AppCentralSettingActivity appCentralSettingActivity = (AppCentralSettingActivity) this.target;
                appCentralSettingActivity.dismissLoading();
                appCentralSettingActivity.finish();
                return;
            }
            if (i == 6) {
                AppDetailActivity appDetailActivity = (AppDetailActivity) this.target;
                appDetailActivity.dismissLoading();
                appDetailActivity.setResult(-1);
                appDetailActivity.finish();
                return;
            }
            if (i != 7) {
                if (i == 14) {
                    EnergyControlActivity energyControlActivity = (EnergyControlActivity) this.target;
                    energyControlActivity.dismissLoading();
                    energyControlActivity.finish();
                    return;
                }
                if (i == 18) {
                    GroupCreateFragment groupCreateFragment = (GroupCreateFragment) this.target;
                    groupCreateFragment.nameValid = true;
                    return;
                }
                if (i == 23) {
                    ArrayList arrayList = (ArrayList) obj;
                    LogViewModel logViewModel = (LogViewModel) this.target;
                    logViewModel.auditLogs.update(ResultFactory.success(arrayList));
                    return;
                }
                // Kind 27 falls through to pass the raw value unchanged to a ResultListener
                // target. Kind 28 updates the language result, and every remaining kind lands on
                // the register setting branch.
                if (i != 27) {
                    if (i != 28) {
                        RegisterSetting registerSetting = (RegisterSetting) obj;
                        RegisterSettingViewModel registerSettingViewModel = (RegisterSettingViewModel) this.target;
                        registerSettingViewModel.settingResult.update(ResultFactory.success(registerSetting));
                        return;
                    } else {
                        RegisterLanguageInfo registerLanguageInfo = (RegisterLanguageInfo) obj;
                        BooleanResultHolder booleanResultHolder = (BooleanResultHolder) this.target;
                        booleanResultHolder.languageResult.update(ResultFactory.success(registerLanguageInfo));
                        return;
                    }
                }
                ((ResultListener) this.target).onValue(obj);
                return;
            }
            // Kind 7 copies the list into a new ArrayList, so later additions or removals in the
            // caller's list do not change the value held by the syncer.
            List list = (List) obj;
            BaseAppListViewModel baseAppListViewModel = (BaseAppListViewModel) this.target;
            baseAppListViewModel.syncer.update(ResultFactory.success(new ArrayList(list)));
            return;
        }
        // Kind 3 writes the settings into the presenter state before publishState, so the
        // published state includes them.
        SecuritySettings securitySettings = (SecuritySettings) obj;
        RegisterPresenter registerPresenter = (RegisterPresenter) this.target;
        registerPresenter.state.setSecuritySettings(securitySettings);
        registerPresenter.publishState();
    }

    /**
     * Selects thumbnail rows whose video_id equals the URI's last path segment; a URI ending in
     * /42 binds "42". Target must be a ContentResolver. The caller gets the cursor as query
     * returns it, which may be null.
     */
    @Override
    public final Cursor loadThumbnail(Uri uri) {
        String[] selectionArgs = {uri.getLastPathSegment()};
        return ((ContentResolver) this.target).query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, projection, "kind = 1 AND video_id = ?", selectionArgs, null);
    }

    /**
     * Takes the MainActivity from the listener attached to the bottom navigation view. It shows
     * the storage fragment for the storage item and the AdmFragment for any other item. Every path
     * returns false, including when no listener is set.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuModel menu, MenuItem menuItem) {
        NavigationBarView navigationBarView = (BottomNavigationView) this.target;
        ItemSelectionListener listener = navigationBarView.p;
        if (listener == null) {
            return false;
        }
        MainActivity mainActivity = (MainActivity) ((ListenerAdapter) listener).target;
        mainActivity.showFragment(menuItem.getItemId() == R.id.bottom_nav_storage
                ? (StorageFragment) mainActivity.lazyPretaskSecond.getValue()
                : (AdmFragment) mainActivity.lazyAdmFragment.getValue());
        return false;
    }

    /**
     * Delegates to the target Processor and wraps its answer with Optional.ofNullable, so a null
     * answer becomes an empty Optional rather than null.
     */
    @Override
    public final Object toOptional(Object obj) {
        return Optional.ofNullable(((Processor) this.target).toOptional((ApiPayload) obj));
    }

    @Override
    public final Type getType() {
        return (Type) this.target;
    }

    /**
     * Returns the package name of the Context from the target provider. A null name is rejected
     * with NullPointerException instead of being returned.
     */
    @Override
    public final Object get() {
        String packageName = ((Context) ((ContextProvider) this.target).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    /**
     * Links the task to the returned future by setting a kind-11 ActionDispatcher2 that holds the
     * future as the task's listener.
     */
    @Override
    public final Object subscribe(CancellableTask cancellableTask) {
        CancellableFuture cancellableFuture = new CancellableFuture(cancellableTask);
        cancellableTask.setListener(new ActionDispatcher2(11, cancellableFuture));
        return cancellableFuture;
    }

    /**
     * Opens the preferences file named after the package plus "_preferences", in private mode 0.
     * If either app lock password key exists, it shows a dialog through DialogUtils with
     * LockDialogListener variants 0 and 1 and returns. Otherwise it goes straight to openLogin.
     */
    @Override
    public final void launchLockCheck() {
        LauncherActivity launcherActivity = (LauncherActivity) this.target;
        SharedPreferences sharedPreferences = launcherActivity.getSharedPreferences(launcherActivity.getPackageName() + "_preferences", 0);
        if (sharedPreferences.contains("ai_app_lock_password_key") || sharedPreferences.contains("ai_app_lock_password_reference_key")) {
            String string = launcherActivity.getString(2131888808);
            String string2 = launcherActivity.getString(2131887958);
            String string3 = launcherActivity.getString(2131887956);
            DialogUtils.showDialog(launcherActivity, string, false, string2, string3, launcherActivity.getString(2131887957), new LockDialogListener(launcherActivity, 0), new LockDialogListener(launcherActivity, 1));
            return;
        }
        launcherActivity.openLogin();
    }

    /**
     * Combines two bytes with the high byte first, so 0x12 then 0x34 gives 0x1234. The result fits
     * in 16 bits, and end of stream on either byte throws.
     */
    @Override
    public final int readInt() throws IOException {
        return (readShort() << 8) | readShort();
    }

    /**
     * Returns one byte as 0 to 255 inside a short. At end of stream it throws the image header
     * parser's EndOfFileException instead of returning -1.
     */
    @Override
    public final short readShort() throws IOException {
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new DefaultImageHeaderParser.Reader.EndOfFileException();
    }

    @Override
    public final long skip(long j) throws IOException {
        long j2;
        InputStream inputStream = (InputStream) this.target;
        // A negative count skips nothing and returns 0.
        if (j < 0) {
            return 0L;
        }
        // j3 counts the bytes still owed. When skip makes no progress, one byte is read instead,
        // so the loop either advances or detects end of stream. For example, j = 10 with skips of
        // 4, then 0 (one byte read), then 5 returns 10. Reaching the end with 3 still owed returns
        // 7.
        long j3 = j;
        while (j3 > 0) {
            long skip = inputStream.skip(j3);
            if (skip <= 0) {
                if (inputStream.read() == -1) {
                    break;
                }
                j2 = 1;
            } else {
                j2 = skip;
            }
            j3 -= j2;
        }
        return j - j3;
    }

    /**
     * Fills bArr from index 0 until i bytes are read or the stream ends, and returns how many were
     * read.
     */
    @Override
    public final int read2(byte[] bArr, int i) throws IOException {
        int min;
        int i2 = 0;
        int i3 = 0;
        while (true) {
            if (i2 >= i) {
                min = i2;
                break;
            }
            min = ((InputStream) this.target).read(bArr, i2, i - i2);
            if (min == -1) {
                break;
            }
            i3 = min;
            i2 += i3;
        }
        // It throws only when the stream ends before any byte arrives. A short read after some
        // bytes returns the partial count. With i = 0 it returns 0 without reading.
        if (i2 == 0 && min == -1) {
            throw new DefaultImageHeaderParser.Reader.EndOfFileException();
        }
        return i2;
    }

    @Override
    public final void onItemReselected(MenuModel menu) {
    }

    /**
     * Routes an error code and message to the target chosen by kind. Kind 7 does nothing, and any
     * kind not listed posts to a RegisterSettingViewModel's setting result.
     */
    @Override
    public final void onError(int i, String str) {
        switch (this.kind) {
            case 2:
                ADMSettingActivity aDMSettingActivity = (ADMSettingActivity) this.target;
                aDMSettingActivity.showError(i, str);
                // After the error is shown, the fan speed spinner is reset to the stored setting.
                // A null setting becomes "--", which matches no case, so only the listener is
                // swapped.
                String fanSpeedInfo = aDMSettingActivity.adminViewModel.settings.getFanSpeedInfo();
                if (fanSpeedInfo == null) {
                    fanSpeedInfo = "--";
                }
                if (!fanSpeedInfo.isEmpty()) {
                    // The listener is removed while setSelection runs, so this change made in code
                    // does not reach it. A new SettingSelectionListener is attached afterwards.
                    aDMSettingActivity.fanSpeedSpinner.setOnItemSelectedListener(null);
                    switch (fanSpeedInfo) {
                        case "custom":
                        case "fixed":
                            // Custom and fixed both map to index 4, which is selected only when
                            // there are at least five options, so the index exists.
                            if (aDMSettingActivity.fanSpeedOptions.size() >= 5) {
                                aDMSettingActivity.fanSpeedSpinner.setSelection(4);
                            }
                            break;
                        case "medium":
                            aDMSettingActivity.fanSpeedSpinner.setSelection(2);
                            break;
                        case "low":
                            aDMSettingActivity.fanSpeedSpinner.setSelection(1);
                            break;
                        case "auto":
                            aDMSettingActivity.fanSpeedSpinner.setSelection(0);
                            break;
                        case "high":
                            aDMSettingActivity.fanSpeedSpinner.setSelection(3);
                            break;
                        default:
                            break;
                    }
                    aDMSettingActivity.fanSpeedSpinner.setOnItemSelectedListener(new SettingSelectionListener(0, aDMSettingActivity));
                    return;
                }
                return;
            case 3:
                RegisterPresenter registerPresenter = (RegisterPresenter) this.target;
                registerPresenter.state.setErrorCode(i);
                registerPresenter.state.setErrorMessage(str);
                registerPresenter.publishState();
                return;
            case 5:
                AppCentralSettingActivity appCentralSettingActivity = (AppCentralSettingActivity) this.target;
                appCentralSettingActivity.showError(i, str);
                return;
            case 6:
                AppDetailActivity appDetailActivity = (AppDetailActivity) this.target;
                appDetailActivity.dismissLoading();
                // Code 6010 gets its own alert, built from the app name and the message wrapped in
                // newlines. Every other code uses showError.
                if (i == 6010) {
                    appDetailActivity.showAlertDialog(appDetailActivity.getString(R.string.me_delete_fail_glusterfs_brick, ValueHolder4.getInstance().getAppName(), ProcessUtils.concatThreeStrings("\n\n", str, "\n")), true);
                    return;
                } else {
                    appDetailActivity.showError(i, str);
                    return;
                }
            case 7:
                break;
            case 9:
                // Codes 5006 and 5611 are remapped to 5005 and 56112 before posting; other codes
                // pass through unchanged.
                if (i == 5006) {
                    i = 5005;
                } else if (i == 5611) {
                    i = 56112;
                }
                ViewInflater.postError(i, str, ((DirectoryCheckViewModel) this.target).apiClient);
                break;
            case 14:
                BaseActivity baseActivity = (EnergyControlActivity) this.target;
                baseActivity.showError(i, str);
                return;
            case 18:
                GroupCreateFragment groupCreateFragment = (GroupCreateFragment) this.target;
                groupCreateFragment.nameValid = false;
                // nameValid is cleared before this check, so it stays false even when r() is null
                // and no toast appears.
                if (groupCreateFragment.r() != null) {
                    Toast.makeText(groupCreateFragment.r(), groupCreateFragment.y(R.string.err_worng_name), 0).show();
                    return;
                }
                return;
            case 19:
                // Only 5401 is remapped, to 540113, before the error is posted to the save loader.
                if (i == 5401) {
                    i = 540113;
                }
                ViewInflater.postError(i, str, ((GroupEditViewModel) this.target).saveLoader);
                return;
            case 23:
                ViewInflater.postError(i, str, ((LogViewModel) this.target).auditLogs);
                return;
            case 28:
                ViewInflater.postError(i, str, ((BooleanResultHolder) this.target).languageResult);
                return;
            default:
                ViewInflater.postError(i, str, ((RegisterSettingViewModel) this.target).settingResult);
                return;
        }
    }
}
