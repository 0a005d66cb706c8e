package jp.co.imobile.sdkads.android;

/**
 * Stand-in for the i-mobile ad SDK's icon settings (an ad service, not rebuilt here). The
 * placeholder icons have no title, so the title settings are taken and not used.
 */
public class ImobileIconParams {

    int _iconNumber = 1;
    int _iconViewLayoutWidth = android.view.ViewGroup.LayoutParams.MATCH_PARENT;

    public void setIconNumber(int number) { _iconNumber = number; }
    public void setIconViewLayoutWidth(int width) { _iconViewLayoutWidth = width; }
    public void setIconTitleEnable(boolean enable) { }
    public void setIconTitleShadowEnable(boolean enable) { }
    public void setIconTitleFontColor(String color) { }
}
