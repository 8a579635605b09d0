/*
 * Abstract seed supplier; DEFAULT comes from EntropySourceFactory, and the serializable instance
 * forwards to it.
 */
package app.random;

import platform.EntropySourceFactory;

public abstract class EntropySource {
    public static final SerializableEntropySource serializableSource = new SerializableEntropySource();
    public static final EntropySource DEFAULT = EntropySourceFactory.INSTANCE.createDefault();

    public abstract int nextSeed();
}
