package lib.system.Texture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lib.system.entry.UtilPos;

/**
 * The screen that characters are registered with: it loads their textures from assets, one texel
 * a game unit, and draws them in z-order on a Canvas, in game units fitted to the screen.
 */
public class RenderHelper {

    private final Context _context;
    private final List<E2dCharcterTween> _characters = new ArrayList<>();
    private final Paint _paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public RenderHelper(Context context) {
        _context = context;
    }

    void add(E2dCharcterTween character) {
        _characters.add(character);
    }

    Bitmap texture(String path) {
        try (InputStream in = _context.getAssets().open(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            bitmap.setDensity(Bitmap.DENSITY_NONE);
            return bitmap;
        } catch (IOException e) {
            throw new IllegalArgumentException(path, e);
        }
    }

    public void draw(Canvas canvas) {
        float rg = UtilPos.rg();
        canvas.save();
        canvas.translate(UtilPos.ox(), UtilPos.oy());
        canvas.scale(rg, rg);
        _characters.sort(Comparator.comparingInt(E2dCharcterTween::zorder));
        for (E2dCharcterTween character : _characters) {
            character.draw(canvas, _paint);
        }
        canvas.restore();
    }
}
