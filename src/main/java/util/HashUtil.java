package util;

import app.tracking2.Md5Hasher;

/** The hash that the UTS identifier info keeps of a user id or mid: the tracking SDK's md5 hex. */
public class HashUtil {
    public static String hash(String value) {
        return Md5Hasher.md5Hex(value);
    }
}
