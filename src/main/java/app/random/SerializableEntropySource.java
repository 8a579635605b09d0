/*
 * Serializable entropy source that forwards every seed request to EntropySource.DEFAULT.
 */
package app.random;

import java.io.Serializable;

public final class SerializableEntropySource extends EntropySource implements Serializable {
    @Override
    public final int nextSeed() {
        return DEFAULT.nextSeed();
    }
}
