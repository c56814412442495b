// Stand-in for the news SDK's report cipher (com.mob.newssdk.utils.Crypto). Its key comes from the news provider's
// server, which can't be had here, so there is no key: nothing is encrypted and the caller goes on without it.
package com.mob.newssdk.utils;

public final class Crypto {
    public static byte[] encrypt(String text) {
        return null;
    }

    public static String getKeyId() {
        return "";
    }
}
