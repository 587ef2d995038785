/*
 * Computes the MD5 digest of a string's UTF-8 bytes as lower-case hex, either the full 32 digits
 * or the 16 in the middle. The 16-digit form is a substring of the 32-digit one.
 */
package com.qb.mango.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    private MD5Utils() {
    }

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits.
     */
    public static String strToMd5By32(String str) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Masking gives the unsigned value 0 to 255, so byte -1 becomes 255, printed "ff".
                int value = b & 0xff;
                // Pads single-digit values so each byte gives two digits: 10 gives "0a". Without
                // it the result could be shorter than 32 digits.
                if (value < 16) {
                    builder.append('0');
                }
                builder.append(Integer.toHexString(value));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so the exception is wrapped unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The middle 16 digits (8 to 24) of the 32-digit form.
     */
    public static String strToMd5By16(String str) {
        return strToMd5By32(str).substring(8, 24);
    }
}
