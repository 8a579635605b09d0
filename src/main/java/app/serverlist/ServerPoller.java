/*
 * Runnable with two modes. Mode 0 schedules a mode 1 poller on the main looper after 3000 ms. Mode
 * 1 sends a GET to a decoded URL and hands the reply to ServerListCallback with mode 1. A single
 * mode 0 run thus produces one request three seconds later; any repeat depends on the callback.
 */
package app.serverlist;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.strings.StringDecoder;

public final class ServerPoller implements Runnable {
    public final int mode;
    public final ServerListAdapter adapter;
    public final Context context;

    public ServerPoller(ServerListAdapter adapter, Context context, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void run() {
        int mode_ = mode;
        Context context1 = context;
        ServerListAdapter adapter1 = adapter;
        switch (mode_) {
            case 0:
                adapter1.getClass();
                Handler handler3 = new Handler(Looper.getMainLooper());
                ServerPoller poller3 = new ServerPoller(adapter1, context1, 1);
                handler3.postDelayed(poller3, 3000);

                return;
            default: // 1
                adapter1.getClass();
                // requestServers
                Activity activity = (Activity) context1;

                String url = StringDecoder.decode(-254151245149190L);

                // A fresh client is created for each request, so no connection pool is shared
                // between polls.
                OkHttpClient client = new OkHttpClient();

                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                Request request = requestBuilder.build();

                client.newCall(request).enqueue(new ServerListCallback(adapter1, activity, 1));

                return;
        }
    }

}
