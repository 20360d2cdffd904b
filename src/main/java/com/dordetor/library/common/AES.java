/*
 * Encrypts and decrypts strings with AES in GCM mode using a 128-bit authentication tag, and
 * generates 256-bit keys. Both directions take the raw key bytes and build a fresh cipher on each
 * call. Bytes and strings are converted with ISO-8859-1, which maps each byte to exactly one char,
 * so ciphertext survives being carried as a String. A cipher failure is logged and returns null
 * rather than throwing.
 */
package com.dordetor.library.common;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dordetor.library.util.Utils;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES {
    public static String decrypt(String encryptedData, byte[] secretKey) {
        // The key must be 16, 24 or 32 bytes, or init throws and null is returned; the same array
        // also supplies the GCM IV, so both sides must pass identical bytes for the tag to verify.
        GCMParameterSpec spec = new GCMParameterSpec(128, secretKey);
        SecretKey key = new SecretKeySpec(secretKey, "AES");
        byte[] decryptedData = null;

        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, spec);
            // A ciphertext changed after encryption fails GCM tag verification here, lands in the
            // catch and yields null.
            decryptedData = cipher.doFinal(encryptedData.getBytes(StandardCharsets.ISO_8859_1));
        } catch (Exception e) {
            Log.e("AES", "AES decryption error");
            FirebaseCrashlytics.getInstance().log("AES encryption error");
            Utils.printException(e);
        }

        if (decryptedData == null) {
            return null;
        }

        return new String(decryptedData, StandardCharsets.ISO_8859_1);
    }

    public static String encrypt(String plainText, byte[] secretKey) {
        GCMParameterSpec spec = new GCMParameterSpec(128, secretKey);
        SecretKey key = new SecretKeySpec(secretKey, "AES");
        byte[] encryptedData = null;

        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, spec);
            encryptedData = cipher.doFinal(plainText.getBytes(StandardCharsets.ISO_8859_1));
        } catch (Exception e) {
            Log.e("AES", "AES encryption error");
            Utils.printException(e);
        }

        if (encryptedData == null) {
            return null;
        }

        return new String(encryptedData, StandardCharsets.ISO_8859_1);
    }

    public static SecretKey generateKey() throws NoSuchAlgorithmException {

        SecureRandom secureRandom = new SecureRandom();

        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");

        // A 256-bit key drawn from a SecureRandom source; its getEncoded bytes are what encrypt
        // and decrypt expect.
        keyGenerator.init(256, secureRandom);

        return keyGenerator.generateKey();
    }
}
