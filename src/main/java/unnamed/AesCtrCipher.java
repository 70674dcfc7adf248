/*
 * Encrypts or decrypts a byte range with an AES key, using the Cipher held by the static
 * cipherHolder. The constructor rejects the key unless the FIPS compatibility check passes and the
 * key length validates, then reads the block size from that Cipher. cryptBlock turns the IV into a
 * full-block counter, initializes the Cipher for one direction and checks the output length.
 */
package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil$AlgorithmFipsCompatibility;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCtrCipher implements CtrCipher {
    public static final CipherThreadLocal cipherHolder = new CipherThreadLocal(0);
    public final SecretKeySpec key;
    public final int ivSize;
    public final int blockSize;

    public AesCtrCipher(byte[] bArr, int i) throws GeneralSecurityException {
        if (!TinkFipsUtil$AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.a()) {
            throw new GeneralSecurityException("Can not use AES-CTR in FIPS-mode, as BoringCrypto module is not available.");
        }
        KeyAliasEncoder.validateKeySize(bArr.length);
        this.key = new SecretKeySpec(bArr, "AES");
        this.blockSize = ((Cipher) cipherHolder.get()).getBlockSize();
        // With AES's 16-byte block, IV sizes 12 through 16 pass and ivSize is set only after this
        // check.
        if (i < 12 || i > this.blockSize) {
            throw new GeneralSecurityException("invalid IV size");
        }
        this.ivSize = i;
    }

    /**
     * Reads i2 bytes of bArr from offset i and writes them into bArr2 at offset i3, taking the
     * first ivSize bytes of bArr3 as IV. z true selects mode 1 (encrypt) and false mode 2
     * (decrypt). The Cipher is re-initialized on every call, so no state carries over between
     * calls.
     */
    public final void cryptBlock(byte[] bArr, int i, int i2, byte[] bArr2, int i3, byte[] bArr3, boolean z) throws GeneralSecurityException {
        Cipher cipher = (Cipher) cipherHolder.get();
        // The IV is zero-padded to a full block to form the initial counter
        byte[] bArr4 = new byte[this.blockSize];
        // A 12-byte IV leaves the last 4 bytes of a 16-byte block at zero.
        System.arraycopy(bArr3, 0, bArr4, 0, this.ivSize);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(bArr4);
        if (z) {
            cipher.init(1, this.key, ivParameterSpec);
        } else {
            cipher.init(2, this.key, ivParameterSpec);
        }
        if (cipher.doFinal(bArr, i, i2, bArr2, i3) != i2) {
            throw new GeneralSecurityException("stored output's length does not match input's length");
        }
    }
}
