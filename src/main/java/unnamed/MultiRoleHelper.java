/*
 * One class implementing many small callback interfaces, each instance answering whichever
 * interface it is used through; kind only changes toString, where kind 3 reports NeverEqualPolicy.
 * Static helpers build an HTTP service whose client carries an authenticator, send a request with
 * stored credentials through it, and unpack 15-bit fields from a long.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class MultiRoleHelper implements Processor, SizeProvider2, EqualityChecker, ValueSerializer, PolicyProvider, ByteArrayLoader, ResultCallback4, TypeConverter, Matcher2 {

    public static volatile MultiRoleHelper sharedInstance;
    public static final MultiRoleHelper first = new MultiRoleHelper(1);
    public static final MultiRoleHelper second = new MultiRoleHelper(2);
    public static final LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public static final SimpleDensity instance = new SimpleDensity(1.0F, 1.0F);
    /**
     * Kind 3 is the instance whose toString reports NeverEqualPolicy; areEqual returns false for
     * every pair regardless of kind.
     */
    public static final MultiRoleHelper neverEqualPolicy = new MultiRoleHelper(3);
    public static final MultiRoleHelper fourth = new MultiRoleHelper(4);

    public final int kind;

    public MultiRoleHelper(int i) {
        this.kind = i;
    }

    /**
     * Both stored fields default to empty when null, and the request is sent only if both are
     * non-empty; otherwise the method returns without passing the callback on.
     */
    public static void requestWowLogin(MultiRoleHelper helper, NasLoginInfoEntity nasLoginInfo, AppComponents callback) {
        String wowUserName = "";
        if (nasLoginInfo.getWowUserName() != null) {
            wowUserName = nasLoginInfo.getWowUserName();
        }
        String wowPwd = "";
        if (nasLoginInfo.getWowPwd() != null) {
            wowPwd = nasLoginInfo.getWowPwd();
        }
        if (wowUserName != null && !wowUserName.equals("") && wowPwd != null && !wowPwd.equals("")) {
            WowApi call = createApiService();
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("sn", wowUserName);

            // Lowercasing uses the root locale, so the sent password does not depend on the device
            // language.
            String lowerCase = wowPwd.toLowerCase(Locale.ROOT);

            hashMap.put("password", lowerCase);
            // The call is enqueued asynchronously, and its result reaches callback through the
            // handler wrapper.
            call.requestWakeUp(hashMap).enqueue(new MultiTypeHandler(13, callback));
            return;
        }
        MultiRoleHandler handler = MultiRoleHandler.instance;
    }

    // Extracts the 15-bit component at the given index from a packed value.
    public static final int unpackComponent(int index, long packed) {
        int bits = ComponentPacking.bits;
        // Index n selects bits 15n to 15n+14: for packed = (5L << 15) | 9 = 163849, index 0 gives
        // 163849 & 0x7fff = 9 and index 1 gives 163849 >> 15 = 5.
        return (int) (packed >> index * 15) & 0x7fff;
    }

    /**
     * Each call builds a fresh client and service; nothing is cached here.
     */
    public static WowApi createApiService() {
        ClientBuilder httpClientBuilder = ServiceFactory.createHttpClientBuilder();
        httpClientBuilder.authenticator = new com.burgstaller.okhttp.digest.a(new OptionalModuleProvider(7));
        HttpClientFactory httpClientFactory = new HttpClientFactory(httpClientBuilder);
        return (WowApi) ServiceFactory.createServiceWithClient("https://api.vendor.example/", WowApi.class, httpClientFactory);
    }

    @Override
    public Class getElementType() {
        Class clazz = ByteBuffer.class;
        return clazz;
    }

    @Override
    public long getSize() {
        int highBits = ColorComponents.highBits;

        return ColorComponents.packed;
    }

    /**
     * Empties the list in place; obj must be a List or a ClassCastException follows.
     */
    @Override
    public void onResult(Object obj) {
        ((List) obj).clear();
    }

    @Override
    public long getPositiveInfinityBits() {
        return 9205357640488583168L;
    }

    @Override
    public boolean areEqual(Object obj, Object obj2) {
        // Reports every pair unequal, even the same object twice, so callers comparing values
        // always see a difference.
        return false;
    }

    @Override
    public Object unwrap(Object obj) {
        // Only casts; an argument that is not a StateRecord throws ClassCastException.
        return (StateRecord) obj;
    }

    @Override
    public Object wrap(byte[] bArr) {
        // The returned buffer is backed by bArr, so later writes to the array show through it.
        return ByteBuffer.wrap(bArr);
    }

    @Override
    public Density getDensity() {
        // Every instance shares one density object built with both values 1.0.
        return instance;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public Owner getNullValue() {
        return null;
    }

    @Override
    public float getNaN() {
        return Float.NaN;
    }

    @Override
    public Object createValue(ViewModelLazy lazy) {
        // Resolves AppFactory through the lazy and wraps the result as a provided value.
        return new ProvidedValue(lazy.resolve(AppFactory.class));
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                return "NeverEqualPolicy";
            default:
                return super.toString();
        }
    }
}
