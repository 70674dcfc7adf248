/*
 * Turns one stored payload into one result, choosing the action by an integer task id fixed at
 * construction. Each call to execute switches on that id, casts the payload to the type the id
 * expects, and runs a single step. The steps include refreshing or closing screens, starting
 * activities, inflating view bindings, building a camera workaround list, making database helpers,
 * pinging an HTTP/2 connection and assembling peer-connection data. Both fields are final, so an
 * instance always repeats the same action. A payload of the wrong type for its id fails with
 * ClassCastException only when execute runs. Most branches return a unit instance, two return
 * null, and the rest return the object they built.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.compat.quirk.AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk;
import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk;
import androidx.camera.camera2.compat.quirk.AspectRatioLegacyApi21Quirk;
import androidx.camera.camera2.compat.quirk.CamcorderProfileResolutionQuirk;
import androidx.camera.camera2.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk;
import androidx.camera.camera2.compat.quirk.CaptureSessionStuckQuirk;
import androidx.camera.camera2.compat.quirk.CloseCaptureSessionOnVideoQuirk;
import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.compat.quirk.FinalizeSessionOnCloseQuirk;
import androidx.camera.camera2.compat.quirk.FlashTooSlowQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFlashNotFireQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureWashedOutImageQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk;
import androidx.camera.camera2.compat.quirk.JpegCaptureDownsizingQuirk;
import androidx.camera.camera2.compat.quirk.JpegHalCorruptImageQuirk;
import androidx.camera.camera2.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk;
import androidx.camera.camera2.compat.quirk.TemporalNoiseQuirk;
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk;
import androidx.camera.camera2.compat.quirk.YuvImageOnePixelShiftQuirk;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.adm.access.control.v1.group.GroupEditActivity;
import com.velveza.aimaster.adm.appcentral.AppInstallInformationActivity;
import com.velveza.aimaster.adm.defender.adm500.black.AutoBlackFragment;
import com.velveza.aimaster.adm.defender.adm500.black.AutoBlackSettingsActivity;
import com.velveza.aimaster.initial.fragment.InitialCustomBasicFragment;
import com.velveza.aimaster.initial.fragment.InitialCustomDateTimeFragment;
import com.velveza.aimaster.monitor.nas.BaseNasStatusActivity;
import com.velveza.aimaster.register.RegisterSignInActivity;
import com.velveza.aimaster.security.SecurityCheckActivity;
import com.velveza.aimaster.settings.AiMasterMoreActivity;
import com.velveza.aimaster.settings.adm427.AiMasterSettingsActivity;
import com.velveza.libraryasustordatachannel.data.ConnectionData;
import com.velveza.libraryasustordatachannel.data.TurnServerInfo;
import com.velveza.libraryasustorlogin.login.bean.P2PObject;
import com.velveza.libraryasustorlogin.login.kt.connection.RtcTask;
import com.velveza.libraryasustorlogin.ui.kt.EditServerActivity;
import com.velveza.libraryasustorlogin.ui.view.LoginView;
import com.velveza.ui.GdprActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;

import okhttp3.internal.http2.ErrorCode;

/**
 * The result reaches the caller through unchecked casts to T, so nothing checks T at run time. The
 * caller must choose T to match what its task id produces, or the mismatch only shows up later,
 * where the result is used.
 */
public final class TaskRunner2<T> implements Supplier<T> {
    /**
     * Chooses the switch branch in execute. Ids 0 through 28 have their own cases, and every other
     * value, negatives included, falls to the default branch, which expects a date-time fragment.
     */
    public final int taskId;
    /**
     * Receiver or input for the chosen task; which runtime type it must have depends entirely on
     * taskId.
     */
    public final Object payload;

