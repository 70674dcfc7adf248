/*
 * Stateless callbacks that differ only by a variant number and implement several unrelated
 * interfaces: message digest lookup, size arrangement, media data sources, pointer hit testing,
 * cleaner creation and error logging. Static helpers send language and registration requests
 * through LoginHelper's server and session, and write login info into per-package content
 * providers via LoginInfoProviderUtils.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.compose.ui.unit.LayoutDirection;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.login.LoginHelper;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.builders.MapBuilder;

public final class LoginDispatcher implements Processor, BaseConfig, ExceptionCallback, SizeArrangement, fe1, HitTester, MediaVisitor, Matcher2 {

    public static volatile LoginDispatcher instance = null;

    public static final LoginDispatcher VARIANT_0 = new LoginDispatcher(0);

    public static final LoginDispatcher VARIANT_1 = new LoginDispatcher(1);

    public static final LoginDispatcher VARIANT_2 = new LoginDispatcher(2);

    public static final LoginDispatcher VARIANT_3 = new LoginDispatcher(3);

    public static final LoginDispatcher VARIANT_4 = new LoginDispatcher(4);

    public static final LoginDispatcher VARIANT_5 = new LoginDispatcher(5);

    /**
     * Only toString reads the variant, where 6 yields "Arrangement#Start"; every other method
     * behaves the same for all variants.
     */
    public final int variant;

    public LoginDispatcher(int i) {
        this.variant = i;
    }

    public LoginDispatcher(MapBuilder builder, b72 source) {
        // Both arguments are ignored; the instance is tagged with variant 10.
        this.variant = 10;
    }

    @Override
    public int getPriority() {
        return 8;
    }

    @Override
    public Object getMessageDigest(String digestTemplate, Provider provider) throws NoSuchAlgorithmException {
        // Without a provider the default provider list is searched, otherwise only the given
        // provider; an unknown algorithm throws NoSuchAlgorithmException in both cases.
        if (provider == null) {
            return MessageDigest.getInstance(digestTemplate);
        }
        return MessageDigest.getInstance(digestTemplate, provider);
    }

    @Override
    public void arrange(ResourceRequester resourceRequester, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // Left-to-right layouts go to co.b with the sizes and output array; any other direction
        // goes to co.c, which also receives totalSize.
        if (layoutDirection == LayoutDirection.Ltr) {
            co.b(sizes, outPositions, false);
        } else {
            co.c(totalSize, sizes, outPositions, true);
        }
    }

    @Override
    public Object asString(Object value) {
        return value.toString();
    }

    @Override
    public void applyToExtractor(MediaExtractor mediaExtractor, Object obj) throws IOException {
        // obj must be a ByteBuffer or the cast throws ClassCastException; the buffer is wrapped in
        // a ByteBufferMediaDataSource for the extractor, as applyToRetriever does for the
        // retriever.
        ByteBufferMediaDataSource byteBufferMediaDataSource = new ByteBufferMediaDataSource((ByteBuffer) obj);
        mediaExtractor.setDataSource(byteBufferMediaDataSource);
    }

    @Override
    public void hitTest(androidx.compose.ui.node.h nodeCoordinator, long pointerPosition, m22 hitTestResult, int pointerType, boolean isInLayer) {
        OnlineUserSheetBinding onlineUserSheetBinding = nodeCoordinator.E0;
        androidx.compose.ui.node.l coordinator = (androidx.compose.ui.node.l) onlineUserSheetBinding.e;
        SingleArgFunction singleArgFunction = androidx.compose.ui.node.l.L0;
        // The pointer is mapped into the coordinator's local space by G0, and that local position
        // goes to O0 with Q0 and the constant 1.
        long localPosition = coordinator.G0(pointerPosition);
        ((androidx.compose.ui.node.l) onlineUserSheetBinding.e).O0(androidx.compose.ui.node.l.Q0, localPosition, hitTestResult, 1, isInLayer);
    }

    @Override
    public boolean shouldHit(androidx.compose.ui.node.h nodeCoordinator) {
        at4 config = nodeCoordinator.x();
        // Hit testing goes ahead when the node has no config or its g flag is false.
        return config == null || !config.g;
    }

    @Override
    public boolean isInside(p83 node) {
        return false;
    }

    @Override
    public void applyToRetriever(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        ByteBufferMediaDataSource byteBufferMediaDataSource = new ByteBufferMediaDataSource((ByteBuffer) obj);
        mediaMetadataRetriever.setDataSource(byteBufferMediaDataSource);
    }

    @Override
    public Object createCleaner(j5 container) {
        // Each call makes a new rj0, registers a dd6 entry wrapping an EmojiInitTask in its set,
        // and starts a new MlKitCleaner thread that runs a CallbackRunnable over the same
        // reference queue and set; as a daemon, that thread does not keep the process alive.
        rj0 cleaner = new rj0();
        EmojiInitTask emojiInitTask = new EmojiInitTask(2);
        ReferenceQueue referenceQueue = cleaner.a;
        Set cleanerSet = cleaner.b;
        cleanerSet.add(new dd6(cleaner, referenceQueue, cleanerSet, emojiInitTask));
        CallbackRunnable callbackRunnable = new CallbackRunnable(16, referenceQueue, cleanerSet);
        Thread thread = new Thread(callbackRunnable, "MlKitCleaner");
        thread.setDaemon(true);
        thread.start();
        return cleaner;
    }

    @Override
    public void onError(Exception e) {
        // Errors are only logged, under the MobileVisionBase tag.
        m73.p.h("MobileVisionBase", "Error preloading model resource", e);
    }

    @Override
    public String toString() {
        int i = this.variant;
        if (i != 6) {
            return super.toString();
        }
        return "Arrangement#Start";
    }

    public static void fetchLanguageInfo(jp callback) {
        String lang;
        String language;
        // The service is built for LoginHelper's shared server, and prepare runs on the server
        // before the request is queued.
        NasServer server = LoginHelper.reviveHelper;
        Object service = ViewInflater.create(server, NasApiService.class, null);
        server.prepare();
        String sessionId = LoginHelper.getSessionId();
        String localeName = Locale.getDefault().toString();
        String normalized = localeName.replace("_", "-");
        // Region and script parts after the first hyphen are dropped, so "de_AT" yields "de" and
        // later "de-DE".
        if (normalized.contains("-")) {
            language = normalized.substring(0, normalized.indexOf("-"));
        } else {
            language = normalized;
        }
        // Chinese is split on whether "cn" appears anywhere in the lowercased name: "zh_CN" gives
        // "zh-CN", while "zh_TW" or "zh_HK" gives "zh-TW".
        if (language.equalsIgnoreCase("zh")) {
            // Locale names carry the region in upper case, e.g. "zh_CN"
            if (normalized.toLowerCase(Locale.ROOT).contains("cn")) {
                lang = "zh-CN";
            } else {
                lang = "zh-TW";
            }
        } else if (language.equalsIgnoreCase("de")) {
            lang = "de-DE";
        } else if (language.equalsIgnoreCase("ja")) {
            lang = "ja-JP";
        } else if (language.equalsIgnoreCase("it")) {
            lang = "it-IT";
        } else if (language.equalsIgnoreCase("fr")) {
            lang = "fr-FR";
        } else if (language.equalsIgnoreCase("nl")) {
            lang = "nl-NL";
        } else if (language.equalsIgnoreCase("ru")) {
            lang = "ru-RU";
        } else if (language.equalsIgnoreCase("ko")) {
            lang = "ko-KR";
        } else if (language.equalsIgnoreCase("pl")) {
            lang = "pl";
        } else if (language.equalsIgnoreCase("cs")) {
            lang = "cs";
        } else if (language.equalsIgnoreCase("da")) {
            lang = "da";
        } else if (language.equalsIgnoreCase("no")) {
            lang = "no";
        } else if (language.equalsIgnoreCase("fi")) {
            lang = "fi";
        } else if (language.equalsIgnoreCase("sv")) {
            lang = "sv";
        } else if (language.equalsIgnoreCase("es")) {
            lang = "es";
        } else if (language.equalsIgnoreCase("tr")) {
            lang = "tr";
        } else if (language.equalsIgnoreCase("pt")) {
            lang = "pt";
        } else if (language.equalsIgnoreCase("en")) {
            lang = "en-US";
        } else {
            // Unlisted languages such as "el" fall back to "en-US", the same as English.
            lang = "en-US";
        }
        NasApiService apiService = (NasApiService) service;
        // The mapped tag goes out with the "get-lang-info" action and the session id; callback is
        // passed twice into LanguageView.
        apiService.requestWithLang("get-lang-info", sessionId, lang).enqueue(new LanguageView(callback, callback, 1));
    }

    public static void fetchRegistrationInfo(jp callback) {
        NasServer server = LoginHelper.reviveHelper;
        // ProcessUtils.isCurrentUser on the server and "3.1.0.R000" picks "get-reg-info" when true
        // and the other action otherwise; the chosen action also goes into RequestDispatchTask.
        String action = ProcessUtils.isCurrentUser(server, "3.1.0.R000") ? "get-reg-info" : "get-velveza-id";
        Object service = ViewInflater.create(server, NasApiService.class, null);
        server.prepare();
        ((NasApiService) service).request(action, LoginHelper.getSessionId()).enqueue(new RequestDispatchTask(callback, callback, action, 3));
    }

    public static void insertLoginInfo(final Context context, final String packageName, final NasLoginInfoEntity nasLoginInfoEntity, final ContentValues contentValues) {
        if (context == null || packageName == null) {
            return;
        }
        // An insert follows only when the update returns 0 or less.
        if (LoginInfoProviderUtils.updateLoginInfo(context, packageName, nasLoginInfoEntity, contentValues) <= 0) {
            try {
                context.getContentResolver().insert(Uri.parse("content://" + packageName + ".login.provider/nas_login_info"), contentValues);
            } catch (Exception e) {
                e.getMessage();
            }
        }
        nasLoginInfoEntity.getHostId();
        nasLoginInfoEntity.getAccount();
    }

    public static void insertLoginInfoForAll(final Context context, final NasLoginInfoEntity nasLoginInfoEntity, final ContentValues contentValues) {
        ArrayList<String> velvezaPackages;
        // Returns early on a null context or entity, or when AppPackageUtils returns a null or
        // empty package list.
        if (context == null || nasLoginInfoEntity == null || (velvezaPackages = AppPackageUtils.getVelvezaPackages(context)) == null || velvezaPackages.isEmpty()) {
            return;
        }
        for (String packageName : velvezaPackages) {
            // Each package gets only an update, with no insert fallback as in insertLoginInfo.
            LoginInfoProviderUtils.updateLoginInfo(context, packageName, nasLoginInfoEntity, contentValues);
            nasLoginInfoEntity.getHostId();
            nasLoginInfoEntity.getAccount();
        }
    }

    public static void insertLoginInfoForList(final Context context, final ArrayList<String> arrayList, final NasLoginInfoEntity nasLoginInfoEntity) {
        if (context == null || arrayList == null || arrayList.isEmpty()) {
            return;
        }
        // The values given to each update hold only showFlag; null package names are skipped.
        ContentValues contentValues = new ContentValues();
        contentValues.put("showFlag", nasLoginInfoEntity.getShowFlag());
        for (String packageName : arrayList) {
            if (packageName != null) {
                LoginInfoProviderUtils.updateLoginInfo(context, packageName, nasLoginInfoEntity, contentValues);
                nasLoginInfoEntity.getHostId();
                nasLoginInfoEntity.getAccount();
            }
        }
    }
}
