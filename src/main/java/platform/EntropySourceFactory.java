/*
 * Singleton factory whose createDefault returns a new ThreadLocalRandomProvider on every call,
 * without caching it.
 */
package platform;

import app.random.EntropySource;
import app.random.ThreadLocalRandomProvider;

/**
 * Builds the platform's default entropy source: one Random per thread.
 */
public final class EntropySourceFactory {
    public static final EntropySourceFactory INSTANCE = new EntropySourceFactory();

    public final EntropySource createDefault() {
        return new ThreadLocalRandomProvider();
    }
}