    /**
     * Stores the pair without checking it, so an id and payload that don't belong together are
     * only caught by the cast inside execute.
     */
    public TaskRunner2(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    // Always runs the owner task; the long argument is not used.
    public TaskRunner2(Owner owner, long ignoredValue) {
        // Id 4 later reads the shader field through a cast to OwnerImpl, so the owner passed here
        // must be that implementation.
        this.taskId = 4;
        this.payload = owner;
    }

    /**
     * Nothing is cached between calls. Calling twice repeats the side effect, such as finishing an
     * activity again, or builds a fresh object, such as a new quirk list.
     */
    @Override
    public final T execute() {
        switch (taskId) {
            case 0: {
                AiMasterMoreActivity activity = (AiMasterMoreActivity) payload;
                int i = AiMasterMoreActivity.DEFAULT_VALUE;
                activity.updateModeLabel();
                // Returns the shared unit instance rather than null, so callers of this id always
                // get a non-null result.
                return (T) UnitValue.INSTANCE;
            }
            case 1: {
                AiMasterSettingsActivity activity = (AiMasterSettingsActivity) payload;
                int i = AiMasterSettingsActivity.INITIAL_VALUE;
                activity.updateThemeText();
                return (T) UnitValue.INSTANCE;
            }
            case 2: {
                com.velveza.aimaster.settings.adm300.AiMasterSettingsActivity activity =
                        (com.velveza.aimaster.settings.adm300.AiMasterSettingsActivity) payload;
                int i = com.velveza.aimaster.settings.adm300.AiMasterSettingsActivity.DEFAULT_VALUE;
                activity.updateModeLabel();
                return (T) UnitValue.INSTANCE;
            }
            case 3: {
                TaskHandle handle = (TaskHandle) payload;
                // The helper's outcome is not inspected; this id yields unit whatever the helper
                // did.
                NodeUtilsKt.invalidateIfAttached(handle);
                return (T) UnitValue.INSTANCE;
            }
            case 4: {
                Owner owner = (Owner) payload;
                // Gives back the owner's shader field directly, with no null check, so a null
                // field becomes a null result.
                return (T) ((OwnerImpl) owner).shader;
            }
            case 5: {
                AppInstallInformationActivity activity = (AppInstallInformationActivity) payload;
                int i = AppInstallInformationActivity.DEFAULT_FLAG;
                // Returns null rather than the unit instance, so callers using ids 5 and 22 must
                // accept a null result.
                activity.finish();
                return null;
            }
            case 6: {
                Object[] response = (Object[]) payload;
                // The payload must be an Object array; a non-null array of another reference type
                // also passes the cast.
                return (T) ArrayUtil.asList(response);
            }
            case 7: {
                AutoBlackFragment fragment = (AutoBlackFragment) payload;
                // Refreshes the fragment, passing false as its only argument.
                fragment.refresh(false);
                return (T) UnitValue.INSTANCE;
            }
            case 8: {
                AutoBlackSettingsActivity activity = (AutoBlackSettingsActivity) payload;
                int i = AutoBlackSettingsActivity.DEFAULT_TAB;
                activity.finish();
                return (T) UnitValue.INSTANCE;
            }
            case 9: {
                BaseAppListFragment fragment = (BaseAppListFragment) payload;
                FragmentActivity activity = fragment.getHostActivity();
                // The sign-in screen is started from the fragment's host activity. The extra tells
                // it which screen sent the user, here the app central list.
                Intent intent = new Intent(activity, RegisterSignInActivity.class);
                intent.putExtra("SOURCE_ACTIVITY", "APP_CENTRAL_ACTIVITY");
                fragment.launchActivity(intent);
                return (T) UnitValue.INSTANCE;
            }
            case 10: {
                BaseNasStatusActivity activity = (BaseNasStatusActivity) payload;
                int i = BaseNasStatusActivity.DEFAULT_CODE;
                // The security check screen is started first and the status activity is then
                // finished, so it leaves the back stack and Back does not return to it.
                activity.startActivity(new Intent(activity, SecurityCheckActivity.class));
                activity.finish();
                return (T) UnitValue.INSTANCE;
            }
            case 11: {
                // The identity case: the payload itself is the result, after only a cast check.
                return (T) ((FeatureSource) payload);
            }
            case 12: {
                // The payload's a_2 member is asked for output sizes with the constant 34. A null
                // answer becomes the empty list, so this id never returns null.
                Size[] outputSizes = ((CamcorderProfileResolutionQuirk) payload).a_2.a(34);
                List supportedResolutions = outputSizes != null ? ArrayExt2.toList(outputSizes) : EmptyList.INSTANCE;
                // The debug log line is built only when the logger check passes for the "CXCP"
                // tag, which avoids the string work otherwise.
                if (Logger2.isLoggable(3, "CXCP")) {
                    Log.d("CXCP", "supportedResolutions = " + supportedResolutions);
                }
                return (T) supportedResolutions;
            }
            case 13: {
                // Reads the current value from the payload's d_2 holder on every call; nothing is
                // stored here.
                return (T) ((CameraInfoValue) ((androidx.camera.camera2.pipe.compat.k) payload).d_2.get());
            }
            case 14: {
                QuirkInputs inputs = (QuirkInputs) payload;
                QuirkSettingsProvider provider = QuirkSettingsProvider.INSTANCE;
                QuirkSettings settings;
                try {
                    // The shared reference holds either a pending marker or a settings object. A
                    // pending marker is replaced by a new ImmediateResult2(1, null), and anything
                    // else is wrapped as an immediate future. Calling get on the result then
                    // yields the settings.
                    Object obj = ((AtomicReference) provider.state.reference).get();
                    settings = (QuirkSettings) (obj instanceof PendingResult2
                            ? new ImmediateResult2(1, null)
                            : FutureHelpers.immediate(obj)).get();
                } catch (ExecutionException | InterruptedException e) {
                    // Checked exceptions from get are rethrown as AssertionError, so callers of
                    // this id never deal with them.
                    throw new AssertionError("Unexpected error in QuirkSettings StateObservable", e);
                }
                // Quirks are appended in the fixed order of the checks below, and the resulting
                // list keeps that order.
                ArrayList quirks = new ArrayList();
                CameraInfoHolder cameraInfo = inputs.cameraInfo;
                // With no camera info none of the device checks run, and an empty list is returned
                // after an error log.
                if (cameraInfo != null) {
                    // Every check follows one pattern. A detected value is computed from build
                    // properties and camera characteristics, and the quirk is added only when
                    // settings.isEnabled returns true for that class with the detected value as
                    // its second argument.
                    if (settings.isEnabled(AeFpsRangeLegacyQuirk.class,
                            CameraInfoCompanion.isLegacyDevice(cameraInfo))) {
                        quirks.add(new AeFpsRangeLegacyQuirk(cameraInfo));
                    }
                    String manufacturer = Build.MANUFACTURER;
                    // Detection needs a manufacturer or brand match (case-insensitive), an SDK
                    // level below 33 and a front-facing lens, since LENS_FACING_FRONT is 0.
                    // Comparing with Integer.valueOf(0).equals makes a missing characteristic
                    // count as false instead of throwing.
                    boolean afRegionFlip = (manufacturer.equalsIgnoreCase("Samsung")
                            || Build.BRAND.equalsIgnoreCase("Samsung"))
                            && Build.VERSION.SDK_INT < 33
                            && Integer.valueOf(0).equals((Integer) ((CharacteristicsWrapper) cameraInfo).get(CameraCharacteristics.LENS_FACING));
                    if (settings.isEnabled(AfRegionFlipHorizontallyQuirk.class, afRegionFlip)) {
                        quirks.add(new AfRegionFlipHorizontallyQuirk());
                    }
                    CameraInfoCompanion.isLegacyDevice(cameraInfo);
                    // The detected value passed here is the constant false, so adding this quirk
                    // rests only on what isEnabled returns.
                    if (settings.isEnabled(AspectRatioLegacyApi21Quirk.class, false)) {
                        quirks.add(new AspectRatioLegacyApi21Quirk());
                    }
                    boolean legacyDevice = CameraInfoCompanion.isLegacyDevice(cameraInfo);
                    if (settings.isEnabled(CamcorderProfileResolutionQuirk.class, legacyDevice)) {
                        quirks.add(new CamcorderProfileResolutionQuirk(inputs.profileSelector));
                    }
                    List noResponseModels = CameraNoResponseWhenEnablingFlashQuirk.a;
                    String deviceModel = Build.MODEL;
                    Locale rootLocale = Locale.ROOT;
                    // The model is upper-cased with Locale.ROOT, so the lookup key does not change
                    // with the device's default locale.
                    String noResponseKey = deviceModel.toUpperCase(rootLocale);
                    // Exact membership of the upper-cased model in the list, combined with a
                    // back-facing lens (LENS_FACING_BACK is 1).
                    boolean noResponseOnFlash = noResponseModels.contains(noResponseKey)
                            && Integer.valueOf(1).equals((Integer) ((CharacteristicsWrapper) cameraInfo).get(CameraCharacteristics.LENS_FACING));
                    if (settings.isEnabled(CameraNoResponseWhenEnablingFlashQuirk.class, noResponseOnFlash)) {
                        quirks.add(new CameraNoResponseWhenEnablingFlashQuirk());
                    }
                    if (settings.isEnabled(CaptureSessionStuckQuirk.class,
                            false)) {
                        quirks.add(new CaptureSessionStuckQuirk());
                    }
                    // This check and the session-finalize check below pass the constant true as
                    // their detected value.
                    if (settings.isEnabled(CloseCaptureSessionOnVideoQuirk.class, true)) {
                        quirks.add(new CloseCaptureSessionOnVideoQuirk());
                    }
                    if (settings.isEnabled(ConfigureSurfaceToSecondarySessionFailQuirk.class,
                            CameraInfoCompanion.isLegacyDevice(cameraInfo))) {
                        quirks.add(new ConfigureSurfaceToSecondarySessionFailQuirk());
                    }
                    if (settings.isEnabled(FinalizeSessionOnCloseQuirk.class, true)) {
                        quirks.add(new FinalizeSessionOnCloseQuirk());
                    }
                    List tooSlowModels = FlashTooSlowQuirk.a;
                    Iterator tooSlowIterator = tooSlowModels.iterator();
                    boolean tooSlow = false;
                    // Scans the list for the first entry that is a substring of the upper-cased
                    // model while the lens faces back, then stops. If an entry matches but the
                    // lens faces front, the scan goes on, and if nothing qualifies, tooSlow stays
                    // false.
                    while (true) {
                        if (!tooSlowIterator.hasNext()) {
                            break;
                        }
                        String tooSlowModel = Build.MODEL;
                        String tooSlowKey = tooSlowModel.toUpperCase(rootLocale);
                        if (StringSearch.contains(tooSlowKey, (String) tooSlowIterator.next(), false) &&
                                Integer.valueOf(1).equals((Integer) ((CharacteristicsWrapper) cameraInfo).get(CameraCharacteristics.LENS_FACING))) {
                            tooSlow = true;
                            break;
                        }
                    }
                    if (settings.isEnabled(FlashTooSlowQuirk.class, tooSlow)) {
                        quirks.add(new FlashTooSlowQuirk());
                    }
                    List autoFlashModels = ImageCaptureFailWithAutoFlashQuirk.a;
                    String model = Build.MODEL;
                    // This list is matched against the lower-cased model, while earlier lists used
                    // upper case, so each key follows the case of its own list.
                    String autoFlashKey = model.toLowerCase(Locale.ROOT);
                    boolean autoFlashFails = autoFlashModels.contains(autoFlashKey)
                            && Integer.valueOf(0).equals((Integer) ((CharacteristicsWrapper) cameraInfo).get(CameraCharacteristics.LENS_FACING));
                    if (settings.isEnabled(ImageCaptureFailWithAutoFlashQuirk.class, autoFlashFails)) {
                        quirks.add(new ImageCaptureFailWithAutoFlashQuirk());
                    }
                    List flashNotFireFrontModels = ImageCaptureFlashNotFireQuirk.b;
                    String flashNotFireFrontKey = model.toLowerCase(Locale.ROOT);
                    // Two lists feed this quirk. Entries in b match only with a front lens, and
                    // entries in a match whatever the lens, so either one is enough.
                    boolean flashNotFireFront = flashNotFireFrontModels.contains(flashNotFireFrontKey) &&
                            Integer.valueOf(0).equals((Integer) ((CharacteristicsWrapper) cameraInfo).get(CameraCharacteristics.LENS_FACING));
                    List flashNotFireModels = ImageCaptureFlashNotFireQuirk.a;
                    String flashNotFireKey = model.toLowerCase(Locale.ROOT);
                    if (settings.isEnabled(ImageCaptureFlashNotFireQuirk.class,
                            flashNotFireFront || flashNotFireModels.contains(flashNotFireKey))) {
                        quirks.add(new ImageCaptureFlashNotFireQuirk());
                    }
                    List washedOutModels = ImageCaptureWashedOutImageQuirk.a;
                    String washedOutKey = model.toUpperCase(Locale.ROOT);
                    boolean washedOut = washedOutModels.contains(washedOutKey) &&
                            Integer.valueOf(1).equals((Integer) ((CharacteristicsWrapper) cameraInfo).get(CameraCharacteristics.LENS_FACING));
                    if (settings.isEnabled(ImageCaptureWashedOutImageQuirk.class, washedOut)) {
                        quirks.add(new ImageCaptureWashedOutImageQuirk());
                    }
                    List underexposureModels = ImageCaptureWithFlashUnderexposureQuirk.a;
                    String underexposureKey = model.toLowerCase(Locale.ROOT);
                    boolean underexposure = underexposureModels.contains(underexposureKey) &&
                            Integer.valueOf(1).equals((Integer) ((CharacteristicsWrapper) cameraInfo).get(CameraCharacteristics.LENS_FACING));
                    if (settings.isEnabled(ImageCaptureWithFlashUnderexposureQuirk.class, underexposure)) {
                        quirks.add(new ImageCaptureWithFlashUnderexposureQuirk());
                    }
                    List corruptJpegDevices = JpegHalCorruptImageQuirk.a;
                    String deviceName = Build.DEVICE;
                    // Matched on Build.DEVICE, lower-cased, rather than on the model name.
                    String deviceKey = deviceName.toLowerCase(Locale.ROOT);
                    if (settings.isEnabled(JpegHalCorruptImageQuirk.class,
                            corruptJpegDevices.contains(deviceKey))) {
                        quirks.add(new JpegHalCorruptImageQuirk());
                    }
                    // This quirk is a shared static instance taken from field a, and that same
                    // instance is added rather than a new one.
                    JpegCaptureDownsizingQuirk jpegCaptureDownsizingQuirk = JpegCaptureDownsizingQuirk.a;
                    jpegCaptureDownsizingQuirk.getClass();
                    Set downsizingModels = JpegCaptureDownsizingQuirk.b;
                    String downsizingKey = model.toLowerCase(Locale.ROOT);
                    // Needs the lower-cased model in set b and a front-facing lens.
                    boolean downsizing = downsizingModels.contains(downsizingKey) &&
                            Integer.valueOf(0).equals((Integer) ((CharacteristicsWrapper) cameraInfo).get(CameraCharacteristics.LENS_FACING));
                    if (settings.isEnabled(JpegCaptureDownsizingQuirk.class, downsizing)) {
                        quirks.add(jpegCaptureDownsizingQuirk);
                    }
                    // As with the earlier legacy checks, the detected value is whether the camera
                    // reports the legacy hardware level through the companion helper.
                    if (settings.isEnabled(PreviewOrientationIncorrectQuirk.class,
                            CameraInfoCompanion.isLegacyDevice(cameraInfo))) {
                        quirks.add(new PreviewOrientationIncorrectQuirk());
                    }
                    if (settings.isEnabled(TextureViewIsClosedQuirk.class, false)) {
                        quirks.add(new TextureViewIsClosedQuirk());
                    }
                    List torchModels = TorchFlashRequiredFor3aUpdateQuirk.a;
                    Iterator torchIterator = torchModels.iterator();
                    boolean torchRequired = false;
                    // Unlike the flash-speed scan, this loop needs an exact match between the
                    // upper-cased model and an entry, and the lens must face front.
                    while (true) {
                        if (!torchIterator.hasNext()) {
                            break;
                        }
                        String torchModel = Build.MODEL;
                        String torchKey = torchModel.toUpperCase(rootLocale);
                        if (torchKey.equals((String) torchIterator.next()) &&
                                Integer.valueOf(0).equals((Integer) ((CharacteristicsWrapper) cameraInfo).get(CameraCharacteristics.LENS_FACING))) {
                            torchRequired = true;
                            break;
                        }
                    }
                    if (settings.isEnabled(TorchFlashRequiredFor3aUpdateQuirk.class, torchRequired)) {
                        quirks.add(new TorchFlashRequiredFor3aUpdateQuirk());
                    }
                    String manufacturerName = Build.MANUFACTURER;
                    boolean shift;
                    // Each branch pairs a manufacturer-or-brand match with an exact,
                    // case-insensitive model match, and shift is true as soon as any pair holds.
                    // The final else computes the last pair directly.
                    if ((manufacturerName.equalsIgnoreCase("Motorola") || Build.BRAND.equalsIgnoreCase("Motorola")) && "MotoG3".equalsIgnoreCase(Build.MODEL)) {
                        shift = true;
                    } else if ((manufacturerName.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "SM-G532F".equalsIgnoreCase(Build.MODEL)) {
                        shift = true;
                    } else if ((manufacturerName.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "SM-J700F".equalsIgnoreCase(Build.MODEL)) {
                        shift = true;
                    } else if ((manufacturerName.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "SM-A920F".equalsIgnoreCase(Build.MODEL)) {
                        shift = true;
                    } else if ((manufacturerName.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "SM-J415F".equalsIgnoreCase(Build.MODEL)) {
                        shift = true;
                    } else {
                        shift = (manufacturerName.equalsIgnoreCase("Xiaomi") || Build.BRAND.equalsIgnoreCase("Xiaomi")) && "Mi A1".equalsIgnoreCase(Build.MODEL);
                    }
                    if (settings.isEnabled(YuvImageOnePixelShiftQuirk.class, shift)) {
                        quirks.add(new YuvImageOnePixelShiftQuirk());
                    }
                    boolean stretch;
                    // Built the same way as the pixel-shift chain: each branch is one
                    // manufacturer-or-brand and model pair, compared case-insensitively, so the
                    // case of the literals does not matter.
                    if ((manufacturerName.equalsIgnoreCase("Huawei") || Build.BRAND.equalsIgnoreCase("Huawei")) && "HUAWEI ALE-L04".equalsIgnoreCase(Build.MODEL)) {
                        stretch = true;
                    } else if ((manufacturerName.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "sm-j320f".equalsIgnoreCase(Build.MODEL)) {
                        stretch = true;
                    } else if ((manufacturerName.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "sm-j700f".equalsIgnoreCase(Build.MODEL)) {
                        stretch = true;
                    } else if ((manufacturerName.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "sm-j111f".equalsIgnoreCase(Build.MODEL)) {
                        stretch = true;
                    } else if ((manufacturerName.equalsIgnoreCase("Oppo") || Build.BRAND.equalsIgnoreCase("Oppo")) && "A37F".equalsIgnoreCase(Build.MODEL)) {
                        stretch = true;
                    } else {
                        stretch = (manufacturerName.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && "sm-j510fn".equalsIgnoreCase(Build.MODEL);
                    }
                    if (settings.isEnabled(PreviewStretchWhenVideoCaptureIsBoundQuirk.class, stretch)) {
                        quirks.add(new PreviewStretchWhenVideoCaptureIsBoundQuirk());
                    }
                    // Depends only on the manufacturer or brand, with no model or lens condition.
                    boolean previewDelay = manufacturerName.equalsIgnoreCase(
                            "Huawei") || Build.BRAND.equalsIgnoreCase("Huawei");
                    if (settings.isEnabled(PreviewDelayWhenVideoCaptureIsBoundQuirk.class, previewDelay)) {
                        quirks.add(new PreviewDelayWhenVideoCaptureIsBoundQuirk());
                    }
                    // Needs both a manufacturer or brand match and a legacy hardware level.
                    boolean quickSuccessiveFails = (manufacturerName.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung"))
                            && CameraInfoCompanion.isLegacyDevice(cameraInfo);
                    if (settings.isEnabled(QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk.class, quickSuccessiveFails)) {
                        quirks.add(new QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk());
                    }
                    // Four vendor helpers are combined, and any one of them sets isAffectedVendor.
                    boolean isAffectedVendor = DeviceTypes.isHuaweiDevice() || DeviceTypes.isXiaomiDevice() || DeviceTypes.isOppoDevice() || DeviceTypes.isVivoDevice();
                    // Because && binds tighter than ||, each manufacturer-and-model (or device)
                    // group is judged on its own, and any single group makes the result true. One
                    // group also requires SDK level exactly 29. Another matches the model by
                    // substring rather than equality.
                    boolean captureFailsWithVideo = isAffectedVendor || ("pixel 4 xl".equalsIgnoreCase(Build.MODEL) && Build.VERSION.SDK_INT == 29) || (manufacturerName.equalsIgnoreCase("Motorola") || Build.BRAND.equalsIgnoreCase("Motorola")) && "moto e13".equalsIgnoreCase(Build.MODEL) || (manufacturerName.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && ("gta8".equalsIgnoreCase(Build.DEVICE) || "gta8wifi".equalsIgnoreCase(Build.DEVICE)) || (manufacturerName.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) && StringSearch.contains(Build.MODEL, "SM-A536", false) || ViewUtils.isUnisocDevice();
                    if (settings.isEnabled(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk.class, captureFailsWithVideo)) {
                        quirks.add(new ImageCaptureFailedWhenVideoCaptureIsBoundQuirk());
                    }
                    // The model read earlier is reused, and Build.MODEL is fixed for the process,
                    // so the value is the same. Needs an exact case-insensitive model match with a
                    // front lens.
                    boolean temporalNoise = "Pixel 8".equalsIgnoreCase(model) && Integer.valueOf(0).equals(
                            (Integer) ((CharacteristicsWrapper) cameraInfo).get(CameraCharacteristics.LENS_FACING));
                    if (settings.isEnabled(TemporalNoiseQuirk.class, temporalNoise)) {
                        quirks.add(new TemporalNoiseQuirk());
                    }
                    Set snapshotFailModels = ImageCaptureFailedForVideoSnapshotQuirk.a;
                    String snapshotKey = model.toLowerCase(Locale.ROOT);
                    // True when the lower-cased model is in the set, when the chipset helper
                    // reports a match, or when a specific manufacturer and model pair holds. None
                    // of these look at the lens.
                    boolean snapshotFails = snapshotFailModels.contains(snapshotKey) || ViewUtils.isUnisocDevice() || ((manufacturerName
                            .equalsIgnoreCase("Huawei") || Build.BRAND.equalsIgnoreCase("Huawei")) &&
                            "FIG-LX1".equalsIgnoreCase(model));
                    if (settings.isEnabled(ImageCaptureFailedForVideoSnapshotQuirk.class, snapshotFails)) {
                        quirks.add(new ImageCaptureFailedForVideoSnapshotQuirk());
                    }
                    // The detected value comes straight from a manufacturer helper.
                    if (settings.isEnabled(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk.class, DeviceQuirkUtils.isSamsungDevice())) {
                        quirks.add(new AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk());
                    }
                    List ultraWideModels = UltraWideFlashCaptureUnderexposureQuirk.a;
                    boolean ultraWideUnderexposure = false;
                    // The scan looks for the first entry that is a substring of the lower-cased
                    // model while the lens faces back. An empty list skips the loop and leaves the
                    // value false.
                    if (!ultraWideModels.isEmpty()) {
                        Iterator ultraWideIterator = ultraWideModels.iterator();
                        while (true) {
                            if (!ultraWideIterator.hasNext()) {
                                break;
                            }
                            String ultraWideModel = Build.MODEL;
                            String ultraWideKey = ultraWideModel.toLowerCase(Locale.ROOT);
                            if (StringSearch.contains(ultraWideKey, (String) ultraWideIterator.next(), false) &&
                                    Integer.valueOf(1).equals((Integer) ((CharacteristicsWrapper) cameraInfo).get(CameraCharacteristics.LENS_FACING))) {
                                ultraWideUnderexposure = true;
                                break;
                            }
                        }
                    }
                    if (settings.isEnabled(UltraWideFlashCaptureUnderexposureQuirk.class, ultraWideUnderexposure)) {
                        quirks.add(new UltraWideFlashCaptureUnderexposureQuirk());
                    }
                    // The list is wrapped, its description logged under the "CameraQuirks" tag,
                    // and the wrapper returned. This is the only return on the path with camera
                    // info.
                    UseCaseList useCaseList = new UseCaseList(quirks);
                    Logger2.log("CameraQuirks", "camera2 CameraQuirks = " + UseCaseList.describe(useCaseList));
                    return (T) useCaseList;
                }
                // Reached only when camera info is null, so the list returned below is always
                // empty.
                if (Logger2.isLoggable(6, "CXCP")) {
                    Log.e("CXCP", "Failed to enable quirks: camera metadata injection failed");
                }
                return (T) new UseCaseList(quirks);
            }
            case 15: {
                // Reads the payload's h holder each time and casts what it yields.
                return (T) ((androidx.camera.camera2.impl.h) ((androidx.camera.camera2.impl.a) payload).h.get());
            }
            case 16: {
                // Reads the payload's a_2 holder each time; the value is not cached here.
                return (T) ((androidx.camera.camera2.impl.a) ((androidx.camera.camera2.compat.workaround.a) payload).a_2.get());
            }
            case 17: {
                // ":memory:" is SQLite's name for an in-memory database, so nothing written
                // through it reaches a file.
                return (T) ((DatabaseOpener) payload).open(":memory:");
            }
            case 18: {
                EditServerActivity activity = (EditServerActivity) payload;
                int i = EditServerActivity.NO_SELECTION;
                // Inflated with a null parent and attachToRoot false, so the view is not added to
                // any hierarchy. The root is later cast to ScrollView for the binding.
                View inflater = activity.getLayoutInflater().inflate(LayoutIds.activity_edit_server, null, false);
                // customToolbarId is reassigned before each lookup, so when a lookup returns null
                // it holds the id that failed. For example, a present toolbar with a missing login
                // view reports the login view's resource name.
                int customToolbarId = ViewIds.custom_toolbar;
                Toolbar customToolbarView = (Toolbar) ViewFinder.findViewById(inflater, customToolbarId);
                if (customToolbarView != null) {
                    customToolbarId = ViewIds.login_view;
                    LoginView loginView = (LoginView) ViewFinder.findViewById(inflater, customToolbarId);
                    if (loginView != null) {
                        return (T) new EditServerBinding((ScrollView) inflater, customToolbarView, loginView);
                    }
                }
                // Reached whenever either required view is missing. getResourceName turns the
                // failing id into a readable name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflater.getResources().getResourceName(customToolbarId)));
            }
            case 19: {
                File shmFile = (File) payload;
                // The removal runs under the shared lock, so it cannot interleave with other code
                // that locks the same object around the cache. The key is the absolute path, so
                // relative and absolute File objects for the same file remove the same entry.
                synchronized (ConnectionCache.lock) {
                    ConnectionCache.cache.remove(shmFile.getAbsolutePath());
                }
                return (T) UnitValue.INSTANCE;
            }
            case 20: {
                DatabaseConfig databaseConfig = (DatabaseConfig) payload;
                Context appContext = databaseConfig.context;
                String databaseName = databaseConfig.name;
                // A dispatcher is created with fixed arguments and its target cleared before it is
                // handed to the open helper as its callback.
                ActionDispatcher2 callback = new ActionDispatcher2(18, false);
                callback.target = null;
                AlertDialogBuilder configuration = databaseConfig.dialogBuilder;
                // The helper is built from the config's context, name and builder. The write-ahead
                // logging flag is applied before the helper is returned, so callers get it already
                // configured.
                SQLiteOpenHelper frameworkOpenHelper = new androidx.sqlite.db.framework.a(appContext, databaseName, callback, configuration);
                frameworkOpenHelper.setWriteAheadLoggingEnabled(databaseConfig.walEnabled);
                return (T) frameworkOpenHelper;
            }
            case 21: {
                GdprActivity activity = (GdprActivity) payload;
                int i = GdprActivity.DEFAULT_CODE;
                // Uses the same pattern as the server-edit binding: buttonId is reassigned before
                // each checked lookup, so the exception names the first required view that is
                // missing.
                View gdprRoot = activity.getLayoutInflater().inflate(GdprLayoutRes.activity_gdpr, null, false);
                int buttonId = GdprViewRes.button;
                TextView button = (TextView) ViewFinder.findViewById(gdprRoot, buttonId);
                if (button != null) {
                    Guideline guideline = (Guideline) ViewFinder.findViewById(gdprRoot, GdprViewRes.guideline);
                    buttonId = GdprViewRes.image;
                    ImageView imageView = (ImageView) ViewFinder.findViewById(gdprRoot, buttonId);
                    if (imageView != null) {
                        buttonId = GdprViewRes.learn_more;
                        TextView learnMore = (TextView) ViewFinder.findViewById(gdprRoot, buttonId);
                        if (learnMore != null) {
                            ConstraintLayout messageLayout = (ConstraintLayout) ViewFinder.findViewById(gdprRoot, GdprViewRes.message_layout);
                            buttonId = GdprViewRes.scroll;
                            ScrollView scroll = (ScrollView) ViewFinder.findViewById(gdprRoot, buttonId);
                            if (scroll != null) {
                                buttonId = GdprViewRes.text_content;
                                TextView textContent = (TextView) ViewFinder.findViewById(gdprRoot, buttonId);
                                if (textContent != null) {
                                    buttonId = GdprViewRes.title;
                                    TextView title = (TextView) ViewFinder.findViewById(gdprRoot, buttonId);
                                    if (title != null) {
                                        // Only the five views checked above go into the binding,
                                        // with the root cast to ConstraintLayout.
                                        return (T) new GdprBinding((ConstraintLayout) gdprRoot, button, learnMore, textContent, title);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any checked view is null. For example, a missing scroll view leaves
                // buttonId set to the scroll id.
                throw new NullPointerException("Missing required view with ID: ".concat(gdprRoot.getResources().getResourceName(buttonId)));
            }
            case 22: {
                GroupEditActivity activity = (GroupEditActivity) payload;
                int i = GroupEditActivity.DEFAULT_FLAG;
                activity.finish();
                return null;
            }
            case 23: {
                // Maps the feature type's ordinal to the same integer, for example ordinal 3 to 3.
                // An ordinal above 4 throws NoWhenBranchMatchedException, so adding an enum
                // constant means extending this chain.
                int ordinal = ((FeatureBase) payload).featureType().ordinal();
                int index = 0;
                if (ordinal == 0) {
                    index = 0;
                } else if (ordinal == 1) {
                    index = 1;
                } else if (ordinal == 2) {
                    index = 2;
                } else if (ordinal == 3) {
                    index = 3;
                } else if (ordinal == 4) {
                    index = 4;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return (T) Integer.valueOf(index);
            }
            case 24: {
                // Returns the payload as a List after only a cast; a null payload yields null.
                return (T) (List) payload;
            }
            case 25: {
                H2Session connection = (H2Session) payload;
                try {
                    // Sends a frame through the connection's writer. An IOException closes the
                    // connection with PROTOCOL_ERROR as both error codes and the cause attached,
                    // and the branch returns unit in both outcomes.
                    connection.writer.send(2, 0, false);
                } catch (IOException cause) {
                    ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                    connection.closeConnection(errorCode, errorCode, cause);
                }
                return (T) UnitValue.INSTANCE;
            }
            case 26: {
                RtcTask task = (RtcTask) payload;
                // A missing cloud id becomes the empty string, so sid is never null in the result.
                String sid = task.nasLoginInfo.getCloudId();
                if (sid == null) {
                    sid = "";
                }
                P2PObject p2pObject = task.p2pObject;
                // p2pSid stays empty unless the object, its infos and the sid value are all
                // present.
                String p2pSid = "";
                if (p2pObject != null) {
                    P2PObject.Infos infos = p2pObject.getInfos();
                    if (infos != null) {
                        String p2pSidStr = infos.getP2p_sid();
                        if (p2pSidStr != null) {
                            p2pSid = p2pSidStr;
                        }
                    }
                }
                // Reads the platform's per-device ANDROID_ID secure setting through the task's
                // context.
                String androidID = Settings.Secure.getString(task.context.getContentResolver(), "android_id");
                P2PObject sessionP2pObject = task.p2pObject;
                // Here a missing p2p sid is not defaulted. String concatenation turns null into
                // the text "null", so the key is "null_" followed by the task id. With sid "abc"
                // and task id 7 the key is "abc_7".
                String p2pSidAndTaskId = null;
                if (sessionP2pObject != null) {
                    P2PObject.Infos sessionInfos = sessionP2pObject.getInfos();
                    if (sessionInfos != null) {
                        p2pSidAndTaskId = sessionInfos.getP2p_sid();
                    }
                }
                p2pSidAndTaskId = p2pSidAndTaskId + "_" + task.taskId;
                // The session id is the decimal string of the key's String.hashCode, so it can be
                // negative and two different keys can produce the same id.
                String sessionId = String.valueOf(p2pSidAndTaskId.hashCode());
                // This default is used unless the server's RTC infos supply a non-null signaling
                // URL.
                String signalingUrl = "wss://signaling.example/device/";
                P2PObject signalingP2pObject = task.p2pObject;
                if (signalingP2pObject != null) {
                    P2PObject.VelvezaRtcInfos velvezaRtcInfos = signalingP2pObject.getVelvezaRtcInfos();
                    if (velvezaRtcInfos != null) {
                        String signalUrl = velvezaRtcInfos.getSignalingUrl();
                        if (signalUrl != null) {
                            signalingUrl = signalUrl;
                        }
                    }
                }
                List stunUrls = null;
                P2PObject stunP2pObject = task.p2pObject;
                if (stunP2pObject != null) {
                    P2PObject.VelvezaRtcInfos stunRtcInfos = stunP2pObject.getVelvezaRtcInfos();
                    if (stunRtcInfos != null) {
                        stunUrls = stunRtcInfos.getStunUrls();
                    }
                }
                // When no STUN list arrives from the server, a single default entry is used, so
                // this list is never null.
                if (stunUrls == null) {
                    stunUrls = ListFactory.of("stun:stun.l.google.com:19302");
                }
                // Unlike the STUN list, the TURN list has no default and may be passed on as null.
                List<TurnServerInfo> iceServers = null;
                P2PObject turnP2pObject = task.p2pObject;
                if (turnP2pObject != null) {
                    P2PObject.VelvezaRtcInfos turnRtcInfos = turnP2pObject.getVelvezaRtcInfos();
                    if (turnRtcInfos != null) {
                        iceServers = turnRtcInfos.getTurnServerList();
                    }
                }
                // The remaining three constructor arguments are fixed constants, not taken from
                // the task.
                return (T) new ConnectionData(sid, p2pSid, androidID, sessionId, signalingUrl, stunUrls, iceServers, false, 128, null);
            }
            case 27: {
                // The payload's coroutine context is handed to the helper, and its result is
                // returned unchanged.
                return (T) androidx.compose.animation.core.d.g(((CoroutineHost) payload).getCoroutineContext());
            }
            case 28: {
                InitialCustomBasicFragment basicFragment = (InitialCustomBasicFragment) payload;
                // Returns the fragment's host activity through its require-style accessor.
                return (T) basicFragment.requireHostActivity();
            }
            default: {
                // Catches every id without its own case, so an out-of-range id is treated as a
                // date-time fragment and fails at this cast if the payload is anything else.
                InitialCustomDateTimeFragment dateTimeFragment = (InitialCustomDateTimeFragment) payload;
                return (T) dateTimeFragment.requireHostActivity();
            }
        }
    }
}
