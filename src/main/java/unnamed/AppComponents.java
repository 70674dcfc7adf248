/*
 * Acts as one implementation of six interfaces at once, with an int kind chosen at construction
 * telling instances apart. Five shared constants carry kinds 1 to 5, and the Set constructor gives
 * kind 0; only toString reads kind, so every other method behaves the same for all instances. The
 * static protocol helpers form a pipeline: protocolNames drops HTTP/1.0 and turns the rest into
 * names, and concatLengthPrefixed writes those names as length-prefixed bytes. getInstance lazily
 * creates one shared f51 kept in f51.k, and configure registers a fixed table of class-to-handler
 * pairs on the config it is given.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.firebase.components.ComponentRegistrar;

import java.io.EOFException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Protocol;

public final class AppComponents implements Countable, FontScaleProvider, d73, EqualityChecker, eo0, Converter {

    /**
     * The five constants are shared instances with kinds 1 to 5. Because only toString looks at
     * kind, they differ only in their string form, where kind 4 prints StructuralEqualityPolicy.
     */
    public static final AppComponents KIND_ONE = new AppComponents(1);

    public static final AppComponents KIND_TWO = new AppComponents(2);

    public static final AppComponents KIND_THREE = new AppComponents(3);

    public static final AppComponents STRUCTURAL_EQUALITY_POLICY = new AppComponents(4);

    public static final AppComponents KIND_FIVE = new AppComponents(5);

    /**
     * Set to 0 by the Set constructor and to 1 to 5 by the constants; toString is the only place
     * that branches on it.
     */
    public final int kind;

    /** Writes each protocol name prefixed with its length. */
    public static byte[] concatLengthPrefixed(List list) throws EOFException {
        // The output is one length byte followed by the UTF-8 name for each entry, in list order,
        // with HTTP/1.0 already removed. For example, [HTTP_1_1, HTTP_2] gives 8, "http/1.1", 2,
        // "h2", which is 12 bytes. The length written is the char count, which equals the byte
        // count only because these names are ASCII.
        qe2.e(list, "protocols");
        BufferSink bufferSink = new BufferSink();
        Iterator it = protocolNames(list).iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            bufferSink.writeByte(str.length());
            bufferSink.writeUtf8(str);
        }
        // Passing the sink's size reads back, as one array, every byte written in the loop.
        return bufferSink.readByteArray(bufferSink.size);
    }

    /**
     * Rebuilds each named component with a TaskDispatcher2 (built from 3, the name and the
     * original component) in the sixth slot, copying every other field. Components with a null
     * name are added unchanged, and the returned list keeps the registrar's order.
     */
    @Override // unnamed.eo0
    public List b(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (nn0 component : (List<nn0>) componentRegistrar.getComponents()) {
            String name = component.a;
            if (name != null) {
                // The original component goes into the dispatcher, so the rebuilt component still
                // holds a reference to it.
                TaskDispatcher2 taskDispatcher2 = new TaskDispatcher2(3, name, component);
                nn0 wrapped = new nn0(name, component.b, component.c, component.d, component.e, taskDispatcher2, component.g);
                component = wrapped;
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    /**
     * Each call builds a fresh SHA-256 MessageDigest, so returned objects never share digest
     * state. A missing algorithm is rethrown as an unchecked RuntimeException, so callers need no
     * checked handling.
     */
    @Override // unnamed.d73
    public Object create() {
        try {
            return new en4(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Delegates unchanged; kind has no effect on the comparison.
     */
    @Override // unnamed.EqualityChecker
    public boolean areEquivalent(Object obj, Object obj2) {
        return qe2.a(obj, obj2);
    }

    /**
     * Each line pairs a class literal with a singleton handler, either a static a field or an
     * INSTANCE or instance field. The entries are independent, so adding or dropping a type means
     * editing exactly one line. Two entries use fully qualified names for protobuf classes from
     * the datastore and shaded tink packages.
     */
    public void configure(yc1 config) {
        config.b(ScannerComponents.class, rs6.a);
        config.b(k47.class, fy6.a);
        config.b(RangeUtils.class, ts6.a);
        config.b(v07.class, ws6.a);
        config.b(t07.class, vs6.a);
        config.b(u07.class, xs6.a);
        config.b(kz6.class, ChainedReflectionBinding.INSTANCE);
        config.b(DiskStatusFormatter.class, dq6.a);
        config.b(BarcodeType.class, vr6.a);
        config.b(ComposeUtils3.class, ThrowingHandler6.INSTANCE);
        config.b(iz6.class, bq6.a);
        config.b(hz6.class, zp6.a);
        config.b(d27.class, ReflectionRegistry.INSTANCE);
        config.b(g57.class, ir6.a);
        config.b(PairKey.class, or6.a);
        config.b(ColorMath.class, gr6.a);
        config.b(PasscodeLockLabels.class, lv6.a);
        config.b(CollectionHelper.class, ClassRegistryConsumer.INSTANCE);
        config.b(s37.class, ExceptionThrower3.INSTANCE);
        config.b(q37.class, ix6.a);
        config.b(BarcodeScanResult.class, lt6.a);
        config.b(BarcodeCornerPoints.class, ro6.a);
        config.b(InputWrapper.class, nt6.a);
        config.b(PolynomialFitter.class, vv6.a);
        config.b(r27.class, aw6.a);
        config.b(q27.class, zv6.a);
        config.b(ViewFinder.class, xv6.a);
        config.b(a37.class, rw6.a);
        config.b(ly2.class, sw6.a);
        config.b(c37.class, uw6.a);
        config.b(BaseInsetsController.class, ThrowingBiConsumer2.INSTANCE);
        config.b(y07.class, jt6.a);
        config.b(d37.class, ThrowingInvokerFive.INSTANCE);
        config.b(e37.class, ThrowingBiConsumer4.INSTANCE);
        config.b(ExecutorAdapter.class, RejectingAdapter.INSTANCE);
        config.b(g37.class, ThrowingConsumer2.INSTANCE);
        config.b(k37.class, bx6.a);
        config.b(j37.class, cx6.a);
        config.b(z27.class, ChainedUnsupportedOperationHandler.INSTANCE);
        config.b(i07.class, fs6.a);
        config.b(ResultCallback6.class, ThrowingHandler7.INSTANCE);
        config.b(InputCompatHelper.class, iw6.a);
        config.b(PortTypeFormatter.class, ThrowingHandler9.INSTANCE);
        config.b(t37.class, MessageSchemaRegistry.INSTANCE);
        config.b(q47.class, ly6.a);
        config.b(wy6.class, dp6.a);
        config.b(uy6.class, ThrowingCallback.INSTANCE);
        config.b(ty6.class, ThrowingBiConsumerAlt2.INSTANCE);
        config.b(vy6.class, bp6.a);
        config.b(yy6.class, ThrowingStub2.INSTANCE);
        config.b(xy6.class, ReflectionBinding.INSTANCE);
        config.b(zy6.class, jp6.a);
        config.b(az6.class, lp6.a);
        config.b(CameraErrorMapper.class, np6.a);
        config.b(cz6.class, pp6.a);
        config.b(SpanStylesKt.class, rp6.a);
        config.b(SemanticsUtils.class, lo6.a);
        config.b(AccountAvatarKt.class, po6.a);
        config.b(ll6.class, no6.a);
        config.b(ComposeUtils.class, bs6.a);
        config.b(lz6.class, ThrowingStub3.INSTANCE);
        config.b(oh6.class, ql6.a);
        config.b(ScrollableModifiers.class, ReadOnlyPropertyGuard.INSTANCE);
        config.b(wz6.class, dr6.a);
        config.b(sh6.class, ul6.a);
        config.b(MacAddressUtils.class, wl6.a);
        config.b(dj6.class, sm6.a);
        config.b(bj6.class, um6.a);
        config.b(di6.class, yl6.a);
        config.b(yh6.class, am6.a);
        config.b(CameraKeyFactory.class, gn6.a);
        config.b(pj6.class, in6.a);
        config.b(zj6.class, nn6.a);
        config.b(ConstraintsCache.class, pn6.a);
        config.b(CoroutineSymbols.class, ThrowingStub.INSTANCE);
        config.b(fl6.class, jo6.a);
        config.b(ObjectUtils.class, rn6.a);
        config.b(bk6.class, tn6.a);
        config.b(ik6.class, ThrowingBiConsumer3.INSTANCE);
        config.b(fk6.class, wn6.a);
        config.b(x47.class, ServiceRegistry.INSTANCE);
        config.b(r47.class, jq6.a);
        config.b(v47.class, ht6.a);
        config.b(u47.class, ft6.a);
        config.b(s47.class, kr6.a);
        config.b(w47.class, ox6.a);
        config.b(c22.class, ThrowingTypeHandler.INSTANCE);
        config.b(y47.class, tx6.a);
        config.b(t47.class, xr6.a);
        config.b(b57.class, ThrowingVerifier.INSTANCE);
        config.b(a57.class, oy6.a);
        config.b(z47.class, ErrorThrower.INSTANCE);
        config.b(w37.class, vx6.a);
        config.b(f07.class, zr6.a);
        config.b(j07.class, hs6.a);
        config.b(py6.class, so6.a);
        config.b(b07.class, qr6.a);
        config.b(ComposeUtils2.class, ds6.a);
        config.b(xz6.class, UnsupportedEncoder2.INSTANCE);
        config.b(NumberUtil.class, FailingCallback.INSTANCE);
        config.b(nz6.class, pq6.a);
        config.b(ChannelUtils.class, ThrowingHandler5.INSTANCE);
        config.b(oz6.class, rq6.a);
        config.b(x07.class, dt6.a);
        config.b(w07.class, bt6.a);
        config.b(jh6.class, ThrowingYg6ChainConsumer.INSTANCE);
        config.b(FloatFormatter.class, iy6.a);
        config.b(NodeTraversal.class, ThrowingHandler3.instance);
        config.b(o47.class, MappedClassRegistryConsumer.INSTANCE);
        config.b(SideSheetEdge.class, ClassRegistryHolder.INSTANCE);
        config.b(RaidLevels.class, xp6.a);
        config.b(fz6.class, vp6.a);
        config.b(SpanChecker.class, tp6.a);
        config.b(DiffItemCallback.class, fv6.a);
        config.b(androidx.datastore.preferences.protobuf.p.class, ThrowingHandler2.INSTANCE);
        config.b(com.google.crypto.tink.shaded.protobuf.s.class, UnsupportedOperationHandler.INSTANCE);
        config.b(yi6.class, ThrowingYg6Consumer.INSTANCE);
        config.b(wi6.class, qm6.a);
        config.b(AppUtils.class, mv6.a);
        config.b(k27.class, ErrorHandler6.INSTANCE);
        config.b(LayoutUtils.class, nv6.a);
        config.b(i27.class, ov6.a);
        config.b(LayoutNodeUtils.class, wm6.a);
        config.b(fj6.class, ym6.a);
        config.b(b47.class, ay6.a);
        config.b(a47.class, zx6.a);
        config.b(DatabaseSessions.class, gy6.a);
        config.b(ChannelFlows.class, hy6.a);
        config.b(s27.class, bw6.a);
        config.b(ViewTreeUtils.class, ExceptionThrower.INSTANCE);
        config.b(t27.class, dw6.a);
        config.b(u27.class, UnsupportedMethodHandler.INSTANCE);
        config.b(d07.class, ur6.a);
        config.b(vj6.class, Yg6Validator.INSTANCE);
        config.b(tj6.class, mn6.a);
        config.b(c07.class, sr6.a);
        config.b(AppSingletonBase.class, mr6.a);
        config.b(NodeUtilsKt.class, rv6.a);
        config.b(n27.class, ExceptionRethrowerWithTypes.INSTANCE);
        config.b(m27.class, ChainedClassHandler4.INSTANCE);
        config.b(nj6.class, an6.a);
        config.b(lj6.class, cn6.a);
        config.b(r17.class, pu6.a);
        config.b(s17.class, ru6.a);
        config.b(CoroutineStartersKt.class, ChainedClassHandler6.INSTANCE);
        config.b(mi6.class, gm6.a);
        config.b(ki6.class, TypeRegistry.INSTANCE);
        config.b(MiscUtils.class, ThrowingErrorHandler2.INSTANCE);
        config.b(p17.class, lu6.a);
        config.b(q17.class, nu6.a);
        config.b(ii6.class, cm6.a);
        config.b(gi6.class, em6.a);
        config.b(FocusTraversal.class, ExceptionRethrower.INSTANCE);
        config.b(ViewModifierUtils.class, ThrowingInvokerTwo.INSTANCE);
        config.b(ModifierFactory.class, ThrowingHandler12.INSTANCE);
        config.b(ViewUtils.class, av6.a);
        config.b(ui6.class, Yg6Registry2.INSTANCE);
        config.b(si6.class, mm6.a);
        config.b(y37.class, wx6.a);
        config.b(EncoderContext.class, xx6.a);
        config.b(ThrowableUtils.class, ThrowingInvoker.INSTANCE);
        config.b(m07.class, RethrowingHandler.INSTANCE);
        config.b(ComposeUtilsKt.class, ls6.a);
        config.b(n07.class, ps6.a);
        config.b(l37.class, dx6.a);
        config.b(LocationUtils.class, ex6.a);
        config.b(tk6.class, ThrowingBiConsumer.INSTANCE);
        config.b(qk6.class, do6.a);
        config.b(c47.class, ThrowingExceptionHandler.INSTANCE);
        config.b(h37.class, zw6.a);
        config.b(i37.class, ax6.a);
        config.b(nk6.class, FailingConsumer.INSTANCE);
        config.b(kk6.class, ao6.a);
        config.b(z37.class, yx6.a);
        config.b(LoginInfoProviderUtils.class, rt6.a);
        config.b(LoginEntityStore.class, hu6.a);
        config.b(j17.class, ThrowingHandler.instance);
        config.b(ScopeUtils.class, zt6.a);
        config.b(FloatPacking.class, ThrowingInitHandler.INSTANCE);
        config.b(ComponentGraphValidator.class, fu6.a);
        config.b(g17.class, ErrorThrowingHandler.INSTANCE);
        config.b(TimezoneUtils.class, pt6.a);
        config.b(CoroutineDiagnostics.class, vt6.a);
        config.b(CoroutineContexts.class, tt6.a);
        config.b(DialogUtils.class, ThrowingSimpleHandler.INSTANCE);
        config.b(TableInfoReader.class, xq6.a);
        config.b(y17.class, bv6.a);
        config.b(DiffCallback.class, ev6.a);
        config.b(qz6.class, ClassChainHolder.INSTANCE);
        config.b(vz6.class, zq6.a);
        config.b(Messages.class, ux6.a);
        config.b(LocaleUtils.class, ClassBasedErrorHandler.INSTANCE);
        config.b(j47.class, SerializerRegistry2.INSTANCE);
        config.b(p37.class, hx6.a);
        config.b(o37.class, ChainedExceptionThrower.INSTANCE);
        config.b(d47.class, cy6.a);
        config.b(zk6.class, eo6.a);
        config.b(wk6.class, fo6.a);
        config.b(e47.class, ThrowingAction.INSTANCE);
        config.b(pz6.class, tq6.a);
    }

    /**
     * Returns DisplayMetrics.density, the dp-to-pixel factor. It is 1.0 at 160 dpi, so a 480 dpi
     * screen yields 3.0 and 10dp becomes 30 pixels.
     */
    @Override // unnamed.FontScaleProvider
    public float getDensity(ContextWrapper contextWrapper) {
        return contextWrapper.getResources().getDisplayMetrics().density;
    }

    /**
     * Always 1, whatever the kind.
     */
    @Override // unnamed.Countable
    public int getCount() {
        return 1;
    }

    /**
     * Drops every HTTP_1_0 entry, then maps the rest to Protocol.toString in list order. For
     * example, [HTTP_1_0, HTTP_1_1, HTTP_2] becomes ["http/1.1", "h2"]. An empty list gives an
     * empty list, and a non-Protocol element throws ClassCastException at the cast.
     */
    public static ArrayList protocolNames(List list) {
        qe2.e(list, "protocols");
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (((Protocol) obj) != Protocol.HTTP_1_0) {
                arrayList.add(obj);
            }
        }
        // Presized from the filtered list, since exactly one name is added for each kept protocol.
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((Protocol) it.next()).toString());
        }
        return arrayList2;
    }

    /**
     * Double-checked lazy creation. The unlocked read of f51.k skips locking once the instance
     * exists, and the second read under the lock stops two threads that both saw null from each
     * creating one. The lock is this AppComponents object. The instance is built from the context
     * that ot0.a returns, not from the caller's context.
     */
    public f51 getInstance(Context context) {
        qe2.e(context, "context");
        f51 instance = f51.k;
        if (instance == null) {
            synchronized (this) {
                instance = f51.k;
                if (instance == null) {
                    Context appContext = ot0.a(context);
                    qe2.d(appContext, "getPersistentApplicationContext(...)");
                    f51 created = new f51(appContext);
                    // Stored before returning, so later calls find it on the first, unlocked
                    // check.
                    f51.k = created;
                    instance = created;
                }
            }
        }
        return instance;
    }

    public AppComponents(int i) {
        this.kind = i;
    }

    /**
     * Accepts only an empty set: if the set has a first element, the constructor throws whatever
     * ViewModelProviderHelper.unexpectedElement returns. The kind here is 0.
     */
    public AppComponents(Set set) {
        this.kind = 0;
        new HashMap();
        new HashMap();
        Iterator it = set.iterator();
        if (it.hasNext()) {
            throw ViewModelProviderHelper.unexpectedElement(it);
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 4:
                return "StructuralEqualityPolicy";
            default:
                return super.toString();
        }
    }
}
