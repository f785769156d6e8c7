package com.renneza.cmai.baselib.utils;

import java.security.SecureRandom;

/**
 * Random codes, e.g. to make an uploaded file's name unique.
 */
public class ConstantsUtils {

    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * length random letters and digits.
     */
    public static String getRandomCode(int length) {
        StringBuilder code = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            code.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return code.toString();
    }
}
