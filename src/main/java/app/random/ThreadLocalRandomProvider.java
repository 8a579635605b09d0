/*
 * Returns the Random held in a LocalStorage, casting it after Intrinsics throws if the stored
 * value is null.
 */
package app.random;

import concurrent.LocalStorage;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomProvider {
    public final LocalStorage storage = new LocalStorage(1);

    public ThreadLocalRandomProvider() {
    }

    @Override
    public final Random getRandom() {
        Object o = this.storage.get();
        Intrinsics.checkNotNullExpressionValue(o, "implStorage.get()");
        return (Random) o;
    }
}
