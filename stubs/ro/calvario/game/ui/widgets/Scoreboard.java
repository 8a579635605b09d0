// Stand-in for the game's in-game scoreboard widget (part of the game, not of the launcher).
package ro.calvario.game.ui.widgets;

public class Scoreboard {
    public interface DoubleClickListener {
        void onDoubleClick(int row);
    }

    public interface Listener {
    }

    public static void dispatchDoubleClick(Scoreboard scoreboard, Listener listener, int row) {
    }
}
