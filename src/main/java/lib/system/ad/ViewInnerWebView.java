package lib.system.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.FrameLayout;

import lib.system.entry.UtilPos;

/**
 * A web page frame, kept at the bottom of its parent: changeUnderPadding sets its distance from
 * the screen's bottom in pixels.
 */
@SuppressLint("ViewConstructor") public class ViewInnerWebView extends WebView {

    public ViewInnerWebView(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void changeURL(String url) {
        loadUrl(url);
    }

    public void changeUnderPadding(int under) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.bottomMargin = under;
        setLayoutParams(params);
    }

    /**
     * x, y in pixels, width and height in game units; the page, pageWidth wide, is scaled to fill
     * the width.
     */
    void place(int x, int y, int width, int height, int pageWidth) {
        float rg = UtilPos.rg();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.leftMargin = x;
        params.topMargin = y;
        params.width = (int) (width * rg);
        params.height = (int) (height * rg);
        setLayoutParams(params);
        setInitialScale((int) (100 * width * rg / pageWidth));
    }

    public void pause() {
        onPause();
    }

    public void resume(Context context, int x, int y, int width, int height, int pageWidth) {
        onResume();
        place(x, y, width, height, pageWidth);
    }
}
