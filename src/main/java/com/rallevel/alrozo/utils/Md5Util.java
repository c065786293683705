/*
 * Hashes strings or byte arrays with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters. One MessageDigest is created in the static initializer and shared by every call.
 * md5Bytes holds the class lock across update and digest, and digest also resets the instance for
 * the next caller. md5String encodes its input as UTF-8 before hashing.
 */
package com.rallevel.alrozo.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@SuppressWarnings("all")
public class Md5Util {

    private static char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c','d', 'e', 'f' };

    private static MessageDigest digest = null;

    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            System.err.println(Md5Util.class.getName() + "初始化失败，MessageDigest"
                    + "不支持MD5Util。");
            e.printStackTrace();
        }
    }

    /**
     * 创建并返回表示byte的字符串
     * 
     * @param bytes
     * @return
     */
    private static String bytesToHex(byte[] bytes) {
        return toHex(bytes, 0, bytes.length);
    }

    /**
     * 创建并返回表示byte的字符串
     * 
     * @param bytes
     * @param from
     * @param length
     * @return
     */
    private static String toHex(byte[] bytes, int from, int length) {
        StringBuffer buf = new StringBuffer(2 * length);
        int end = from + length;
        for (int i = from; i < end; i++)
            appendHexByte(bytes[i], buf);
        return buf.toString();
    }

    /**
     * 创建并返回表示字节的字符串
     * 
     * @param buf
     *            接收hex字符添加到的新附加。
     */
    private static void appendHexByte(byte value, StringBuffer buf) {
        // The mask keeps each nibble in 0..15 even for a negative byte, so 0xA5 (-91) gives
        // indexes 10 and 5, written as 'a' then '5'.
        int c1 = (value & 0xf0) >> 4;
        int c2 = (value & 0x0f);
        buf.append(hexDigits[c1]);
        buf.append(hexDigits[c2]);
    }

    /**
     * 返回一个 MD5 哈希，编码失败时返回空字符串。
     * 
     * @param source
     * @return
     */
    public static String md5String(String source) {
        String hex = "";
        try {
            hex = md5Bytes(source.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return hex;
    }

    /**
     * 返回一个 MD5 字节散列
     * 
     * @param bytes
     * @return
     */
    public static String md5Bytes(byte[] bytes) {
        byte[] hash;
        // Without the lock, two threads could feed bytes into the same digest, and each would get
        // a mixed hash.
        synchronized (Md5Util.class) {
            digest.update(bytes);
            hash = digest.digest();
        }
        return bytesToHex(hash);
    }

}
