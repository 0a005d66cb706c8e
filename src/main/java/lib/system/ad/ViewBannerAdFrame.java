package lib.system.ad;

import lib.system.entry.UtilPos;
import lib.system.entry.UtilWithConext;

/**
 * The banner page: 640 x 100 game units across the game frame.
 */
public class ViewBannerAdFrame extends ViewInnerWebView {

    public ViewBannerAdFrame() {
        super(UtilWithConext.staticContext());
        place((int) UtilPos.ox(), 0, 640, 100, 320);
    }

    public void resume() {
        onResume();
    }
}
