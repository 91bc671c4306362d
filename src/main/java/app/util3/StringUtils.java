/*
 * Static string helpers: SHA-1 hex digests, blank and null checks, map defaults, stack-trace
 * capture, reflective system-property reads and gzip plus Base64 encoding. Most helpers swallow
 * exceptions and return null, the given default or an empty string instead.
 */
package app.util3;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public final class StringUtils {
    public static String sha1Hex(String value) {
        try {
            // Null, empty or whitespace-only input returns null, the same as a hashing failure.
            if (isBlank(value)) {
                return null;
            }
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(value.getBytes("UTF-8"));
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                // Each digest byte becomes two lowercase hex digits, and %x treats a negative Byte
                // as unsigned. The 20-byte SHA-1 digest therefore gives 40 characters.
                sb.append(String.format("%02x", Byte.valueOf(digest[i])));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String stackTraceToString(Throwable e) {
        StringWriter errors = new StringWriter();
        e.printStackTrace(new PrintWriter(errors));
        return errors.toString();
    }

    public static String getOrDefault(Map<String, String> params, String name, String defValue) {
        if (params == null) {
            return defValue;
        }
        String ret = params.get(name);
        // A key that is present but mapped to null also yields the default.
        return ret == null ? defValue : ret;
    }

    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        int strLen = str.length();
        if (strLen == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            // Any whitespace per Character.isWhitespace counts, so "  \t" is blank.
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean equalsNullSafe(String s1, String s2) {
        if (s1 == null) {
            // Two nulls count as equal; null and a non-null string do not.
            return s2 == null;
        }
        return s1.equals(s2);
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    // Reads a system property through the hidden android.os.SystemProperties class
    public static String getSystemProperty(String property, String defaultValue) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getMethod("get", new Class[]{String.class, String.class});
            // Invokes the static get(key, default). A missing class or method, or any invocation
            // failure, returns defaultValue instead.
            Object obj = method.invoke(null, new Object[]{property, defaultValue});
            return (String) obj;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean isPrintable(String string) {
        // Encodes with the platform default charset. Bytes 0–31 and 127 fail the check. Bytes of
        // 128 and above are negative as signed bytes and so pass.
        for (byte b : string.getBytes()) {
            if ((b >= (byte) 0 && b <= (byte) 31) || b >= Byte.MAX_VALUE) {
                return false;
            }
        }
        return true;
    }

    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }

    // Gzips the string and prefixes the result with its length as a little-endian int
    public static String compressWithLength(String str) {
        // Any exception, including a null str, returns an empty string.
        try {
            // The prefix is the char count, not the UTF-8 byte count: "é" is prefixed with 1
            // though it encodes to two bytes.
            byte[] lengthBytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(str.length()).array();
            ByteArrayOutputStream out = new ByteArrayOutputStream(str.length());
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(str.getBytes("UTF-8"));
            // Closing the gzip stream writes its trailer, which must happen before the output
            // bytes are read.
            gzip.close();
            out.close();
            byte[] bytesWithLength = new byte[(out.toByteArray().length + 4)];
            System.arraycopy(lengthBytes, 0, bytesWithLength, 0, 4);
            System.arraycopy(out.toByteArray(), 0, bytesWithLength, 4, out.toByteArray().length);
            return Base64.encodeToString(bytesWithLength, 8);
        } catch (Exception e) {
            return "";
        }
    }

    public static String compressToBase64(String str) {
        String encoded = "";
        // Blank input returns an empty string without compressing.
        if (isBlank(str)) {
            return encoded;
        }
        try {
            byte[] b;
            ByteArrayInputStream stream = new ByteArrayInputStream(str.getBytes("utf-8"));
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            GZIPOutputStream zipOut = new GZIPOutputStream(byteOut);
            byte[] buffer = new byte[1024];
            while (true) {
                // offset is actually the number of bytes read. Input is copied in chunks of up to
                // 1024 bytes until read returns -1.
                int offset = stream.read(buffer, 0, buffer.length);
                if (offset == -1) {
                    break;
                }
                zipOut.write(buffer, 0, offset);
            }
            zipOut.flush();
            zipOut.close();
            // Read only after zipOut.close, so the buffer holds the complete gzip stream including
            // its trailer.
            b = byteOut.toByteArray();
            byteOut.flush();
            byteOut.close();
            stream.close();
            encoded = new String(Base64.encode(b, 2));
            return encoded;
        } catch (Exception e) {
            return encoded;
        }
    }
}
