/*
 * One class implements many callback interfaces, and what target holds depends on the constructor
 * used. Each interface method casts target to the type it expects, so a method may only be called
 * on an instance built for it; otherwise the cast throws. kind branches only in onResult and
 * reportError, where 0 means a boolean result holder and every other value a list holder. Some
 * constructors build target themselves: fling physics, an unbounded thread pool, or a SQLite open
 * helper.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aimaster.adm.access.control.v1.bean.ShareFolderData;
import com.velveza.aimaster.adm.access.control.v1.user.UserEditAccessRightActivity;
import com.velveza.libraryasustorlogin.ui.kt.DeleteDialogListener;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;
import com.google.android.gms.internal.mlkit_vision_barcode.zzra;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrb;
import com.google.android.gms.internal.mlkit_vision_barcode.zzyb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeHandler implements ResultObserver, ClickHandler3, MessageSink, Task, PageListener,
                                          ConnectionListener, ActionListener, ActionHandler, ResultCallback3, CancelListener, BarcodeInfo {
    /**
     * Set by the caller for the two generic constructors; the typed constructors fix it at 5, 6 or
     * 7.
     */
    public final int kind;
    public Object target;

    public MultiTypeHandler(int i) {
        this.kind = i;
    }

    public MultiTypeHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public MultiTypeHandler(DensityProvider densityProvider) {
        this.kind = 5;
        float friction = ScrollFriction.value;
        FlingPhysics physics = new FlingPhysics();
        physics.friction = friction;
        float density = densityProvider.getDensity();
        float flingConstant = FlingConstants.value;
        // gravity in inches/s^2 scaled by density, 160 dpi and a 0.84 factor
        physics.physicalCoeff = density * 386.0878F * 160.0F * 0.84F;
        this.target = physics;
    }

    public MultiTypeHandler(SqliteOpenHelper openHelper) {
        this.kind = 6;
        KotlinChecks.checkParameter(openHelper, "openHelper");
        this.target = openHelper;
    }

    public MultiTypeHandler(NamedThreadFactory threadFactory) {
        this.kind = 7;
        // Core size 0 with a SynchronousQueue hands each task straight to a thread. An idle thread
        // is reused, otherwise a new one is created, and idle threads end after 60 seconds.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    @Override
    public void onResult(Object obj) {
        // Kind 0 expects a Boolean and any other kind an ArrayList; an object of the other type
        // fails the cast.
        switch (this.kind) {
            case 0 -> {
                ((BooleanResultHolder) this.target).result.postValue(ResultFactory.success((Boolean) obj));
            }
            default -> {
                ((ListResultHolder) this.target).result.postValue(ResultFactory.success((ArrayList) obj));
            }
        }
    }

    @Override
    public ParsedStatusLine buildRequest() {
        LocationSettingsBinding locationSettingsBinding = new LocationSettingsBinding();
        zzra scannerType = DeviceInfo.isThickModelAvailable() ? zzra.TYPE_THICK : zzra.TYPE_THIN;
        zzrb options = (zzrb) this.target;
        locationSettingsBinding.scannerType = scannerType;
        Dispatcher2 dispatcher2 = new Dispatcher2();
        dispatcher2.target = options;
        locationSettingsBinding.input = new InputWrapper(dispatcher2);
        return new ParsedStatusLine(locationSettingsBinding, 0);
    }

    @Override
    public void execute() {
        ((Worker) this.target).perform();
    }

    @Override
    public boolean onPageNext(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        FontTable fontTable = (FontTable) this.target;
        int currentItem = viewPager2.getCurrentItem() + 1;
        ViewPager2 targetPager = (ViewPager2) fontTable.pager;
        if (targetPager.r0) {
            targetPager.c(currentItem, true);
        }
        return true;
    }

    @Override
    public Rect getBounds() {
        // Builds the axis-aligned bounding box of the corner points; for example, (1,5), (4,2),
        // (3,8) give Rect(1,2,4,8). A null array returns null, while an empty array yields a Rect
        // with MAX_VALUE left and top and MIN_VALUE right and bottom.
        Point[] pointArr = ((zzyb) this.target).p;
        if (pointArr != null) {
            int min;
            int i = min = Integer.MAX_VALUE;
            int i2;
            int max2 = i2 = Integer.MIN_VALUE;
            for (Point point : pointArr) {
                min = Math.min(min, point.x);
                max2 = Math.max(max2, point.x);
                i = Math.min(i, point.y);
                i2 = Math.max(i2, point.y);
            }
            return new Rect(min, i, max2, i2);
        }
        return null;
    }

    @Override
    public String getRawValue() {
        return ((zzyb) this.target).f;
    }

    @Override
    public int getFormatId() {
        return ((zzyb) this.target).v;
    }

    @Override
    public Object get() {
        // Each call builds a new EventStoreFactory for the fixed database name, using the context
        // target supplies at that moment.
        Context context = (Context) ((ContextProvider) this.target).get();
        int intValue = Integer.valueOf(EventStoreFactory.dbVersion);
        return new EventStoreFactory(intValue, context, "com.google.android.datatransport.events");
    }

    @Override
    public int getFormat() {
        return ((zzyb) this.target).c;
    }

    @Override
    public DatabaseConnection openConnection(String str) {
        KotlinChecks.checkParameter(str, "fileName");
        SqliteOpenHelper database = (SqliteOpenHelper) this.target;
        String databaseName = database.getDatabaseName();
        // A null database name means the helper is in-memory, so only ':memory:' is accepted. A
        // named helper accepts an exact match, or names that are equal after
        // StringSearchUtils.substringAfterLast on '/'.
        if (databaseName == null) {
            if (!str.equals(":memory:")) {
                throw new IllegalArgumentException(ProcessUtils.concatThreeStrings("This driver is configured to open an in-memory database but a file-based named '", str, "' was requested.").toString());
            }
        } else if (!databaseName.equals(str) && !StringSearchUtils.substringAfterLast(databaseName, '/', databaseName).equals(StringSearchUtils.substringAfterLast(str, '/', str))) {
            throw new IllegalArgumentException(("This driver is configured to open a database named '" + database.getDatabaseName() + "' but '" + str + "' was requested.").toString());
        }
        // Each call wraps the helper's writable database in a new driver connection.
        return new androidx.sqlite.driver.a(database.getWritableDatabase());
    }

    @Override
    public void onSuccess(CancelableCall call, ApiResponse response) {
        ApiPayload apiPayload;
        // The success body is preferred, and the error body is read only when there is none. With
        // neither, the callback returns without parsing.
        Object body = response.body;
        if (body != null) {
            apiPayload = (ApiPayload) body;
        } else {
            apiPayload = response.errorBody;
            if (apiPayload == null) {
                return;
            }
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            // JSON and IO failures are printed and swallowed instead of propagated.
            JSONObject object = new JSONObject(apiPayload.readString());
            if (object.optBoolean("success", false)) {
                MultiRoleHandler done = MultiRoleHandler.INSTANCE;
                return;
            }
            object.optInt("errno", 9213);
            object.optString("msg", "");
            MultiRoleHandler done = MultiRoleHandler.INSTANCE;
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            MultiRoleHandler done = MultiRoleHandler.INSTANCE;
        }
    }

    @Override
    public void onItemShared(int i, Object obj) {
        ShareFolderData shareFolderData = (ShareFolderData) obj;
        // Negative positions and null items are ignored. Otherwise the share-folder list is
        // refreshed, whichever item was shared.
        if (i < 0 || shareFolderData == null) {
            return;
        }
        UserEditAccessRightActivity activity = (UserEditAccessRightActivity) this.target;
        int flag = UserEditAccessRightActivity.initFlag;
        activity.refreshShareFolders();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onFailure(CancelableCall call, Throwable th) {
        ((RequestHost) this.target).getClass();
        MultiRoleHandler done = MultiRoleHandler.INSTANCE;
    }

    @Override
    public Point[] getCornerPoints() {
        return ((zzyb) this.target).p;
    }

    public void scheduleUpdate() {
        // Posts a Listener of kind 27 holding this instance to the main looper, so its work runs
        // on the main thread after the current message.
        new Handler(Looper.getMainLooper()).post(new Listener(27, this));
    }

    @Override
    public void deliver(String str) {
        ServerManagerActivity serverManagerActivity = (ServerManagerActivity) this.target;
        int flag = ServerManagerActivity.initFlag;
        serverManagerActivity.dismissProgress();
        // After the progress indicator is dismissed, 'enable' shows the delete_in_all_app text
        // with listener mode 1. Any other message shows the delete_in_this_app text, filled with
        // the app label, with mode 0.
        if (str.equals("enable")) {
            String string = serverManagerActivity.getString(LoginStrings.delete_in_all_app);
            DeleteDialogListener listener = new DeleteDialogListener(serverManagerActivity, 1);
            DialogUtils.showConfirmDialogWithCancel(serverManagerActivity, null, string, serverManagerActivity.getString(LoginStrings.ok), listener);
            return;
        }
        String string = serverManagerActivity.getString(LoginStrings.delete_in_this_app, AppUtils.getAppLabel(serverManagerActivity));
        DeleteDialogListener listener = new DeleteDialogListener(serverManagerActivity, 0);
        DialogUtils.showConfirmDialogWithCancel(serverManagerActivity, null, string, serverManagerActivity.getString(LoginStrings.ok), listener);
    }

    @Override
    public void reportError(int i, String str) {
        switch (this.kind) {
            case 0:
                ViewInflater.postError(i, str, ((BooleanResultHolder) this.target).result);
                return;
            default:
                // For any kind but 0, error code 5401 is posted as 54016; kind 0 passes codes
                // through unchanged.
                if (i == 5401) {
                    i = 54016;
                }
                ViewInflater.postError(i, str, ((ListResultHolder) this.target).result);
                return;
        }
    }
}
