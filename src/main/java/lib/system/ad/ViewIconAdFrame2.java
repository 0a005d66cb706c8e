package lib.system.ad;

import android.widget.FrameLayout;

/**
 * A row of two own icon ads, homeicon4 and homeicon5, placed by changePadding.
 */
public class ViewIconAdFrame2 extends ViewIconAdFrame1 {

    public ViewIconAdFrame2() {
        super(4, 2);
    }

    /**
     * x from the left and y above the screen's bottom, in pixels.
     */
    public void changePadding(int x, int y) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.leftMargin = x;
        params.bottomMargin = y;
        setLayoutParams(params);
    }
}
