/*
 * Routes many unrelated callback interfaces to one wrapped target object. kind is fixed at
 * construction. Methods shared by several kinds switch on it to decide how to cast target, and
 * single-purpose methods cast target directly. Successful request results are wrapped with
 * ResultFactory.success and posted to the matching view model's result holder, and onError sends
 * codes through ViewInflater.postError to that same holder. A handler must be built with the kind
 * and target its caller expects, because a mismatch only shows up as a ClassCastException when a
 * method runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.velveza.aimaster.adm.appcentral.bean.AppCentralSetting;
import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.adm.settings.bean.EnergyControlSetting;
import com.velveza.aimaster.main.pretask.ExternalDeviceHintTask;
import com.velveza.aimaster.main.pretask.OverviewHintTask;
import com.velveza.libraryasustorlogin.ui.kt.EditServerActivity;
import com.velveza.libraryasustorqrscanner.repository.QRScannerRepoImpl;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DelegatingHandler implements ListUpdateListener, ResponseCallback, ResourceTransformer, ConfigSource, EventCallback, SyncStatusListener, CompleterAttacher, DimensionAdjuster, FlingTarget, UpdateListener, CallbackContract, com.velveza.libraryasustorlogin.share.ShareDatabaseHelper.MoveDoneCallback {
    // Selects which kind of target this handler wraps.
    public final int kind;
    /**
     * The wrapped object. Every cast in this class assumes the type that goes with kind, and the
     * int-only constructor leaves it null unless kind is 19.
     */
    public Object target;

    public DelegatingHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind 0 with a HashMap target. Every entry is stored under its own type, so the map holds one
     * serializer for each type in the set.
     */
    public DelegatingHandler(Set set) {
        this.kind = 0;
        this.target = new HashMap<>();
        for (SerializerEntry entry : (Set<SerializerEntry>) set) {
            HashMap map = (HashMap) this.target;
            // When two entries share a type, the serializer of the last one iterated wins, because
            // HashMap.put replaces the earlier value.
            map.put(entry.type, entry.serializer);
        }
    }

    public DelegatingHandler(KeyTypeHandler handler, Class primitiveClass) {
        this.kind = 21;
        // The primitive class must be a key of the handler's primitive factories or be Void.
        // Otherwise construction throws IllegalArgumentException and target is never set.
        if (!((Map) handler.primitiveFactories).keySet().contains(primitiveClass) && !Void.class.equals(primitiveClass)) {
            throw new IllegalArgumentException(StringConcat.concat("Given internalKeyMananger ", handler.toString(),
                    " does not support primitive class ", primitiveClass.getName()));
        }
        this.target = handler;
    }

    public DelegatingHandler(AppConfig config) {
        this.kind = 6;
        NullChecks.checkParameter(config, "config");
        this.target = config;
    }

    public DelegatingHandler(ConstraintLayout layout, RadioGroup radioGroup, AppCompatRadioButton radioButton) {
        this.kind = 11;
        this.target = radioGroup;
    }

    public DelegatingHandler(QRScannerRepoImpl qRScannerRepoImpl) {
        this.kind = 29;
        NullChecks.checkParameter(qRScannerRepoImpl, "repo");
        this.target = qRScannerRepoImpl;
    }

    /**
     * update() later takes this KindedCallback's target and casts it to EditServerActivity, so the
     * context passed here has to be that activity.
     */
    public DelegatingHandler(Context context) {
        this.kind = 20;
        this.target = new KindedCallback(20, context);
    }

    public DelegatingHandler(int kind) {
        this.kind = kind;
        // Only kind 19 gets a fresh ArrayList. Every other kind starts with a null target, which
        // callers must assign before any method uses it.
        if (kind != 19) {
            return;
        }
        this.target = new ArrayList<>();
    }

    @Override
    public void onConfirm() {
        // Kind 14 confirms the external-device hint, and every other kind treats target as the
        // overview hint task.
        switch (this.kind) {
            case 14:
                EventCallbackDefaults.onConfirm((ExternalDeviceHintTask) this.target);
                return;
            default:
                EventCallbackDefaults.onConfirm((OverviewHintTask) this.target);
                return;
        }
    }

    @Override
    public boolean startFling(float velocity) {
        // Zero velocity starts no fling and returns false. Otherwise any running fling is aborted
        // first, so the new one, truncated to an int, starts from rest.
        if (velocity == 0.0f) {
            return false;
        }
        stopFling();
        ((NestedScrollView) this.target).j((int) velocity);
        return true;
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        ((androidx.recyclerview.widget.g) this.target).c.d(position, count, payload);
    }

    @Override
    public float getScrollFactor() {
        return -((NestedScrollView) this.target).getVerticalScrollFactorCompat();
    }

    @Override
    public void stopFling() {
        ((NestedScrollView) this.target).g.abortAnimation();
    }

    public ValueState getOrCreateFuture() {
        EmojiManager manager = EmojiManager.getInstance();
        // Load state 1 yields a ComposeState that already holds true. Otherwise a state starting
        // at false is returned at once, and a LoadStateCallback holding that state and this
        // handler is registered with the manager to act when initialization completes.
        if (manager.getLoadState() == 1) {
            return new ComposeState(true);
        }
        ValueSetter state = androidx.compose.runtime.f.g(Boolean.FALSE);
        manager.registerInitCallback(new LoadStateCallback(state, this));
        return state;
    }

    /**
     * Creates a new key from a serialized key format. The manager's factory parses the format,
     * validates it and generates the key, which is then serialized and packed into a
     * KeyDataMessage with the manager's type URL and key material type. A malformed format becomes
     * a GeneralSecurityException with the protobuf error as its cause.
     */
    public KeyDataMessage createKeyset(ByteString byteString) throws GeneralSecurityException {
        KeyTypeHandler handler = (KeyTypeHandler) this.target;
        try {
            BaseRenderer factory = handler.keyFactory();
            ProtoMessage format = factory.parseKeyFormat(byteString);
            factory.validateKeyFormat(format);
            ProtoMessage key = factory.createKey(format);
            KeyDataBuilder builder = KeyDataMessage.newBuilder();
            String typeUrl = handler.getKeyType();
            // copyOnWrite precedes each setter on builder.instance, as protobuf-lite builders
            // require before their message is mutated. The same pair repeats for value and for key
            // material type.
            builder.copyOnWrite();
            KeyDataMessage.setTypeUrl((KeyDataMessage) builder.instance, typeUrl);
            com.google.crypto.tink.shaded.protobuf.a message = (com.google.crypto.tink.shaded.protobuf.a) key;
            // Serialize the generated key into a ByteString.
            ByteString value;
            // An IOException while serializing becomes a RuntimeException, not the
            // GeneralSecurityException used for bad formats.
            try {
                int size = ((com.google.crypto.tink.shaded.protobuf.i) message).a(null);
                com.google.crypto.tink.shaded.protobuf.b codedBuilder = new com.google.crypto.tink.shaded.protobuf.b(size);
                com.google.crypto.tink.shaded.protobuf.h output = codedBuilder.a;
                ((com.google.crypto.tink.shaded.protobuf.i) message).v(output);
                value = codedBuilder.a();
            } catch (IOException e) {
                throw new RuntimeException(message.d("ByteString"), e);
            }
            builder.copyOnWrite();
            KeyDataMessage.setValue((KeyDataMessage) builder.instance, value);
            KeyData.KeyMaterialType keyDataKeyType = handler.keyMaterialType();
            builder.copyOnWrite();
            KeyDataMessage.setKeyMaterialType((KeyDataMessage) builder.instance, keyDataKeyType);
            return (KeyDataMessage) builder.build();
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }

    /**
     * Appends one page to the model's accumulated items and posts a copy, so observers hold a
     * snapshot that later pages leave unchanged. For example, 20 items already held plus a page of
     * 20 posts a 40-item list, with totalCount set to the total passed in.
     */
    public void onPageLoaded(int total, ArrayList list) {
        FileAccessLogSearchViewModel model = (FileAccessLogSearchViewModel) this.target;
        model.totalCount = total;
        ArrayList items = model.items;
        items.addAll(list);
        ArrayList copy = new ArrayList<>(items);
        model.resultLiveData.post(ResultFactory.success(copy));
        model.loading = false;
    }

    @Override
    public void onSuccess(Object obj) {
        // Kinds 2, 3, 4, 7 and 13 post obj to their view model's result. Kind 17 ignores obj and
        // marks the group id valid. All other kinds treat obj as an ArrayList for an
        // AppPrivilegeViewModel.
        switch (this.kind) {
            case 2: {
                AppCentralSetting setting = (AppCentralSetting) obj;
                ((AppCentralState) this.target).result.post(ResultFactory.success(setting));
                return;
            }
            case 3: {
                AppData data = (AppData) obj;
                ((AppDetailViewModel) this.target).result.post(ResultFactory.success(data));
                return;
            }
            case 4: {
                // Kind 4 posts a new ArrayList copy, so later changes to the caller's list do not
                // reach observers.
                List list = (List) obj;
                ((BaseAppListViewModel) this.target).result.post(ResultFactory.success(new ArrayList<>(list)));
                return;
            }
            case 7: {
                String text = (String) obj;
                ((TextResultViewModel) this.target).result.post(ResultFactory.success(text));
                return;
            }
            case 13: {
                EnergyControlSetting setting = (EnergyControlSetting) obj;
                ((EnergyControlViewModel) this.target).result.post(ResultFactory.success(setting));
                return;
            }
            case 17:
                ((GroupCreateFragment) this.target).gidValid = true;
                return;
            default: {
                ArrayList list = (ArrayList) obj;
                ((AppPrivilegeViewModel) this.target).result.post(ResultFactory.success(list));
                return;
            }
        }
    }

    /**
     * Called by MainThreadTask kind 1, posted when the old server list has been
     * moved: kind 22 is the launcher's wait for that move, which then opens login.
     */
    @Override
    public void moveDone() {
        ((com.velveza.aimaster.LauncherActivity) this.target).openLogin();
    }

    @Override
    public void update() {
        // Expects the KindedCallback built by the Context constructor. Result code -1 is
        // Activity.RESULT_OK, and it is set before the activity finishes.
        Activity activity = (EditServerActivity) ((KindedCallback) this.target).target;
        activity.setResult(-1);
        activity.finish();
    }

    @Override
    public DecodedResource transform(DecodedResource resource, DecodeOptions options) {
        Resources resources = (Resources) this.target;
        // A null resource passes through as null instead of being wrapped.
        if (resource == null) {
            return null;
        }
        return new BitmapDrawableHolder(resources, resource);
    }

    @Override
    public void deliver(String str) {
        SyncUriObserver syncUriObserver = (SyncUriObserver) this.target;
        // The value "noDefine" is ignored entirely. Any other value sends the sync-changed
        // broadcast when a context is present, and "enable" also runs onSyncEnabled after the
        // broadcast.
        if (str.equals("noDefine")) {
            return;
        }
        Context context = syncUriObserver.context;
        if (context != null) {
            context.sendBroadcast(new Intent("BROADCAST_ACTION_SYNC_CHANGED"));
        }
        if (str.equals("enable")) {
            SyncUriObserver.onSyncEnabled(syncUriObserver);
        }
    }

    @Override
    public AppConfig getConfig() {
        return (AppConfig) this.target;
    }

    @Override
    public void onInserted(int position, int count) {
        ((androidx.recyclerview.widget.g) this.target).c.c(position, count);
    }

    @Override
    public Object attach(androidx.concurrent.futures.b completer) {
        // A completer may be attached only once; a second call fails the state check before
        // anything is overwritten. The returned string labels the holder.
        StateChecks.checkState("The result can only set once!", ((ViewModelHolder) this.target).completer == null);
        ((ViewModelHolder) this.target).completer = completer;
        return "FutureChain[" + ((ViewModelHolder) this.target) + "]";
    }

    @Override
    public void onNeverShowAgain() {
        // Kind 14 clears the external-device eject hint flag, and other kinds clear the overview
        // hint flag. apply() saves asynchronously.
        switch (this.kind) {
            case 14:
                ((SharedPreferences) PreferenceStore.getInstance().preferences).edit().putBoolean("ADM_EJECT_EXTERNAL_DEVICES", false).apply();
                return;
            default:
                ((SharedPreferences) PreferenceStore.getInstance().preferences).edit().putBoolean("ADM_OVERVIEW", false).apply();
                return;
        }
    }

    @Override
    public void onRemoved(int position, int count) {
        ((androidx.recyclerview.widget.g) this.target).c.e(position, count);
    }

    @Override
    public Dimension adjust(Dimension dimension) {
        // Fixed dimensions pass through unchanged. Any other dimension is wrapped with the negated
        // bottom-sheet offset, so an offset of 120 wraps it with -120.
        if (dimension instanceof FixedDimension) {
            return dimension;
        }
        return new OffsetDimension(-((BottomSheetState) this.target).getOffset(), dimension);
    }

    @Override
    public void onError(int code, String message) {
        // Kinds 2, 3, 4 and 7 post to the same holders that onSuccess uses. Kind 15 also clears
        // loading. Kind 17 clears gidValid and shows a toast only while r() is non-null. The
        // default posts to an AppPrivilegeViewModel.
        switch (this.kind) {
            case 2:
                ViewInflater.postError(code, message, ((AppCentralState) this.target).result);
                return;
            case 3:
                ViewInflater.postError(code, message, ((AppDetailViewModel) this.target).result);
                return;
            case 4:
                ViewInflater.postError(code, message, ((BaseAppListViewModel) this.target).result);
                return;
            case 7:
                ViewInflater.postError(code, message, ((TextResultViewModel) this.target).result);
                return;
            case 13:
                // Only 5006 is rewritten, to 5005; any other code is posted unchanged.
                ViewInflater.postError(code == 5006 ? 5005 : code, message, ((EnergyControlViewModel) this.target).result);
                return;
            case 15: {
                FileAccessLogSearchViewModel fileAccessLogSearchViewModel = (FileAccessLogSearchViewModel) this.target;
                ViewInflater.postError(code, message, fileAccessLogSearchViewModel.resultLiveData);
                fileAccessLogSearchViewModel.loading = false;
                return;
            }
            case 17: {
                GroupCreateFragment groupCreateFragment = (GroupCreateFragment) this.target;
                groupCreateFragment.gidValid = false;
                if (groupCreateFragment.r() != null) {
                    Toast.makeText(groupCreateFragment.r(), groupCreateFragment.y(2131886178), 0).show();
                }
                return;
            }
            case 18:
                // Kind 18 posts to the group edit model's saveLoader and turns 5401 into 54016.
                ViewInflater.postError(code == 5401 ? 54016 : code, message, ((GroupEditViewModel) this.target).saveLoader);
                return;
            default:
                ViewInflater.postError(code, message, ((AppPrivilegeViewModel) this.target).result);
                return;
        }
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        ((androidx.recyclerview.widget.g) this.target).c.f(fromPosition, toPosition);
    }
}
