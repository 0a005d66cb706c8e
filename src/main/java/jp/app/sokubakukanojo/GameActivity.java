package jp.app.sokubakukanojo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import lib.system.ad.ADmanager;
import lib.system.entry.UtilWithConext;

/**
 * The launcher: the game view with the ad layer over it.
 */
public class GameActivity extends Activity {

    private ADmanager _adManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilWithConext.setStaticContext(this);

        FrameLayout root = new FrameLayout(this);
        root.addView(new GameView(this));
        _adManager = new ADmanager(this);
        root.addView(_adManager);
        setContentView(root);

        // banner 1, own and i-mobile icon rows 3, no help page, no full-screen ad
        _adManager.update(this, 1, 3, false, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        _adManager.resume(this);
    }

    @Override
    protected void onPause() {
        _adManager.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        _adManager.destroy();
        super.onDestroy();
    }
}
