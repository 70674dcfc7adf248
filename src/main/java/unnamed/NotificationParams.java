/*
 * Acts as one callback and adapter object for many unrelated roles. The int type and the
 * constructor used decide what target holds, and each interface method casts target to the one
 * class that method expects. A Bundle of notification data serves the getString family of readers.
 * A StoreBytesData serves the Blockstore accept call, and a protobuf output serves writeGroup and
 * writeMessage. onSuccess and onFailure branch on type to reach the view model, fragment or task
 * that target holds, so a caller must pair each method with the matching target or the cast fails.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.kt.EditServerActivity;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.gms.auth.blockstore.StoreBytesData;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.MissingFormatArgumentException;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class NotificationParams implements ObservableSource, ScrollController, RequestCallback, ViewBinder, Disposable, ActionHandler, ActionMode2, IndexedProvider, Consumer, Closeable2 {

    /**
     * Set once by the constructor. onSuccess and onFailure switch on it, and the other
     * constructors fix it at 0, 9, 19 or 20.
     */
    public final int type;
    /**
     * Holds whatever object the current role works on. Every method casts it without checking, so
     * calling a method meant for a different role throws ClassCastException.
     */
    public Object target;

    public NotificationParams(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public NotificationParams(BlockstoreClient client, StoreBytesData data) {
        // Type 20 keeps only the data, which accept later writes into the service call.
        this.type = 20;
        this.target = data;
    }

    public NotificationParams(com.google.android.gms.internal.mlkit_vision_barcode_bundled.i output) {
        this.type = 19;
        Charset charset = ProtoCharsets.CHARSET;
        this.target = output;
        // Registers this object on the output, so the schema writes in writeGroup and writeMessage
        // receive it through output.a.
        output.a = this;
    }

    public NotificationParams(int type) {
        this.type = type;
        // Type 10 leaves target null. Every other type starts with an empty ArrayList, which
        // findByClass scans.
        switch (type) {
            case 10:
                return;
            default:
                this.target = new ArrayList<>();
                return;
        }
    }

    public NotificationParams(Bundle data) {
        this.type = 0;
        if (data == null) {
            throw new NullPointerException("data");
        }
        // Stores a copy, so later changes to the caller's Bundle do not reach the readers below.
        this.target = new Bundle(data);
    }

    public NotificationParams(long[] values) {
        // Type 9 wraps a copy of the values in a LongList. A null array yields an empty list
        // created with 16.
        this.type = 9;
        LongList list;
        if (values != null) {
            long[] copy = Arrays.copyOf(values, values.length);
            list = new LongList(copy.length);
            int start = list.size;
            // A negative size would be a broken insertion point, so it fails before any copying.
            if (start < 0) {
                ErrorHelper.fail("");
                throw null;
            }
            // Insert the copied values at the current end of the list, growing the storage if needed.
            if (copy.length != 0) {
                int required = copy.length + start;
                long[] content = list.content;
                if (content.length < required) {
                    // Storage grows to the larger of the needed size and one and a half times the
                    // old capacity. For example, a capacity of 4 needing 10 grows to max(10, 6) =
                    // 10.
                    long[] grown = Arrays.copyOf(content, Math.max(required, content.length * 3 / 2));
                    list.content = grown;
                }
                long[] current = list.content;
                int size = list.size;
                if (start != size) {
                    // Shifts the elements from start onward to the right by the number of new
                    // values, opening a gap. The shift is skipped when inserting at the end.
                    ArrayUtils.copyInto(current, current, copy.length + start, start, size);
                }
                ArrayUtils.copyInto(copy, current, start, 0, copy.length);
                list.size += copy.length;
            }
        } else {
            list = new LongList(16);
        }
        this.target = list;
    }

    public static boolean isNotification(Bundle bundle) {
        // The flag counts as set when "gcm.n.e" or its long form "gcm.notification.e" holds
        // exactly "1".
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public static String userFriendlyKey(String key) {
        // Drops the six-character "gcm.n." prefix for log text, so "gcm.n.title" becomes "title".
        // Other keys are returned unchanged.
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    @Override
    public boolean fling(float velocity) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int velocityY;
        int velocityX;
        // The velocity goes to Y when the first check on n0 holds, and to X when only the second
        // holds. If neither holds, the method returns false without stopping the current scroll.
        if (recyclerView.n0.h()) {
            velocityY = (int) velocity;
            velocityX = 0;
        } else if (recyclerView.n0.g()) {
            velocityX = (int) velocity;
            velocityY = 0;
        } else {
            velocityX = 0;
            velocityY = 0;
        }
        if (velocityX == 0 && velocityY == 0) {
            return false;
        }
        // Stops the running scroll before handing the new velocities to J, bounded by
        // Integer.MAX_VALUE.
        recyclerView.q0();
        return recyclerView.J(velocityX, velocityY, 0, Integer.MAX_VALUE);
    }

    @Override
    public float getScrollProgress() {
        RecyclerView recyclerView = (RecyclerView) this.target;
        float value;
        if (recyclerView.n0.h()) {
            value = recyclerView.Z0;
        } else {
            if (!recyclerView.n0.g()) {
                return 0.0F;
            }
            value = recyclerView.Y0;
        }
        // The stored field is negated. When neither check on n0 holds, the result is 0.
        return -value;
    }

    @Override
    public void stopScroll() {
        ((RecyclerView) this.target).q0();
    }

    @Override
    public void onSuccess(Object result) {
        // Types 2 and 4 post a success result, 13 hides the progress, and 14 refreshes the list.
        // Every other type, including 15, expects a RequestDispatchTask carrying GroupData.
        switch (this.type) {
            case 2:
                {
                    ArrayList list = (ArrayList) result;
                    ((AppPrivilegeViewModel) this.target).result.post(ResultFactory.success(list));
                    return;
                }
            case 4:
                {
                    Boolean value = (Boolean) result;
                    ((StatusViewModel) this.target).status.post(ResultFactory.success(value));
                    return;
                }
            case 13:
                {
                    ((SettingFragment) this.target).showProgress(false);
                    return;
                }
            case 14:
                {
                    AccessControlFragment fragment = (AccessControlFragment) this.target;
                    // Nothing happens when r() returns null, so a late callback does no work on
                    // that fragment.
                    if (fragment.r() != null) {
                        Dialog dialog = fragment.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            fragment.progressDialog.dismiss();
                        }
                        fragment.exitSelectionMode();
                        if (fragment.viewModel == null) {
                            fragment.initViewModel();
                        }
                        // A null search text becomes an empty string, so the search always re-runs
                        // with the current query.
                        String text = fragment.searchEditText.getText() != null ? fragment.searchEditText.getText().toString() : "";
                        fragment.viewModel.search(text);
                    }
                    return;
                }
            default:
                {
                    RequestDispatchTask task = (RequestDispatchTask) this.target;
                    GroupData groupData = (GroupData) task.data;
                    String strFormatShareRights = PermissionFormatter.formatShareRights(groupData.getAccessRightList(), true);
                    ActionDispatcher2 actionDispatcher2 = (ActionDispatcher2) task.callback;
                    // When no rights string is produced, no request is sent and the task callback
                    // is never called.
                    if (strFormatShareRights != null) {
                        String name = groupData.getName();
                        AdmHelper admHelper = LoginSession.reviveHelper;
                        UserService userService = (UserService) ViewInflater.create(admHelper, UserService.class, null);
                        admHelper.getLoginManager();
                        // Sends the group's rights under its name with the "set_privilege"
                        // request, and the callback wrapper reports the outcome to the task's
                        // callback.
                        userService.request("set_privilege", LoginSession.getSid(), name, "group", strFormatShareRights)
                                .enqueue(new LogPageCallback(actionDispatcher2, actionDispatcher2, 27));
                    }
                    return;
                }
        }
    }

    @Override
    public void accept(Object client, Object taskSource) {
        // Writes one Binder call by hand. The parcel order is interface token, callback binder,
        // the value 1, then the data. The service reads in that order, so reordering these writes
        // breaks the call.
        com.google.android.gms.common.internal.a baseClient = (BlockstoreClientImpl) client;
        TaskSource source = (TaskSource) taskSource;
        BlockstoreCallback callback = new BlockstoreCallback(source, 0);
        BlockstoreServiceProxy service = (BlockstoreServiceProxy) baseClient.q();
        Parcelable data = (StoreBytesData) this.target;
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.internal.IBlockstoreService");
        int flag = ParcelHelper.loadFlag;
        parcel.writeStrongBinder(callback);
        // Writing 1 before the parcelable marks it as present, following the usual AIDL layout for
        // a non-null Parcelable argument.
        parcel.writeInt(1);
        data.writeToParcel(parcel, 0);
        service.transact(parcel, 10);
    }

    @Override
    public Connection find() {
        try {
            IOException firstException = null;
            // Keeps trying plans until the call is canceled. Each round gets a plan from the
            // planner and connects it if it is not ready.
            while (!((RoutePlanner) this.target).call.canceled) {
                try {
                    ConnectPlan plan = ((RoutePlanner) this.target).plan();
                    if (!plan.isReady()) {
                        ConnectResult connectResult = plan.connect();
                        // When a connect yields neither a next plan nor an error, one retry is
                        // made before the result is examined.
                        if ((connectResult.nextPlan == null && connectResult.error == null ? 1 : 0) != 0) {
                            connectResult = plan.retryConnect();
                        }
                        ConnectPlan nextPlan = connectResult.nextPlan;
                        Throwable error = connectResult.error;
                        if (error != null) {
                            // A thrown IOException lands in the catch below and is recorded. Any
                            // other Throwable escapes to the outer catch.
                            throw error;
                        }
                        if (nextPlan != null) {
                            ((RoutePlanner) this.target).deferredPlans.addFirst(nextPlan);
                            continue;
                        }
                    }
                    return plan.handleSuccess();
                } catch (IOException e) {
                    if (firstException == null) {
                        firstException = e;
                    } else {
                        // The first failure is the one that is finally thrown, with each later
                        // failure attached to it as suppressed.
                        ExceptionUtils.addSuppressed(firstException, e);
                    }
                    if (!((RoutePlanner) this.target).hasNext(null)) {
                        // The loop ends with the collected failure only when the planner reports
                        // no further route. Otherwise it tries again.
                        throw firstException;
                    }
                }
            }
            throw new IOException("Canceled");
        } catch (Throwable thrown) {
            // Rethrows unchecked through sneakyThrow, so checked IOExceptions leave find even
            // though it declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onItemClick(View view, Object item) {
        ServerManagerActivity activity = (ServerManagerActivity) this.target;
        // A null item is ignored.
        if (item != null) {
            NasLoginInfoEntity entity = (NasLoginInfoEntity) item;
            int mode = ServerManagerActivity.defaultMode;
            // In select mode, a connect happens when no one is logged in or the tapped entity
            // differs from the current one. Tapping the entity already in use does nothing.
            if (activity.getViewModel().isSelectMode) {
                LoginSession.reviveHelper.getLoginManager();
                if (!LoginSession.isLoggedIn()) {
                    ServerManagerActivity.connect(activity, entity);
                    return;
                }
                if (!ObjectUtils.areEqual(LoginSession.currentEntity, entity)) {
                    ServerManagerActivity.connect(activity, entity);
                    return;
                }
            } else {
                Intent intent = new Intent(activity, EditServerActivity.class);
                // The entity is stored statically before the launch, so the edit screen can read
                // it. Without a launcher, it is stored but nothing opens.
                EditServerState.entity = entity;
                ActivityLauncher launcher = activity.editLauncher;
                if (launcher != null) {
                    launcher.launch(intent, null);
                }
            }
        }
    }

    @Override
    public boolean dismiss(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        boolean canDismiss = swipeDismissBehavior.w(view);
        int rtl = 0;
        if (canDismiss) {
            // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL.
            if (view.getLayoutDirection() == 1) {
                rtl = 1;
            }
            int direction = swipeDismissBehavior.p;
            // The offset is the negative width when p is 0 in a right-to-left layout or p is 1 in
            // a left-to-right one, and the positive width otherwise. For example, a 300-pixel view
            // with p 1 in LTR moves by -300.
            int offset = direction == 0 && rtl != 0 || direction == 1 && rtl == 0 ? -view.getWidth() : view.getWidth();
            WeakHashMap registry = ViewCompatState.registry;
            // Moves the view a full width and makes it fully transparent before the listener is
            // told, so the listener sees it already off screen.
            view.offsetLeftAndRight(offset);
            view.setAlpha(0.0F);
            DismissListener listener = swipeDismissBehavior.d;
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onMenuItemClick(MenuModel menu, MenuItem menuItem) {
        // Always returns false.
        return false;
    }

    @Override
    public RoutePlanner getRoutePlanner() {
        return (RoutePlanner) this.target;
    }

    public TypedProvider findByClass(Class dataClass) {
        // Locks on this object while scanning, so lookups are serialized with any other code
        // locking the same object.
        synchronized (this) {
            int size = ((ArrayList) this.target).size();
            for (int i = 0; i < size; i++) {
                TypedProviderEntry entry = (TypedProviderEntry) ((ArrayList) this.target).get(i);
                // Returns the first entry whose type equals dataClass or is a supertype of it.
                // When types overlap, list order decides, and the result is null when nothing
                // matches.
                if (entry.type.isAssignableFrom(dataClass)) {
                    return entry.provider;
                }
            }
            return null;
        }
    }

    @Override
    public IndexedItem get(int index) {
        // Ignores the index and always returns the single held item.
        return (IndexedItem) this.target;
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        // True for "1" or for "true" in any letter case. A missing key gives null, which makes
        // this false.
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    public Integer getInteger(String key) {
        String value = getString(key);
        // Missing or empty values give null without a log. Only text that fails to parse logs a
        // warning.
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + userFriendlyKey(key) + "(" + value + ") into an int");
                return null;
            }
        }
        return null;
    }

    public JSONArray getJSONArray(String key) {
        String value = getString(key);
        // Null for missing or empty values, and for malformed JSON after a warning is logged.
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + userFriendlyKey(key) + ": " + value + ", falling back to default");
                return null;
            }
        }
        return null;
    }

    @Override
    public void perform() {
        ((Executable) this.target).execute();
    }

    public int[] getLightSettings() {
        JSONArray array = getJSONArray("gcm.n.light_settings");
        if (array == null) {
            return null;
        }
        // Expects a three-element array of color text and two ints. For example, ["#FF0000", 100,
        // 200] gives {-65536, 100, 200}.
        int[] settings = new int[3];
        try {
            if (array.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            int parseColor = Color.parseColor(array.optString(0));
            // A parsed color equal to -16777216 is rejected. This exception and a bad color string
            // from parseColor both end in the IllegalArgumentException branch.
            if (parseColor == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            settings[0] = parseColor;
            // optInt gives 0 for entries that are not numbers, so those fields quietly become 0.
            settings[1] = array.optInt(1);
            settings[2] = array.optInt(2);
            return settings;
        } catch (JSONException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + array + ". Skipping setting LightSettings");
        } catch (IllegalArgumentException e) {
            Log.w("NotificationParams",
                    "LightSettings is invalid: " + array + ". " + e.getMessage() + ". Skipping setting LightSettings");
        }
        return null;
    }

    @Override
    public void onPrepareMenu(MenuModel menu) {
        Toolbar toolbar = (Toolbar) this.target;
        androidx.appcompat.widget.b presenter = toolbar.c.t0;
        // The closed notice goes to every registered MenuProviderCallbacks only when the presenter
        // is null or its k() check fails. The delegate, if set, is told in every case.
        if (presenter == null || !presenter.k()) {
            for (MenuProviderCallbacks callbacks : (CopyOnWriteArrayList<MenuProviderCallbacks>) toolbar.G0.f_2) {
                callbacks.onMenuClosed(menu);
            }
        }
        MultiTypeDelegate delegate = toolbar.O0;
        if (delegate != null) {
            delegate.onMenuModeChange(menu);
        }
    }

    public Object[] getLocalizationArgs(String key) {
        // Reads the arguments under the key plus "_loc_args", so "gcm.n.title" reads
        // "gcm.n.title_loc_args". For example, ["a", 3] becomes {"a", "3"}.
        JSONArray array = getJSONArray(key.concat("_loc_args"));
        if (array == null) {
            return null;
        }
        int length = array.length();
        String[] args = new String[length];
        for (int i = 0; i < length; i++) {
            args[i] = array.optString(i);
        }
        return args;
    }

    public String getLocalizationResourceForKey(String key) {
        return getString(key.concat("_loc_key"));
    }

    public Long getEventTime() {
        // Missing or empty values give null. Text that is not a long logs a warning and also gives
        // null.
        String value = getString("gcm.n.event_time");
        if (!TextUtils.isEmpty(value)) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams",
                        "Couldn't parse value of " + userFriendlyKey("gcm.n.event_time") + "(" + value + ") into a long");
                return null;
            }
        }
        return null;
    }

    public String getLocalizedString(Resources resources, String packageName, String key) {
        // A literal value in the data wins over any localization resource.
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String resourceKey = getLocalizationResourceForKey(key);
        if (TextUtils.isEmpty(resourceKey)) {
            return null;
        }
        // The "_loc_key" value names a string resource in the given package. getIdentifier returns
        // 0 when no such resource exists.
        int identifier = resources.getIdentifier(resourceKey, "string", packageName);
        if (identifier == 0) {
            Log.w("NotificationParams",
                    userFriendlyKey(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        Object[] args = getLocalizationArgs(key);
        // Without arguments, the plain resource string is returned unformatted.
        if (args == null) {
            return resources.getString(identifier);
        }
        try {
            // Formats the resource with the argument strings. Too few arguments for the format
            // gives null after a warning, not partial text.
            return resources.getString(identifier, args);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams",
                    "Missing format argument for " + userFriendlyKey(key) + ": " + Arrays.toString(args) + " Default value will be used.",
                    e);
            return null;
        }
    }

    public String getString(String key) {
        BaseBundle bundle = (Bundle) this.target;
        // Fall back to the long "gcm.notification." prefix when the short key is absent.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String altKey;
            if (!key.startsWith("gcm.n.")) {
                altKey = key;
            } else {
                altKey = key.replace("gcm.n.", "gcm.notification.");
            }
            // If the long form is also absent, the original key is kept and the read returns null.
            if (bundle.containsKey(altKey)) {
                key = altKey;
            }
        }
        return bundle.getString(key);
    }

    public long[] getVibrateTimings() {
        JSONArray array = getJSONArray("gcm.n.vibrate_timings");
        if (array == null) {
            return null;
        }
        try {
            // At least two entries are required. optLong turns non-numeric entries into 0, so [0,
            // 200, 100] gives {0, 200, 100}.
            if (array.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = array.length();
            long[] timings = new long[length];
            for (int i = 0; i < length; i++) {
                timings[i] = array.optLong(i);
            }
            return timings;
        } catch (JSONException | NumberFormatException e) {
            Log.w("NotificationParams",
                    "User defined vibrateTimings is invalid: " + array + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    public void onScale(float scaleFactor, float focusX, float focusY) {
        ZoomController controller = (ZoomController) this.target;
        // Scaling is skipped only when the scale is already at or above the maximum and the factor
        // would not shrink it, so zooming out still works at full zoom.
        if (!(controller.getScale() < controller.maxScale) && !(scaleFactor < 1.0F)) {
            return;
        }
        controller.scaleMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        controller.applyMatrix();
    }

    public Bundle filterCopy() {
        Bundle bundle;
        Bundle bundle2 = new Bundle(bundle = (Bundle) this.target);
        for (String str : bundle.keySet()) {
            // Keeps only keys beginning with "google.c.a." and the exact key "from". Removal
            // happens on the copy while iterating the original's keys, so the iterated set is
            // never modified.
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle2.remove(str);
            }
        }
        return bundle2;
    }

    // Writes the message between start-group (3) and end-group (4) tags.
    public void writeGroup(int fieldNumber, Object value, Schema schema) {
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.h message = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.h) value;
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.i output = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.i) this.target;
        output.n(fieldNumber, 3);
        // The nested message is written through output.a, which the type-19 constructor sets to
        // this object, so its fields come back through these same write methods.
        schema.writeTo(message, output.a);
        output.n(fieldNumber, 4);
    }

    @Override
    public void onFailure(int code, String message) {
        // Mirrors onSuccess for types 2, 4, 13 and 14. Type 15 forwards to the task's callback,
        // and every other type expects a PagingViewModel.
        switch (this.type) {
            case 2:
                ViewInflater.postError(code, message, ((AppPrivilegeViewModel) this.target).result);
                return;
            case 4:
                ViewInflater.postError(code, message, ((StatusViewModel) this.target).status);
                return;
            case 13:
                ((SettingFragment) this.target).showError(code, message);
                return;
            case 14:
                {
                    AccessControlFragment fragment = (AccessControlFragment) this.target;
                    if (fragment.r() != null) {
                        Dialog dialog = fragment.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            fragment.progressDialog.dismiss();
                        }
                        // r() is checked again before showing the dialog, so no error dialog is
                        // built once it returns null.
                        if (fragment.r() != null) {
                            ErrorDialogs.show(fragment.r(), code, message);
                        }
                    }
                    return;
                }
            case 15:
                // Remap these error codes before forwarding them.
                if (code == 5008) {
                    code = 50081;
                } else if (code == 5401) {
                    code = 540112;
                }
                ((ActionDispatcher2) ((RequestDispatchTask) this.target).callback).onError(code, message);
                return;
            default:
                {
                    PagingViewModel viewModel = (PagingViewModel) this.target;
                    // The pending count drops and the loading state updates before the error is
                    // posted, so observers of the result see loading already cleared.
                    viewModel.pendingCount--;
                    viewModel.updateLoading();
                    ViewInflater.postError(code, message, viewModel.result);
                    return;
                }
        }
    }

    // Writes the message as a length-delimited field.
    public void writeMessage(int fieldNumber, Object value, Schema schema) {
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.h message = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.h) value;
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.i output = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.i) this.target;
        // Tag is the field number shifted left by 3 with wire type 2, so field 5 gives 42. The
        // value from message.a(schema) follows, then the message body.
        output.p(fieldNumber << 3 | 2);
        output.p(message.a(schema));
        schema.writeTo(message, output.a);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
