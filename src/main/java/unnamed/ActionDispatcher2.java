/*
 * Acts as one many-purpose callback object: the int type chosen at construction decides how each
 * interface method treats target, which is cast to a different class per type. onResult and
 * showError deliver a success value or an error code to the screen, presenter or view model held
 * in target. The menu callbacks treat target as a panel delegate, inset, scale and translate
 * adjust the transform of a size-holding cache, and queryThumbnail looks up image thumbnails
 * through a content resolver. A type and target that disagree fail with a ClassCastException at
 * the first cast, so callers must pair them.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.settings.ADMSettingActivity;
import com.velveza.aimaster.adm.settings.bean.LEDSetting;
import com.velveza.aimaster.adm.settings.ezconnect.bean.EzConnectProgress;
import com.velveza.aimaster.adm.settings.ezconnect.bean.EzConnectSetting;
import com.velveza.aimaster.adm.settings.notification.adm300.data.NotificationSetting;
import com.velveza.aimaster.adm.sotragemanager.data.MyArchiveInformation;
import com.velveza.aimaster.adm.sotragemanager.data.VolumeData;
import com.velveza.aimaster.adm.sotragemanager.fragment.VolumeFragment;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class ActionDispatcher2 implements ValueProvider, ObservableSource, ThumbnailSource, ResultCallback3, ClickHandler3, Dispatcher, Consumer, ActionMode2 {
    /**
     * Shared static slot; volatile so a write on one thread is seen by readers on other threads.
     */
    public static volatile ActionDispatcher2 instance;
    /**
     * Only column read from the thumbnails table, the file path of each matching thumbnail.
     */
    public static final String[] THUMBNAIL_PROJECTION = {"_data"};
    /**
     * Selects the branch taken by onResult, showError and get, and stays fixed for the object's
     * life.
     */
    public final int type;
    /**
     * The object every callback acts on; its expected class depends on type, and it is not final,
     * so it can be replaced after construction.
     */
    public Object target;

    public ActionDispatcher2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Leaves target null, so this form only suits a type whose methods never read target; the
     * boolean only tells this overload apart from the others.
     */
    public ActionDispatcher2(int type, boolean unused) {
        this.type = type;
    }

    /**
     * Fixes type at 13 and keeps the text field as target; the layout argument is not stored.
     */
    public ActionDispatcher2(ConstraintLayout layout, TextInputEditText target) {
        type = 13;
        this.target = target;
    }

    /**
     * Creates an empty collection as target: type 15 gets an ArrayList, 27 a HashMap and every
     * other type a HashSet, and get later returns that same collection.
     */
    public ActionDispatcher2(int type) {
        this.type = type;
        switch (type) {
            case 15:
                target = new ArrayList<>();
                return;
            case 27:
                target = new HashMap<>();
                return;
            default:
                target = new HashSet<>();
                return;
        }
    }

    @Override
    public void onResult(Object o) {
        // Each case casts o to the payload its type delivers; the Void cases ignore o and react
        // only to the call having completed.
        int currentType = type;
        boolean fallback = false;
        switch (currentType) {
            case 2:
                {
                    Void v = (Void) o;
                    BaseActivity activity = (ADMSettingActivity) this.target;
                    int requestCode = ADMSettingActivity.REQUEST_CODE;
                    // Type 2: the request finished, so the activity's progress indicator is
                    // hidden.
                    activity.dismissProgress();
                    return;
                }
            case 3:
                {
                    NotificationSetting setting = (NotificationSetting) o;
                    RegisterPresenter presenter = (RegisterPresenter) this.target;
                    // Notifications count as enabled only when push is on and at least one
                    // severity is on; e.g. push on with only warnings on gives true, while push
                    // off gives false whatever the levels, since fallback is always false here.
                    boolean enabled = setting.isPushEnable() && (setting.isInformationEnable() || setting.isWarningEnable()
                            || setting.isErrorEnable() || setting.isCriticalEnable()) ? true : fallback;
                    presenter.notificationSetting.setNotificationEnable(enabled);
                    // Redraws the presenter's view from the updated notification setting.
                    presenter.refresh();
                    return;
                }
            case 5:
                {
                    ArrayList list = (ArrayList) o;
                    ((LogListViewModel) this.target).results.setValue(ResultFactory.success(new ArrayList<>(list)));
                    return;
                }
            case 7:
                {
                    Void v = (Void) o;
                    ((BaseAppListFragment) this.target).setLoading(false);
                    return;
                }
            case 10:
                {
                    Void v = (Void) o;
                    DirectoryCheckViewModel viewModel = (DirectoryCheckViewModel) this.target;
                    // Type 10: once the previous step completes, the S3 task list is fetched with
                    // the current session id, and the response handler reports back to the same
                    // view model and its failure listener.
                    ReviveHelper client = LoginSession.client;
                    GetScheduleTasksService service =
                            (GetScheduleTasksService) ViewInflater.getService(client, GetScheduleTasksService.class, null);
                    client.init();
                    service.getS3Tasks("get_list", LoginSession.getSid())
                            .enqueue(new ResponseHandler3(viewModel, viewModel.failureListener, 1));
                    return;
                }
            case 17:
                {
                    EzConnectSetting setting = (EzConnectSetting) o;
                    EzConnectViewModel viewModel = (EzConnectViewModel) this.target;
                    // A null setting becomes error 9000 on the view model's error target instead
                    // of a success.
                    if (setting == null) {
                        ViewInflater.reportError(9000, null, viewModel.errorTarget);
                    } else {
                        // The view model's cloud id is stamped onto the fetched setting before it
                        // is stored.
                        setting.setCloudId(viewModel.cloudId);
                        viewModel.setting = setting;
                        // The clone is kept as originalSetting, a separate object from the working
                        // setting the screen edits.
                        viewModel.originalSetting = setting.clone();
                        EzConnectProgress progress = setting.getProgress();
                        // Polling starts only while a progress report exists and is not done; a
                        // missing progress report counts as finished.
                        if (progress != null && !progress.isDone()) {
                            viewModel.startPolling();
                        }
                        viewModel.resultLiveData.setValue(ResultFactory.success(setting));
                    }
                    return;
                }
            case 19:
                {
                    Void v = (Void) o;
                    LoginDialogFragment fragment = (LoginDialogFragment) this.target;
                    // With no host activity nothing happens; otherwise an open dialog is closed
                    // first, the shared zoom state is cleared and the host activity finishes.
                    if (fragment.getHostActivity() != null) {
                        Dialog dialog = fragment.dialog;
                        if (dialog != null && dialog.isShowing()) {
                            fragment.dialog.dismiss();
                        }
                        CameraZoomHolder.getInstance().state = null;
                        fragment.getHostActivity().finish();
                    }
                    return;
                }
            case 20:
                {
                    String value = (String) o;
                    ((GroupEditViewModel) this.target).deleteLoader.setValue(ResultFactory.success(value));
                    return;
                }
            case 21:
                {
                    Void v = (Void) o;
                    // Type 21 ignores its result entirely.
                    return;
                }
            default:
                {
                    // Every type not listed above, including 23, expects an LED setting and
                    // publishes it on the LED view model.
                    LEDSetting setting = (LEDSetting) o;
                    ((LedViewModel) this.target).resultHolder.setValue(ResultFactory.success(setting));
                    return;
                }
        }
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Closing a submenu closes the panel of its root menu: the search uses the root, and the
        // found panel gets callOnPanelClosed with the root and is closed with true whatever
        // allMenusAreClosing says, while a top-level menu closes its panel with the caller's flag.
        PanelDelegate delegate = (PanelDelegate) this.target;
        MenuBuilder rootMenu = menu.getRootMenu();
        int index = 0;
        int isSubMenu;
        if (rootMenu != menu) {
            isSubMenu = 1;
        } else {
            isSubMenu = 0;
        }
        if (isSubMenu != 0) {
            menu = rootMenu;
        }
        ViewHolderState[] panels = delegate.panels;
        // A null panel array is treated as empty, so the search ends with panel null and nothing
        // is closed.
        int count = panels != null ? panels.length : 0;
        ViewHolderState panel;
        // Find the panel that shows this menu
        while (true) {
            if (index >= count) {
                panel = null;
                break;
            }
            panel = panels[index];
            // Panels are matched by identity of their mediator, so the first panel showing this
            // exact menu wins.
            if (panel != null && panel.mediator == menu) {
                break;
            }
            index++;
        }
        if (panel != null) {
            if (isSubMenu != 0) {
                delegate.callOnPanelClosed(panel.featureId, panel, rootMenu);
                delegate.closePanel(panel, true);
                return;
            }
            delegate.closePanel(panel, allMenusAreClosing);
        }
    }

    // Shrinks the drawing size by the given insets and moves the origin to the top-left inset
    public void inset(float left, float top, float right, float bottom) {
        SizedCache context = (SizedCache) this.target;
        PathBuilder canvas = context.getPathBuilder();
        // The size is a long holding two float bit patterns, width in the high 32 bits and height
        // in the low 32; e.g. a 100×50 size with left 10 and right 20 gives width 70, and top 5
        // and bottom 5 give height 40.
        float width = Float.intBitsToFloat((int) (context.getSizeBits() >> 32)) - (right + left);
        float height = Float.intBitsToFloat((int) (context.getSizeBits() & 0xffffffffL)) - (bottom + top);
        long widthBits = Float.floatToRawIntBits(width);
        // Repacks width and height the same way; the mask stops the height's sign bits from
        // spreading into the width half.
        long size = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
        // Insets larger than the size make a side negative, e.g. left 60 and right 60 on width 100
        // gives −20, which is reported as an illegal argument before the size is stored or the
        // origin moved.
        if ((Float.intBitsToFloat((int) (size >> 32)) >= 0.0F && Float.intBitsToFloat((int) (size & 0xffffffffL)) >= 0.0F
                ? 1 : 0) == 0) {
            ArgumentErrors.throwIllegalArgument("Width and height must be greater than or equal to zero");
        }
        context.setSizeBits(size);
        // The translation makes later drawing coordinates relative to the top-left inset corner.
        canvas.translate(left, top);
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        // The image id is the uri's last path segment; e.g. a uri ending in /images/media/42 looks
        // up thumbnails of image 42.
        String[] selectionArgs = {uri.getLastPathSegment()};
        // Restricts rows to kind 1 thumbnails of that image; the returned cursor can be null, and
        // the caller must close it when it is not.
        return ((ContentResolver) target)
                .query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, THUMBNAIL_PROJECTION, "kind = 1 AND image_id = ?", selectionArgs, null);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // target holds a binding whose volumeFragment is used; with no fragment the selection is
        // declined with false, otherwise it is consumed with true even when no branch matches or a
        // later step finds a null value.
        VolumeFragment fragment = (VolumeFragment) ((GroupItemBinding) target).volumeFragment;
        if (fragment != null) {
            Integer itemId;
            if (item != null) {
                itemId = item.getItemId();
            } else {
                itemId = null;
            }
            // Four menu item ids are handled, each needing an attached activity and a selected
            // volume before any dialog appears.
            if (itemId == null || itemId.intValue() != 2131297396) {
                if (itemId == null || itemId.intValue() != 2131297400) {
                    if (itemId == null || itemId.intValue() != 2131297408) {
                        // Confirm dialog whose text prefix depends on whether the volume type
                        // equals "volume", followed by a space and the volume id.
                        if (itemId != null && itemId.intValue() == 2131297401) {
                            FragmentActivity activity = fragment.getActivity();
                            if (activity != null) {
                                VolumeData volume = fragment.getViewModel().selectedVolume;
                                if (volume != null) {
                                    ConfirmDialogs.showConfirm(activity,
                                            EqualityUtils.areEqual(volume.getVolumeType(), "volume")
                                            ? ProcessUtils.concat(fragment.getString(2131888275), " ", volume.getId())
                                            : ProcessUtils.concat(fragment.getString(2131888265), " ", volume.getId()),
                                            new VolumeCallback(1, fragment, volume));
                                }
                            }
                        }
                    } else {
                        // Two-part message: both format strings are filled with the same archive
                        // label, a string resource, a space and the archive id, and the positive
                        // listener receives the archive.
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            VolumeData volume = fragment.getViewModel().selectedVolume;
                            if (volume != null) {
                                MyArchiveInformation myArchive = volume.getMyArchive();
                                if (myArchive != null) {
                                    Object[] secondArgs = new Object[1];
                                    Object[] firstArgs = new Object[1];
                                    secondArgs[0] = firstArgs[0] = ProcessUtils.concat(fragment.getString(2131888265), " ", myArchive.getAid());
                                    String message = IndentUtils.trimIndent("\n            " + fragment.getString(2131888250, firstArgs) + "\n            "
                                            + fragment.getString(2131888222, secondArgs) + "\n        ");
                                    DialogUtils.showDialog(activity, fragment.getString(2131888807), true, message, fragment.getString(2131886253),
                                            fragment.getString(2131886260), new CancelClickListener(10),
                                            new VolumeDialogClickListener(1, fragment, myArchive));
                                }
                            }
                        }
                    }
                } else {
                    // Single-message form of the archive dialog; its positive listener works on
                    // the archive with the activity and fragment.
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        VolumeData volume = fragment.getViewModel().selectedVolume;
                        if (volume != null) {
                            MyArchiveInformation myArchive = volume.getMyArchive();
                            if (myArchive != null) {
                                Object[] args = {ProcessUtils.concat(fragment.getString(2131888265), " ", myArchive.getAid())};
                                DialogUtils.showDialog(activity, fragment.getString(2131888807), true, fragment.getString(2131888244, args),
                                        fragment.getString(2131886253), fragment.getString(2131886260), new CancelClickListener(10),
                                        new DialogClickListener3(myArchive, activity, fragment, 13));
                            }
                        }
                    }
                }
            } else {
                // Uses the volume's box name, and with no box name no dialog is shown.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    VolumeData volume = fragment.getViewModel().selectedVolume;
                    if (volume != null) {
                        String boxName = volume.getBoxName();
                        if (boxName != null) {
                            DialogUtils.showDialog(activity, fragment.getString(2131888807), true, fragment.getString(2131888222, boxName),
                                    fragment.getString(2131886253), fragment.getString(2131886260), new CancelClickListener(10),
                                    new VolumeDialogClickListener(2, fragment, boxName));
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Appends a page of logs to those already held, records the reported total, then publishes a
     * copy of the whole list; the loading flag is cleared last.
     */
    public void onLogsLoaded(int total, ArrayList list) {
        LogViewModel viewModel = (LogViewModel) this.target;
        viewModel.total = total;
        viewModel.logs.addAll(list);
        // The copy keeps observers from seeing later appends to logs through the published list.
        ArrayList snapshot = new ArrayList<>(viewModel.logs);
        viewModel.desktopSyslogs.setValue(ResultFactory.success(snapshot));
        viewModel.auditLoading = false;
    }

    // Scales around the pivot packed into the long (x in the high bits, y in the low bits)
    public void scale(float scaleX, float scaleY, long pivot) {
        // Translate to the pivot, scale, then translate back, so the pivot stays fixed; e.g. pivot
        // (10, 20) with scale 2 leaves (10, 20) in place and moves (11, 20) to (12, 20).
        PathBuilder canvas = ((SizedCache) target).getPathBuilder();
        int pivotXBits = (int) (pivot >> 32);
        float pivotX = Float.intBitsToFloat(pivotXBits);
        int pivotYBits = (int) (pivot & 0xffffffffL);
        canvas.translate(pivotX, Float.intBitsToFloat(pivotYBits));
        canvas.scale(scaleX, scaleY);
        canvas.translate(-Float.intBitsToFloat(pivotXBits), -Float.intBitsToFloat(pivotYBits));
    }

    @Override
    public Object get() {
        // Type 12 builds a new SizedCache on each call from the Context held by the nested
        // ActionDispatcher2 in target; every other type returns target itself.
        switch (type) {
            case 12:
                {
                    Context context = (Context) ((ActionDispatcher2) this.target).target;
                    ReviveHelper helper = new ReviveHelper(15);
                    IndexedFactory factory = new IndexedFactory(14);
                    return new SizedCache(context, helper, factory, 23);
                }
            default:
                return this.target;
        }
    }

    /**
     * Moves the origin of the cache's path builder; unlike inset, the stored size is left
     * unchanged.
     */
    public void translate(float left, float top) {
        ((SizedCache) target).getPathBuilder().translate(left, top);
    }

    /**
     * Passes the response through to the pending result unchanged; errors arrive through onFailure
     * instead.
     */
    @Override
    public void onResponse(CancelableCall call, ApiResponse response) {
        ((CompletableResult) target).complete(response);
    }

    /**
     * Closes the source whether or not e is null.
     */
    @Override
    public void onCompletion(Throwable e) {
        ((ClosableSource) target).close();
    }

    /**
     * Completes the pending result exceptionally with the call's error.
     */
    @Override
    public void onFailure(CancelableCall call, Throwable e) {
        ((CompletableResult) target).completeExceptionally(e);
    }

    /**
     * Nothing to do when a menu closes.
     */
    @Override
    public void onMenuClosed(MenuBuilder menu) {}

    /**
     * Only a root menu with an action bar forwards the open event, as feature id 108, to the
     * window callback, and only while the delegate is not destroyed; true is returned in every
     * case.
     */
    @Override
    public boolean onMenuOpened(MenuBuilder menu) {
        PanelDelegate delegate = (PanelDelegate) this.target;
        if (menu == menu.getRootMenu() && delegate.hasActionBar) {
            Window.Callback callback = delegate.window.getCallback();
            if (callback != null && !delegate.destroyed) {
                callback.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    @Override
    public void showError(int code, String message) {
        // Each type routes the error to the object target holds, with a few codes renumbered
        // first.
        switch (type) {
            case 2:
                {
                    BaseActivity activity = (ADMSettingActivity) this.target;
                    int requestCode = ADMSettingActivity.REQUEST_CODE;
                    activity.showError(code, message);
                    return;
                }
            case 3:
                {
                    RegisterPresenter presenter = (RegisterPresenter) this.target;
                    // The error is stored on the notification setting and the view redrawn, rather
                    // than shown directly.
                    presenter.notificationSetting.setErrorCode(code);
                    presenter.notificationSetting.setErrorMessage(message);
                    presenter.refresh();
                    return;
                }
            case 5:
                ViewInflater.reportError(code, message, ((LogListViewModel) this.target).results);
                return;
            case 7:
                ((BaseAppListFragment) this.target).showError(code, message);
                return;
            case 10:
                // Type 10 renumbers 5006 to 5005 and 5611 to 56112; other codes pass unchanged.
                if (code != 5006) {
                    if (code == 5611) {
                        code = 56112;
                    }
                } else {
                    code = 5005;
                }
                ViewInflater.reportError(code, message, ((DirectoryCheckViewModel) this.target).apiClient);
                return;
            case 17:
                ViewInflater.reportError(code, message, ((EzConnectViewModel) this.target).resultLiveData);
                return;
            case 19:
                {
                    LoginDialogFragment fragment = (LoginDialogFragment) this.target;
                    // Without a host activity the error is dropped; otherwise the dialog is closed
                    // before the login error is shown.
                    if (fragment.getHostActivity() != null) {
                        Dialog dialog = fragment.dialog;
                        if (dialog != null && dialog.isShowing()) {
                            fragment.dialog.dismiss();
                        }
                        LoginErrors.showLoginError(fragment.getHostActivity(), code, message);
                    }
                    return;
                }
            case 20:
                // 5401 becomes 540111 for the group delete; other codes are unchanged.
                ViewInflater.reportError(code == 5401 ? 540111 : code, message, ((GroupEditViewModel) this.target).deleteLoader);
                return;
            case 23:
                // Same 5006 to 5005 renumbering as type 10.
                ViewInflater.reportError(code == 5006 ? 5005 : code, message, ((LedViewModel) this.target).resultHolder);
                return;
            // Remaining types report to the log view model's list and clear its loading flag,
            // mirroring onLogsLoaded on the success side.
            default:
                {
                    LogViewModel viewModel = (LogViewModel) this.target;
                    ViewInflater.reportError(code, message, viewModel.desktopSyslogs);
                    viewModel.auditLoading = false;
                    return;
                }
        }
    }
}
