/*
 * Two unrelated static helpers for stored login credentials. encryptPassword replaces an entity's
 * plain password with AES-GCM ciphertext and returns the per-call key and IV needed to decrypt it.
 * deleteBlockStore removes this app's entry from Google Play services Block Store. Checked
 * exceptions from the crypto APIs propagate unwrapped through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.google.android.gms.auth.blockstore.Blockstore;
import com.google.android.gms.auth.blockstore.DeleteBytesRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import kotlin.jvm.internal.Intrinsics;

public abstract class CredentialUtils
{
    /**
     * Encrypts the entity's password in place with a fresh AES-256 key in GCM mode. It returns the
     * entity with that key and IV, both Base64 with NO_WRAP (no line breaks).
     */
    public static final ExchangeData encryptPassword(final NasLoginInfoEntity nasLoginInfoEntity) {
        try {
            final KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            // A new 256-bit key is generated on every call, so each ExchangeData carries its own
            // key.
            keyGenerator.init(256);
            final Key key = keyGenerator.generateKey();
            Intrinsics.checkNotNullExpressionValue((Object)key, "generateKey(...)");
            final byte[] encoded = key.getEncoded();
            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is supplied, so the provider generates one, which is
            // read back next.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            final byte[] iv = cipher.getIV();
            final String password = nasLoginInfoEntity.getPassword();
            byte[] bytes;
            // A null password stays null and nothing is encrypted, but the key and IV are still
            // encoded and returned.
            if (password != null) {
                bytes = password.getBytes(StandardCharsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue((Object)bytes, "getBytes(...)");
            }
            else {
                bytes = null;
            }
            // In GCM mode doFinal returns the ciphertext followed by the authentication tag, so
            // the stored string encodes more bytes than the password had. The entity is changed in
            // place and is the same object that is returned.
            nasLoginInfoEntity.setPassword(bytes != null ? Base64.encodeToString(cipher.doFinal(bytes), Base64.NO_WRAP) : null);
            final String encodedKey = Base64.encodeToString(encoded, Base64.NO_WRAP);
            Intrinsics.checkNotNullExpressionValue((Object)encodedKey, "encodeToString(...)");
            final String encodedIv = Base64.encodeToString(iv, Base64.NO_WRAP);
            Intrinsics.checkNotNullExpressionValue((Object)encodedIv, "encodeToString(...)");
            return new ExchangeData(nasLoginInfoEntity, encodedKey, encodedIv);
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so writing throw in front only marks this path as ending
            // the method.
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Deletes the "<package>_block_store" entry from Block Store. Nothing happens unless the
     * availability check returns SUCCESS.
     */
    public static final void deleteBlockStore(final Context context) {
        Intrinsics.checkNotNullParameter((Object)context, "context");
        // Block Store is used only when Play services report SUCCESS. Any other status skips the
        // deletion without notice.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) == ConnectionResult.SUCCESS) {
            final String key = context.getPackageName() + "_block_store";
            new ArrayList<>();
            final List<String> keys = java.util.Collections.singletonList(key);
            // setDeleteAll(false) limits the request to the single package-specific key and leaves
            // other Block Store entries in place.
            final DeleteBytesRequest deleteBytesRequest = new DeleteBytesRequest.Builder().setKeys(keys).setDeleteAll(false).build();
            // The delete runs asynchronously and the method returns at once. A failure is only
            // printed, and success is never reported to the caller.
            Blockstore.getClient(context).deleteBytes(deleteBytesRequest)
                    .addOnFailureListener(Throwable::printStackTrace);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased at run time, so any Throwable, checked ones
        // included, is thrown without wrapping, and the method never returns normally.
        throw (T) thrown;
    }
}
