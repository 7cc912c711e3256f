package com.ido.cleaner;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Decodes the strings that the code keeps encrypted: Base64, then XOR with a repeating key.
 */
public final class StringDecryptor {
    private static final byte[] KEY = "Ao9DuwjN".getBytes(StandardCharsets.UTF_8);

    private StringDecryptor() {
    }

    public static String decrypt(String s) {
        byte[] data = Base64.decode(s, Base64.DEFAULT);
        for (int i = 0; i < data.length; i++) {
            data[i] ^= KEY[i % KEY.length];
        }
        return new String(data, StandardCharsets.UTF_8);
    }
}
