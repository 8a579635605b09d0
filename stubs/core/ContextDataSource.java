// Stand-in for PRDownloader's AppDbHelper (com.downloader.database): the library kept partial
// downloads in a database to resume them. This stand-in does not resume, so it holds nothing.
package core;

import android.content.Context;

public final class ContextDataSource {
    public ContextDataSource(Context context) {
    }
}
