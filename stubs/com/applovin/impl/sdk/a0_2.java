// Stand-in for an AppLovin SDK internal runnable (shrunk name), no-op.
package com.applovin.impl.sdk;

public final class a0_2 implements Runnable {
    public a0_2(int kind) {
    }

    @Override
    public void run() {
    }
}
