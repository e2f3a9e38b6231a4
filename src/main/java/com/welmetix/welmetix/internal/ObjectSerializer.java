/*
 * Turns a Serializable object into a lowercase string and back, using Java serialization and two
 * letters from 'a' to 'p' per byte. serialize maps null to an empty string and any failure to
 * null. deserialize maps null, empty or undecodable input to null, so a null round-trips to null.
 */
package com.welmetix.welmetix.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectSerializer {
    private static byte[] decodeBytes(String str) {
        // Each byte takes two characters, high nibble first. An odd-length input makes charAt(i +
        // 1) throw, which deserialize catches.
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < str.length(); i += 2) {
            char c = str.charAt(i);
            // For example, "dm" gives (3 << 4) + 12 = 60, the byte 0x3C. For "pp", 240 is cast to
            // byte -16, then adding 15 gives -1, so negative bytes come back intact.
            bytes[i / 2] = (byte) ((c - 'a') << 4);
            c = str.charAt(i + 1);
            bytes[i / 2] += (c - 'a');
        }
        return bytes;
    }

    public static Object deserialize(String str) {
        if (null == str || 0 == str.length()) {
            return null;
        }
        try {
            ByteArrayInputStream bais;
            ObjectInputStream ois;
            bais = new ByteArrayInputStream(decodeBytes(str));
            ois = new ObjectInputStream(bais);
            return ois.readObject();
        } catch (Exception ignored) {
        }
        return null;
    }

    private static String encodeBytes(byte[] bytes) {
        StringBuilder strBuf = new StringBuilder();

        for (byte b : bytes) {
            // Masking with 0xF after the shift drops the sign bits, so byte -1 encodes as "pp"
            // rather than as characters below 'a'.
            strBuf.append((char) (((b >> 4) & 0xF) + 'a'));
            strBuf.append((char) (((b) & 0xF) + 'a'));
        }

        return strBuf.toString();
    }

    public static String serialize(Object obj) {
        if (obj == null) {
            return "";
        }
        try {
            ByteArrayOutputStream serialObj = new ByteArrayOutputStream();
            ObjectOutputStream objStream = new ObjectOutputStream(serialObj);
            objStream.writeObject(obj);
            // Closed before toByteArray so buffered serialization data is flushed into the byte
            // stream.
            objStream.close();
            return encodeBytes(serialObj.toByteArray());
        } catch (Exception e) {
            return null;
        }
    }
}
