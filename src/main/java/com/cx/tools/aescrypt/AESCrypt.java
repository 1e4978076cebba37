package com.cx.tools.aescrypt;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密: AES-256/CBC/PKCS5 with the SHA-256 of the password as the key. The text is UTF-8,
 * the cipher text Base64 on one line.
 */
public class AESCrypt {

    private static final Charset UTF8 = Charset.forName("utf-8");
    private static final byte[] IV = new byte[16];

    public static String encrypt(String password, String message) throws GeneralSecurityException {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, password).doFinal(message.getBytes(UTF8)), Base64.NO_WRAP);
    }

    /**
     * A wrong password or text that was not made by encrypt throws GeneralSecurityException.
     */
    public static String decrypt(String password, String base64EncodedCipherText) throws GeneralSecurityException {
        byte[] in;
        try {
            in = Base64.decode(base64EncodedCipherText, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException(e);
        }
        return new String(cipher(Cipher.DECRYPT_MODE, password).doFinal(in), UTF8);
    }

    private static Cipher cipher(int mode, String password) throws GeneralSecurityException {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(UTF8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
