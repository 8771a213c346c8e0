// Stand-in for the kobjects Base64 class used with ksoap2-android: standard alphabet, '=' padding,
// no line breaks.
package org.kobjects.base64;

import java.io.ByteArrayOutputStream;

public class Base64 {

    private static final String ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    public static String encode(byte[] data) {
        StringBuilder out = new StringBuilder((data.length + 2) / 3 * 4);
        for (int i = 0; i < data.length; i += 3) {
            int n = (data[i] & 0xff) << 16;
            if (i + 1 < data.length) n |= (data[i + 1] & 0xff) << 8;
            if (i + 2 < data.length) n |= data[i + 2] & 0xff;
            out.append(ALPHABET.charAt(n >> 18 & 63));
            out.append(ALPHABET.charAt(n >> 12 & 63));
            out.append(i + 1 < data.length ? ALPHABET.charAt(n >> 6 & 63) : '=');
            out.append(i + 2 < data.length ? ALPHABET.charAt(n & 63) : '=');
        }
        return out.toString();
    }

    /** Characters outside the alphabet (line breaks, spaces, '=') are skipped. */
    public static byte[] decode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(s.length() * 3 / 4);
        int n = 0;
        int bits = 0;
        for (int i = 0; i < s.length(); i++) {
            int v = ALPHABET.indexOf(s.charAt(i));
            // Any character outside the alphabet is dropped here, while kobjects skips only
            // whitespace, treats '=' as padding and throws a RuntimeException for any other such
            // character.
            if (v < 0)
                continue;
            n = n << 6 | v;
            bits += 6;
            if (bits >= 8) {
                bits -= 8;
                out.write(n >> bits & 0xff);
            }
        }
        return out.toByteArray();
    }
}
