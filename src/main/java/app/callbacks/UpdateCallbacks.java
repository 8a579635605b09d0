/*
 * Handles the reply to the UpdateService's update check. onResponse stores two flags in
 * SettingsStore and the target version and key on the service. It sends message 10, hands the
 * chosen source and the list to prepareDownloads, then picks the update mode and sets the state to
 * IDLE. Any failure, in transport or while reading the body, leaves updateMode at c and sends
 * message 5 carrying that mode's name.
 */
package app.callbacks;

import android.content.pm.PackageManager;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

import app.settings.SettingsStore;
import app.strings.StringDecoder;
import ro.calvario.launcher.UpdateService;

/**
 * Callbacks for a network request. onFailure handles an IOException; onResponse parses a JSON
 * reply and picks the update mode.
 */
public final class UpdateCallbacks implements Callback {
    public final UpdateService service;

    public UpdateCallbacks(UpdateService updateService) {
        this.service = updateService;
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException exception) {
        // Mode c is also the starting mode in onResponse, so a transport failure and a parse
        // failure report the same mode name.
        UpdateMode mode = UpdateMode.c;
        UpdateService updateService = this.service;
        updateService.updateMode = mode;
        Message failure = Message.obtain(updateService.handler, 5);
        failure.getData().putString(StringDecoder.decode(-244805396313094L), updateService.updateMode.name());
        failure.replyTo = updateService.replyMessenger;
        Messenger messenger = updateService.serviceMessenger;
        if (messenger != null) {
            try {
                messenger.send(failure);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) {
        UpdateService updateService = this.service;
        try {
            // A parse error, a missing key, or a failure in prepareDownloads all land in the catch
            // below, which reports the same failure message 5 that onFailure sends.
            JSONObject json = new JSONObject(response.body().string());
            // Both flags are static on SettingsStore, so they outlive this call. pendingUpload
            // later steers the mode choice below and UpdateHandler's install prompt.
            SettingsStore.pendingSync = json.getBoolean(StringDecoder.decode(-244556288209926L));
            SettingsStore.pendingUpload = json.getBoolean(StringDecoder.decode(-244633597621254L));
            updateService.targetVersion = json.getString(StringDecoder.decode(-244427439191046L));
            updateService.apiKey = json.getString(StringDecoder.decode(-244448914027526L));
            Log.i(StringDecoder.decode(-244247050564614L), StringDecoder.decode(-244272820368390L) + updateService.targetVersion);
            // The list is replaced before prepareDownloads runs, so the emptiness check below sees
            // only what was added for this response.
            updateService.downloadList = new ArrayList();
            // Mode c holds until the decision below. If anything after this throws, the catch sets
            // c again and reports it.
            updateService.updateMode = UpdateMode.c;
            Message ready = Message.obtain(updateService.handler, 10);
            ready.replyTo = updateService.replyMessenger;
            Messenger messenger = updateService.serviceMessenger;
            // Message 10 goes out before prepareDownloads, so the receiver is told of the reply
            // before any download setup. A missing messenger skips it silently.
            if (messenger != null) {
                try {
                    messenger.send(ready);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            // The key used to pick the source depends on a stored preference. When its value, or
            // the default if unset, equals one fixed string, the first key is read, otherwise the
            // second. A missing key throws into the catch.
            String source = json.getString(updateService.getSharedPreferences(StringDecoder.decode(-255100432921606L), 0).getString(StringDecoder.decode(-233230459450374L), StringDecoder.decode(-244216985793542L)).equals(StringDecoder.decode(-234123812647942L)) ? StringDecoder.decode(-245084569187334L) : StringDecoder.decode(-245144698729478L));
            String list = json.getString(StringDecoder.decode(-245170468533254L));
            updateService.prepareDownloads(source, list);
            UpdateMode mode;
            check: {
                // a missing package always leads to the full update mode
                try {
                    // Flag 128 is PackageManager.GET_META_DATA. Only whether the lookup throws
                    // matters here.
                    updateService.getPackageManager().getPackageInfo(StringDecoder.decode(-239037255234566L), 128);
                } catch (PackageManager.NameNotFoundException e) {
                    mode = UpdateMode.d;
                    break check;
                }
                // With the package present, mode d is chosen only when isUpdateRequired is true
                // and pendingUpload is false. Otherwise a non-empty download list gives e and an
                // empty one gives f.
                if (updateService.isUpdateRequired() && !SettingsStore.pendingUpload) {
                    mode = UpdateMode.d;
                } else {
                    Log.i(StringDecoder.decode(-216523036668934L), StringDecoder.decode(-216548806472710L));
                    mode = !updateService.downloadList.isEmpty() ? UpdateMode.e : UpdateMode.f;
                }
            }
            updateService.updateMode = mode;
            updateService.setState(UpdateState.IDLE);
        } catch (Exception e) {
            String tag = StringDecoder.decode(-244955720168454L);
            // String.valueOf turns a null message into the text "null", so requireNonNull cannot
            // throw and Log.e always gets a string.
            String errorMessage = String.valueOf(e.getMessage());
            Objects.requireNonNull(errorMessage);
            Log.e(tag, errorMessage);
            updateService.updateMode = UpdateMode.c;
            Message failure = Message.obtain(updateService.handler, 5);
            failure.getData().putString(StringDecoder.decode(-244805396313094L), updateService.updateMode.name());
            failure.replyTo = updateService.replyMessenger;
            Messenger messenger = updateService.serviceMessenger;
            if (messenger != null) {
                try {
                    messenger.send(failure);
                } catch (RemoteException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
