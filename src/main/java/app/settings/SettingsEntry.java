/*
 * parseEntries turns a JSON file list into entries in array order. path, size, source and url are
 * required, and a missing one throws JSONException; name falls back to path.
 */
package app.settings;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One game file of an update file list: its path under the game folder, its size in bytes, the
 * source that decides whether this device needs it, a display name and the address to fetch it
 * from. A list reads {"files":[{"path":..,"size":..,"source":..,"name":..,"url":..}]}.
 */
public final class SettingsEntry {
    public String path;
    public long size;
    public String source;
    public String name;
    public String url;

    public static ArrayList<SettingsEntry> parseEntries(JSONObject list) throws JSONException {
        ArrayList<SettingsEntry> entries = new ArrayList<>();
        JSONArray files = list.getJSONArray("files");
        for (int i = 0; i < files.length(); i++) {
            JSONObject file = files.getJSONObject(i);
            SettingsEntry entry = new SettingsEntry();
            entry.path = file.getString("path");
            // org.json's getLong also accepts a number written as a string.
            entry.size = file.getLong("size");
            entry.source = file.getString("source");
            // A file without a name is shown by its path.
            entry.name = file.optString("name", entry.path);
            entry.url = file.getString("url");
            entries.add(entry);
        }
        return entries;
    }
}
