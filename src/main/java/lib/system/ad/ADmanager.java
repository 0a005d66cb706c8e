/*
 * A full-screen FrameLayout that hosts every ad view, all created hidden in the constructor.
 * update() is called with per-screen flags and shows, hides and positions each view using the
 * offsets and ratio from UtilPos. pause() and resume() reach only the two web-based frames.
 * destroy() calls the i-mobile SDK cleanup first and then drops or destroys every child.
 */
package lib.system.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import jp.co.imobile.sdkads.android.ImobileSdkAd;

import lib.system.entry.UtilPos;
import lib.system.entry.UtilWithConext;

public class ADmanager extends FrameLayout {

    private ViewInnerWebView _helpFrame = null;

    private ViewBannerAdFrame _bannerAdFrame = null;

    private ViewIconAdFrame1 _iconAdFrame = null;
    private ViewIconAdFrame2 _iconAdFrame2 = null;
    
    
    private ViewImobileAdBig _imobile_big = null;
    private ViewImobileIcon _imobile_icon = null;
    private ViewImobileBanner _imobile_banner = null;
    
    public ADmanager(Activity activity) {
        super(activity);
        // The layout fills its parent so that children can be placed anywhere on the screen
        // through padding or translation.
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));

        //Icon広告
        _iconAdFrame = new ViewIconAdFrame1();
        // Every child starts as GONE; only update() makes any of them visible.
        _iconAdFrame.setVisibility(View.GONE);
        this.addView(_iconAdFrame);
        
        //Icon広告２（アイコン追加広告）
        _iconAdFrame2 = new ViewIconAdFrame2();
        _iconAdFrame2.setVisibility(View.GONE);
        this.addView(_iconAdFrame2);
        

        //Banner広告
        _bannerAdFrame = new ViewBannerAdFrame();
        _bannerAdFrame.setVisibility(View.GONE);
        _bannerAdFrame.changeURL("http://promo.example/apps/sokubaku_android/ad.html");
        this.addView(_bannerAdFrame);
        
        //HelpAd広告領域
        _helpFrame = new ViewInnerWebView(UtilWithConext.staticContext());
        _helpFrame.setVisibility(View.GONE);
        _helpFrame.changeURL("http://promo.example/apps/sokubaku_android/webview.html");
        this.addView(_helpFrame);

        
        {
            //Big広告
            _imobile_big = new ViewImobileAdBig(activity);
        	// The two-argument overload is used because the one-argument setVisibility of this
        	// view does nothing.
        	_imobile_big.setVisibility(activity,View.GONE);
        	this.addView(_imobile_big);
        }
        {
        	//Icon広告
        	_imobile_icon = new ViewImobileIcon(activity);
        	_imobile_icon.setVisibility(View.GONE);
        	this.addView(_imobile_icon);
        }

        {
        	//Banner広告
        	_imobile_banner = new ViewImobileBanner(activity);
        	_imobile_banner.setVisibility(View.GONE);
        	this.addView(_imobile_banner);
        }

    }
    /**
     * Only the help and banner web frames receive pause; the icon and i-mobile views do not.
     */
    public void pause() {
        if (null != _helpFrame) {
            _helpFrame.pause();
        }
        if (null != _bannerAdFrame) {
            _bannerAdFrame.pause();
        }
    }
    
    public void resume(Activity activity) {
        if (null != _bannerAdFrame) {
            _bannerAdFrame.resume();
        }
        
        if (null != _helpFrame) {
            int ox = (int)UtilPos.ox();
            // ox from UtilPos is passed as the horizontal offset; the other numbers are passed
            // through unchanged.
            _helpFrame.resume(UtilWithConext.staticContext(),ox,0,640,450,320);
        }
    }

    public void destroy() {
        //イマドを先に開放する
        ImobileSdkAd.activityDestory();
    	// Only the references of the three i-mobile views are cleared here; none of their methods
    	// is called.
    	if ( _imobile_banner != null ) {
    		_imobile_banner = null;
    	}
    	if ( _imobile_icon != null ) {
    		_imobile_icon = null;
    	}
    	if ( _imobile_big != null ) {
    		_imobile_big = null;
    	}
    	
        // Fields are nulled after destroy so that the null checks in pause, resume and update skip
        // them afterwards.
        if (null != _helpFrame) {
            _helpFrame.destroy();
            _helpFrame = null;
        }
        
        if (null != _bannerAdFrame) {
            _bannerAdFrame.destroy();
            _bannerAdFrame = null;
        }
        
        if (null != _iconAdFrame2) {
            _iconAdFrame2.destroy();
            _iconAdFrame2 = null;
        }
        
        if (null != _iconAdFrame) {
            _iconAdFrame.destroy();
            _iconAdFrame = null;
        }
    }
    /**
     * iconAD picks an icon layout (1, 3, 4 or 5; any other value leaves all icons hidden).
     * bannerAD 1 or 2 shows the banner at two heights, 0 hides it. webview toggles the help frame,
     * and interstitial toggles the full-screen ad.
     */
    public void update(Activity activity,int bannerAD,int iconAD,boolean webview,boolean interstitial) {
        ViewIconAdFrame1 iconFrame1 = _iconAdFrame;
        ViewIconAdFrame2 iconFrame2 = _iconAdFrame2;
        ViewImobileIcon imobileIcon = _imobile_icon;
        // The icon block is skipped once destroy has nulled any of the three views.
        if ( iconFrame1 != null && iconFrame2 != null && imobileIcon != null ) {
            // All icon views are reset first, so that at most one layout is left showing.
            iconFrame1.setVisibility(View.GONE);
            iconFrame2.setVisibility(View.GONE);
            imobileIcon.changeAd(0,0);
            //iconAD=1だったらIcon広告にする
            if (1 == iconAD) {
                float rg = UtilPos.rg();
            	// For example, oy=20 and rg=1.5 give 20 + 365 × 1.5 = 567.5, truncated to 567.
            	int ofsy = (int)(UtilPos.oy()+365.0f*rg);
                imobileIcon.changeAd(1,ofsy);
            }
            //Icon広告２にする
            if (3 == iconAD) {
                float rg = UtilPos.rg();
            	int ofsx = (int)(UtilPos.ox()+60.0f*rg);
                int ofsy = (int)(UtilPos.oy()+290.0f*rg);
                // Modes 3 and 4 both show icon frame 2 together with the i-mobile two-icon row.
                // They differ only in the vertical base, 290 versus 345.
                iconFrame2.changePadding(ofsx,ofsy);
                iconFrame2.setVisibility(View.VISIBLE);
                imobileIcon.changeAd(3,ofsy);
            }
            //Icon広告２にする
            if (4 == iconAD) {
            	float rg = UtilPos.rg();
                int ofsx = (int)(UtilPos.ox()+60.0f*rg);
                int ofsy = (int)(UtilPos.oy()+345.0f*rg);
                iconFrame2.changePadding(ofsx,ofsy);
                iconFrame2.setVisibility(View.VISIBLE);
            	imobileIcon.changeAd(4,ofsy);
            }
            if (5 == iconAD) {
                float rg = UtilPos.rg();
                int ofsy = (int)(UtilPos.oy()+345.0f*rg);
                imobileIcon.changeAd(5,ofsy);
            }
        }
        

        
        ViewBannerAdFrame bannerFrame = this._bannerAdFrame;
        if ( bannerFrame!= null ) {
            if ( 1 == bannerAD ) {
                bannerFrame.changeURL("http://promo.example/apps/sokubaku_android/ad.html");
                // Mode 1 lifts the banner 103 scaled units above the bottom offset, while mode 2
                // uses the bare oy.
                int ofsy = ((int)UtilPos.oy()) + (int)(103.0f*UtilPos.rg());
                bannerFrame.changeUnderPadding(ofsy);
                bannerFrame.setVisibility(View.VISIBLE);
            }
            if ( 2 == bannerAD ) {
                bannerFrame.changeURL("http://promo.example/apps/sokubaku_android/ad.html");
                int ofsy = (int)UtilPos.oy();
                bannerFrame.changeUnderPadding(ofsy);
                bannerFrame.setVisibility(View.VISIBLE);
            }
            // A bannerAD value outside 0 to 2 leaves the banner's visibility as it already was.
            if (0==bannerAD) {
                //無効
                bannerFrame.setVisibility(View.GONE);
                
            }
        }
        ViewInnerWebView helpFrame = _helpFrame;
        if (helpFrame != null) {
            // The help frame is hidden first and shown again only when webview is true.
            helpFrame.setVisibility(View.GONE);
            if (webview) {
                helpFrame.setVisibility(View.VISIBLE);
                int ofsy = (int)(UtilPos.oy() + 200.0f*UtilPos.rg());
                helpFrame.changeUnderPadding(ofsy);
            }
        }
        //イマドビックバナーをアップデートする
        ViewImobileAdBig imobileBig = _imobile_big;
        if ( imobileBig != null ) {
        	// Each call with interstitial true goes through setVisibility, which calls showAd
        	// again.
        	imobileBig.setVisibility(activity,(interstitial)?View.VISIBLE:View.GONE);
        }
    }
}
