package com.example.sabpaisapaymentgateway;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the SabPaisa SDK's cipher (the SDK is not served here): AES in CBC mode with
 * PKCS#5 padding, keyed by the merchant's auth key and auth IV as given (16, 24 or 32 characters
 * for the key, 16 for the IV), the cipher text written as Base64.
 */
public class Encryptor {

    public static String encrypt(String authKey, String authIV, String plainText) throws Exception {
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, authKey, authIV).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String decrypt(String authKey, String authIV, String cipherText) throws Exception {
        byte[] decrypted = cipher(Cipher.DECRYPT_MODE, authKey, authIV).doFinal(Base64.decode(cipherText, Base64.DEFAULT));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    public static Cipher cipher(int mode, String authKey, String authIV) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(authKey.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(authIV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
