/*
 * Hashes strings with MD5 and renders the digest as hexadecimal: md5 gives lowercase, and md5Utf8
 * gives uppercase through toHexString.
 */
package app.db;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class Md5Util {
    public static String md5(String string) {
        byte[] hash;
        try {
            // getBytes() uses the platform default charset, and a null string throws
            // NullPointerException here.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        StringBuilder hex = new StringBuilder();
        for (int aHash : hash) {
            // Java bytes are signed, so adding 256 maps -1 to 255 ("ff"). Values below 16 get a
            // leading zero, so 10 becomes "0a" and every byte yields two digits.
            if (aHash < 0)
                aHash += 256;
            if (aHash < 16)
                hex.append("0");
            hex.append(Integer.toHexString(aHash));
        }
        return hex.toString();
    }

    public static String md5Utf8(String msg) {
        String result = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(msg.getBytes());
            StringBuffer sb = new StringBuffer();
            try {
                // The buffer is empty, so this digest call adds no bytes and the hash covers only
                // what update received from msg.getBytes().
                result = toHexString(md5.digest(sb.toString().getBytes("UTF-8")));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    public static String toHexString(byte[] b) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF gives a value from 0 to 255. For example, byte 0x0A gives "a",
            // which is padded to "0a" and uppercased to "0A".
            String s = Integer.toHexString(0xFF & b[i]);
            if (s.length() == 1) {
                sb.append("0");
                sb.append(s);
            } else {
                sb.append(s);
            }
        }
        return sb.toString().toUpperCase(Locale.ENGLISH);
    }

}
