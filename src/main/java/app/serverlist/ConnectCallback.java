/*
 * OkHttp calls this on a background thread, so every UI effect is posted. Success runs the stored
 * save task; a failure or a non-2xx answer reports its text through ServerListAdapter.postToUi.
 */
package app.serverlist;

import android.app.Activity;
import android.content.Context;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The connect endpoint's answer: a 2xx lets SaveConnectionTask run on the UI thread; otherwise
 * the server's text is shown and the device token copied to the clipboard.
 */
public final class ConnectCallback implements Callback {
    public final ServerListAdapter adapter;
    public final Activity activity;
    public final SaveConnectionTask saveTask;
    public final String token;

    public ConnectCallback(ServerListAdapter adapter, Context context, String nickname, SaveConnectionTask saveTask, String token) {
        this.adapter = adapter;
        // runOnUiThread needs an Activity, so passing any other kind of Context throws
        // ClassCastException here.
        this.activity = (Activity) context;
        this.saveTask = saveTask;
        this.token = token;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // String.valueOf turns a null exception message into "null" instead of throwing.
        ServerListAdapter.postToUi(activity, String.valueOf(e.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // try-with-resources closes the response and its body on every path, including the early
        // return.
        try (response) {
            if (response.isSuccessful()) {
                activity.runOnUiThread(saveTask);
                return;
            }
            ServerListAdapter.postToUi(activity, response.body().string());
            activity.runOnUiThread(() -> ServerListAdapter.copyToClipboard(adapter, activity, token));
        }
    }
}
