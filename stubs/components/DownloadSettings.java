// Stand-in for PRDownloader's ComponentHolder (com.downloader.core): the downloader's shared
// settings.
package components;

import connection.ConnectionFactory;
import core.ContextDataSource;

public final class DownloadSettings {
    public static final DownloadSettings INSTANCE = new DownloadSettings();

    public int readTimeout;
    public int connectTimeout;
    public String userAgent;
    public ConnectionFactory connectionFactory;
    public ContextDataSource dataSource;
}
