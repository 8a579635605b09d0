// Stand-in for PRDownloader's DefaultHttpClient (com.downloader.httpclient): opens the HTTP
// connection of a download, with the timeouts and user agent of DownloadSettings.
package connection;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import components.DownloadSettings;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ConnectionFactory {
    public Response open(String url, int readTimeout) throws IOException {
        DownloadSettings settings = DownloadSettings.INSTANCE;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(settings.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .build();
        // No Range header is sent, so downloads restart at byte 0, where PRDownloader resumes
        // partial files.
        Request.Builder request = new Request.Builder().url(url);
        if (settings.userAgent != null) {
            request.header("User-Agent", settings.userAgent);
        }
        return client.newCall(request.build()).execute();
    }
}
