/*
 * Checks that an own icon ad button opens its homeicon page with ACTION_VIEW only once its image
 * has loaded from the local promo server, and that a button whose image isn't loaded opens
 * nothing.
 */
package lib.system.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.nio.file.Path;
import jp.app.sokubakukanojo.GameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import promo.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class ViewIconAdButtonTest {

    @Test
    public void clickOpensTheIconsPageOnceItsImageIsLoaded() throws Exception {
        PromoServer promo = new PromoServer(Path.of("stubs/promo/img"));
        promo.proxyHere();
        ShadowActivity activity = shadowOf(Robolectric.buildActivity(GameActivity.class).setup().get());
        ViewIconAdButton loaded = new ViewIconAdButton(2, 1.0f);
        ViewIconAdButton missing = new ViewIconAdButton(9, 1.0f);
        // Clicked before start, with no image, it starts no activity.
        loaded.performClick();
        assertNull(activity.getNextStartedActivity());

        loaded.start();
        missing.start();
        // Waits up to about five seconds, sleeping for the background load and idling the looper
        // to deliver it.
        for (int i = 0; i < 100 && loaded.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further wait and idle let the number 9 button's load finish or fail before the promo
        // server stops.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        promo.stop();

        assertNotNull(loaded.getDrawable());
        loaded.performClick();
        Intent intent = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("homeicon2.html", intent.getData().getLastPathSegment());
        missing.performClick();
        assertNull(missing.getDrawable());
        assertNull(activity.getNextStartedActivity());
    }
}
