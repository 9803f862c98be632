package com.quavora.teacher.util;

import java.util.Random;

public class RandomUtils {
    private static final Random RANDOM = new Random();

    /**
     * A random number from 0 to max - 1; max must be positive.
     */
    public static int randomNumber(int max) {
        return RANDOM.nextInt(max);
    }
}
