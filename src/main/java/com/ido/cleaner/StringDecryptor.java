package com.ido.cleaner;

/**
 * Stand-in: the code's strings stay hidden, so every encoded string reads as one fixed placeholder.
 * The placeholder is a plain colour, which the code's colour parsing can take.
 */
public final class StringDecryptor {
    private static final String PLACEHOLDER = "#808080";

    private StringDecryptor() {
    }

    /**
     * Every input, null included, yields the same string, so distinct encoded keys read as one
     * value.
     */
    public static String decrypt(String s) {
        return PLACEHOLDER;
    }
}
