/*
 * Shows the game screen. A runnable posted every 16 ms while the view is attached passes the last
 * touch state and its game-unit position to the button, calls resetTap(1) when a tap is reported,
 * and redraws through RenderHelper. Touch events only store state for the next frame to read.
 */
package jp.app.sokubakukanojo;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import lib.system.Texture.E2dButton;
import lib.system.Texture.RenderHelper;
import lib.system.entry.UtilPos;

/**
 * The game screen: runs a frame every 16 ms while attached, and draws its characters.
 */
public class GameView extends View {

    private static final long FRAME_MS = 16;

    private final RenderHelper _screen;
    private final E2dButton _button;
    private int _touch = 0;
    private float _tx = 0;
    private float _ty = 0;

    private final Runnable _frame = new Runnable() {
        public void run() {
            // Only the latest touch state is passed, so a down and up between two frames reach the
            // button as just up.
            _button.update(SystemClock.uptimeMillis(), _touch, _tx, _ty);
            if (_button.chkTap()) {
                _button.resetTap(1);
            }
            invalidate();
            // Reposting itself keeps the loop going until onDetachedFromWindow removes it.
            postDelayed(this, FRAME_MS);
        }
    };

    public GameView(Context context) {
        super(context);
        _screen = new RenderHelper(context);
        _button = new E2dButton(_screen, "button.png", true, 320, 420, 1, 1.0f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        _touch = (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) ? 0 : 1;
        // Pixels become game units by removing the letterbox offset and dividing by the scale; rg
        // 0.5625, oy 90 and y 326.25 give 420.
        _tx = (event.getX() - UtilPos.ox()) / UtilPos.rg();
        _ty = (event.getY() - UtilPos.oy()) / UtilPos.rg();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        _screen.draw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(_frame);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(_frame);
        super.onDetachedFromWindow();
    }
}
