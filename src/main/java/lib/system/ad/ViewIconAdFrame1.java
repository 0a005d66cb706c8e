/*
 * Lays out a horizontal row of own icon ad buttons, count of them numbered from first, at the
 * bottom left of a FrameLayout parent; each button starts when created and is destroyed by
 * destroy().
 */
package lib.system.ad;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import lib.system.entry.UtilPos;
import lib.system.entry.UtilWithConext;

/**
 * A row of the own icon ads: homeicon1 to homeicon3.
 */
public class ViewIconAdFrame1 extends LinearLayout {

    private final ViewIconAdButton[] _buttons;

    public ViewIconAdFrame1() {
        this(1, 3);
    }

    protected ViewIconAdFrame1(int first, int count) {
        super(UtilWithConext.staticContext());
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
        _buttons = new ViewIconAdButton[count];
        for (int i = 0; i < count; i++) {
            // Buttons are sized with the fit scale as read here.
            _buttons[i] = new ViewIconAdButton(first + i, UtilPos.rg());
            addView(_buttons[i]);
            _buttons[i].start();
        }
    }

    public void destroy() {
        for (ViewIconAdButton button : _buttons) {
            button.destroy();
        }
    }
}
