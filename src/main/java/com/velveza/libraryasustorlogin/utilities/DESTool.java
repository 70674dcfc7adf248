/*
 * Encrypts and decrypts strings with Triple-DES (DESede) in CBC mode, using an IV given as a
 * string, and exchanges the result as Base64 text. Unlike the AES helper it checks none of its
 * inputs.
 */
package com.velveza.libraryasustorlogin.utilities;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DESTool {
    private DESTool() {
    }

    private static final String TRANSFORMATION = "DESede/CBC/PKCS5Padding";

    public static String encode(String key, String iv, String value) throws Exception {
        Key keySpec = new SecretKeySpec(key.getBytes(), TRANSFORMATION);
        // The IV string's default-charset bytes must be exactly 8, the DESede block size, or init
        // throws InvalidAlgorithmParameterException. A null key, IV or value throws
        // NullPointerException.
        AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv.getBytes());
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, paramSpec);
        byte[] encodeBytes = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encodeBytes, Base64.DEFAULT);
    }

    public static String decode(String key, String iv, String encodeValue) throws Exception {
        Key keySpec = new SecretKeySpec(key.getBytes(), TRANSFORMATION);
        AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv.getBytes());
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, paramSpec);
        byte[] encodeValueDecodeBytes = Base64.decode(encodeValue, Base64.DEFAULT);
        // Decoding needs the same key and IV that encode used. The Base64 decoder accepts the line
        // breaks that encode added.
        byte[] decodeBytes = cipher.doFinal(encodeValueDecodeBytes);

        return new String(decodeBytes, StandardCharsets.UTF_8);
    }
}
