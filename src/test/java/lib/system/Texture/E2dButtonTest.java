/*
 * Drives one E2dButton frame by frame with a fake clock and reads a pixel of a 360 x 720 render to
 * check how it appears, its tint while pressed, when a tap is reported and its sound, and that a
 * disabled button fades and ignores taps.
 */
package lib.system.Texture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.app.base.SoundTesting;
import jp.app.sokubakukanojo.R;
import lib.system.entry.UtilPos;
import lib.system.entry.UtilWithConext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class E2dButtonTest {

    private RenderHelper _screen;
    private long _now = 0;

    /** The colour drawn at game (215, 420): inside the button, left of its word. */
    private int pixel() {
        // The bitmap matches the 360 x 720 screen UtilPos reads, so game (215, 420) maps to a
        // pixel inside it.
        Bitmap bitmap = Bitmap.createBitmap(360, 720, Bitmap.Config.ARGB_8888);
        _screen.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) (UtilPos.ox() + 215 * UtilPos.rg()), (int) (UtilPos.oy() + 420 * UtilPos.rg()));
    }

    private void frame(E2dButton button, int touch, long ms) {
        // Each call moves the clock on by ms and passes a touch at game (300, 400), on the button.
        button.update(_now += ms, touch, 300, 400);
    }

    @Test
    public void appearsTintsTapsAndFades() {
        UtilWithConext.setStaticContext(RuntimeEnvironment.getApplication());
        _screen = new RenderHelper(RuntimeEnvironment.getApplication());
        E2dButton button = new E2dButton(_screen, "button.png", true, 320, 420, 1, 1.0f);
        ShadowSoundPool sound = shadowOf(SoundTesting.pool());
        sound.clearPlayed();

        frame(button, 0, 0);
        // Transparent at the first frame, near-white 245 a second later.
        assertEquals(0, Color.alpha(pixel()));
        frame(button, 0, 1000);
        assertEquals(Color.rgb(245, 245, 245), pixel());

        frame(button, 1, 16);
        frame(button, 1, 100);
        int over = pixel();
        // Held for over 100 ms, the button is tinted so green is well under red.
        assertTrue(Color.green(over) < Color.red(over) - 40);
        assertFalse(button.chkTap());

        frame(button, 0, 16);
        // The tap is reported on the frame the touch is released.
        assertTrue(button.chkTap());
        button.resetTap(1);
        assertFalse(button.chkTap());
        sound.notifyResourceLoaded(R.raw.se01, true);
        assertTrue(sound.wasResourcePlayed(R.raw.se01));

        sound.clearPlayed();
        frame(button, 1, 16);
        frame(button, 0, 16);
        assertTrue(button.chkTap());
        // An unreset tap is gone one frame later, and a resetTap after that plays no sound.
        frame(button, 0, 16);
        assertFalse(button.chkTap());
        button.resetTap(1);
        assertFalse(sound.wasResourcePlayed(R.raw.se01));

        // Disabled, the button fades to transparent within a second and a press and release give
        // no tap.
        button.enable(false);
        frame(button, 0, 16);
        frame(button, 0, 1000);
        assertEquals(0, Color.alpha(pixel()));
        frame(button, 1, 16);
        frame(button, 0, 16);
        assertFalse(button.chkTap());
    }
}
