/*
 * A multipurpose helper whose behavior depends on the integer tag fixed at construction; value
 * holds the object that tag works on. Each constructor sets tag and value together. The tag-only
 * constructor builds a request list, an ArrayList, an entered value store or a message-info
 * factory chain. Other constructors wrap a CodedOutputStream, an EditText binder or an inflated
 * notification-filter view. The interface and helper methods cast value to the type their tag
 * implies, so calling one on a wrapper built for another tag fails at the cast. parsePathData is
 * static and only borrows a wrapper's float-array value as a growable buffer.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.privilege.AppPrivilegeEditActivity;
import com.velveza.aimaster.adm.settings.notification.adm300.data.NotificationSetting;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.gms.common.ConnectionResult;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.KotlinNullPointerException;
import kotlin.ResultKt;

import retrofit2.HttpException;

public final class TaggedWrapper implements Consumer, ObservableSource, TaskCallback, Converter, Dispatcher, ResultCallback3, ValueCallback {
    public static volatile TaggedWrapper instance;
    public static final SecurityHelper emptyPool = new SecurityHelper(5);
    /**
     * Used as the fallback in the default-tag constructor when the descriptor-based factory can't
     * be obtained reflectively.
     */
    public static final LiteMessageInfoFactory defaultFactory = new LiteMessageInfoFactory(1);
    /**
     * Chooses the branch in onResult and onApiError, and implies what type value holds for every
     * other method.
     */
    public final int tag;
    /**
     * Within this class, only parsePathData reassigns value after construction, when it grows the
     * float buffer.
     */
    public Object value;

    public TaggedWrapper(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }

    /**
     * value starts null here.
     */
    public TaggedWrapper(int tag, boolean flag) {
        this.tag = tag;
    }

    /**
     * Tag 9 wraps the stream, and the stream gets a back-reference to this wrapper; writeMessage
     * passes that reference to the schema so nested writes return through this object.
     */
    public TaggedWrapper(CodedOutputStream output) {
        this.tag = 9;
        Charset charset = Utf8Constants.UTF_8;
        this.value = output;
        output.wrapper = this;
    }

    public TaggedWrapper(int tag) {
        this.tag = tag;
        // Only tags 6, 19 and 24 get dedicated values; every other tag gets the message-info
        // factory chain.
        switch (tag) {
            case 6:
                RequestInfo[] requests = new RequestInfo[16];
                this.value = new ObjectArrayList(0, requests);
                return;
            case 19:
                this.value = new ArrayList(20);
                return;
            case 24:
                ValueStore valueStore = new ValueStore(1);
                this.value = valueStore;
                // A store that is already released is stored as is and never entered.
                if (valueStore.released) {
                    return;
                }
                if (valueStore.composing) {
                    Diagnostics.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                }
                // The store is entered before composing is set, so a second install attempt on
                // this store would hit the failure check above.
                valueStore.enter();
                valueStore.composing = true;
                return;
            default:
                // Prefer the descriptor-based factory when it is on the classpath
                MessageInfoFactory messageInfoFactory = defaultFactory;
                try {
                    Class<?> descriptorFactoryClass = Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory");
                    messageInfoFactory = (MessageInfoFactory) descriptorFactoryClass.getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception ignored) {
                    // Any exception falls back to defaultFactory: a missing class, a failing
                    // getInstance call, or a result that isn't a MessageInfoFactory.
                    messageInfoFactory = defaultFactory;
                }
                MessageInfoFactory generatedFactory = LiteMessageInfoFactory.createInjectee;
                // The generated factory sits first in the array, and the reflectively found (or
                // default) factory second.
                MessageInfoFactory[] factories = {generatedFactory, messageInfoFactory};
                MessageInfoFactoryChain messageInfoFactoryChain = new MessageInfoFactoryChain();
                messageInfoFactoryChain.factories = factories;
                Charset charset = Preconditions.UTF_8;
                this.value = messageInfoFactoryChain;
        }
    }

    public TaggedWrapper(EditText editText) {
        this.tag = 13;
        this.value = new TextFieldBinder(editText, 15);
    }

    public TaggedWrapper(Activity activity, NotificationSetting notificationSetting) {
        // Tag 25 inflates the filter layout against the activity's content root without attaching
        // it. It then looks up each required view and, once all are present, stores a
        // NotificationFilterBinding as value.
        this.tag = 25;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        final ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        View view = layoutInflater.inflate(R.layout.notification_filter_fragment, viewGroup, false);
        // i always holds the ID currently being looked up, so the exception at the end names the
        // first view that was missing.
        int i = R.id.criticalCheckBox;
        final AppCompatCheckBox criticalCheckBox = (AppCompatCheckBox) ViewFinder.findRequiredView(view, R.id.criticalCheckBox);
        if (criticalCheckBox != null) {
            i = R.id.errorCheckBox;
            final AppCompatCheckBox errorCheckBox = (AppCompatCheckBox) ViewFinder.findRequiredView(view, R.id.errorCheckBox);
            if (errorCheckBox != null) {
                i = R.id.informationCheckBox;
                final AppCompatCheckBox informationCheckBox = (AppCompatCheckBox) ViewFinder.findRequiredView(view, R.id.informationCheckBox);
                if (informationCheckBox != null) {
                    i = R.id.main_layout;
                    // The layout and title views are only checked for presence; the binding
                    // doesn't keep them.
                    if ((LinearLayout) ViewFinder.findRequiredView(view, R.id.main_layout) != null) {
                        i = R.id.title_text_view;
                        if ((TextView) ViewFinder.findRequiredView(view, R.id.title_text_view) != null) {
                            i = R.id.warningCheckBox;
                            final AppCompatCheckBox warningCheckBox = (AppCompatCheckBox) ViewFinder.findRequiredView(view, R.id.warningCheckBox);
                            if (warningCheckBox != null) {
                                ScrollView scrollView = (ScrollView) view;
                                this.value = new NotificationFilterBinding(scrollView, criticalCheckBox, errorCheckBox, informationCheckBox, warningCheckBox);
                                // The checkboxes first mirror the saved per-level settings.
                                informationCheckBox.setChecked(notificationSetting.isInformationEnable());
                                warningCheckBox.setChecked(notificationSetting.isWarningEnable());
                                errorCheckBox.setChecked(notificationSetting.isErrorEnable());
                                criticalCheckBox.setChecked(notificationSetting.isCriticalEnable());
                                // With no level enabled, every level is shown as checked
                                if (!notificationSetting.isInformationEnable() && !notificationSetting.isWarningEnable() && !notificationSetting.isErrorEnable() && !notificationSetting.isCriticalEnable()) {
                                    informationCheckBox.setChecked(true);
                                    warningCheckBox.setChecked(true);
                                    errorCheckBox.setChecked(true);
                                    criticalCheckBox.setChecked(true);
                                }
                                // Listeners are attached only after the initial setChecked calls,
                                // so setting up the dialog doesn't fire them.
                                informationCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(12, this));
                                warningCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(12, this));
                                errorCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(12, this));
                                criticalCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(12, this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the error checkbox is missing,
        // i is R.id.errorCheckBox and its resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    // Parses SVG-style path data into path nodes, using target.value as the growable number buffer
    public static ArrayList parsePathData(TaggedWrapper target, String pathData) {
        // Precondition: target.value must already hold a float array with at least one slot,
        // because the first number is written at index 0 before any growth.
        ArrayList nodes = new ArrayList();
        int length = pathData.length();
        int pos = 0;
        // Characters at or below space (code 32) are trimmed from both ends before scanning.
        while (pos < length && Intrinsics.compare(pathData.charAt(pos), 32) <= 0) {
            pos++;
        }
        while (length > pos && Intrinsics.compare(pathData.charAt(length - 1), 32) <= 0) {
            length--;
        }
        int count = 0;
        while (pos < length) {
            char command;
            while (true) {
                // Scans forward to the next letter other than e or E, which then becomes the
                // command; e is skipped because it can appear inside a number's exponent. If the
                // string ends first, command stays 0 and the outer loop ends with nothing emitted.
                int next = pos + 1;
                char current = pathData.charAt(pos);
                // OR-ing with 0x20 lowercases ASCII letters so one range test covers both cases.
                // For example, 'M' (0x4D) becomes 'm' (0x6D); non-letters map outside a to z and
                // fail the test.
                char lower = (char) (current | ' ');
                if (lower >= 'a' && lower <= 'z' && lower != 'e') {
                    pos = next;
                    command = current;
                    break;
                }
                pos = next;
                if (next >= length) {
                    command = 0;
                    break;
                }
            }
            if (command != 0) {
                char lowerCommand = (char) (command | ' ');
                if (lowerCommand != 'z') {
                    while (pos < length && Intrinsics.compare(pathData.charAt(pos), 32) <= 0) {
                        pos++;
                    }
                    boolean isArc = lowerCommand == 'a';
                    // count restarts for each command, so the values buffer only ever holds the
                    // current command's numbers.
                    count = 0;
                    float number;
                    do {
                        // Arc flags are single characters and may be written without separators
                        long parseNumber = (isArc && 3 <= count && count < 5) ? PathNumberParser.parseNumber(pathData, pos, Math.min(pos + 1, length)) : PathNumberParser.parseNumber(pathData, pos, length);
                        // The parser packs the position after the number into the high 32 bits and
                        // the float's bit pattern into the low 32 bits. A NaN result is not stored
                        // and ends this command's number loop.
                        pos = (int) (parseNumber >>> 32);
                        number = Float.intBitsToFloat((int) (parseNumber & 4294967295L));
                        if (!Float.isNaN(number)) {
                            float[] buffer = (float[]) target.value;
                            buffer[count] = number;
                            count++;
                            // When the buffer fills, it doubles, so the next write at index count
                            // always fits. For example, a 4-slot buffer becomes 8 slots after its
                            // 4th value.
                            if (count >= buffer.length) {
                                float[] grown = new float[count * 2];
                                target.value = grown;
                                System.arraycopy(buffer, 0, grown, 0, buffer.length);
                            }
                        }
                        // Whitespace and commas between numbers are skipped; the loop stops at the
                        // end of the string or when no number could be read, as at the next
                        // command letter.
                        while (pos < length && (Intrinsics.compare(pathData.charAt(pos), 32) <= 0 || pathData.charAt(pos) == ',')) {
                            pos++;
                        }
                    } while (pos < length && !Float.isNaN(number));
                }
                float[] values = (float[]) target.value;
                // Each command consumes its values in fixed-size groups, repeating for every full
                // group. A trailing partial group is ignored: with 8 values after 'C', k=0 makes
                // one curve, and k=6 fails the test 6 <= 2.
                switch (command) {
                    case 'A':
                        for (int k = 0; k <= count - 7; k += 7) {
                            // The flag values at offsets 3 and 4 become booleans: any value that
                            // isn't 0.0 counts as true.
                            nodes.add(new ArcNode(values[k], values[k + 1], values[k + 2], Float.compare(values[k + 3], 0.0f) != 0, Float.compare(values[k + 4], 0.0f) != 0, values[k + 5], values[k + 6]));
                        }
                        break;
                    case 'C':
                        for (int k = 0; k <= count - 6; k += 6) {
                            nodes.add(new CurveNode(values[k], values[k + 1], values[k + 2], values[k + 3], values[k + 4], values[k + 5]));
                        }
                        break;
                    case 'H':
                        for (int k = 0; k <= count - 1; k++) {
                            nodes.add(new HorizontalNode(values[k]));
                        }
                        break;
                    case 'L':
                        for (int k = 0; k <= count - 2; k += 2) {
                            nodes.add(new LineToSegment(values[k], values[k + 1]));
                        }
                        break;
                    case 'M':
                        // Under the SVG implicit-lineto rule, only the first pair becomes a move,
                        // and every later pair in the same command becomes a line segment.
                        if (count - 2 >= 0) {
                            nodes.add(new MoveToNode(values[0], values[1]));
                            for (int k = 2; k <= count - 2; k += 2) {
                                nodes.add(new LineToSegment(values[k], values[k + 1]));
                            }
                        }
                        break;
                    case 'Q':
                        for (int k = 0; k <= count - 4; k += 4) {
                            nodes.add(new QuadToSegment(values[k], values[k + 1], values[k + 2], values[k + 3]));
                        }
                        break;
                    case 'S':
                        for (int k = 0; k <= count - 4; k += 4) {
                            nodes.add(new ReflectiveCurveTo(values[k], values[k + 1], values[k + 2], values[k + 3]));
                        }
                        break;
                    case 'T':
                        for (int k = 0; k <= count - 2; k += 2) {
                            nodes.add(new ReflectiveQuadTo(values[k], values[k + 1]));
                        }
                        break;
                    case 'V':
                        for (int k = 0; k <= count - 1; k++) {
                            nodes.add(new VerticalToCommand(values[k]));
                        }
                        break;
                    case 'Z':
                    case 'z':
                        // Close commands read no numbers and emit the shared singleton node,
                        // regardless of count.
                        nodes.add(TypeSingleton.INSTANCE);
                        break;
                    case 'a':
                        for (int k = 0; k <= count - 7; k += 7) {
                            nodes.add(new RelArcNode(values[k], values[k + 1], values[k + 2], Float.compare(values[k + 3], 0.0f) != 0, Float.compare(values[k + 4], 0.0f) != 0, values[k + 5], values[k + 6]));
                        }
                        break;
                    case 'c':
                        for (int k = 0; k <= count - 6; k += 6) {
                            nodes.add(new RelCurveNode(values[k], values[k + 1], values[k + 2], values[k + 3], values[k + 4], values[k + 5]));
                        }
                        break;
                    case 'h':
                        for (int k = 0; k <= count - 1; k++) {
                            nodes.add(new RelHorizontalNode(values[k]));
                        }
                        break;
                    case 'l':
                        for (int k = 0; k <= count - 2; k += 2) {
                            nodes.add(new RelLineToNode(values[k], values[k + 1]));
                        }
                        break;
                    case 'm':
                        if (count - 2 >= 0) {
                            nodes.add(new RelativeMoveTo(values[0], values[1]));
                            for (int k = 2; k <= count - 2; k += 2) {
                                nodes.add(new RelLineToNode(values[k], values[k + 1]));
                            }
                        }
                        break;
                    case 'q':
                        for (int k = 0; k <= count - 4; k += 4) {
                            nodes.add(new RelativeQuadTo(values[k], values[k + 1], values[k + 2], values[k + 3]));
                        }
                        break;
                    case 's':
                        for (int k = 0; k <= count - 4; k += 4) {
                            nodes.add(new RelSmoothCurveNode(values[k], values[k + 1], values[k + 2], values[k + 3]));
                        }
                        break;
                    case 't':
                        for (int k = 0; k <= count - 2; k += 2) {
                            nodes.add(new RelativeReflectiveQuadTo(values[k], values[k + 1]));
                        }
                        break;
                    case 'v':
                        for (int k = 0; k <= count - 1; k++) {
                            nodes.add(new RelVerticalNode(values[k]));
                        }
                        break;
                    default:
                        // Any other letter, such as 'x', is rejected here, since the scan above
                        // accepts every letter except e as a command.
                        throw new IllegalArgumentException("Unknown command for: " + command);
                }
            }
        }
        return nodes;
    }

    @Override
    public final void onResult(Object result) {
        // Tag 4 closes the privilege edit screen. Tags 8 and 27 publish a successful list. Tag 15
        // stores the session token and requests the status. Tag 17 completes a future. Any other
        // tag posts a Boolean success to a SharedViewModel.
        switch (this.tag) {
            case 4:
                final int i = AppPrivilegeEditActivity.DEFAULT_FLAG;
                AppPrivilegeEditActivity activity = (AppPrivilegeEditActivity) this.value;
                activity.dismissProgress();
                activity.finish();
                return;
            case 8:
                ((ResultHolder) this.value).liveData.setValue(ResultFactory.success((ArrayList) result));
                return;
            case 15:
                LoginStatusHolder loginStatusHolder = (LoginStatusHolder) this.value;
                loginStatusHolder.sessionToken = (String) result;
                // The request context is created lazily, on the first token delivery only.
                if (loginStatusHolder.requestContext == null) {
                    loginStatusHolder.requestContext = new ApiRequestContext(9);
                }
                MultiRoleHandler handler = new MultiRoleHandler(18, loginStatusHolder);
                ApiRequestContext sessionContext = LoginSession.reviveHelper;
                ApiService apiService = (ApiService) ViewInflater.createService(sessionContext, ApiService.class, null);
                // The session context is refreshed before the status request is enqueued with the
                // current session id.
                sessionContext.refresh();
                apiService.request("get_status", LoginSession.getSid()).enqueue(new LogPageCallback(handler, handler, 4));
                return;
            case 17:
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.value;
                try {
                    // If completing the future throws, the same completer receives that throwable
                    // as its failure instead.
                    completer.set(result);
                    return;
                } catch (Throwable throwable) {
                    completer.setException(throwable);
                    return;
                }
            case 27:
                ((AppPrivilegeViewModel) this.value).liveData.setValue(ResultFactory.success((ArrayList) result));
                return;
            default:
                ((SharedViewModel) this.value).secondLiveData.setValue(ResultFactory.success((Boolean) result));
                return;
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        com.google.android.gms.common.internal.a client = (ConnectionManager) this.value;
        // When the result's d field is 0, m is called with the client's w. Otherwise the result
        // goes to the listener held in o's target, and is dropped when o is null.
        if (connectionResult.d == 0) {
            client.m(null, client.w);
            return;
        }
        NotificationParams failedListener = client.o;
        if (failedListener != null) {
            ConnectionResultListener connectionResultListener = (ConnectionResultListener) failedListener.target;
            connectionResultListener.onConnectionResult(connectionResult);
        }
    }

    public final void addHeader(String name, String value) {
        // Both name and value are validated before the pair is appended; appendHeader skips
        // validation entirely, and appendHeaderChecked validates only the name.
        HeaderUtils.checkName(name);
        HeaderUtils.checkValue(value, name);
        HeaderUtils.addToHeaders(this, name, value);
    }

    @Override
    public final Object create() {
        RequestFactory requestFactory;
        AutoBlackBinding autoBlackBinding = (AutoBlackBinding) this.value;
        // Every piece of the factory comes from the stored binding's fields, cast to its expected
        // type; nothing is cached, so each call builds a new RequestFactory.
        requestFactory = new RequestFactory((WorkExecutor) autoBlackBinding.optionsA, (WorkExecutor) autoBlackBinding.optionsB, (WorkExecutor) autoBlackBinding.optionsC, (WorkExecutor) autoBlackBinding.optionsD, (com.bumptech.glide.load.engine.b) autoBlackBinding.keyA, (com.bumptech.glide.load.engine.b) autoBlackBinding.keyB, (GroupItemBinding) autoBlackBinding.groupBinding);
        return requestFactory;
    }

    public final void appendHeader(String name, String value) {
        HeaderUtils.addToHeaders(this, name, value);
    }

    public final void appendHeaderChecked(String name, String value) {
        HeaderUtils.checkName(name);
        appendHeader(name, value);
    }

    public final HeaderList toHeaders() {
        // value holds alternating name and value strings, so the resulting array keeps that
        // pairing in insertion order.
        return new HeaderList((String[]) ((ArrayList) this.value).toArray(new String[0]));
    }

    public final void cancelAll(CancellationException cancellationException) {
        ObjectArrayList requestInfos = (ObjectArrayList) this.value;
        int size = requestInfos.size;
        authentication[] continuations = new authentication[size];
        // The continuations are copied to an array first, so the cancel loop doesn't read
        // requestInfos while the cancel calls run.
        for (int i = 0; i < size; i++) {
            continuations[i] = ((RequestInfo) requestInfos.elements[i]).continuation;
        }
        for (authentication continuation : continuations) {
            continuation.cancel(cancellationException);
        }
        // This method never clears the list itself. If entries remain after every continuation was
        // cancelled, it only logs a warning.
        if (requestInfos.size != 0) {
            DebugLog.warn("uncancelled requests present");
        }
    }

    public final int getThemeMode() {
        SharedPreferences sharedPreferences = (SharedPreferences) this.value;
        // Returns 0 both when no preferences are attached and when the key was never stored.
        if (sharedPreferences != null) {
            return sharedPreferences.getInt("KEY_THEME_MODE", 0);
        }
        return 0;
    }

    @Override
    public final void onSuccess(CancelableCall call, ApiResponse response) {
        Resumable resumable = (Resumable) this.value;
        // A successful response with a body resumes with that body. A successful response with a
        // null body resumes with a failure naming the service method, read from the request's
        // MethodRef tag. Any unsuccessful response resumes with an HttpException.
        if (response.response.isSuccessful) {
            Object body = response.body;
            if (body == null) {
                HttpRequest request = call.getRequest();
                KClassRef kClassRef = Reflection.getKClass(MethodRef.class);
                MethodRef methodRef = (MethodRef) ClassUtils.toJavaClass(kClassRef).cast(request.tags.tag(kClassRef));
                resumable.resume(ResultKt.createFailure(new KotlinNullPointerException("Response from " + methodRef.owner.getName() + "." + methodRef.method.getName() + " was null but response body type was declared as non-null")));
                return;
            }
            resumable.resume(body);
            return;
        }
        resumable.resume(ResultKt.createFailure(new HttpException(response)));
    }

    public final void onItemsLoaded(int page, ArrayList items) {
        PagingState pagingState = (PagingState) this.value;
        // New items are appended to the accumulated list, and observers receive a copy, so later
        // pages don't change a list they already hold; loading is cleared only after publishing.
        pagingState.page = page;
        pagingState.items.addAll(items);
        ArrayList snapshot = new ArrayList(pagingState.items);
        pagingState.liveData.setValue(ResultFactory.success(snapshot));
        pagingState.loading = false;
    }

    /**
     * A transport failure resumes the suspended caller with the throwable wrapped as a failed
     * Result.
     */
    @Override
    public final void onFailure(CancelableCall call, Throwable t) {
        ((Resumable) this.value).resume(ResultKt.createFailure(t));
    }

    /**
     * The pending future fails with the given error.
     */
    @Override
    public final void onError(Throwable throwable) {
        ((CallbackToFutureAdapter.Completer) this.value).setException(throwable);
    }

    public void animateAppearance(RecyclerView.ViewHolder viewHolder, HolderInfo preInfo, HolderInfo postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.value;
        // The holder is kept from being recycled while an add or move animation may run.
        viewHolder.setIsRecyclable(false);
        ListItemAnimator animator = (ListItemAnimator) recyclerView.mItemAnimator;
        boolean animated;
        // A holder whose pre-layout position differs from its final one is animated as a move.
        // With no pre-info, or the same position, it is queued as an addition.
        if (preInfo != null && (preInfo.left != postInfo.left || preInfo.top != postInfo.top)) {
            animated = animator.animateMove(viewHolder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        } else {
            switch (animator.type) {
                case 0:
                    animator.resetAnimation(viewHolder);
                    // In type 0 the view is reset and set to alpha 0 before being queued; other
                    // types clear its animation instead.
                    viewHolder.itemView.setAlpha(0.0f);
                    animator.pendingAdditions.add(viewHolder);
                    break;
                default:
                    animator.clearAnimation(viewHolder);
                    animator.pendingAdditions.add(viewHolder);
                    break;
            }
            animated = true;
        }
        // The animation runner is posted only when something was queued.
        if (animated) {
            recyclerView.postAnimationRunner();
        }
    }

    public void animateDisappearance(RecyclerView.ViewHolder viewHolder, HolderInfo preInfo, HolderInfo postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.value;
        // The holder leaves the recycler's scrap and is tracked as an animating view before its
        // animation is chosen.
        recyclerView.mRecycler.unscrapView(viewHolder);
        recyclerView.addAnimatingView(viewHolder);
        viewHolder.setIsRecyclable(false);
        ListItemAnimator animator = (ListItemAnimator) recyclerView.mItemAnimator;
        int oldLeft = preInfo.left;
        int oldTop = preInfo.top;
        View itemView = viewHolder.itemView;
        // With no postInfo, the view's current position is taken as its new position. For example,
        // preInfo (0,100) with the view still at (0,100) means no move, and a removal is queued.
        int newLeft = postInfo == null ? itemView.getLeft() : postInfo.left;
        int newTop = postInfo == null ? itemView.getTop() : postInfo.top;
        boolean animated;
        if (!viewHolder.isRemoved() && (oldLeft != newLeft || oldTop != newTop)) {
            // The view is laid out at its new bounds, keeping its width and height, before the
            // move animation from the old coordinates is requested.
            itemView.layout(newLeft, newTop, itemView.getWidth() + newLeft, itemView.getHeight() + newTop);
            animated = animator.animateMove(viewHolder, oldLeft, oldTop, newLeft, newTop);
        } else {
            switch (animator.type) {
                case 0:
                    animator.resetAnimation(viewHolder);
                    animator.pendingRemovals.add(viewHolder);
                    break;
                default:
                    animator.clearAnimation(viewHolder);
                    animator.pendingRemovals.add(viewHolder);
                    break;
            }
            animated = true;
        }
        if (animated) {
            recyclerView.postAnimationRunner();
        }
    }

    // Removes every name/value pair whose name matches, ignoring case
    public final void removeHeader(String name) {
        ArrayList namesAndValues = (ArrayList) this.value;
        int i = 0;
        while (i < namesAndValues.size()) {
            if (name.equalsIgnoreCase((String) namesAndValues.get(i))) {
                // Removing at i twice drops the name and then its value, which has shifted into i.
                // Stepping i back by 2 before the += 2 rechecks whatever moved into i. With
                // [a,1,A,2,b,3] and name "a": i=0 matches twice and leaves [b,3], then i=0 fails
                // to match, and i=2 ends the loop.
                namesAndValues.remove(i);
                namesAndValues.remove(i);
                i -= 2;
            }
            i += 2;
        }
    }

    public final void finishAll() {
        ObjectArrayList requestInfos = (ObjectArrayList) this.value;
        // The indices run from range.first to range.last inclusive, completing each continuation
        // with Unit; when first is greater than last, none are completed but the list is still
        // cleared.
        IntProgression range = CenterCalculator.range(0, requestInfos.size);
        int i = range.first;
        int last = range.last;
        if (i <= last) {
            while (true) {
                ((RequestInfo) requestInfos.elements[i]).continuation.complete(Unit.INSTANCE);
                if (i == last) {
                    break;
                }
                i++;
            }
        }
        requestInfos.clear();
    }

    // Writes the message as a group: start-group tag, body, end-group tag
    public final void writeMessage(int fieldNumber, Object message, MessageSchema messageSchema) {
        // value must be the stream stored by the CodedOutputStream constructor.
        CodedOutputStream output = (CodedOutputStream) this.value;
        ProtoMessage protoMessage = (ProtoMessage) message;
        output.writeTag(fieldNumber, 3);
        // The schema writes the body through the stream's wrapper back-reference, so nested writes
        // reach this same stream between the two tags.
        messageSchema.writeTo(protoMessage, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }

    @Override
    public final void onApiError(int code, String message) {
        // Tag 2 finishes the request task with the error. Tag 4 shows the error on the edit
        // screen. Tag 10 posts to the paging data and clears its loading flag. Tags 8, 15 and 27
        // post to their own LiveData. Any other tag posts to a SharedViewModel.
        switch (this.tag) {
            case 2: {
                RequestTask requestTask = (RequestTask) this.value;
                // Code 5006 is recorded as 5005, and every other code passes through unchanged.
                int errorCode = code == 5006 ? 5005 : code;
                requestTask.result.setErrorCode(errorCode);
                requestTask.result.setErrorMessage(message);
                requestTask.finish();
                return;
            }
            case 4: {
                BaseActivity activity = (AppPrivilegeEditActivity) this.value;
                final int i = AppPrivilegeEditActivity.DEFAULT_FLAG;
                activity.showError(code, message);
                return;
            }
            case 8:
                ViewInflater.postError(code, message, ((ResultHolder) this.value).liveData);
                return;
            case 10: {
                PagingState pagingState = (PagingState) this.value;
                ViewInflater.postError(code, message, pagingState.liveData);
                // As in onItemsLoaded, the loading flag is cleared, here after the error is
                // posted.
                pagingState.loading = false;
                return;
            }
            case 15:
                ViewInflater.postError(code, message, ((LoginStatusHolder) this.value).statusLiveData);
                return;
            case 27:
                ViewInflater.postError(code, message, ((AppPrivilegeViewModel) this.value).liveData);
                return;
            default:
                ViewInflater.postError(code, message, ((SharedViewModel) this.value).secondLiveData);
                return;
        }
    }
}
