/*
 * Runnable that decrements a shared AtomicInteger and runs onComplete only on the call that
 * reaches exactly zero. Because decrementAndGet is atomic, parallel finishes fire it once.
 */
package tasks;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reports one finished entry of a remote file list. The counter starts at the entry count; the
 * entry that brings it to zero runs onComplete.
 */
public final class CountingCallback implements Runnable {
    public final AtomicInteger counter;
    public final Runnable onComplete;

    public CountingCallback(AtomicInteger counter, int kind, Runnable onComplete) {
        this.counter = counter;
        this.onComplete = onComplete;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Calls beyond the count push the counter below zero and never run onComplete again. A
        // null onComplete just counts down.
        if (this.counter.decrementAndGet() == 0 && this.onComplete != null) {
            this.onComplete.run();
        }
    }
}
