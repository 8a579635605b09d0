/*
 * ThreadLocal whose initialValue gives each thread a fresh java.util.Random on its first get, so
 * no two threads share a generator.
 */
package concurrent;

import java.util.Random;

/**
 * Per-thread storage; kind 1 (the only kind this code builds) starts each thread with its own
 * Random.
 */
public final class LocalStorage extends ThreadLocal {
    public LocalStorage(int kind) {
    }

    @Override
    protected final Object initialValue() {
        return new Random();
    }
}
