/*
 * A mutable holder of eight strings set by one constructor; every value, counts included, stays
 * text, so callers must parse numbers themselves.
 */
package app.settings;

/** One row of a server list: the listed address and what the server's query answered. */
public final class ServerEntry {
    public String name;
    public String host;
    public String port;
    public String password;
    public String gamemode;
    public String players;
    public String maxPlayers;
    public String language;

    public ServerEntry(String name, String host, String port, String password, String gamemode, String players, String maxPlayers, String language) {
        this.name = name;
        this.host = host;
        this.port = port;
        this.password = password;
        this.gamemode = gamemode;
        this.players = players;
        this.maxPlayers = maxPlayers;
        this.language = language;
    }
}
