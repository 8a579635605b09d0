// Stand-in for androidx.core's API 29 bindService helper: callbacks run on the given executor.
package androidx.lifecycle;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public final class c0_2 {
    public static boolean q(int flags, Context context, Intent intent, ServiceConnection connection, Executor executor) {
        return context.bindService(intent, flags, executor, connection);
    }
}
