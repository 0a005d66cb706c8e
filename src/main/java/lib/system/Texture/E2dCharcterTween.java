/*
 * Draws one textured character on a RenderHelper screen and animates it between key frames.
 * Numbered slots hold Settings built with setting_start; start(slot) copies the slot's from frame,
 * or the current frame when it has none, and each later update moves the current frame from that
 * copy toward the slot's to frame, eased if the slot has an easing. Timing begins at the first
 * update after start, and draw applies the frame's offset, scale, alpha and tint.
 */
package lib.system.Texture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

/**
 * A character on a RenderHelper screen: a texture at x, y (its centre when center), drawn with its
 * current key frame. start(slot) tweens that frame from the slot's from frame (or from where it
 * is) to the slot's to frame, over the updates that follow.
 */
public class E2dCharcterTween {

    /**
     * Each setter returns the same Setting, so calls can be chained.
     */
    public static class Setting {
        E2dKeyFrame _from = null;
        E2dKeyFrame _to = null;
        EasingExpoIn _easing = null;

        public Setting from(E2dKeyFrame frame) { _from = frame; return this; }
        public Setting to(E2dKeyFrame frame) { _to = frame; return this; }
        public Setting easing(EasingExpoIn easing) { _easing = easing; return this; }
    }

    private final RenderHelper _screen;
    private final boolean _center;
    private final float _x;
    private final float _y;
    private int _zorder = 0;
    private boolean _visible = true;
    private Bitmap _texture = null;
    private final E2dKeyFrame _frame;
    private final Map<Integer, Setting> _settings = new HashMap<>();

    private Setting _playing = null;
    private E2dKeyFrame _from = null;
    private float _seconds = 0;
    /** -1 until the first update after start(). */
    private long _startTime = -1;

    public E2dCharcterTween(RenderHelper screen, boolean center, boolean register, int x, int y) {
        _screen = screen;
        _center = center;
        _x = x;
        _y = y;
        _frame = new E2dKeyFrame(screen);
        // Without register the character is not in the screen's list, so RenderHelper.draw skips
        // it.
        if (register) {
            screen.add(this);
        }
    }

    public RenderHelper getRenderHelper() { return _screen; }
    public void zorder(int zorder) { _zorder = zorder; }
    int zorder() { return _zorder; }
    public void visible(boolean visible) { _visible = visible; }
    public float x() { return _x; }
    public float y() { return _y; }
    /**
     * Width and height come from the texture, so path() must be called before these or draw.
     */
    public float w() { return _texture.getWidth(); }
    public float h() { return _texture.getHeight(); }
    public boolean center() { return _center; }

    /**
     * Sets the texture, an asset path, and returns the current frame.
     */
    public E2dKeyFrame path(String path) {
        _texture = _screen.texture(path);
        return _frame;
    }

    public Setting setting_start(int slot) {
        // A slot is created on first request and reused after, so repeated calls edit the same
        // Setting.
        Setting setting = _settings.get(slot);
        if (setting == null) {
            setting = new Setting();
            _settings.put(slot, setting);
        }
        return setting;
    }

    public void start(int slot, float seconds) {
        _playing = _settings.get(slot);
        E2dKeyFrame from = (_playing._from != null) ? _playing._from : _frame;
        // The start point is a copy (set with t 0), so changes to the frame it came from, the
        // current frame included, don't move it.
        _from = new E2dKeyFrame(_screen).set(from, from, 0);
        _seconds = seconds;
        // With -1 the clock starts at the next update, not at this call.
        _startTime = -1;
    }

    /**
     * now in milliseconds.
     */
    public void update(long now) {
        if (_playing == null) {
            return;
        }
        if (_startTime < 0) {
            _startTime = now;
        }
        // Elapsed time over the duration, capped at 1; with 0.5 seconds, 250 ms elapsed gives 0.5.
        float t = Math.min(1.0f, (now - _startTime) / (_seconds * 1000.0f));
        float eased = (_playing._easing != null) ? _playing._easing.ease(t) : t;
        _frame.set(_from, _playing._to, eased);
        // At t 1 the frame has reached the to frame and the tween ends; moving again needs another
        // start.
        if (t >= 1.0f) {
            _playing = null;
        }
    }

    void draw(Canvas canvas, Paint paint) {
        if (!_visible) {
            return;
        }
        E2dKeyFrame f = _frame;
        paint.setAlpha((int) f._alpha);
        // The filter multiplies each channel by the tint and adds nothing, so 255 leaves the
        // texture as it is and lower values darken it.
        paint.setColorFilter(new LightingColorFilter(Color.rgb((int) f._r, (int) f._g, (int) f._b), 0));
        canvas.save();
        // Translating before scaling keeps the offset in game units and scales about the anchor;
        // with center the texture's middle sits on it.
        canvas.translate(_x + f._x, _y + f._y);
        canvas.scale(f._scalex, f._scaley);
        if (_center) {
            canvas.translate(-w() / 2, -h() / 2);
        }
        canvas.drawBitmap(_texture, 0, 0, paint);
        canvas.restore();
    }
}
