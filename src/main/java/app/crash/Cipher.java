package app.crash;

import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request report fields with AES under the given key; null when that fails.
 */
public final class Cipher {

    public static byte[] encrypt(byte[] data, byte[] key) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Throwable th) {
            ErrorReporter.report(th, "Cipher", "encrypt");
            return null;
        }
    }
}
