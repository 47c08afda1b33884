// Stand-in for the game engine's native bridge: the engine that runs the game's script is not
// part of this project, so each script line is only written to Android's log.
package eldetia.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String js) {
        Log.i("ConchJNI", js);
    }
}
