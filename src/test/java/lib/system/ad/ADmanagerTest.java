/*
 * Checks, on a 360 x 720 screen, how ADmanager.update shows and places its child views for several
 * banner and icon-row choices, and how the activity lifecycle reaches its web frames and icon
 * rows. Setup only creates and starts the activity, so each test chooses when resume runs.
 * Children are read by index, so the tests rely on ADmanager's child order.
 */
package lib.system.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import jp.app.sokubakukanojo.GameActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** On a 360 x 720 screen: rg 0.5625, ox 0, oy 90, gameScreenH 1280. */
@RunWith(RobolectricTestRunner.class)
public class ADmanagerTest {

    private ActivityController<GameActivity> _controller;
    private GameActivity _activity;
    private ADmanager _ads;

    @Before
    public void create() {
        // Stopping before resume lets the lifecycle test see the layout both before and after
        // onResume.
        _controller = Robolectric.buildActivity(GameActivity.class).create().start();
        _activity = _controller.get();
        ViewGroup content = _activity.findViewById(android.R.id.content);
        _ads = (ADmanager) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
    }

    private View child(int index) {
        return _ads.getChildAt(index);
    }

    private FrameLayout.LayoutParams params(int index) {
        return (FrameLayout.LayoutParams) child(index).getLayoutParams();
    }

    /** The shown i-mobile icon row, checked for its icon count and place. */
    private void assertImobileRow(int icons, float x, float y) {
        ViewGroup imobile = (ViewGroup) child(5);
        assertEquals(View.VISIBLE, imobile.getVisibility());
        // The i-mobile view holds two children; only the second, the icon row, should show.
        View row = imobile.getChildAt(1);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(View.GONE, imobile.getChildAt(0).getVisibility());
        assertEquals(icons, ((ViewGroup) row).getChildCount());
        // The row is placed by translation, not margins, so its place is read from
        // getTranslationX/Y in pixels.
        assertEquals(x, row.getTranslationX(), 0.01f);
        assertEquals(y, row.getTranslationY(), 0.01f);
    }

    @Test
    public void updateLaysOutTheAds() {
        // Arguments as in GameActivity: banner 1, icon rows 1, help page on, no full-screen ad.
        _ads.update(_activity, 1, 1, true, false);
        assertEquals(View.VISIBLE, child(2).getVisibility());
        assertEquals(147, params(2).bottomMargin);
        assertImobileRow(3, 22.5f, 368.75f);
        assertEquals(View.GONE, child(1).getVisibility());
        assertEquals(View.VISIBLE, child(3).getVisibility());
        assertEquals(202, params(3).bottomMargin);

        _ads.update(_activity, 2, 3, false, false);
        // 90 px is the lower letterbox height, oy.
        assertEquals(90, params(2).bottomMargin);
        assertEquals(View.VISIBLE, child(1).getVisibility());
        assertEquals(33, params(1).leftMargin);
        assertEquals(253, params(1).bottomMargin);
        assertImobileRow(2, 0, 410.75f);
        assertEquals(View.GONE, child(3).getVisibility());

        _ads.update(_activity, 7, 4, false, false);
        assertEquals(View.VISIBLE, child(2).getVisibility());
        assertEquals(284, params(1).bottomMargin);
        assertImobileRow(2, 0, 379.75f);

        // Banner 0 hides both the banner and own icon row 2.
        _ads.update(_activity, 0, 5, false, false);
        assertEquals(View.GONE, child(2).getVisibility());
        assertEquals(View.GONE, child(1).getVisibility());
        assertImobileRow(3, 2.8125f, 379.75f);

        // With the full-screen ad the i-mobile row hides and child 4 shows; the content view,
        // which held only the game root, now has a second child.
        _ads.update(_activity, 0, 2, false, true);
        assertEquals(View.GONE, child(5).getVisibility());
        assertEquals(View.GONE, child(1).getVisibility());
        assertEquals(View.VISIBLE, child(4).getVisibility());
        assertEquals(2, ((ViewGroup) _activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void lifecycleReachesTheWebFramesAndIcons() {
        // Before resume the frame at index 3 still has its initial WRAP_CONTENT height.
        assertEquals(FrameLayout.LayoutParams.WRAP_CONTENT, params(3).height);
        _controller.resume();
        // 640 game units at 0.5625 give the 360 px width.
        assertEquals(360, params(3).width);
        assertEquals(253, params(3).height);
        assertTrue(shadowOf((ViewInnerWebView) child(2)).wasOnResumeCalled());

        _controller.pause();
        assertTrue(shadowOf((ViewInnerWebView) child(2)).wasOnPauseCalled());
        assertTrue(shadowOf((ViewInnerWebView) child(3)).wasOnPauseCalled());

        // Destroy reaches both web frames and leaves no click listener on icons in either own icon
        // row.
        _controller.stop().destroy();
        assertTrue(shadowOf((ViewInnerWebView) child(2)).wasDestroyCalled());
        assertTrue(shadowOf((ViewInnerWebView) child(3)).wasDestroyCalled());
        assertFalse(((ViewGroup) child(0)).getChildAt(0).hasOnClickListeners());
        assertFalse(((ViewGroup) child(1)).getChildAt(1).hasOnClickListeners());
    }
}
