package lib.system.Texture;

/**
 * One state of a character: offset x/y in game units, scale, alpha and an R/G/B tint, 0 to 255.
 * A new frame is plain: no offset, scale 1, opaque, untinted.
 */
public class E2dKeyFrame {

    float _x = 0, _y = 0, _scalex = 1, _scaley = 1, _alpha = 255, _r = 255, _g = 255, _b = 255;

    /**
     * A frame is made for the screen its character is drawn on; it keeps nothing of it.
     */
    public E2dKeyFrame(RenderHelper screen) {
    }

    public E2dKeyFrame x(float x) { _x = x; return this; }
    public E2dKeyFrame y(float y) { _y = y; return this; }
    public E2dKeyFrame scalex(float scale) { _scalex = scale; return this; }
    public E2dKeyFrame scaley(float scale) { _scaley = scale; return this; }
    public E2dKeyFrame alpha(float alpha) { _alpha = alpha; return this; }
    public E2dKeyFrame R(float r) { _r = r; return this; }
    public E2dKeyFrame G(float g) { _g = g; return this; }
    public E2dKeyFrame B(float b) { _b = b; return this; }

    /**
     * Makes this frame the one at t (0 to 1) of the way from one frame to another.
     */
    E2dKeyFrame set(E2dKeyFrame from, E2dKeyFrame to, float t) {
        _x = from._x + (to._x - from._x) * t;
        _y = from._y + (to._y - from._y) * t;
        _scalex = from._scalex + (to._scalex - from._scalex) * t;
        _scaley = from._scaley + (to._scaley - from._scaley) * t;
        _alpha = from._alpha + (to._alpha - from._alpha) * t;
        _r = from._r + (to._r - from._r) * t;
        _g = from._g + (to._g - from._g) * t;
        _b = from._b + (to._b - from._b) * t;
        return this;
    }
}
