/*
 * One class takes many unrelated roles, picked by the integer type each constructor stores, with
 * source and state holding that role's two objects. Type-switched methods cast source and state
 * back to the classes their role expects. Camera zoom holders read sensor limits and write a zoom
 * ratio or crop region into capture requests, and a type 23 holder is a grouped linked map whose
 * sentinel head orders keyed value lists. Other roles tile progress bar drawables, forward action
 * mode callbacks, prefix log messages, bind two layouts, and answer success or error results for
 * app actions and cloud ID changes. Each method assumes its object was built by the constructor
 * for its role.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Looper;
import android.os.Trace;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Range;
import android.view.ActionMode;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsSeekBar;
import android.widget.TextView;

import androidx.camera.camera2.impl.UseCaseCameraRequestControl$Type;
import androidx.camera.core.ProcessingException;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.adm.appcentral.AppDetailActivity;
import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.bumptech.glide.load.EncodeStrategy;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

public class CameraZoomHolder implements TextLayoutProvider, ObservableSource, RequestCallback, Dispatcher, ApplyOperation {
   /**
    * Set only by getInstance; volatile so a thread that sees it non-null also sees a fully built
    * object.
    */
   public static volatile CameraZoomHolder instance;
   /**
    * Order matters: loadFromAttributes reads index 0 as the indeterminate drawable and index 1 as
    * the progress drawable.
    */
   public static final int[] PROGRESS_ATTRS = new int[]{android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
   /**
    * Selects the branch taken by every switch on type; branches not listed fall to the default
    * case.
    */
   public final int type;
   /**
    * Meaning depends on type, for example the sentinel head for type 23, the camera info for type
    * 13, or the log tag for type 22.
    */
   public Object source;
   public Object state;

   public CameraZoomHolder(int type, Object source) {
      this.type = type;
      this.source = source;
   }

   public CameraZoomHolder(int type, Object source, Object state) {
      this.type = type;
      this.source = source;
      this.state = state;
   }

   /**
    * Same as the three-argument form, but takes state before source; the boolean only selects this
    * overload.
    */
   public CameraZoomHolder(int type, Object state, Object source, boolean swapped) {
      this.type = type;
      this.state = state;
      this.source = source;
   }

   /**
    * Builds a type 22 log helper, where source is the tag that logError checks and state is an
    * optional prefix for messages.
    */
   public CameraZoomHolder(String tag, String prefix) {
      this.type = 22;
      boolean shortEnough;
      if (tag.length() <= 23) {
         shortEnough = true;
      } else {
         shortEnough = false;
      }

      // A 24-character tag throws here, while a 6-character tag such as "Camera" is kept.
      if (!shortEnough) {
         Object[] args = new Object[]{tag, 23};
         throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", args));
      } else {
         this.source = tag;
         String tagPrefix;
         // An empty prefix is stored as null, so prefixTag then returns messages unchanged.
         if (prefix != null && prefix.length() > 0) {
            tagPrefix = prefix;
         } else {
            tagPrefix = null;
         }

         this.state = tagPrefix;
      }
   }

   /**
    * Types other than 4, 11 and 23 leave source and state null, as with the type 0 instance built
    * by getInstance.
    */
   public CameraZoomHolder(int type) {
      this.type = type;
      switch (type) {
         case 4:
            // Choreographer.getInstance is per thread and needs a Looper on the calling thread, so
            // this type must be built on such a thread.
            this.source = Choreographer.getInstance();
            this.state = Looper.myLooper();
            break;
         case 11:
            // The list holder starts with an empty list state.
            ListStateHolder holder = new ListStateHolder();
            holder.listState = new ListState(EmptyList.INSTANCE);
            this.source = holder;
            this.state = new DatabaseOpener(10);
            break;
         case 23:
            // Sets up the grouped linked map: a sentinel head with no key plus a HashMap from key
            // to entry, both used by get, put, removeLast and toString.
            LinkedEntry head = new LinkedEntry(null);
            this.source = head;
            this.state = new HashMap<>();
            break;
         default:
            break;
      }
   }

   /**
    * Type 13 zoom holder that works through the sensor's active array and the crop region rather
    * than a zoom ratio key.
    */
   public CameraZoomHolder(CameraInfoWrapper cameraInfo) {
      this.type = 13;
      this.source = cameraInfo;
      CameraInfoHolder info = cameraInfo.info;
      CameraCharacteristics.Key<Rect> key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
      Object activeArray = ((CharacteristicsWrapper) info).get(key);
      // Throws a NullPointerException if the camera does not report an active array size.
      Objects.requireNonNull(activeArray);
      this.state = (Rect) activeArray;
   }

   public CameraZoomHolder(CameraManagerWrapper cameraManager, androidx.camera.camera2.pipe.core.c threads) {
      this.type = 10;
      this.source = cameraManager;
      this.state = threads;
   }

   /**
    * Both animation constructors use type 20; a view Animation goes in source, while an Animator
    * goes into a new AnimatorSet kept in state.
    */
   public CameraZoomHolder(Animation animation) {
      this.type = 20;
      this.source = animation;
      this.state = null;
   }

   public CameraZoomHolder(Animator animator) {
      this.type = 20;
      this.source = null;
      AnimatorSet set = new AnimatorSet();
      this.state = set;
      set.play(animator);
   }

   public CameraZoomHolder(ContainerPadding containerPadding, ContainerPadding contentPadding) {
      this.type = 15;
      this.source = containerPadding;
      this.state = contentPadding;
   }

   /**
    * The first range may not start after the second; otherwise the precondition check fails before
    * any field is set.
    */
   public CameraZoomHolder(IntRange first, IntRange second) {
      this.type = 12;
      Precondition.checkArgument(first.start <= second.start);
      this.source = first;
      this.state = second;
   }

   /**
    * Binds an existing root view: the root layout goes in source and the required text view in
    * state, with type 26.
    */
   public static CameraZoomHolder bind(View view) {
      // A missing child is reported by its resource name rather than its number, so the exception
      // message is readable.
      TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131296518);
      if (textView != null) {
         return new CameraZoomHolder(26, (ConstraintLayout) view, textView);
      } else {
         String resourceName = view.getResources().getResourceName(2131296518);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   /**
    * The second null check inside the lock ensures only one instance is made when two threads both
    * pass the first check.
    */
   public static CameraZoomHolder getInstance() {
      if (instance == null) {
         synchronized (CameraZoomHolder.class) {
            if (instance == null) {
               instance = new CameraZoomHolder(0);
            }
         }
      }

      return instance;
   }

   public static CameraZoomHolder inflate(LayoutInflater inflater, ViewGroup parent) {
      // Inflated without attaching to the parent, so the caller decides where the view is added.
      View view = inflater.inflate(2131493033, parent, false);
      TextInputEditText editText = (TextInputEditText) ViewFinder.findChildViewById(view, 2131297119);
      if (editText != null) {
         // The input layout must be present, but only the edit text is kept in state, with the
         // root in source and type 16.
         if ((TextInputLayout) ViewFinder.findChildViewById(view, 2131297120) != null) {
            return new CameraZoomHolder(16, (ConstraintLayout) view, editText);
         } else {
            String resourceName = view.getResources().getResourceName(2131297120);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      } else {
         String resourceName = view.getResources().getResourceName(2131297119);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   /**
    * Result handler whose behaviour depends on type: 6 and 8 finish an app action, 17 passes a
    * surface output on, and all other types treat data as a Boolean for a cloud ID change.
    */
   @Override
   public void onSuccess(Object data) {
      switch (this.type) {
         case 6: {
            Void result = (Void) data;
            AppDetailActivity activity = (AppDetailActivity) this.state;
            int appType = AppDetailActivity.APP_TYPE_INDEPENDENT_APP;
            activity.dismissProgress();
            AppData appData = (AppData) this.source;
            // Marks the app with status 1 before rebinding, so the redrawn screen shows the new
            // status; the view model refresh runs only when a view model exists.
            appData.setStatus(1);
            activity.bindAppData(appData);
            AppDetailActivityViewModel viewModel = activity.viewModel;
            if (viewModel != null) {
               viewModel.refresh();
            }
            break;
         }
         case 8: {
            Void result = (Void) data;
            BaseAppListFragment fragment = (BaseAppListFragment) this.state;
            // Loading is turned off before the status update, and the update is skipped when the
            // fragment has no loader.
            fragment.setLoading(false);
            BaseAppListViewModel loader = fragment.loader;
            if (loader != null) {
               loader.updateStatus((AppData) this.source, 1);
            }
            break;
         }
         case 17: {
            SurfaceOutputEntry output = (SurfaceOutputEntry) data;
            // The getClass call makes a null output throw before the processor is reached.
            output.getClass();

            try {
               ((Attachable) ((SurfaceProcessorHolder) this.state).processor).detach(output);
            } catch (ProcessingException e) {
               Logger2.error("DualSurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", e);
            }
            break;
         }
         default: {
            Boolean success = (Boolean) data;
            AdmHelper admHelper = (AdmHelper) this.state;
            // On false, error code 50084 is shown to the helper's owner and no request is sent.
            if (!success) {
               ViewInflater.showError(50084, null, admHelper.owner);
            } else {
               ServiceHelper helper = admHelper.helper;
               String cloudId = (String) this.source;
               TaggedHolder callback = new TaggedHolder(21, this);
               helper.getClass();
               // The ID must be 3 to 32 characters long and pass CloudIdValidator; for example a
               // 2-character ID goes straight to error 5041 on the callback without any network
               // call.
               if (cloudId.length() >= 3 && cloudId.length() <= 32 && CloudIdValidator.isValid(cloudId)) {
                  ServiceHelper reviveHelper = LoginSession.reviveHelper;
                  CloudIdService service = (CloudIdService) ViewInflater.createService(reviveHelper, CloudIdService.class, null);
                  // The service is created from the revive helper, the helper is prepared, and
                  // then the call runs with the current session token; the callback wraps this
                  // holder with tag 21.
                  reviveHelper.prepare();
                  service.call("set_cloud_id", LoginSession.getSessionToken(), cloudId)
                     .enqueue(new MonitorHoldersKt(callback, callback, 6));
               } else {
                  callback.onError(5041, LoginErrors.getMessage(5041));
               }
            }
            break;
         }
      }
   }

   @Override
   public ApplyResult apply() {
      return ((androidx.compose.ui.layout.f) this.source).f(this.state);
   }

   @Override
   public boolean isSupported() {
      return true;
   }

   /**
    * For type 3 this returns the upper end of the zoom range in state; for other types it returns
    * the camera's maximum digital zoom.
    */
   @Override
   public float getHorizontalPadding() {
      switch (this.type) {
         case 3: {
            Comparable upper = ((Range) this.state).getUpper();
            return ((Number) upper).floatValue();
         }
         default: {
            CameraInfoHolder info = ((CameraInfoWrapper) this.source).info;
            CameraCharacteristics.Key<Float> key = CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM;
            float maxZoom = 1.0F;
            Object fallback = 1.0F;
            // A camera that reports no maximum uses the fallback 1.0, and a zero value is replaced
            // by 1.0 with a warning, so the result is never zero.
            Object value = ((CharacteristicsWrapper) info).get(key);
            Float ratio = (Float) (value != null ? value : fallback);
            float floatValue = ratio;
            // A ratio that is effectively zero is rejected
            if (Math.abs(floatValue) < Math.ulp(Math.abs(floatValue)) * 2.0) {
               if (Logger2.isLoggable(5, "CXCP")) {
                  Log.w("CXCP", "Invalid max zoom ratio of " + ratio + " detected, defaulting to 1.0f");
               }
            } else {
               maxZoom = ratio;
            }

            return maxZoom;
         }
      }
   }

   @Override
   public void cancel() {
   }

   /**
    * For type 3 this returns the lower end of the zoom range; for other types the minimum is fixed
    * at 1.0.
    */
   @Override
   public float getVerticalPadding() {
      switch (this.type) {
         case 3: {
            Comparable lower = ((Range) this.state).getLower();
            return ((Number) lower).floatValue();
         }
         default:
            return 1.0F;
      }
   }

   @Override
   public CompletionResult clearAsync(RequestControlFactory requestControl) {
      switch (this.type) {
         case 3: {
            CaptureRequest.Key[] keys = new CaptureRequest.Key[]{CaptureRequest.CONTROL_ZOOM_RATIO};
            ArrayList list = ListFactory.arrayListOf(keys);
            // On API 34 and above the settings override key is removed too, matching the keys
            // applyAsync may set, so clearing leaves neither behind.
            if (Build.VERSION.SDK_INT >= 34) {
               CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_SETTINGS_OVERRIDE;
               list.add(key);
            }

            return requestControl.removeParameters(list, UseCaseCameraRequestControl$Type.DEFAULT);
         }
         default:
            return requestControl.removeParameters(ListFactory.listOf(CaptureRequest.SCALER_CROP_REGION), UseCaseCameraRequestControl$Type.DEFAULT);
      }
   }

   /**
    * Resets zoom to 1.0, either as a zoom ratio for type 3 or as a crop region covering the active
    * array for other types.
    */
   @Override
   public CompletionResult applyAsync(RequestControlFactory requestControl) {
      switch (this.type) {
         case 3: {
            float minZoom = this.getVerticalPadding();
            // The range must contain 1.0, so a range such as 2.0 to 8.0 throws
            // IllegalArgumentException before any parameter is set.
            if (!(1.0F <= this.getHorizontalPadding()) || !(minZoom <= 1.0F)) {
               throw new IllegalArgumentException("Failed requirement.");
            }

            Pair[] pairs = new Pair[]{new Pair<>(CaptureRequest.CONTROL_ZOOM_RATIO, 1.0F)};
            // A LinkedHashMap sized for one entry keeps the zoom ratio first; the override entry,
            // when present, is added after it.
            LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(1));
            MapsKt.putAll(map, pairs);
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 34) {
               CameraInfoHolderCompanion companion = CameraInfoHolder.Companion;
               CameraInfoHolder info = ((CameraInfoWrapper) this.source).info;
               companion.getClass();
               if (sdk >= 34) {
                  CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES;
                  int[] overrides = (int[]) ((CharacteristicsWrapper) info).get(key);
                  // The override value 1 is added only if the camera lists it among its available
                  // settings overrides; a null list adds nothing.
                  if (overrides != null && ListUtils2.contains(overrides, 1)) {
                     map.put(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1);
                  }
               }
            }

            return RequestControlFactory.setParameters(requestControl, map);
         }
         default: {
            Rect activeArray = (Rect) this.state;
            if (Math.abs(1.0F) < Math.ulp(Math.abs(1.0F)) * 2.0 && Logger2.isLoggable(5, "CXCP")) {
               Log.w("CXCP", "ZoomCompat: Invalid zoom ratio of 0.0f passed in, defaulting to 1.0f");
            }

            // With a ratio of 1.0 the crop keeps the full size, so for a 4000 by 3000 active array
            // left and top are 0 and the crop is Rect(0, 0, 4000, 3000).
            float cropWidth = (float) activeArray.width() / 1.0F;
            float cropHeight = (float) activeArray.height() / 1.0F;
            float left = ((float) activeArray.width() - cropWidth) / 2.0F;
            float top = ((float) activeArray.height() - cropHeight) / 2.0F;
            Rect crop = new Rect((int) left, (int) top, (int) (left + cropWidth), (int) (top + cropHeight));
            return RequestControlFactory.setParameters(
               requestControl,
               MapsKt.mapOf(new Pair<>(CaptureRequest.SCALER_CROP_REGION, crop))
            );
         }
      }
   }

   /**
    * The level check uses the stored tag in source, but the message is logged under the tag passed
    * in, with the stored prefix added.
    */
   public void logError(String tag, String message, Exception e) {
      if (Log.isLoggable((String) this.source, 6)) {
         Log.e(tag, this.prefixTag(message), e);
      }
   }

   @Override
   public boolean shouldHandle(ObservedRequest request) {
      return true;
   }

   /**
    * When targets is 2 and the failure is a cancellation, only a debug line is written; any other
    * failure is warned with the target set spelled out and the throwable attached.
    */
   @Override
   public void onFailure(Throwable t) {
      int targets = ((SurfaceOutConfig) this.source).targets;
      if (targets == 2 && t instanceof CancellationException) {
         Logger2.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
      } else {
         Logger2.warn("DualSurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + ColorMath.targetsToString(targets), t);
      }
   }

   /**
    * Returns the newest value stored under the key and moves its entry to the front, so entries
    * that were read recently sit nearest the head and removeLast reaches them last.
    */
   public Object get(PoolableKey key) {
      HashMap entries = (HashMap) this.state;
      LinkedEntry entry = (LinkedEntry) entries.get(key);
      // A key not yet present gets a new, empty entry, so the call still moves it to the front but
      // returns null.
      if (entry == null) {
         entry = new LinkedEntry(key);
         entries.put(key, entry);
      } else {
         // The map already holds an entry for this key, so the passed key is offered back and the
         // stored one is kept.
         key.offer();
      }

      // Unlink the entry and move it to the front, right after the head
      LinkedEntry prev = entry.prev;
      // For a new entry this unlink needs prev and next to be non-null already.
      prev.next = entry.next;
      entry.next.prev = prev;
      LinkedEntry head = (LinkedEntry) this.source;
      entry.prev = head;
      entry.next = head.next;
      entry.next.prev = entry;
      entry.prev.next = entry;
      ArrayList values = entry.values;
      int size;
      if (values != null) {
         size = values.size();
      } else {
         size = 0;
      }

      // Values come off the end of the list, so the value added last is returned first.
      if (size > 0) {
         return entry.values.remove(size - 1);
      }

      return null;
   }

   @Override
   public EncodeStrategy getEncodeStrategy(DecodeOptions options) {
      return EncodeStrategy.TRANSFORMED;
   }

   /**
    * Takes the bitmap out of the decoded drawable and wraps it with the pool in source, so the
    * encoder in state can write it to the file.
    */
   @Override
   public boolean encode(Object data, File file, DecodeOptions options) {
      DecodedResource resource = (DecodedResource) data;
      BitmapEncoder encoder = (BitmapEncoder) this.state;
      Bitmap bitmap = ((BitmapDrawable) resource.get()).getBitmap();
      BitmapPool pool = (BitmapPool) this.source;
      return encoder.encode(new BitmapResource(pool, bitmap), file, options);
   }

   /**
    * Reads the indeterminate and progress drawables from the attribute set, tiles bitmap parts
    * with tileify, and sets them on the seek bar in source.
    */
   public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
      AbsSeekBar view = (AbsSeekBar) this.source;
      MetricsRecord attributes = MetricsRecord.obtain(view.getContext(), attrs, PROGRESS_ATTRS, defStyleAttr);
      Drawable indeterminate = attributes.getDrawable(0);
      if (indeterminate != null) {
         // An animated indeterminate drawable is rebuilt frame by frame with each frame tiled and
         // clipped; any other indeterminate drawable is set as it is.
         if (indeterminate instanceof AnimationDrawable) {
            AnimationDrawable original = (AnimationDrawable) indeterminate;
            int frameCount = original.getNumberOfFrames();
            AnimationDrawable tiled = new AnimationDrawable();
            tiled.setOneShot(original.isOneShot());

            for (int i = 0; i < frameCount; ++i) {
               Drawable frame = this.tileify(original.getFrame(i), true);
               // 10000 is the highest drawable level, so each clipped frame shows in full.
               frame.setLevel(10000);
               tiled.addFrame(frame, original.getDuration(i));
            }

            tiled.setLevel(10000);
            indeterminate = tiled;
         }

         view.setIndeterminateDrawable(indeterminate);
      }

      Drawable progress = attributes.getDrawable(1);
      if (progress != null) {
         // The top-level progress drawable is not clipped; inside a layer drawable, only the
         // progress and secondary progress layers get clipped.
         view.setProgressDrawable(this.tileify(progress, false));
      }

      // Both drawables are read before the attributes are recycled, since the attribute object
      // must not be used after recycle.
      attributes.recycle();
   }

   /**
    * Forwards the end of an action mode to the wrapped callback first, then closes the host's
    * context bar and clears its action mode.
    */
   public void onDestroyActionMode(ActionModeBase mode) {
      FontTable table = (FontTable) this.source;
      ((ActionMode.Callback) table.callback).onDestroyActionMode(table.getActionModeWrapper(mode));
      ActionModeHost host = (ActionModeHost) this.state;
      // A pending popup show is removed from the decor view so it cannot run after the mode ends.
      if (host.actionModePopup != null) {
         host.window.getDecorView().removeCallbacks(host.showPopupRunnable);
      }

      if (host.contextView != null) {
         // Any fade still running is cancelled before a new fade to alpha 0 starts and is kept in
         // the host.
         ViewPropertyAnimatorHolder running = host.fadeAnimator;
         if (running != null) {
            running.cancel();
         }

         ViewPropertyAnimatorHolder fade = ViewCompatState.animate(host.contextView);
         fade.alpha(0.0F);
         host.fadeAnimator = fade;
         fade.setListener(new AnimatorCallbacks(2, this));
      }

      // The host's action mode is cleared before insets are requested again and the host is told
      // the mode ended.
      host.actionMode = null;
      ViewGroup subDecor = host.subDecor;
      WeakHashMap registry = ViewCompatState.registry;
      ViewInsetsHelper.requestApplyInsets(subDecor);
      host.onActionModeEnded();
   }

   /**
    * Requests insets again for the sub decor, then passes the mode and menu to the wrapped
    * callback as wrappers.
    */
   public boolean onPrepareActionMode(ActionModeBase mode, Menu menu) {
      ViewGroup subDecor = ((ActionModeHost) this.state).subDecor;
      WeakHashMap registry = ViewCompatState.registry;
      ViewInsetsHelper.requestApplyInsets(subDecor);
      FontTable table = (FontTable) this.source;
      ActionMode.Callback callback = (ActionMode.Callback) table.callback;
      ActionModeAdapter wrapper = table.getActionModeWrapper(mode);
      ArrayMapCache menus = (ArrayMapCache) table.menus;
      // Menu wrappers are cached per menu, so repeated prepare calls for the same menu pass the
      // same wrapper.
      Menu wrappedMenu = (Menu) menus.get(menu);
      if (wrappedMenu == null) {
         wrappedMenu = new WrappedMenu((Context) table.context, (InternalMenu) menu);
         menus.put(menu, wrappedMenu);
      }

      return callback.onPrepareActionMode(wrapper, wrappedMenu);
   }

   /**
    * Opens the camera through the platform manager, using the executor taken from the state
    * object, inside a trace section named after the camera ID.
    */
   public void openCamera(String cameraId, CameraDevice.StateCallback callback) throws CameraAccessException {
      CameraManager manager = (CameraManager) ((CameraManagerWrapper) this.source).get();
      String section = CameraIdValue.describe(cameraId) + "#openCamera";
      try {
         Trace.beginSection(section);
         // A missing manager throws here, and the finally block still closes the trace section.
         Objects.requireNonNull(manager);
         Executor executor = (Executor) ((androidx.camera.camera2.pipe.core.c) this.state).h.getValue();
         manager.openCamera(cameraId, executor, callback);
      } finally {
         Trace.endSection();
      }
   }

   /**
    * Appends a value under the key; a new key gets an entry linked at the back, so unread keys are
    * the first that removeLast drains.
    */
   public void put(PoolableKey key, Object value) {
      HashMap entries = (HashMap) this.state;
      LinkedEntry entry = (LinkedEntry) entries.get(key);
      if (entry == null) {
         entry = new LinkedEntry(key);
         entry.prev = entry;
         // Link the new entry at the back, right before the head
         LinkedEntry head = (LinkedEntry) this.source;
         entry.prev = head.prev;
         entry.next = head;
         head.prev = entry;
         entry.prev.next = entry;
         entries.put(key, entry);
      } else {
         key.offer();
      }

      // The value list is made on first use, since entries created by get have none until put is
      // called.
      if (entry.values == null) {
         entry.values = new ArrayList<>();
      }

      entry.values.add(value);
   }

   /**
    * For type 23, prints each entry from front to back as key and value count, for example
    * GroupedLinkedMap( {a:2}, {b:0} ).
    */
   @Override
   public String toString() {
      switch (this.type) {
         case 23: {
            StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
            LinkedEntry head = (LinkedEntry) this.source;
            LinkedEntry current = head.next;
            boolean hasEntries = false;
            // The sentinel head marks the end of the circular list, so the walk stops on reaching
            // it.
            while (!current.equals(head)) {
               builder.append('{');
               builder.append(current.key);
               builder.append(':');
               ArrayList values = current.values;
               builder.append(values != null ? values.size() : 0);
               builder.append("}, ");
               current = current.next;
               hasEntries = true;
            }

            // Removes the trailing ", " after the last entry; with no entries the result is
            // GroupedLinkedMap(  ) with two spaces.
            if (hasEntries) {
               builder.delete(builder.length() - 2, builder.length());
            }

            return builder.append(" )").toString();
         }
         default:
            return super.toString();
      }
   }

   /**
    * Returns a value from the back of the list; an empty entry found on the way is unlinked,
    * dropped from the map and its key offered, until a value is found or the head is reached.
    */
   public Object removeLast() {
      LinkedEntry head = (LinkedEntry) this.source;
      LinkedEntry last = head.prev;
      while (true) {
         boolean atHead = last.equals(head);
         Object key = last.key;
         Object removed = null;
         if (atHead) {
            return null;
         }

         ArrayList values = last.values;
         int size;
         if (values != null) {
            size = values.size();
         } else {
            size = 0;
         }

         if (size > 0) {
            removed = last.values.remove(size - 1);
         }

         // A stored null value is treated like an empty entry, so that entry is removed and the
         // search moves on.
         if (removed != null) {
            return removed;
         }

         // Drop the empty entry and continue with the one before it
         LinkedEntry prev = last.prev;
         prev.next = last.next;
         last.next.prev = prev;
         ((HashMap) this.state).remove(key);
         ((PoolableKey) key).offer();
         // The removed entry still points to its old predecessor, so the walk continues toward the
         // front; when there is nothing left it reaches the head and returns null.
         last = last.prev;
      }
   }

   public void clear() {
      // Clearing state before the call means only the first of several calls reaches the source
      // object.
      if (this.state != null) {
         this.state = null;
         ((androidx.compose.foundation.a) this.source).N0(true);
      }
   }

   /**
    * Rebuilds a drawable so that bitmap parts become repeating rounded shapes; layer drawables are
    * handled layer by layer, and other drawables are returned as they are.
    */
   public Drawable tileify(Drawable drawable, boolean clip) {
      // Wrapping drawables are returned as they are.
      if (drawable instanceof WrappingDrawable) {
         ((WrappingDrawableImpl) (WrappingDrawable) drawable).getClass();
      } else {
         if (drawable instanceof LayerDrawable) {
            LayerDrawable original = (LayerDrawable) drawable;
            int layerCount = original.getNumberOfLayers();
            Drawable[] layers = new Drawable[layerCount];

            for (int i = 0; i < layerCount; ++i) {
               int id = original.getId(i);
               // Each layer is tiled recursively, and only layers with the progress or secondary
               // progress ID are clipped.
               layers[i] = this.tileify(original.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }

            LayerDrawable tiled = new LayerDrawable(layers);

            // Copies each layer's ID, gravity, size and insets so the rebuilt drawable lays out
            // like the original.
            for (int i = 0; i < layerCount; ++i) {
               tiled.setId(i, original.getId(i));
               tiled.setLayerGravity(i, original.getLayerGravity(i));
               tiled.setLayerWidth(i, original.getLayerWidth(i));
               tiled.setLayerHeight(i, original.getLayerHeight(i));
               tiled.setLayerInsetLeft(i, original.getLayerInsetLeft(i));
               tiled.setLayerInsetRight(i, original.getLayerInsetRight(i));
               tiled.setLayerInsetTop(i, original.getLayerInsetTop(i));
               tiled.setLayerInsetBottom(i, original.getLayerInsetBottom(i));
               tiled.setLayerInsetStart(i, original.getLayerInsetStart(i));
               tiled.setLayerInsetEnd(i, original.getLayerInsetEnd(i));
            }

            return tiled;
         }

         if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap seen is kept in state; later bitmaps do not replace it.
            if (this.state == null) {
               this.state = bitmap;
            }

            // Eight values give each of the four corners an x and y radius of 5.
            float[] radii = new float[]{5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
            // The bitmap repeats horizontally and clamps vertically, and the original color filter
            // is carried over to the shape's paint.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(shader);
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // When clipping is asked for, the shape is wrapped in a ClipDrawable so the drawable's
            // level controls how much is shown.
            if (clip) {
               return new ClipDrawable(shapeDrawable, 3, 1);
            }

            return shapeDrawable;
         }
      }

      return drawable;
   }

   /**
    * For example, prefix "Cam: " and message "open" give "Cam: open"; with no prefix the message
    * is returned unchanged.
    */
   public String prefixTag(String message) {
      String prefix = (String) this.state;
      String result;
      if (prefix == null) {
         result = message;
      } else {
         result = prefix.concat(message);
      }

      return result;
   }

   /**
    * Error handler: type 6 reports on the activity, type 8 on the fragment, and any other type
    * shows the error to the AdmHelper owner.
    */
   @Override
   public void onError(int code, String message) {
      switch (this.type) {
         case 6: {
            AppDetailActivity activity = (AppDetailActivity) this.state;
            int appType = AppDetailActivity.APP_TYPE_INDEPENDENT_APP;
            activity.dismissProgress();
            // Codes 9301 and 9303 show confirm dialogs and 9302 an alert; 9301 puts the message on
            // its own line inside the dialog text, and other codes go to the activity's general
            // error display.
            if (code == 9301) {
               String text = activity.getString(2131886488, "\n" + message + "\n");
               AlertDialogs.showConfirm(
                  activity,
                  activity.getString(2131888807),
                  true,
                  text,
                  activity.getString(2131886253),
                  activity.getString(2131886260),
                  new DialogAction(6),
                  new AppDetailDialogAction(this, 0)
               );
            } else if (code == 9302) {
               AlertDialogs.showAlert(
                  activity, activity.getString(2131888808), activity.getString(2131887804), new DialogAction(3), new AppDetailActivityAction(activity, 0)
               );
            } else if (code == 9303) {
               AlertDialogs.showConfirm(
                  activity,
                  activity.getString(2131888807),
                  true,
                  activity.getString(2131886507),
                  activity.getString(2131886258),
                  activity.getString(2131886267),
                  new DialogAction(7),
                  new AppDetailDialogAction(this, 1)
               );
            } else {
               activity.showError(code, message);
            }
            break;
         }
         case 8: {
            AppData appData = (AppData) this.source;
            BaseAppListFragment fragment = (BaseAppListFragment) this.state;
            // Loading is turned off before any dialog, so the indicator stops even when no dialog
            // is shown.
            fragment.setLoading(false);
            if (code == 9301) {
               // Each dialog is shown only when the fragment still has an activity and its further
               // check passes; otherwise the error is dropped silently.
               if (fragment.getActivity() != null && fragment.G()) {
                  DialogHelper.showMessage(fragment.getActivity(), message, new AppListAction(fragment, appData, 0));
               }
            } else if (code == 9302) {
               if (fragment.getActivity() != null && fragment.G()) {
                  FragmentActivity activity = fragment.getActivity();
                  FragmentAction action = new FragmentAction(9, fragment);
                  AlertDialogs.showAlert(activity, activity.getString(2131888808), activity.getString(2131887804), new CancelClickListener(10), new ClickAdapter(6, action));
               }
            } else if (code == 9303) {
               if (fragment.getActivity() != null && fragment.G()) {
                  FragmentActivity activity = fragment.getActivity();
                  AppListAction action = new AppListAction(fragment, appData, 2);
                  AlertDialogs.showConfirm(
                     activity,
                     activity.getString(2131888807),
                     true,
                     activity.getString(2131886507),
                     activity.getString(2131886258),
                     activity.getString(2131886267),
                     new CancelClickListener(10),
                     new ClickAdapter(8, action)
                  );
               }
            } else {
               fragment.handleError(code, message);
            }
            break;
         }
         default:
            // Any other type shows the code and message to the owner of the AdmHelper in state.
            ViewInflater.showError(code, message, ((AdmHelper) this.state).owner);
      }
   }
}
