package com.amap.api.col.cache;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * The MD5 of a file's content as 32 lowercase hex digits; "" when the file can't be read.
 */
public final class FileMd5 {

    public static String md5Hex(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                md5.update(buffer, 0, n);
            }
            return String.format("%032x", new BigInteger(1, md5.digest()));
        } catch (Throwable th) {
            return "";
        }
    }
}
