/*
 * Holds two unrelated static helpers with no shared state. One Base64-decodes a string and
 * DES-decrypts it with a key built from the bytes of a password string. The other hashes text with
 * SHA-1 and writes the digest as lowercase hex.
 */
package com.fennera.utilities;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CriptUtils {

    public static String decrypt(String key, String encrypted){
        if (key!= null&&encrypted != null){
            try {
                // Despite its name, keyBytes holds the Base64-decoded ciphertext, not key
                // material; flag 0 is Base64.DEFAULT.
                byte[]keyBytes= Base64.decode(encrypted,0);
                // DESKeySpec reads the first 8 bytes of the UTF-8 key and throws when fewer exist,
                // which the catch below turns into null.
                DESKeySpec keySpec=new DESKeySpec(key.getBytes("UTF8"));
                SecretKeyFactory keyFactory= SecretKeyFactory.getInstance("DES");
                SecretKey secretKey= keyFactory.generateSecret(keySpec);
                Cipher cipher= Cipher.getInstance("DES");
                cipher.init(Cipher.DECRYPT_MODE,secretKey);
                byte[]text= cipher.doFinal(keyBytes);
                // The decrypted bytes are decoded with the platform default charset.
                return new String(text);
            }catch (Exception e){
                // Any failure (bad Base64, wrong key, bad padding) returns null, the same result
                // as a null argument.
                return null;
            }
        }
        return null;
    }

    public static String SHA1(String text)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md;
        md = MessageDigest.getInstance("SHA-1");
        byte[] sha1hash;
        // ISO-8859-1 maps each char to one byte, so text.length() equals the byte count.
        // Characters outside that charset are replaced before hashing.
        md.update(text.getBytes("iso-8859-1"), 0, text.length());
        sha1hash = md.digest();
        return convertToHex(sha1hash);
    }

    /**
     * Writes each byte as two lowercase hex digits, high nibble first. For example, 0xA5 gives 'a'
     * then '5', so a 20-byte SHA-1 digest becomes 40 characters.
     */
    private static String convertToHex(byte[] data) {
        StringBuilder buf = new StringBuilder();

        for (byte aData : data) {
            int halfbyte = (aData >>> 4) & 0x0F;
            int two_halfs = 0;
            do {

                if ((0 <= halfbyte) && (halfbyte <= 9))
                    buf.append((char) ('0' + halfbyte));
                else
                    buf.append((char) ('a' + (halfbyte - 10)));
                halfbyte = aData & 0x0F;
            } while (two_halfs++ < 1);
        }
        return buf.toString();
    }

}
