/*
 * Encrypts and decrypts strings with AES in CBC mode and PKCS5 padding, producing and consuming
 * Base64 text through Android's Base64 class. Both methods build the cipher the same way from the
 * key string's bytes and a zero-filled IV, so text encoded with one key decodes only with that
 * same key.
 */
package com.velveza.libraryasustorlogin.utilities;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESTool {
    private AESTool() {
    }

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static String encode(String key, String value) throws Exception {
        // The key length is counted in bytes of the platform default charset and must be 16, 24 or
        // 32 (AES-128, 192 or 256). A null key or any other length returns the input unchanged
        // rather than throwing.
        if (key == null || (key.getBytes().length != 16 && key.getBytes().length != 24 && key.getBytes().length != 32))
            return value;
        if (value == null || value.length() == 0)
            return value;

        Key keySpec = new SecretKeySpec(key.getBytes(), TRANSFORMATION);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The IV is one cipher block long (16 bytes for AES) and left zero-filled. decode builds
        // the identical IV, which is what lets the pair round-trip without passing an IV.
        byte[] iv = new byte[cipher.getBlockSize()];
        AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, paramSpec);
        byte[] encodeBytes = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        // DEFAULT wraps long output with line breaks and ends it with a newline. For example, a
        // 5-byte value pads to one 16-byte block and becomes 24 Base64 characters plus that
        // newline.
        return Base64.encodeToString(encodeBytes, Base64.DEFAULT);
    }

    public static String decode(String key, String encodeValue) throws Exception {
        // Same key-length and empty-input rules as encode, so an unusable key hands the Base64
        // text back as is.
        if (key == null || (key.getBytes().length != 16 && key.getBytes().length != 24 && key.getBytes().length != 32))
            return encodeValue;
        if (encodeValue == null || encodeValue.length() == 0)
            return encodeValue;

        Key keySpec = new SecretKeySpec(key.getBytes(), TRANSFORMATION);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        byte[] iv = new byte[cipher.getBlockSize()];
        AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, paramSpec);
        byte[] encodeValueDecodeBytes = Base64.decode(encodeValue, Base64.DEFAULT);
        // A wrong key or altered text normally fails the padding check here and throws.
        byte[] decodeBytes = cipher.doFinal(encodeValueDecodeBytes);

        return new String(decodeBytes, StandardCharsets.UTF_8);
    }
}
