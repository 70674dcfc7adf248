/*
 * Implements many single-method callback interfaces in one class, with behavior picked by kind
 * where a method switches on it. The methods share no state besides kind and do not call one
 * another. They cover tab titles, an HMAC key check, Tink HMAC key parsing, turning a finished
 * messaging task into a registration id, an API 34 hardware-bitmap probe, executor lookup,
 * window-inset padding, EGL release and corner-size conversion. The MapSource constructor always
 * sets kind 17.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.velveza.aimaster.adm.log.LogActivity;
import com.velveza.libraryasustorpasscodelock.ui.LockedEditActivity;
import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity;
import com.velveza.libraryasustorpasscodelock.ui.LockedVerifyActivity;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.collections.builders.MapBuilder;

import org.webrtc.EglThread;

public final class ConfigurableDispatcher implements Stoppable2, ConfigOptions, EglThread.ReleaseMonitor, Matcher2, ShapeProvider, Provider3, KeyOperation, Named, Constraints2, Callback2, DiskSelectionListener, Closeable3 {
   /**
    * Only getRegistrationId, provideExecutor and applyWindowInsets read kind; every other method
    * behaves the same for any value.
    */
   public final int kind;

   public ConfigurableDispatcher(int t) {
      this.kind = t;
   }

   public ConfigurableDispatcher(int t, Object thisRef) {
      this.kind = t;
   }

   public ConfigurableDispatcher(MapSource source, MapBuilder builder) {
      this.kind = 17;
   }

   @Override
   public final boolean shouldSkip() {
      return false;
   }

   @Override
   public final float passThrough(float t) {
      return t;
   }

   @Override
   public final void release() {
   }

   /**
    * Positions 0 to 2 each set one string resource; any other position leaves the tab untouched.
    */
   @Override
   public final void setTabTitle(com.google.android.material.tabs.b tab, int position) {
      int tabPosi = LogActivity.INITIAL_TAB;
      switch (position) {
         case 0:
            tab.a(2131888331);
            break;
         case 1:
            tab.a(2131888330);
            break;
         case 2:
            tab.a(2131888329);
            break;
      }
   }

   /**
    * Returns a fresh HMAC key builder when the algorithm compatibility check passes, and otherwise
    * throws GeneralSecurityException with the FIPS message.
    */
   @Override
   public final Object perform(SharedCacheHolder keyFormat) throws GeneralSecurityException {
      HmacKeyFormat hmacKeyFormat =  (HmacKeyFormat) keyFormat;
      HmacKeyBuilder hmacKeyBuilder = new HmacKeyBuilder();
      if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.a()) {
         throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
      }
      else {
         return hmacKeyBuilder;
      }
   }

   /**
    * Kinds 9 and 10 return fixed values. Every other kind reads a finished task under its lock and
    * maps its outcome. Checked exceptions raised here leave through rethrow, so they need no
    * throws clause.
    */
   @Override
   public final Object getRegistrationId(ClickEvent clickEvent) {
      try {
         switch (this.kind) {
            case 9:
               return 403;
            case 10:
               return -1;
            default: {
               Object result;
               synchronized (clickEvent.lock) {
                  // Calling before completion fails the state check. After that, cancellation is
                  // reported first, then an IOException rethrown as is, and then any other stored
                  // exception wrapped in RuntimeExecutionException.
                  StateChecks.requireState("Task is not yet complete", clickEvent.complete);
                  if (clickEvent.canceled) {
                     throw new CancellationException("Task is already canceled.");
                  }
                  if (IOException.class.isInstance(clickEvent.exception)) {
                     throw IOException.class.cast(clickEvent.exception);
                  }
                  Exception exception = clickEvent.exception;
                  if (exception != null) {
                     throw new RuntimeExecutionException(exception);
                  }
                  result = clickEvent.result;
               }
               // A null result is reported as SERVICE_NOT_AVAILABLE.
               BaseBundle bundle = (Bundle) result;
               if (bundle == null) {
                  throw new IOException("SERVICE_NOT_AVAILABLE");
               }
               String registrationId = bundle.getString("registration_id");
               // Keys are tried in order: registration_id, then unregistered, whose value is
               // returned as the id, then error. An error of RST becomes INSTANCE_ID_RESET, and
               // any other error text becomes the IOException message. A bundle with none of the
               // three keys is logged with a stack trace and treated as unavailable.
               if (registrationId == null) {
                  registrationId = bundle.getString("unregistered");
                  if (registrationId == null) {
                     String error = bundle.getString("error");
                     if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                     }
                     if (error != null) {
                        throw new IOException(error);
                     }
                     Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                     throw new IOException("SERVICE_NOT_AVAILABLE");
                  }
               }
               return registrationId;
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Accepts only records whose type URL names the Tink HmacKey proto and whose version is 0. It
    * rebuilds the parameters from the key length, tag size, hash and output prefix, then wraps the
    * raw key bytes with the record's id requirement.
    */
   @Override
   public final SharedCacheHolder parseKey(LocationSettingsBinding locationSettingsBinding) throws GeneralSecurityException {
      if (!((String)locationSettingsBinding.typeUrl).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
         throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
      }
      else {
         try {
            HmacKeyProto hmacKey = HmacKeyProto.parseFrom((ByteString)locationSettingsBinding.value, ExtensionRegistryHolder.getEmptyRegistry());
            if (hmacKey.getVersion() != 0) {
               throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            else {
               ChartBinding parametersBuilder = new ChartBinding(20, false);
               parametersBuilder.keySize = null;
               parametersBuilder.tagSize = null;
               parametersBuilder.hashType = null;
               parametersBuilder.variant = HmacVariant.DEFAULT;
               parametersBuilder.keySize = hmacKey.getKeyValue().size();
               parametersBuilder.tagSize = hmacKey.getParams().getTagSize();
               parametersBuilder.hashType = HmacProtoConverter.toHashType(hmacKey.getParams().getHash());
               parametersBuilder.variant = HmacProtoConverter.toVariant((OutputPrefixType)locationSettingsBinding.outputPrefixType);
               HmacKeyParameters parameters = parametersBuilder.build();
               GroupItemBinding keyBuilder = new GroupItemBinding(7, false);
               keyBuilder.keyBytes = null;
               keyBuilder.idRequirement = null;
               keyBuilder.parameters = parameters;
               byte[] keyValue = hmacKey.getKeyValue().F();
               keyBuilder.keyBytes = new SyncCompletion(0, KeyBytes.wrap(keyValue));
               keyBuilder.idRequirement = (Integer)locationSettingsBinding.idRequirement;
               return keyBuilder.build();
            }
         }
         catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            // Malformed proto bytes and argument errors raised while building both end as this one
            // exception, and the cause is not attached.
            throw new GeneralSecurityException("Parsing HmacKey failed");
         }
      }
   }

   // On API 34, checks whether copying a bitmap to a hardware bitmap fails.
   @Override
   public final Object get() {
      int sdkInt = Build.VERSION.SDK_INT;
      boolean needsWorkaround = false;
      // On every SDK level other than 34 the result is false and no bitmap is created.
      if (sdkInt == 34) {
         // The probe uses a 1x1 bitmap. The source is recycled right after copying and the copy
         // once checked, so neither bitmap is kept.
         Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
         Bitmap hardwareCopy = bitmap.copy(Bitmap.Config.HARDWARE, false);
         bitmap.recycle();
         if (hardwareCopy == null) {
            needsWorkaround = true;
         }
         if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
            Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + needsWorkaround);
         }
         if (hardwareCopy != null) {
            hardwareCopy.recycle();
         }
      }
      return needsWorkaround;
   }

   /**
    * Kinds 5, 6 and 7 return one of the registrar's three scheduled executors, and kind 8 returns
    * the UI executor. Any other kind delegates to the installations registrar with the given
    * handle.
    */
   @Override
   public final Object provideExecutor(InstallationsHandle installations) {
      switch (this.kind) {
         case 5:
            return (ScheduledExecutorService)ExecutorsRegistrar.a.get();
         case 6:
            return (ScheduledExecutorService)ExecutorsRegistrar.c.get();
         case 7:
            return (ScheduledExecutorService)ExecutorsRegistrar.b.get();
         case 8: {
            LazyProvider executors = ExecutorsRegistrar.a;
            return UiExecutor.INSTANCE;
         }
         default:
            return FirebaseInstallationsRegistrar.a(installations);
      }
   }

   /**
    * Pads the view from two inset sets: those for mask 519 (named system here) and those for mask
    * 128 (named cutout). The same insets object is returned.
    */
   @Override
   public final InsetsHolder applyWindowInsets(View v, InsetsHolder insets) {
      int initMarker;
      switch (this.kind) {
         case 25:
            initMarker = LockedEditActivity.INIT_MARKER;
            break;
         case 26:
            initMarker = LockedSettingActivity.INIT_MARKER;
            break;
         default:
            initMarker = LockedVerifyActivity.INIT_MARKER;
            break;
      }
      Intrinsics.e(v, "v");
      InsetsCompatStore inset = insets.impl;
      InsetsCompat systemInsets = inset.getInsets(519);
      Intrinsics.d(systemInsets, "getInsets(...)");
      InsetsCompat cutoutInsets = inset.getInsets(128);
      Intrinsics.d(cutoutInsets, "getInsets(...)");
      // Left and right add both sets, while top and bottom use only the first. For example, left
      // values of 0 and 80 give a left padding of 80.
      int paddingLeft = cutoutInsets.left + systemInsets.left;
      int paddingRight = cutoutInsets.right + systemInsets.right;
      int paddingTop = systemInsets.top;
      int paddingBottom = systemInsets.bottom;
      switch (this.kind) {
         case 25:
            v.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            break;
         case 26:
            v.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            break;
         default:
            v.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            break;
      }
      return insets;
   }

   /**
    * Returns EglThread's static result for the given thread.
    */
   @Override
   public final boolean onRelease(EglThread thread) {
      return EglThread.b(thread);
   }

   /**
    * A ValueCornerSize becomes an AbsoluteCornerSize of the same size; any other corner size is
    * returned unchanged.
    */
   @Override
   public final CornerSize convertShape(CornerSize input) {
      int maskableMarker = MaskableFrameLayout.f;
      if(input instanceof ValueCornerSize) {
         return new AbsoluteCornerSize(((ValueCornerSize) input).size);
      }
      return input;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
