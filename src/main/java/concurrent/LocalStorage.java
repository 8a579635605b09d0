package concurrent;

import java.util.Random;

/**
 * Per-thread storage; kind 1 (the only kind this code builds) starts each thread with its own
 * Random.
 */
public final class LocalStorage extends ThreadLocal {
    public final int kind;

    public LocalStorage(int kind) {
        this.kind = kind;
    }

    @Override
    protected final Object initialValue() {
        return new Random();
    }
}
