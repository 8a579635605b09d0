/*
 * Download listener for a single request. Both callbacks first clear the service's updating flag
 * and set UpdateState.IDLE, then send one report through service.handler to the current client.
 */
package errors;

import android.os.Bundle;

import java.io.File;

import app.callbacks.UpdateState;
import app.settings.SettingsStore;
import app.strings.StringDecoder;
import requests.DownloadRequest;
import ro.calvario.launcher.UpdateService;

/**
 * End of the app package download started by UpdateService.startDownloader. Success reports
 * message 2 with the downloaded file so UpdateActivity offers to install it; a failure reports
 * message 9.
 */
public final class ErrorCallback implements DownloadRequest.OnDownloadListener {
    public final UpdateService service;

    public ErrorCallback(UpdateService service, int kind) {
        this.service = service;
    }

    @Override
    public final void onDownloadComplete() {
        UpdateService service = this.service;
        service.updating = false;
        service.setState(UpdateState.IDLE);
        Bundle data = new Bundle();
        data.putBoolean(StringDecoder.decode(-231692861158406L), true);
        // This is the absolute path of a fixed-name file under SettingsStore.storageDir. It is
        // rebuilt here from a decoded name, not taken from the finished request.
        data.putString(StringDecoder.decode(-231448048022534L), new File(SettingsStore.storageDir, StringDecoder.decode(-239660025492486L)).getAbsolutePath());
        service.handler.send(2, data);
    }

    @Override
    public final void onError(Exception error) {
        error.printStackTrace();
        UpdateService service = this.service;
        service.updating = false;
        service.setState(UpdateState.IDLE);
        // No data goes with code 9; the exception itself is only printed to standard error.
        service.handler.send(9, null);
    }
}
