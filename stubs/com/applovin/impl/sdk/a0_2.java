// Stand-in for an AppLovin SDK internal runnable (shrunk name), no-op.
package com.applovin.impl.sdk;

public final class a0_2 implements Runnable {
    public final int kind;

    public a0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
