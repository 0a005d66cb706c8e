package lib.system.entry;

import android.util.DisplayMetrics;

/**
 * The game's 640 x 960 frame fitted to the screen: rg() is its scale, ox() and oy() the letterbox
 * offsets in pixels, gameScreenH() the screen's height in game units.
 */
public class UtilPos {

    private static final float GAME_W = 640.0f;
    private static final float GAME_H = 960.0f;

    private static DisplayMetrics metrics() {
        return UtilWithConext.staticContext().getResources().getDisplayMetrics();
    }

    public static float rg() {
        DisplayMetrics m = metrics();
        return Math.min(m.widthPixels / GAME_W, m.heightPixels / GAME_H);
    }

    public static float ox() {
        return (metrics().widthPixels - GAME_W * rg()) / 2;
    }

    public static float oy() {
        return (metrics().heightPixels - GAME_H * rg()) / 2;
    }

    public static float gameScreenH() {
        return metrics().heightPixels / rg();
    }
}
