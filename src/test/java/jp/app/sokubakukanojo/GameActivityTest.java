/*
 * Runs GameActivity under Robolectric and checks that the game view and ad layer are the content
 * root's two children with a visible banner, that a tap on the button plays se01 once its load is
 * reported, and that pausing and destroying the activity reach the banner web view.
 */
package jp.app.sokubakukanojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.app.base.SoundTesting;
import java.time.Duration;
import lib.system.ad.ADmanager;
import lib.system.entry.UtilPos;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private static void touch(GameView game, int action) {
        // Game point (320, 420), the button's centre, turned into pixels with the offset and scale
        // GameView divides out.
        float x = UtilPos.ox() + 320 * UtilPos.rg();
        float y = UtilPos.oy() + 420 * UtilPos.rg();
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        // Idling 200 ms runs several 16 ms frames, so the button sees each touch state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void opensTheGameWithItsAdLayer() {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        ViewGroup root = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        GameView game = (GameView) root.getChildAt(0);
        ADmanager ads = (ADmanager) root.getChildAt(1);
        ShadowWebView banner = shadowOf((android.webkit.WebView) ads.getChildAt(2));
        assertEquals(ViewGroup.VISIBLE, ads.getChildAt(2).getVisibility());

        ShadowSoundPool sound = shadowOf(SoundTesting.pool());
        sound.clearPlayed();
        // A second of frames runs before the button is touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(game, MotionEvent.ACTION_DOWN);
        touch(game, MotionEvent.ACTION_UP);
        // The tap only queued the sound; reporting the load makes Sound start it.
        sound.notifyResourceLoaded(R.raw.se01, true);
        assertTrue(sound.wasResourcePlayed(R.raw.se01));

        controller.pause();
        assertTrue(banner.wasOnPauseCalled());
        controller.stop().destroy();
        assertTrue(banner.wasDestroyCalled());
    }
}
