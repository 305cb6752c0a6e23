/*
 * Builds random strings from lowercase letters and digits with SecureRandom, drawing each
 * character independently.
 */
package com.belnorex.qiaoqiaohua.util;

import java.security.SecureRandom;

public class MCUtil {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A random 16-character string, used as the nonce of an API request.
     */
    public static String getRandomStr() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            // nextInt(36) returns 0 to 35, so every index into the 36 characters is valid and each
            // is equally likely.
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
