package me.bakumon.moneykeeper;

import java.util.ArrayDeque;
import java.util.Queue;

public final class QueueUtil {
    private QueueUtil() {
    }

    public static <T> Queue<T> createQueue(int size) {
        return new ArrayDeque<T>(size);
    }
}
