/*
 * encrypt and decrypt are inverses, both deriving the key through key(password). encrypt puts a
 * fresh random 16-byte IV in front of the cipher text and Base64-encodes the result. decrypt
 * splits the IV off the front, so the same password and text give a different string on each call
 * yet still decrypt.
 */
package com.app.general.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256-CBC with PKCS5 padding; the key is the SHA-256 of the password, and the random IV is
 * sent before the cipher text, all in Base64.
 */
public final class AESUtils {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private AESUtils() {
    }

    public static String encrypt(String password, String text) throws GeneralSecurityException {
        // AES blocks are 16 bytes, so the IV is 16 bytes, and decrypt relies on exactly that
        // length.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key(password), new IvParameterSpec(iv));
        // PKCS5 always adds padding. A 5-byte text gives 16 bytes of cipher text, so out is 32
        // bytes and the Base64 string is 44 characters.
        byte[] encrypted = cipher.doFinal(text.getBytes(UTF8));
        // copyOf keeps the IV in bytes 0–15 and leaves room after it, and arraycopy then fills
        // that space with the cipher text.
        byte[] out = Arrays.copyOf(iv, iv.length + encrypted.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String password, String base64) throws GeneralSecurityException {
        byte[] in = Base64.decode(base64, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The first 16 decoded bytes are the IV; input shorter than 16 bytes throws before any
        // decryption.
        cipher.init(Cipher.DECRYPT_MODE, key(password), new IvParameterSpec(in, 0, 16));
        // Decrypts from byte 16 to the end. A wrong password usually fails the padding check and
        // throws BadPaddingException.
        return new String(cipher.doFinal(in, 16, in.length - 16), UTF8);
    }

    private static SecretKeySpec key(String password) throws GeneralSecurityException {
        // SHA-256 always gives 32 bytes, so every password becomes an AES-256 key.
        return new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(password.getBytes(UTF8)), "AES");
    }
}
