/*
 * Bundles many unrelated callback and adapter roles into one class: an integer role fixed at
 * construction decides what object target holds, and each interface method casts target to the one
 * type it needs. A method whose cast does not match the object in target throws
 * ClassCastException, so each instance should only be handed to the API that matches its role.
 * Among the callbacks, only onSuccess and onError branch on role. Some targets are filled lazily:
 * getCreator loads a remote sign-in button creator on first use, and wakeUp creates its helper
 * when none is present. Two shared instances exist: a lazily created singleton and BUTTON_CREATOR,
 * which createSignInButton uses.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.LoadType;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.settings.BuzzerActivity;
import com.velveza.aimaster.adm.settings.ezconnect.bean.EzConnectSetting;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.google.android.gms.common.internal.zax;
import com.google.android.gms.dynamic.RemoteCreator;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.NoSuchPaddingException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

import retrofit2.HttpException;

public class MultiRoleHandler implements SuccessCallback, ValueFunction, ImagePlane, CompleterResolver, ContentBuilder, TimestampProvider, EngineProvider, InsetsListener, HttpCallback, ErrorCallback {
   /**
    * Written only under the class lock in getInstance. It is volatile so that a thread reading it
    * outside the lock sees the fully built object.
    */
   public static volatile MultiRoleHandler instance;
   /**
    * Fallback info factory for the default constructor branch, used when the reflective lookup of
    * the descriptor factory fails.
    */
   public static final ComponentFactory EMPTY_FACTORY = new ComponentFactory(1);
   /**
    * Shared role 2 instance that starts with no target. getCreator stores the remote button
    * creator in it on first use, so later createSignInButton calls reuse that creator.
    */
   public static final MultiRoleHandler BUTTON_CREATOR = new MultiRoleHandler(2, false);
   /**
    * Fixed at construction. It decides which type target holds and which branch onSuccess and
    * onError take.
    */
   public final int role;
   /**
    * Not final because getCreator and wakeUp assign it lazily. Instances built with the int and
    * boolean constructor start with it null.
    */
   public Object target;

   public MultiRoleHandler(int role, Object target) {
      this.role = role;
      this.target = target;
   }

   /**
    * The flag is ignored, and target stays null until a lazy method such as getCreator or wakeUp
    * sets it.
    */
   public MultiRoleHandler(int role, boolean flag) {
      this.role = role;
   }

   public MultiRoleHandler(boolean initial) {
      this.role = 7;
      // Role 7 wraps a new AtomicBoolean that holds the given initial value.
      this.target = new AtomicBoolean(initial);
   }

   // The role selects which object this instance wraps and how its callbacks behave.
   public MultiRoleHandler(int role) {
      this.role = role;
      switch(role) {
      case 4:
         // The bridge gets a reference back to this handler while the handler is still being
         // constructed.
         this.target = new NodeProviderBridge(this);
         break;
      case 10:
         // Role 10 builds a fresh options bundle and pins its target class, checking first for a
         // conflicting class.
         OptionsBundle wtf = OptionsBundle.create();
         this.target = wtf;
         ConfigOption TARGET_CLASS = TargetOptions.TARGET_CLASS;
         Class clazz = (Class)wtf.retrieveOption(TARGET_CLASS, (Object)null);
         // A null or matching class passes. Any other class stops construction with
         // IllegalArgumentException before anything is written.
         if (clazz != null && !clazz.equals(androidx.camera.core.b.class)) {
            String message = "Invalid target class configuration for " + this + ": " + clazz;
            throw new IllegalArgumentException(message);
         }

         wtf.insertOption(TARGET_CLASS, androidx.camera.core.b.class);
         ConfigOption targetName = TargetOptions.TARGET_NAME;
         // A name is generated only when none is set: the class's canonical name, a dash and a
         // random UUID, so two handlers built this way get distinct names.
         if (wtf.retrieveOption(targetName, (Object)null) == null) {
            wtf.insertOption(targetName, androidx.camera.core.b.class.getCanonicalName() + "-" + UUID.randomUUID());
         }
         break;
      case 11:
         this.target = (CloseCameraDeviceOnCameraGraphCloseQuirk)CameraQuirks.get(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
         break;
      case 14:
         // Role 14 starts with NoSelection as its state. getState reads it and updateState
         // replaces it.
         this.target = StateFlowFactory.create(NoSelection.INSTANCE);
         break;
      case 20:
         this.target = new HashMap();
         break;
      case 22:
         // Role 22 holds the key parameters from which hintFlow later picks the prepend or append
         // hint.
         this.target = new KeyParameters(this);
         break;
      case 28:
         // The third argument true gives access order, so each get moves an entry to the end;
         // initial capacity is 0 and load factor 0.75.
         this.target = new LinkedHashMap(0, 0.75F, true);
         break;
      default:
         // Any role not listed above gets a composite message factory.
         SchemaRegistry registry = SchemaRegistry.INSTANCE;
         InfoFactory reference;
         try {
            // The descriptor-based factory is looked up by name and its static getInstance is
            // invoked reflectively. Any failure, such as the class being absent, falls back to
            // EMPTY_FACTORY.
            Class instance = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
            reference = (InfoFactory)instance.getDeclaredMethod("getInstance", (Class[])null).invoke((Object)null, (Object[])null);
         } catch (Exception e) {
            reference = EMPTY_FACTORY;
         }

         // The composite is given DEFAULT first and the reflected or fallback factory second.
         InfoFactory[] factories = new InfoFactory[]{ComponentFactory.DEFAULT, reference};

         CompositeMessageFactory var_wtf = new CompositeMessageFactory();
         var_wtf.factories = factories;
         Charset DEFAULT_ = TextCharsets.UTF_8;
         this.target = var_wtf;
      }

   }

   public MultiRoleHandler(List callsToExecute) {
      this.role = 16;
      // A null list is rejected here. Otherwise the caller's list itself is stored in target.
      KotlinChecks.checkNotNullParameter(callsToExecute, "callsToExecute");
      this.target = callsToExecute;
   }

   public MultiRoleHandler(ClipData clip, int source) {
      this.role = 13;
      // Role 13 starts a platform content-info builder from the clip and source. setLinkUri,
      // setFlags, setExtras and build then all act on that same builder.
      this.target = ContentInfoHelper.newBuilder(clip, source);
   }

   /**
    * Asks the remote creator for a sign-in button built from the two numbers and unwraps the
    * returned object to a View. Any failure, including one from getCreator, is rethrown with a
    * message that includes w and h.
    */
   public static View createSignInButton(Context context, int w, int h) throws RemoteCreator.RemoteCreatorException {
      MultiRoleHandler multiRoleHandler = MultiRoleHandler.BUTTON_CREATOR;

      try {
         zax buttonOptions = new zax(1, w, h, null);
         // The context goes to the remote call wrapped in a BinderWrapper, and the result is
         // unwrapped the same way.
         BinderWrapper object = new BinderWrapper(context);
         return (View) BinderWrapper.unwrap(((ButtonCreatorProxy) multiRoleHandler.getCreator(context)).createButton(object, buttonOptions));
      }
      catch(Exception exception) {
         throw new RemoteCreator.RemoteCreatorException(ErrorHandler.format(w, h, "Could not get button with size ", " and color "), exception);
      }
   }

   /**
    * Binding fails fast: if the fixed child ID is absent, its resource name is looked up so the
    * NullPointerException message names it. The root is cast to ConstraintLayout, so a different
    * root type throws ClassCastException. The result is a role 24 handler wrapping the found
    * TextView.
    */
   public static MultiRoleHandler bind(View rootView) {
      int id = 2131297831;
      TextView textView = (TextView)ViewLookup.findChildViewById(rootView, id);
      if (textView == null) {
         String resourceName = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         ConstraintLayout layout = (ConstraintLayout) rootView;
         return new MultiRoleHandler(24, textView);
      }
   }

   public static MultiRoleHandler getInstance() {
      // Every call takes the class lock, and only the first one creates the role 0 instance.
      synchronized(MultiRoleHandler.class) {
         if (MultiRoleHandler.instance == null) {
            MultiRoleHandler.instance = new MultiRoleHandler(0, false);
         }
      }

      return MultiRoleHandler.instance;
   }

   @Override
   public void onSuccess(Object value) {
      // Roles 9 and 18 are handled explicitly. Every other role treats target as a
      // GroupListFragment.
      switch (role) {
         case 9: {
            Void void1 = ((java.lang.Void) value);
            BuzzerActivity buzzerActivity = ((BuzzerActivity) target);
            int i = BuzzerActivity.DEFAULT_STATE;
            buzzerActivity.dismissProgress();
            buzzerActivity.finish();
            break;
         }
         case 18: {
            EzConnectSetting ezConnectSetting = ((EzConnectSetting) value);
            EzConnectPresenter ezConnectPresenter = ((EzConnectPresenter) target);
            // A null setting is reported as error 9000 on settingResult instead of being stored.
            if (ezConnectSetting == null) {
               ErrorHandler.setError(9000, null, ezConnectPresenter.settingResult);
            } else {
               // The cloud ID is set before anything is published, so observers of settingResult
               // see it. originalSetting gets its own clone, while setting keeps the loaded
               // object.
               ezConnectSetting.setCloudId(ezConnectPresenter.cloudId);
               ezConnectPresenter.setting = ezConnectSetting;
               ezConnectPresenter.originalSetting = ezConnectSetting.clone();
               ezConnectPresenter.settingResult.setValue(ApiResponse.success(ezConnectPresenter.setting));
               // A setting still in progress also posts a loading response and starts polling.
               if (ezConnectSetting.isInProgress()) {
                  ezConnectPresenter.progressResult.setValue(ApiResponse.loading(ezConnectSetting));
                  ezConnectPresenter.startPolling();
               }
            }

            break;
         }
         default: {
            Void void1 = ((java.lang.Void) value);
            GroupListFragment accessControlFrag = (GroupListFragment) target;
            // Returns before touching any views when the fragment has no host activity.
            if (accessControlFrag.getHostActivity() == null) {
               return;
            }

            if (accessControlFrag.dialog != null && accessControlFrag.dialog.isShowing()) {
               accessControlFrag.dialog.dismiss();
            }

            accessControlFrag.exitEditMode();
            // The view model is created here if missing, because the search text is pushed to it
            // next.
            if (accessControlFrag.viewModel == null) {
               accessControlFrag.initViewModel();
            }

            // A null editable becomes an empty string, so the view model always receives a string.
            String string = (accessControlFrag.searchField.getText() != null) ? (accessControlFrag.searchField.getText().toString()) : "";
            accessControlFrag.viewModel.setValue(string);

            break;
         }
      }
   }

   @Override
   public Object apply(Object error) {
      // The argument is ignored. An override target, when present, wins over the launcher's
      // default target, and its config URI is returned.
      IntentLauncher launcher = ((IntentLauncher) this.target);
      LaunchTarget overrideTarget = launcher.overrideTarget;
      if (overrideTarget != null) {
         return overrideTarget.config.uri;
      }
      return launcher.getDefaultTarget().uri;
   }

   /**
    * For the Image.Plane role, getBuffer, getRowStride and getPixelStride each delegate straight
    * to the wrapped plane.
    */
   @Override
   public ByteBuffer getBuffer() {
      return ((Image.Plane)this.target).getBuffer();
   }

   @Override
   public ContentPayload build() {
      // The platform builder's result is wrapped twice: first in the impl, then in the payload
      // type callers use.
      return new ContentPayload(new ContentPayloadImpl(((ContentInfo.Builder)this.target).build()));
   }

   @Override
   public int getRowStride() {
      return ((Image.Plane)this.target).getRowStride();
   }

   // 16L marks an unspecified value, so the next source is consulted.
   @Override
   public long getTimestamp() {
      // Three sources are checked in order: the event source, then the TimeHolder composition
      // local, then the ColorValue local. For example, a source value of 16 with a holder value of
      // 42 returns 42. The last read is returned as is, without the 16L test.
      InputReader events = ((InputReader) this.target);
      long a1 = events.source.getTimestamp();
      if (a1 != 16L) {
         return a1;
      }
      TimeHolder holder = (TimeHolder) ComposeUtilsKt.readCompositionLocal(events, LocalRegistry.KEY);
      if (holder != null) {
         long val = holder.value;
         if (val != 16L) {
            return val;
         }
      }
      return ((ColorValue) ComposeUtilsKt.readCompositionLocal(events, ColorLocal.KEY)).value;
   }

   @Override
   public int getPixelStride() {
      return ((Image.Plane)this.target).getPixelStride();
   }

   @Override
   public void setLinkUri(Uri uri) {
      ContentInfoHelper.setLinkUri((ContentInfo.Builder)this.target, uri);
   }

   @Override
   public void setFlags(int flags) {
      ContentInfoHelper.setFlags((ContentInfo.Builder)this.target, flags);
   }

   /**
    * Does nothing, so extra data requests leave info unchanged.
    */
   public void addExtraDataToNodeInfo(int virtualViewId, NodeInfo info, String extraDataKey, Bundle arguments) {
   }

   @Override
   public void onResponse(HttpCall call, HttpResponse response) {
      ContinuationHandle continuation = (ContinuationHandle) this.target;
      // A successful raw response resumes the continuation with the body as is. Otherwise it
      // resumes with a failure wrapping an HttpException built from the whole response.
      if (response.rawResponse.successful) {
         continuation.resumeWith(response.body);
         return;
      }
      continuation.resumeWith(ResultKt.createFailure(new HttpException(response)));
   }

   public void onFontRetrieved(Typeface typeface) {
      TypefaceHolder holder = (TypefaceHolder) target;
      // The pending flag is cleared only when update reports true.
      if (holder.update(typeface)) {
         holder.setPending(false);
      }
   }

   // Tries the preferred security providers first, then falls back to the default one.
   @Override
   public Object getInstance(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
      cipherReflection engine = (cipherReflection) this.target;
      String[] providerNames = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL"};
      ArrayList providers = new ArrayList();
      int index = 0;

      // Providers not installed on the device are skipped, so the list holds zero to two entries
      // in the order given.
      for (int i = 0; i < 2; ++i) {
         Provider provider = Security.getProvider(providerNames[i]);
         if (provider != null) {
            providers.add(provider);
         }
      }

      int size = providers.size();
      Exception firstError = null;
      // Each provider is tried in turn, and the first instance obtained is returned. Exceptions
      // only move the loop on. For example, with only AndroidOpenSSL installed, one attempt is
      // made, and if it throws, the null-provider call below runs.
      while (index < size) {
         Object next = providers.get(index);
         index++;
         Provider provider = (Provider) next;
         try {
            return engine.getInstance(algorithm, provider);
         } catch (Exception e) {
            if (firstError == null) {
               firstError = e;
            }
         }
      }

      return engine.getInstance(algorithm, (Provider)null);
   }

   @Override
   public void onFailure(HttpCall call, Throwable exception) {
      ((ContinuationHandle)this.target).resumeWith(ResultKt.createFailure(exception));
   }

   @Override
   public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
      CompositeFuture future = ((CompositeFuture) this.target);
      // Only one completer may be attached; a second call fails this check before anything is
      // overwritten. The returned string serves as the future's debug tag for
      // CallbackToFutureAdapter.
      Require.checkState("The result can only set once!", (future.completer == null));
      future.completer = completer;
      return "ListFuture[" + this + "]";
   }

   @Override
   public WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
      // result stays the incoming insets unless the top inset has to change.
      WindowInsetsState result = insets;
      int originalTop = insets.getSystemWindowInsetTop();
      DecorDelegate delegate = (DecorDelegate) this.target;
      Context context = delegate.context;
      // newTop starts equal to originalTop. It drops to 0 only when a status guard exists and
      // action mode does not overlay the content.
      int newTop = insets.getSystemWindowInsetTop();
      View actionModeView = delegate.actionModeView;
      boolean showStatusGuard;
      // Margins are adjusted only when an action mode view with margin layout parameters exists.
      // Otherwise the guard is hidden.
      if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
         ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
         boolean shown = delegate.actionModeView.isShown();
         boolean needsUpdate;
         if (shown) {
            // The two scratch rects are allocated on first use and reused on later inset passes.
            if (delegate.tempRect1 == null) {
               delegate.tempRect1 = new Rect();
               delegate.tempRect2 = new Rect();
            }
            Rect rect = delegate.tempRect1;
            Rect outRect = delegate.tempRect2;
            rect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            // rect carries the current system window insets into the call. Its top, left and right
            // afterwards become the action mode view's margins.
            ViewFitting.computeFitSystemWindows(delegate.subDecor, rect, outRect);
            int top = rect.top;
            int left = rect.left;
            int right = rect.right;
            ViewGroup subDecor = delegate.subDecor;
            WeakHashMap viewMap = ViewRegistry.VIEW_MAP;
            WindowInsetsState rootInsets = RootInsets.get(subDecor);
            int leftInset;
            // Without root insets, the guard gets no side margins.
            if (rootInsets == null) {
               leftInset = 0;
            } else {
               leftInset = rootInsets.getSystemWindowInsetLeft();
            }
            int rightInset;
            if (rootInsets == null) {
               rightInset = 0;
            } else {
               rightInset = rootInsets.getSystemWindowInsetRight();
            }
            boolean marginsChanged;
            // For example, a top of 63 against a current top margin of 0 sets all three margins
            // and marks a change.
            if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                    && layoutParams.rightMargin == right) {
               marginsChanged = false;
            } else {
               layoutParams.topMargin = top;
               layoutParams.leftMargin = left;
               layoutParams.rightMargin = right;
               marginsChanged = true;
            }
            // A guard is created only for a positive top when none exists yet. It starts hidden,
            // as tall as the top margin, and uses the root's side insets. Later passes resize an
            // existing guard only when its height or side margins differ.
            if (top > 0 && delegate.statusGuard == null) {
               delegate.statusGuard = new View(context);
               delegate.statusGuard.setVisibility(8);
               FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
               params.leftMargin = leftInset;
               params.rightMargin = rightInset;
               delegate.subDecor.addView(delegate.statusGuard, -1, params);
            } else {
               View guard = delegate.statusGuard;
               if (guard != null) {
                  ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) guard.getLayoutParams();
                  int height = guardParams.height;
                  int topMargin = layoutParams.topMargin;
                  if (height != topMargin || guardParams.leftMargin != leftInset || guardParams.rightMargin != rightInset) {
                     guardParams.height = topMargin;
                     guardParams.leftMargin = leftInset;
                     guardParams.rightMargin = rightInset;
                     delegate.statusGuard.setLayoutParams(guardParams);
                  }
               }
            }
            View guard = delegate.statusGuard;
            boolean hasGuard = guard != null;
            // A color is picked only for a guard that is not currently visible. It chooses the
            // light or dark resource depending on one bit of the window's system UI visibility.
            if (hasGuard && guard.getVisibility() != 0) {
               View statusGuard = delegate.statusGuard;
               statusGuard.setBackgroundColor((statusGuard.getWindowSystemUiVisibility() & 0x2000) != 0
                       ? context.getColor(DecorColors.abc_decor_view_status_guard_light)
                       : context.getColor(DecorColors.abc_decor_view_status_guard));
            }
            // Unless action mode overlays the content, the guard takes the top inset itself, so
            // the top passed on becomes 0.
            if (!delegate.overlayActionMode && hasGuard) {
               newTop = 0;
            }
            showStatusGuard = hasGuard;
            needsUpdate = marginsChanged;
         } else if (layoutParams.topMargin != 0) {
            layoutParams.topMargin = 0;
            showStatusGuard = false;
            needsUpdate = true;
         } else {
            showStatusGuard = false;
            needsUpdate = false;
         }
         // Layout parameters are reapplied only on change, because setting them requests a new
         // layout.
         if (needsUpdate) {
            delegate.actionModeView.setLayoutParams(layoutParams);
         }
      } else {
         showStatusGuard = false;
      }
      View guard = delegate.statusGuard;
      if (guard != null) {
         guard.setVisibility(showStatusGuard ? 0 : 8);
      }
      // A new insets object is built only when the top changed, keeping the other three sides. The
      // builder class follows the SDK level: 34 and up, 31 and up, 30, then older.
      if (originalTop != newTop) {
         int left = insets.getSystemWindowInsetLeft();
         int right = insets.getSystemWindowInsetRight();
         int bottom = insets.getSystemWindowInsetBottom();
         int sdk = Build.VERSION.SDK_INT;
         InsetsBuilder builder;
         if (sdk >= 34) {
            builder = new InsetsBuilderApi34(insets);
         } else if (sdk >= 31) {
            builder = new InsetsBuilderApi31(insets);
         } else if (sdk >= 30) {
            builder = new InsetsBuilderApi30(insets);
         } else {
            builder = new InsetsBuilder(insets);
         }
         builder.setSystemWindowInsets(InsetValues.of(left, newTop, right, bottom));
         result = builder.build();
      }
      WeakHashMap viewMap = ViewRegistry.VIEW_MAP;
      // The final insets go through the view's own inset handling. If that changes them, the
      // changed insets are returned wrapped for this view; otherwise result is returned.
      WindowInsets platformInsets = result.toWindowInsets();
      if (platformInsets != null) {
         WindowInsets applied = ViewInsetsDispatcher.onApplyWindowInsets(view, platformInsets);
         if (!applied.equals(platformInsets)) {
            return WindowInsetsState.wrap(view, applied);
         }
      }
      return result;
   }

   /**
    * Exposes no virtual nodes: createNodeInfo and findFocus return null, and performAction reports
    * false.
    */
   public NodeInfo createNodeInfo(int virtualViewId) {
      return null;
   }

   public NodeInfo findFocus(int focus) {
      return null;
   }

   public DataStoreState getState() {
      // Casts the current value held in target to DataStoreState; for role 14 it starts as
      // NoSelection.
      return (DataStoreState) ((kotlinx.coroutines.flow.d0) this.target).getValue();
   }

   @Override
   public void setExtras(Bundle extras) {
      ContentInfoHelper.setExtras((ContentInfo.Builder)this.target, extras);
   }

   public ButtonCreatorProxy asInterface(IBinder binder) {
      // A null binder gives null. A local interface found under the descriptor is returned
      // directly; otherwise a proxy wraps the binder with that descriptor.
      if (binder == null) {
         return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ISignInButtonCreator");
      if (localInterface instanceof ButtonCreatorProxy) {
         return (ButtonCreatorProxy) localInterface;
      }
      return new ButtonCreatorProxy(binder, "com.google.android.gms.common.internal.ISignInButtonCreator", 0);
   }

   public Object getCreator(Context context) throws RemoteCreator.RemoteCreatorException {
      // Loading runs only while target is null. After the first success, the cached proxy is
      // returned.
      if ((ButtonCreatorProxy) this.target == null) {
         Nulls.checkNotNull(context);
         int versionCode = PlayServicesInfo.VERSION_CODE;
         Context remoteContext = null;
         try {
            // The creator class lives in the Play services package, so a context for that package
            // is created to reach its class loader.
            remoteContext = context.createPackageContext("com.google.android.gms", 3);
         } catch (PackageManager.NameNotFoundException e) {
            // remoteContext stays null and is reported below
         }
         if (remoteContext == null) {
            throw new RemoteCreator.RemoteCreatorException("Could not get remote context.");
         }
         ClassLoader classLoader = remoteContext.getClassLoader();
         try {
            // The loaded class is built with its no-argument constructor and must be an IBinder.
            // asInterface then turns it into the proxy stored in target.
            this.target = asInterface((IBinder) classLoader.loadClass("com.google.android.gms.common.ui.SignInButtonCreatorImpl")
                    .newInstance());
         } catch (ClassNotFoundException e) {
            throw new RemoteCreator.RemoteCreatorException("Could not load creator class.", e);
         } catch (InstantiationException e) {
            throw new RemoteCreator.RemoteCreatorException("Could not instantiate creator.", e);
         } catch (IllegalAccessException e) {
            throw new RemoteCreator.RemoteCreatorException("Could not access creator.", e);
         }
      }
      return (ButtonCreatorProxy) this.target;
   }

   public kotlinx.coroutines.flow.z hintFlow(LoadType type) {
      KeyParameters parameters = (KeyParameters) this.target;
      KotlinChecks.checkNotNullParameter(type, "loadType");
      // With LoadType ordered REFRESH, PREPEND, APPEND, ordinal 1 selects the prepend hint and 2
      // the append hint. REFRESH is rejected.
      int ordinal = type.ordinal();
      if (ordinal != 1) {
         if (ordinal != 2) {
            throw new IllegalArgumentException("invalid load type for hints");
         }
         return ((HintHolder) parameters.appendHint).flow;
      }
      return ((HintHolder) parameters.prependHint).flow;
   }

   public boolean performAction(int virtualViewId, int action, Bundle arguments) {
      return false;
   }

   // Replaces the cached state unless the current one is final or a newer data version.
   public void updateState(DataStoreState newState) {
      KotlinChecks.checkNotNullParameter(newState, "newState");
      kotlinx.coroutines.flow.d0 stateFlow = (kotlinx.coroutines.flow.d0) this.target;
      Object expected;
      DataStoreState next;
      // Each pass reads the current value and decides the next one. continue skips the assignment
      // and jumps to the loop test with next still equal to the read value, so the current state
      // is offered back unchanged. The loop repeats while the call on stateFlow with expected and
      // next returns false.
      do {
         Object value;
         expected = value = stateFlow.getValue();
         next = (DataStoreState) value;
         // A read failure or NoSelection is always replaced by newState.
         if (!(next instanceof ReadFailureState) && !KotlinChecks.areEqual(next, NoSelection.INSTANCE)) {
            if (!(next instanceof DataState)) {
               if (next instanceof FinalState) {
                  continue;
               }
               if (next instanceof UnexpectedState) {
                  throw new IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542");
               }
               throw new NoWhenBranchMatchedException();
            }
            // For example, a current DataState at version 3 stays for a new version of 3, and is
            // replaced by a new version of 4.
            if (newState.version <= ((DataState) next).version) {
               continue;
            }
         }
         next = newState;
      } while (!stateFlow.i(expected, next));
   }

   @Override
   public void onError(int w, String h) {
      // Roles 3, 9 and 18 have their own handling. Any other role treats target as a
      // GroupListFragment.
      switch (role) {
         case 3: {
            SettingsStore store = (SettingsStore) target;
            // Code 5006 is reported as 5005; other codes pass through unchanged.
            if (w == 5006) {
               w = 5005;
            }

            // Code and message are set before report, so the report carries them.
            store.error.setErrorCode(w);
            store.error.setErrorMessage(h);
            store.report();
            return;
         }
         case 9: {
            BaseActivity buzzerActivity = (BuzzerActivity) target;
            int state = BuzzerActivity.DEFAULT_STATE;
            buzzerActivity.showError(w, h);
            break;
         }
         case 18: {
            ErrorHandler.setError(w, h, ((EzConnectPresenter) target).settingResult);
            break;
         }
         default: {
            GroupListFragment groupListFragment = (GroupListFragment) target;
            // Both dismissing the dialog and showing the login error need a host activity, which
            // is checked again after the dismissal.
            if (groupListFragment.getHostActivity() != null) {
               Dialog dialog = groupListFragment.dialog;

               if (dialog != null && dialog.isShowing()) {
                  groupListFragment.dialog.dismiss();
               }
               if (groupListFragment.getHostActivity() != null) {
                  LoginErrors.showLoginError(groupListFragment.getHostActivity(), w, h);
               }
            }
            break;
         }
      }
   }

   public void wakeUp(NasLoginInfoEntity entity) {
      // Wake-up and login are independent. The first runs only when enableWol is exactly "true".
      // The second runs when enableWow parses as true and both the user name and password are
      // non-empty.
      if ("true".equals(entity.getEnableWol())) {
         // The split addresses are handed to a newly started thread, so this call does not wait
         // for it.
         String[] macs = MacAddressUtils.split(entity.getMacArray());
         try {
            if (false) {
               throw (IOException) null;
            }
            new Thread(new TaskRunnable(18, macs)).start();
         } catch (IOException e) {
            e.printStackTrace();
         }
      }
      // The helper is created on the first call and reused afterwards through target.
      if ((RemoteAccessHelper) this.target == null) {
         this.target = new RemoteAccessHelper(15);
      }
      RemoteAccessHelper helper = (RemoteAccessHelper) this.target;
      ResultHandler handler = new ResultHandler(15);
      if (entity.getEnableWow() != null && Boolean.parseBoolean(entity.getEnableWow())) {
         String wowUserName;
         // A null user name or password becomes an empty string, which the check below then skips.
         if (entity.getWowUserName() != null) {
            wowUserName = entity.getWowUserName();
         } else {
            wowUserName = "";
         }
         String wowPwd;
         if (entity.getWowPwd() != null) {
            wowPwd = entity.getWowPwd();
         } else {
            wowPwd = "";
         }
         if (wowUserName != null && !wowUserName.equals("") && wowPwd != null && !wowPwd.equals("")) {
            LoginService service = RemoteAccessHelper.createLoginService();
            HashMap<String, String> map = new HashMap<>();
            map.put("sn", wowUserName);
            // The password is lowercased with the root locale, so the sent value does not
            // depend on the device's locale.
            map.put("password", wowPwd.toLowerCase(Locale.ROOT));
            // The request is queued asynchronously. Its callback gets the helper, the entity and a
            // fresh result handler.
            service.login(map).enqueue(new WowLoginCallback(helper, entity, handler));
         }
      }
   }
}
