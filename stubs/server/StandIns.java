// Stand-in for the project's servers as a whole: fills a folder with generated content in the
// formats the app reads (keys built with StringDecoder.decode), serves it with WebServer, runs one
// GameServer for the server lists, and names the settings that point the app at them.
package server;

import app.strings.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ro.calvario.game.BuildConfig;

public final class StandIns {
    public final File www;
    public final File storage;
    public final WebServer web;
    public final GameServer game;
    private final Random random = new Random(BuildConfig.VERSION_CODE);

    public StandIns(File folder) throws IOException, JSONException {
        www = new File(folder, "www");
        storage = new File(folder, "storage");
        storage.mkdirs();
        game = new GameServer("Stand-in server", "Freeroam", "English", 7, 100, false);
        web = new WebServer(www, 0);
        JSONObject config = new JSONObject()
                .put(key(-244556288209926L), false)
                .put(key(-244633597621254L), false)
                .put(key(-244427439191046L), BuildConfig.VERSION_NAME)
                .put(key(-244448914027526L), web.url(bytes("app.apk", 262144)))
                .put(key(-245084569187334L), fileList("full", "data/main.img", "data/sound.img"))
                .put(key(-245144698729478L), fileList("lite", "data/main.img"))
                .put(key(-245170468533254L), fileList("extra", "texdb/skins.txd"));
        text("config.json", config.toString());
        for (int i = 1; i <= 4; i++) {
            String path = "remote/" + i + "/pack" + i + ".bin";
            JSONObject entry = new JSONObject().put(key(-241090249602054L), web.url(bytes(path, 4096 * i)))
                    .put(key(-241073069732870L), "pack" + i + ".bin")
                    .put(key(-241154674111494L), 4096 * i)
                    .put(key(-241128904307718L), i % 2 == 0 ? "extra/pack" + i + ".bin" : "");
            text("remote/" + i + ".json", new JSONObject().put(key(-241339357705222L), new JSONArray().put(entry)).toString());
        }
        JSONObject server = new JSONObject().put(key(-249401011319814L), "127.0.0.1")
                .put(key(-249388126417926L), String.valueOf(game.port()));
        text("servers.json", new JSONObject().put(key(-249366651581446L), new JSONArray().put(server)).toString());
        text("reports.json", new JSONObject().put(key(-227848865428486L), new JSONArray()).toString());
        text("connect", "OK");
        bytes("presets.bin", 2048);
        text("settings/config.txt", "fps=60\nchat_lines=10\n");
        text("settings/skybox.txt", "sky=day\nclouds=1\n");
        text("changelog.txt", BuildConfig.VERSION_NAME + "\n" + String.join("\n", new File(www, "files/data").list()) + "\n");
    }

    private static String key(long id) {
        return StringDecoder.decode(id);
    }

    /**
     * Writes a file list in SettingsEntry's format; its files are generated on first use. With the
     * system property standins.filesCurrent=true the lists have no entries, as for a phone whose
     * game files are all current.
     */
    private String fileList(String name, String... paths) throws IOException, JSONException {
        JSONArray files = new JSONArray();
        for (String path : paths) {
            File file = new File(www, "files/" + path);
            if (!file.exists()) {
                bytes("files/" + path, 65536 + random.nextInt(262144));
            }
            if (!Boolean.getBoolean("standins.filesCurrent")) {
                files.put(new JSONObject().put("path", path).put("size", file.length())
                        .put("source", key(-240673637774342L)).put("name", file.getName()).put("url", web.url("files/" + path)));
            }
        }
        return web.url(text("lists/" + name + ".json", new JSONObject().put("files", files).toString()));
    }

    private String bytes(String path, int size) throws IOException {
        byte[] data = new byte[size];
        random.nextBytes(data);
        return write(path, data);
    }

    private String text(String path, String text) throws IOException {
        return write(path, text.getBytes(StandardCharsets.UTF_8));
    }

    private String write(String path, byte[] data) throws IOException {
        File file = new File(www, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
        return path;
    }

    /** System properties that point the app's settings and hidden server addresses here. */
    public Map<String, String> properties() {
        Map<String, String> settings = new LinkedHashMap<>();
        settings.put("launcher.configUrl", web.url("config.json"));
        settings.put("launcher.changelogUrl", web.url("changelog.txt"));
        settings.put("launcher.reportUrl", web.url("reports.json"));
        settings.put("launcher.storageDir", storage.getAbsolutePath());
        long[] ids = {-239410917389318L, -216845159216134L, -218215253783558L, -218795074368518L};
        for (int i = 0; i < ids.length; i++) {
            settings.put("decode." + ids[i], web.url("remote/" + (i + 1) + ".json"));
        }
        settings.put("decode.-238367240336390", web.url("app.apk"));
        settings.put("decode.-248730996421638", web.url("connect"));
        settings.put("decode.-262719704904710", web.url("presets.bin"));
        settings.put("decode.-254151245149190", web.url("servers.json"));
        settings.put("decode.-256900024218630", web.url("settings/config.txt"));
        settings.put("decode.-258630896038918", web.url("settings/skybox.txt"));
        return settings;
    }

    public void stop() {
        web.stop();
        game.close();
    }
}
