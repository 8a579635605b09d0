/*
 * Each nextSeed call draws a fresh int from the Random that getRandom returns, so the seeds follow
 * that generator's sequence.
 */
package app.random;

import java.util.Random;

/**
 * An entropy source backed by a java.util.Random that subclasses supply.
 */
public abstract class RandomProvider extends EntropySource {
    public abstract Random getRandom();

    @Override
    public int nextSeed() {
        return getRandom().nextInt();
    }
}
