/*
 * Serves several unrelated callbacks from one class. Each constructor puts a different kind of
 * object in host (a presenter, menu host, bottom-sheet behavior, main-thread Handler, activity,
 * quirk list or CameraLensFlags), and each method casts host to the one type it expects, so a
 * method works only on an instance built by the matching constructor. The flag virtualDevice means
 * something different per role: a virtual-device marker in camera validation, a re-entrancy guard
 * in onMenuModeChanged and runOnHandler, a branch selector in dismiss, onRegisterError and
 * onApplyWindowInsets, and the fallback answer of isTextRtl.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.camera.core.impl.CameraValidator$CameraIdListIncorrectException;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk;

import com.velveza.aimaster.register.bean.RegisterSetting;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class CameraStateHandler implements
        RegisterStatusListener,
        OnInsetsListener,
        Dismissable,
        MenuPresenterCallback
{

    /**
     * Set once by a constructor; a method that casts it to a type other than the one stored there
     * throws ClassCastException.
     */
    public final Object host;

    public boolean virtualDevice;

    public CameraStateHandler(Object host)
    {
        this.host = host;
    }

    public CameraStateHandler(Object host, boolean virtualDevice)
    {
        this.host = host;
        this.virtualDevice = virtualDevice;
    }

    /**
     * Delegates to the Object constructor, so host holds inner and may be null; isTextRtl then
     * returns flag.
     */
    public CameraStateHandler(MenuPresenterHolder inner, boolean flag)
    {
        this(inner);
        this.virtualDevice = flag;
    }

    /**
     * runOnHandler posts to this main-looper Handler, whose callback is MainHandlerCallback(1).
     */
    public CameraStateHandler()
    {
        host = new Handler(Looper.getMainLooper(), new MainHandlerCallback(1));
    }

    /**
     * The flag picks the dismiss path: true syncs through SyncTag, false calls handleDismiss on
     * target.
     */
    public CameraStateHandler(boolean b, ServerManagerActivity target)
    {
        this.virtualDevice = b;
        host = target;
    }

    /**
     * host holds the shared DeviceQuirks list, and the flag is true when that list contains an
     * IncorrectJpegMetadataQuirk.
     */
    public CameraStateHandler(Executor executor, CameraCharacteristics cameraCharacteristics) {
        UseCaseList quirks;

        quirks = DeviceQuirks.quirks;

        if (DeviceQuirks.quirks.get(LowMemoryQuirk.class) != null) {
            new androidx.camera.core.impl.utils.executor.b(executor);
        }

        this.host = quirks;

        virtualDevice = quirks.containsInstanceOf(IncorrectJpegMetadataQuirk.class);
    }

    /**
     * A lens is marked for checking only when the package manager reports its camera feature and
     * the selector is null, has no lens facing, or asks for that lens (1 pairs with back, 0 with
     * front). Example: both features present and lens facing 0 give CameraLensFlags(false, true).
     */
    public CameraStateHandler(Context context, CameraSelector cameraSelector) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A non-default device id means the context belongs to a virtual device
        virtualDevice = Build.VERSION.SDK_INT >= 34 && context.getDeviceId() != 0;
        PackageManager packageManager = context.getPackageManager();
        Integer lensFacing;
        if (cameraSelector != null) {
            lensFacing = cameraSelector.getLensFacing();
        } else {
            lensFacing = null;
        }
        boolean hasBackFeature = packageManager.hasSystemFeature("android.hardware.camera");
        boolean hasFrontFeature = packageManager.hasSystemFeature("android.hardware.camera.front");
        boolean checkBack = hasBackFeature && (lensFacing == null || lensFacing.intValue() == 1);
        boolean checkFront = hasFrontFeature && (lensFacing == null || lensFacing.intValue() == 0);
        host = new CameraLensFlags(checkBack, checkFront);
    }


    public static CameraStateHandler create(final Context context, final CameraSelector cameraSelector) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new CameraStateHandler(context, cameraSelector);
    }

    /**
     * select runs on a new LinkedHashSet holding set's elements; only IllegalArgumentException
     * counts as no match, and any other exception reaches the caller.
     */
    public static boolean canSelectCamera(final Set set, final CameraSelector cameraSelector) {
        try {
            cameraSelector.select(new LinkedHashSet<>((Collection)set));
            return true;
        }
        catch (IllegalArgumentException ex) {
            return false;
        }
    }

    /**
     * Needs host to be a RegisterPresenter and t a RegisterSetting; the status is written before
     * publishResult so the published result carries it.
     */
    @Override
    public void onStatusChanged(Object t){
        int status = ((RegisterSetting)t).getStatus();
        RegisterPresenter registerPresenter = (RegisterPresenter) this.host;
        registerPresenter.registerResult.setRegisterStatus(status);

        registerPresenter.publishResult();
    }

    /**
     * Needs host to be a MenuHostView. A nested call made while closing returns at once because
     * the flag is set; it is cleared after onPanelClosed so later calls run again.
     */
    @Override
    public void onMenuModeChanged(MenuBuilder menuBuilder, boolean b) {
        MenuHostView menuHostView = ((MenuHostView) host);
        if (virtualDevice) {
            return;
        }
        this.virtualDevice = true;

        ActionMenuView menuView = menuHostView.decorToolbar.toolbar.c;
        if (menuView != null) {
            androidx.appcompat.widget.b b2 = menuView.t0;
            if (b2 != null) {
                b2.f();
                PopupHelper k = b2.r0;
                if (k != null && k.isShowing()) {
                    k.popup.dismiss();
                }
            }
        }

        // Panel id 108 matches the id onMenuOpened passes, so the window callback sees open and
        // close for the same panel.
        menuHostView.windowCallback.onPanelClosed(108, menuBuilder);
        this.virtualDevice = false;
    }

    public boolean isVirtualDevice() {
        return this.virtualDevice;
    }

    //Inject padding for Bottom view
    @Override
    public InsetsHolder onApplyWindowInsets(final View view, final InsetsHolder insetsHolder, final RelativePadding relativePadding) {
        final InsetsCompatStore consumed = insetsHolder.impl;

        // Mask 519 feeds top, left, right and the margins; mask 32 supplies only the bottom value
        // stored when the flag is set.
        InsetsCompat g = consumed.getInsets(519);

        InsetsCompat g2 = consumed.getInsets(32);

        final BottomSheetBehavior behavior = (BottomSheetBehavior) this.host;
        final boolean l0 = behavior.l0;
        behavior.t0 = g.top;
        final boolean b = view.getLayoutDirection() == 1;
        int bottom = view.getPaddingBottom();
        final int left = view.getPaddingLeft();
        final int right = view.getPaddingRight();
        // Example: a system bottom inset of 48 and relativePadding.bottom of 16 give bottom
        // padding 64, with 48 kept in s0.
        if (l0) {
            int systemBottom = insetsHolder.getSystemWindowInsetBottom();
            behavior.s0 = systemBottom;
            bottom = systemBottom + relativePadding.bottom;
        }

        int left2 = left;
        if(behavior.m0) {
            int n;
            // RelativePadding holds start/end values. In RTL (direction 1) the left padding therefore
            // comes from the end side, and the right padding below from the start side.
            if (b) {
                n = relativePadding.right;
            } else {
                n = relativePadding.left;
            }
            left2 = n + g.left;
        }

        int right2 = right;
        if(behavior.n0) {
            int n2;
            if (b) {
                n2 = relativePadding.left;
            } else {
                n2 = relativePadding.right;
            }
            right2 = n2 + g.right;
        }

        // Each enabled margin is replaced by the matching inset; paddingChanged records whether
        // any differed.
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        boolean paddingChanged = false;
        if (behavior.p0) {
            final int leftMargin = layoutParams.leftMargin;
            final int a = g.left;
            if (leftMargin != a) {
                layoutParams.leftMargin = a;
                paddingChanged = true;
            }
        }
        if (behavior.q0) {
            final int rightMargin = layoutParams.rightMargin;
            final int c = g.right;
            if (rightMargin != c) {
                layoutParams.rightMargin = c;
                paddingChanged = true;
            }
        }

        if (behavior.r0) {
            final int topMargin = layoutParams.topMargin;
            final int b2 = g.top;
            if (topMargin != b2) {
                layoutParams.topMargin = b2;
                paddingChanged = true;
            }
        }

        // setLayoutParams requests a new layout, so it runs only when a margin actually changed.
        if (paddingChanged) {
            view.setLayoutParams(layoutParams);
        }

        view.setPadding(left2, view.getPaddingTop(), right2, bottom);

        if (virtualDevice) {
            behavior.Z = g2.bottom;
        }

        boolean flag = false;
        if (virtualDevice) {
            flag = true;
        }

        // T is called only in the two cases that wrote s0 or Z above.
        if (l0 || flag) {
            behavior.T();
        }

        return insetsHolder;
    }

    /**
     * Needs host to be CameraLensFlags. Each marked lens is tried with the default selector on
     * cameraSet and again on cameraSet minus cameras whose id appears among removedCameraSet's
     * ids. Example: cameraSet holds back camera A and front camera B and A is removed; back is
     * selectable before and not after, so the result is true when back is marked. Virtual devices
     * and instances with no marked lens return false.
     */
    public boolean hasLensFacingChanged(final LinkedHashSet cameraSet, final Set removedCameraSet) {
        CameraLensFlags shouldCheckCameraLens = (CameraLensFlags) this.host;
        Intrinsics.checkNotNullParameter(removedCameraSet, "removedCameras");
        if (this.virtualDevice) {
            return false;
        }

        if (!shouldCheckCameraLens.hasBackCamera && !shouldCheckCameraLens.hasFrontCamera) {
            return false;
        }

        CameraSelector default1 = CameraSelector.DEFAULT_BACK_CAMERA;
        Intrinsics.checkNotNullExpressionValue(default1, "DEFAULT_BACK_CAMERA");
        final boolean equal = canSelectCamera(cameraSet, default1);
        CameraSelector default2 = CameraSelector.DEFAULT_FRONT_CAMERA;
        Intrinsics.checkNotNullExpressionValue(default2, "DEFAULT_FRONT_CAMERA");
        final boolean equal2 = canSelectCamera(cameraSet, default2);
        Iterable iterable = removedCameraSet;
        Collection destination = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
        for (final CameraInfoSource cameraInfoSource : (Iterable<CameraInfoSource>)iterable) {
            destination.add(cameraInfoSource.getCameraId());
        }
        Set removedIds = ListUtils.toSet(destination);

        iterable = cameraSet;
        destination = new ArrayList();
        for (final Object next2 : iterable) {
            if (removedIds.contains(((CameraInfoItem)next2).createCaptureRequest().getCameraId())) {
                continue;
            }
            ((ArrayList)destination).add(next2);
        }
        Set cameraIds = ListUtils.toSet(destination);

        CameraSelector default3 = CameraSelector.DEFAULT_BACK_CAMERA;
        Intrinsics.checkNotNullExpressionValue(default3, "DEFAULT_BACK_CAMERA");
        final boolean equal3 = canSelectCamera(cameraIds, default3);
        CameraSelector default4 = CameraSelector.DEFAULT_FRONT_CAMERA;
        Intrinsics.checkNotNullExpressionValue(default4, "DEFAULT_FRONT_CAMERA");
        final boolean equal4 = canSelectCamera(cameraIds, default4);
        // A lens that was already unselectable before the removal never reports a change.
        return (shouldCheckCameraLens.hasBackCamera && equal && !equal3 ? 1 : 0) != 0 || (shouldCheckCameraLens.hasFrontCamera && equal2 && !equal4 ? 1 : 0) != 0;
    }

    /**
     * Throws IllegalArgumentException when c is null, i is negative or i exceeds c's length;
     * otherwise scans the first i characters for the first strong directional class from
     * Character.getDirectionality.
     */
    public boolean isTextRtl(final int i, final CharSequence c) {
        if (c == null || i < 0 || c.length() - i < 0) {
            throw new IllegalArgumentException();
        }

        final MenuPresenterHolder inner = (MenuPresenterHolder) this.host;
        if (inner == null) {
            return isVirtualDevice();
        }
        inner.getClass();
        // 0 = right-to-left, 1 = left-to-right, 2 = not decided yet
        int direction = 2;
        for (int j = 0; j < i && direction == 2; ++j) {
            final byte directionality = Character.getDirectionality(c.charAt(j));
            CameraStateHandler defaultHeuristic = TextDirections.firstStrongLtr;
            // Classes 0 (LEFT_TO_RIGHT), 14 (LRE) and 15 (LRO) reach direction 1; 1, 2 (the
            // right-to-left classes), 16 (RLE) and 17 (RLO) give 0; any other class keeps
            // scanning. Example: "  12ab" stops at 'a' and returns false, while digits and spaces
            // alone return the flag.
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    direction = 0;
                    continue;
                }
                switch (directionality) {
                    case 14:
                    case 15:
                        break;
                    case 16:
                    case 17:
                        direction = 0;
                        continue;
                    default:
                        direction = 2;
                        continue;
                }
            }
            direction = 1;
        }
        boolean b = false;
        if (direction == 0) {
            b = true;
        }
        else if (direction == 1) {
            b = false;
        }
        else {
            b = isVirtualDevice();
        }
        return b;
    }


    /**
     * Needs host to be the main-looper Handler. Outside a recycle in progress and when isRecursive
     * is false, the resource is recycled at once with the flag marking the call; otherwise it is
     * sent to the Handler as message 1 instead. synchronized keeps two threads from both seeing
     * the flag clear.
     */
    public synchronized void runOnHandler(DecodedResource decodedResource, boolean isRecursive) {
        if (!virtualDevice && !isRecursive) {
            virtualDevice = true;
            decodedResource.recycle();
            virtualDevice = false;
        } else {
            ((Handler) host).obtainMessage(1, decodedResource).sendToTarget();
            return;
        }
    }

    /**
     * Needs host to be CameraLensFlags. Both marked lenses are tried even after the back check
     * fails, so each failure is logged; the first failure becomes the cause of the thrown
     * exception, which also carries the camera count.
     */
    public void validateCameraLensFacing(final CameraRepository cameraRepository) throws CameraValidator$CameraIdListIncorrectException {
        CameraLensFlags cameraLensValidator = (CameraLensFlags) this.host;
        Intrinsics.checkNotNullParameter(cameraRepository, "cameraRepository");
        if (this.virtualDevice) {
            Logger2.debug("CameraValidator", "Virtual device with " + cameraRepository.getCameras().size() + " cameras. Skipping validation.");
            return;
        }
        Logger2.debug("CameraValidator", "Verifying camera lens facing on " + Build.DEVICE);
        RuntimeException ex = null;
        if (cameraLensValidator.hasBackCamera) {
            try {
                final CameraSelector default1 = CameraSelector.DEFAULT_BACK_CAMERA;
                Intrinsics.checkNotNull(default1.select(cameraRepository.getCameras()));
            }
            catch (RuntimeException ex2) {
                ex = ex2;
                Logger2.warn("CameraValidator", "Camera LENS_FACING_BACK verification failed", (Throwable)ex);
            }
        }
        if (cameraLensValidator.hasFrontCamera) {
            try {
                final CameraSelector default2 = CameraSelector.DEFAULT_FRONT_CAMERA;
                Intrinsics.checkNotNull(default2.select(cameraRepository.getCameras()));
            }
            catch (RuntimeException ex3) {
                Logger2.warn("CameraValidator", "Camera LENS_FACING_FRONT verification failed", (Throwable)ex3);
                if (ex == null) {
                    ex = ex3;
                }
            }
        }
        if (ex != null) {
            throw new CameraValidator$CameraIdListIncorrectException(cameraRepository.getCameras().size(), ex);
        }
    }

    /**
     * Needs host to be a MenuHostView; reports the menu as handled on every call.
     */
    @Override
    public boolean onMenuOpened(MenuBuilder menuBuilder) {
        ((MenuHostView)host).windowCallback.onMenuOpened(108, menuBuilder);
        return true;
    }

    /**
     * Needs host to be a ServerManagerActivity; the flag set starts a SyncTag run on the
     * application context with a result handler, otherwise handleDismiss runs.
     */
    @Override
    public void dismiss() {
        if (virtualDevice) {
            SyncTag syncTag = SyncTag.getInstance();
            syncTag.execute(((ServerManagerActivity)host).getApplicationContext(), new ServerManagerResultHandler(((ServerManagerActivity) host)));
        }
        else {
            ((ServerManagerActivity)host).handleDismiss();
        }
    }

    /**
     * Needs host to be a RegisterPresenter. Code 50391 sets status -2, any other -1; with the flag
     * set, 50391 publishes without storing code and message. Example: code 500 gives status -1
     * plus error code 500 and the message.
     */
    @Override
    public void onRegisterError(int code, String msg) {
        RegisterPresenter presenter = (RegisterPresenter) host;
        if (code == 50391) {
            presenter.registerResult.setRegisterStatus(-2);
        }
        else {
            presenter.registerResult.setRegisterStatus(-1);
        }

        if (virtualDevice && code == 50391) {
            presenter.publishResult();
        }
        else {
            presenter.registerResult.setErrorCode(code);
            presenter.registerResult.setErrorMessage(msg);

            presenter.publishResult();
        }
    }
}
