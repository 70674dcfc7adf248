/*
 * Gathers several small services behind one class whose id, fixed at construction, picks the
 * behaviour of toString and createService. Static helpers build okio ByteStrings from hex, bytes
 * or UTF-8 text and map protocol names to okhttp Protocol values. Lazily created singletons are
 * published with double-checked locking: the SecurityHelper itself, a theme settings holder, a
 * certificate instance and an InitialManager. getCertificateInstance opens the certificate
 * preferences that loadPrefValues later copies into TrustedCertCache, so stored values appear
 * there only after the first call. setSetting and simplySetSetting send flag changes to the NAS
 * API asynchronously and report through a listener.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import kotlinx.coroutines.flow.SharingCommand;

import okhttp3.Protocol;

import okio.ByteString;

public final class SecurityHelper implements Matcher2, SharingPolicy, TimeProvider, Mapper3, ServiceFactory {
    public static final SecurityHelper variantOne = new SecurityHelper(1);
    public static final SecurityHelper variantTwo = new SecurityHelper(2);
    /**
     * Volatile so the object built inside getInstance's lock is fully visible to threads that read
     * it without locking.
     */
    public static volatile SecurityHelper instance;
    public static volatile SecurityHelper certInstance;
    /**
     * Assigned by getCertificateInstance; while it is null, loadPrefValues produces an empty list.
     */
    public static SharedPreferences certPrefs;
    public static final SecurityHelper variantThree = new SecurityHelper(3);
    public static final SecurityHelper variantFour = new SecurityHelper(4);

    /**
     * The static variants use 1 to 4 and getInstance uses 0; toString and createService branch on
     * this value.
     */
    public final int id;

    public SecurityHelper(int id) {
        this.id = id;
    }

    /**
     * Each output byte joins two characters, high nibble first: "0aff" gives 0x0A and 0xFF. Odd
     * lengths are rejected, and an empty string yields an empty ByteString.
     */
    public static ByteString decodeHex(String str) {
        if (str.length() % 2 != 0) {
            throw new IllegalArgumentException("Unexpected hex string: " + str);
        }
        byte[] bArr = new byte[str.length() / 2];
        int length = bArr.length;
        for (int i = 0; i < length; i++) {
            int i2 = i * 2;
            bArr[i] = (byte) ((HexDigits.valueOf(str.charAt(i2)) << 4) + HexDigits.valueOf(str.charAt(i2 + 1)));
        }
        return new ByteString(bArr);
    }

    // Copies every stored certificate preference value into the cache as a string.
    public static void loadPrefValues() {
        X509Certificate[] x509CertificateArr = TrustedCertCache.trustedCerts;
        SharedPreferences sharedPreferences = certPrefs;
        ArrayList arrayList2 = null;
        Map<String, ?> all = sharedPreferences != null ? sharedPreferences.getAll() : null;
        Collection<?> values = all != null ? all.values() : null;
        // Values pass through a set before conversion, so two preference keys holding the same
        // value produce one entry.
        Set valueSet = values != null ? ListUtils.toSet(values) : null;
        if (valueSet != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : valueSet) {
                arrayList.add(String.valueOf(obj));
            }
            arrayList2 = arrayList;
        }
        // Missing preferences or no stored values leave an empty list, so trustedSerials is never
        // null after this call.
        if (arrayList2 == null) {
            arrayList2 = new ArrayList();
        }
        TrustedCertCache.trustedSerials = arrayList2;
    }

    public static ByteString toByteString(byte[] bArr) {
        ByteString byteString = ByteString.f;
        int length = bArr.length;
        DeviceTypes.checkRange(bArr.length, 0, length);
        return new ByteString(ListUtils2.copyOfRange(bArr, 0, length));
    }

    public static ByteString encodeUtf8(String str) {
        NullChecks.checkParameter(str, "<this>");
        ByteString byteString = ByteString.f;
        byte[] bytes = str.getBytes(DefaultCharsets.UTF_8);
        NullChecks.checkValue(bytes, "getBytes(...)");
        ByteString byteString2 = new ByteString(bytes);
        byteString2.d = str;
        return byteString2;
    }

    /**
     * Compares str exactly with each Protocol's identifier in turn; only HTTP_3 is matched by
     * prefix, so a string that starts with its identifier and carries a suffix still maps to
     * HTTP_3, while an unmatched string throws IOException.
     */
    public static Protocol parseProtocol(String str) throws IOException {
        Protocol protocol = Protocol.HTTP_1_0;
        if (!str.equals(Protocol.a(protocol))) {
            Protocol protocol2 = Protocol.HTTP_1_1;
            if (!str.equals(Protocol.a(protocol2))) {
                Protocol protocol3 = Protocol.H2_PRIOR_KNOWLEDGE;
                if (!str.equals(Protocol.a(protocol3))) {
                    Protocol protocol4 = Protocol.HTTP_2;
                    if (!str.equals(Protocol.a(protocol4))) {
                        Protocol protocol5 = Protocol.SPDY_3;
                        if (!str.equals(Protocol.a(protocol5))) {
                            Protocol protocol6 = Protocol.QUIC;
                            if (!str.equals(Protocol.a(protocol6))) {
                                Protocol protocol7 = Protocol.HTTP_3;
                                if (StringMatchers.startsWith(str, Protocol.a(protocol7), false)) {
                                    return protocol7;
                                }
                                throw new IOException("Unexpected protocol: " + str);
                            }
                            return protocol6;
                        }
                        return protocol5;
                    }
                    return protocol4;
                }
                return protocol3;
            }
            return protocol2;
        }
        return protocol;
    }

    // Lazily creates the theme settings holder and attaches its preferences when missing.
    public TaggedWrapper getThemeSettings(Context context) {
        NullChecks.checkParameter(context, "context");
        TaggedWrapper taggedWrapper = TaggedWrapper.instance;
        // Lock-free fast path: an existing holder that still lacks its preferences gets them
        // attached, and the holder read before the check is returned.
        if (taggedWrapper != null) {
            Context applicationContext = context.getApplicationContext();
            NullChecks.checkValue(applicationContext, "getApplicationContext(...)");
            TaggedWrapper taggedWrapper2 = TaggedWrapper.instance;
            if (taggedWrapper2 == null || taggedWrapper2.value == null) {
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("NAME_THEME_SETTING", 0);
                TaggedWrapper taggedWrapper3 = TaggedWrapper.instance;
                if (taggedWrapper3 != null) {
                    taggedWrapper3.value = sharedPreferences;
                }
            }
            return taggedWrapper;
        }
        TaggedWrapper taggedWrapper4;
        // Rechecks the static inside the lock, so calls that lock the same SecurityHelper and both
        // saw null create only one holder.
        synchronized (this) {
            taggedWrapper4 = TaggedWrapper.instance;
            if (taggedWrapper4 == null) {
                // A new holder starts as TaggedWrapper(0, false) and gets the "NAME_THEME_SETTING"
                // preferences, opened with mode 0 (MODE_PRIVATE), right after it is published.
                taggedWrapper4 = new TaggedWrapper(0, false);
                TaggedWrapper.instance = taggedWrapper4;
                Context applicationContext2 = context.getApplicationContext();
                NullChecks.checkValue(applicationContext2, "getApplicationContext(...)");
                TaggedWrapper taggedWrapper5 = TaggedWrapper.instance;
                if (taggedWrapper5 == null || taggedWrapper5.value == null) {
                    SharedPreferences sharedPreferences2 = applicationContext2.getSharedPreferences("NAME_THEME_SETTING", 0);
                    TaggedWrapper taggedWrapper6 = TaggedWrapper.instance;
                    if (taggedWrapper6 != null) {
                        taggedWrapper6.value = sharedPreferences2;
                    }
                }
            }
        }
        return taggedWrapper4;
    }

    @Override
    public SuspendCallback map(SubscriberCountState state) {
        return new SingleValueFlow(3, SharingCommand.START);
    }

    @Override
    public Map emptyDefaults(ConfigSource source) {
        return kotlin.collections.a.b();
    }

    /**
     * Double-checked locking on the class object; the singleton has id 0, which toString and
     * createService handle through their default case.
     */
    public static SecurityHelper getInstance() {
        if (instance == null) {
            synchronized (SecurityHelper.class) {
                if (instance == null) {
                    instance = new SecurityHelper(0);
                }
            }
        }
        return instance;
    }

    /**
     * A null listener turns the call into a no-op with no request sent. The flag is sent as "1" or
     * "0", ensureReady runs before the request is enqueued, and listener goes twice into a
     * LanguageView tagged 19 that handles the asynchronous reply.
     */
    public static void setSetting(String setKey, boolean z, ResultListener listener) {
        if (listener == null) {
            return;
        }
        String str = z ? "1" : "0";
        AdmHelper admHelper = LoginSession.reviveHelper;
        NasApi nasApi = (NasApi) ViewInflater.create(admHelper, NasApi.class, null);
        admHelper.ensureReady();
        nasApi.setAiControl("set", LoginSession.getSid(), setKey, str).enqueue(new LanguageView(listener, listener, 19));
    }

    /**
     * Follows the same steps as setSetting, but sends the "simply_set" action through
     * setHttpService and uses a LanguageView tagged 20.
     */
    public static void simplySetSetting(String setKey, boolean z, ResultListener listener) {
        if (listener == null) {
            return;
        }
        String str = z ? "1" : "0";
        AdmHelper admHelper = LoginSession.reviveHelper;
        NasApi nasApi = (NasApi) ViewInflater.create(admHelper, NasApi.class, null);
        admHelper.ensureReady();
        nasApi.setHttpService("simply_set", LoginSession.getSid(), setKey, str).enqueue(new LanguageView(listener, listener, 20));
    }

    @Override
    public Object getCipher(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        if (provider == null) {
            return Cipher.getInstance(str);
        }
        return Cipher.getInstance(str, provider);
    }

    @Override
    public String toString() {
        switch (this.id) {
            case 4:
                return "REAR FACING";
            case 13:
                return "SharingStarted.Eagerly";
            default:
                return super.toString();
        }
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * On first use, publishes variantOne as the certificate singleton. Both paths open the
     * "SHARED_PREF_CERTIFICATE" preferences in private mode if certPrefs is still null, which
     * loadPrefValues needs before it can return stored values.
     */
    public SecurityHelper getCertificateInstance(Context context) {
        NullChecks.checkParameter(context, "context");
        SecurityHelper securityHelper = certInstance;
        if (securityHelper != null) {
            Context applicationContext = context.getApplicationContext();
            NullChecks.checkValue(applicationContext, "getApplicationContext(...)");
            if (certPrefs == null) {
                certPrefs = applicationContext.getSharedPreferences("SHARED_PREF_CERTIFICATE", 0);
            }
            return securityHelper;
        }
        SecurityHelper securityHelper2;
        synchronized (this) {
            securityHelper2 = certInstance;
            if (securityHelper2 == null) {
                securityHelper2 = variantOne;
                certInstance = securityHelper2;
                Context applicationContext2 = context.getApplicationContext();
                NullChecks.checkValue(applicationContext2, "getApplicationContext(...)");
                if (certPrefs == null) {
                    certPrefs = applicationContext2.getSharedPreferences("SHARED_PREF_CERTIFICATE", 0);
                }
            }
        }
        return securityHelper2;
    }

    @Override
    public Object createService(ServiceContainer container) {
        switch (this.id) {
            case 2:
                Object executor = container.getQualified(new TypeKey(ExecutorTag.class, Executor.class));
                NullChecks.checkValue(executor, "get(...)");
                return ExecutorAdapter.from((Executor) executor);
            default:
                return new DependentService((ServiceDependency) container.get(ServiceDependency.class));
        }
    }

    /**
     * Uses the same double-checked pattern as getInstance, but locks on this SecurityHelper and
     * stores the result in InitialManager's own static field.
     */
    public com.velveza.aimaster.initial.model.InitialManager getModelInstance() {
        com.velveza.aimaster.initial.model.InitialManager instance2 = com.velveza.aimaster.initial.model.InitialManager.instance;
        if (instance2 == null) {
            synchronized (this) {
                instance2 = com.velveza.aimaster.initial.model.InitialManager.instance;
                if (instance2 == null) {
                    instance2 = new com.velveza.aimaster.initial.model.InitialManager();
                    com.velveza.aimaster.initial.model.InitialManager.instance = instance2;
                }
            }
        }
        return instance2;
    }
}
