/*
 * Starts GameActivity under Robolectric with native graphics and a local promo server, runs the
 * main looper for about two seconds with real sleeps so background image loads can finish, then
 * draws the window to target/screen.png and prints each ad view's class and whether it is shown.
 */
package jp.app.sokubakukanojo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;
import java.nio.file.Path;
import java.time.Duration;

import lib.system.ad.ADmanager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import promo.PromoServer;

/**
 * Starts the app in its host, Robolectric: mvn -q test -Dtest=Launch. Writes target/screen.png
 * and prints which ad views are shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        PromoServer promo = new PromoServer(Path.of("stubs/promo/img"));
        promo.proxyHere();
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            // The real sleep gives background loads time; idling the looper then delivers their
            // results to the views.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The decor view covers the whole window, so the screenshot shows the ads drawn over the
        // game.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        ADmanager ads = (ADmanager) ((ViewGroup) root.getChildAt(0)).getChildAt(1);
        // The printout follows the ADmanager's child order.
        for (int i = 0; i < ads.getChildCount(); i++) {
            View ad = ads.getChildAt(i);
            System.out.println(ad.getClass().getSimpleName() + (ad.getVisibility() == View.VISIBLE ? ": shown" : ": hidden"));
        }
        System.out.println("screenshot: target/screen.png");
        promo.stop();
    }
}
