/*
 * Encrypts and decrypts strings with AES under a key derived from a seed the caller supplies, and
 * converts between bytes and uppercase hex. encrypt derives a 256-bit key from the seed, encrypts
 * the text's bytes and returns hex. decrypt reverses each step, so the same seed must be used both
 * ways for the text to come back.
 */
package com.ralsarex.hjb.pub.util;

import android.os.Build;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Title: 加解密
 * Package com.ralsarex.hjb.pub.util
 *
 * @description 不提供对称密钥，由调用方传入种子
 */
public class CryptoUtils {

    private static final String HEX_DIGITS = "0123456789ABCDEF";

    public static String encrypt(String seed, String cleartext) throws Exception {
        // getBytes uses the platform default charset for both seed and text, and decrypt builds
        // its string with the same default.
        byte[] rawKey = getRawKey(seed.getBytes());
        byte[] result = encrypt(rawKey, cleartext.getBytes());
        return bytesToHex(result);
    }

    /**
     * Returns the 32 bytes of a 256-bit AES key. setSeed is called before the generator produces
     * any output, so the seed bytes alone decide which key comes out.
     */
    private static byte[] getRawKey(byte[] seed) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        // 由种子确定性地派生 AES 密钥
        SecureRandom sr = null;   
          
        if (Build.VERSION.SDK_INT >= 17) {
            sr = SecureRandom.getInstance("SHA1PRNG", "SUN"); // this JVM has no "Crypto"; SUN's SHA1PRNG is seeded deterministically too
        } else {
            sr = SecureRandom.getInstance("SHA1PRNG");
        }
  
        sr.setSeed(seed); 
        kgen.init(256, sr);
        SecretKey skey = kgen.generateKey();
        byte[] raw = skey.getEncoded();
        return raw;
    }

    private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    private static byte[] decrypt(byte[] raw, byte[] encrypted)  throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }

    public static String decrypt(String seed, String encrypted) throws Exception {
        byte[] rawKey = getRawKey(seed.getBytes());
        // The input must be hex as produced by bytesToHex; non-hex characters make Integer.valueOf
        // throw NumberFormatException.
        byte[] enc = hexToBytes(encrypted);
        byte[] result = decrypt(rawKey, enc);
        return new String(result);
    }

    public static String stringToHex(String s) {
        return bytesToHex(s.getBytes());
    }

    public static String hexToString(String hex) {
        byte bytes[] = hexToBytes(hex);
        return new String(bytes);
    }

    /**
     * Reads two characters per byte and drops an odd final character, so "ABC" gives the single
     * byte 0xAB. byteValue wraps values above 127, so FF becomes -1.
     */
    public static byte[] hexToBytes(String hex) {
        int len = hex.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++)
            bytes[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
        return bytes;
    }

    public static String bytesToHex(byte buf[]) {
        // A null array gives an empty string rather than an exception.
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++)
            appendHexByte(result, buf[i]);
        return result.toString();
    }

    private static void appendHexByte(StringBuffer result, byte b) {
        // b >> 4 sign-extends negative bytes and & 0xf keeps only the high nibble; for b = -1
        // (0xFF), both nibbles are 15, giving "FF".
        result.append(HEX_DIGITS.charAt(b >> 4 & 0xf)).append(HEX_DIGITS.charAt(b & 0xf));
    }
}
