package androidx.activity;

/**
 * Kind 17 runs the runnable it holds. Kind 15 is MainActivity's ad retry: it would reload the ad,
 * but MainActivity holds no ad object (the ad SDK is a stand-in that serves none), so it does nothing.
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 17) {
            ((Runnable) target).run();
        }
    }
}
