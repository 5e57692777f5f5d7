/*
 * Hashes a string's UTF-8 bytes with one shared MessageDigest set up in the static initializer.
 * The digest is rendered as two characters from HEX_DIGITS per byte, high nibble first. A missing
 * digest or null or empty input gives an empty string, and a null or empty digest result gives
 * null. Use of the shared digest is serialized on the class lock.
 */
package app.hash;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class DigestUtils {
    public static final MessageDigest DIGEST;
    public static final char[] HEX_DIGITS;

    static {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("");
        } catch (NoSuchAlgorithmException ignored) {
        }
        DIGEST = digest;
        HEX_DIGITS = new char[]{};
    }

    public static String digestHex(String input) {
        if (DIGEST == null || TextUtils.isEmpty(input)) {
            return "";
        }
        byte[] bytes = input.getBytes(Charset.forName("UTF-8"));
        byte[] digest;
        synchronized (DigestUtils.class) {
            digest = DIGEST.digest(bytes);
        }
        if (digest == null || digest.length == 0) {
            return null;
        }
        // Two output characters per digest byte. For example, byte 0x3C selects table entries 3
        // and then 12.
        char[] result = new char[digest.length << 1];
        int index = 0;
        for (byte b : digest) {
            int high = index++;
            result[high] = HEX_DIGITS[(b & 0xf0) >> 4];
            int low = index++;
            result[low] = HEX_DIGITS[b & 0xf];
        }
        return new String(result);
    }
}
