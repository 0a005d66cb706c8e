/*
 * Holds two rows of i-mobile inline icon ads: _f1 with three icons and _f2 with two. Each icon is
 * a square frame that createIcon asks the SDK to fill. The constructor registers and starts the
 * spot before any icon is requested, and both rows start hidden. changeAd picks which row shows
 * and sets its position. destroy empties both rows and calls the SDK-wide cleanup.
 */
package lib.system.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import jp.co.imobile.sdkads.android.ImobileIconParams;
import jp.co.imobile.sdkads.android.ImobileSdkAd;

import lib.system.entry.UtilPos;

public class ViewImobileIcon extends FrameLayout {
	
	private final String PUBLISHER_ID =	"YOUR_PUBLISHER_ID";	//パブリッシャーID
	private final String MEDIA_ID =		"YOUR_MEDIA_ID";	//メディアID
	private final String SPOT_ID =		"YOUR_ICON_SPOT_ID";	//スポットID

	private FrameLayout _f1 = null;
	private FrameLayout _f2 = null;
	
	public ViewImobileIcon(Activity activity) {
        super(activity);
        //広告SDK初期化処理
    	ImobileSdkAd.registerSpotInline(activity, PUBLISHER_ID, MEDIA_ID, SPOT_ID);
        ImobileSdkAd.start(SPOT_ID);
        
        float ratio = UtilPos.rg();
        
        int clip = (int)(UtilPos.ox());
        // For example, ox=40 and ratio 1.5 give an iconSize of 165, so base = 40 − 165 = −125.
        int iconSize = (int)(110*ratio);
        int base = clip - iconSize;
        int baseY = (int)(UtilPos.oy()) - iconSize;

        ImobileIconParams params = new ImobileIconParams();
    	// A single params object is shared by all five icons, so they all use the same settings.
    	params.setIconNumber(1);                    //アイコン配置個数
    	params.setIconTitleShadowEnable(false);      //アイコンに影つけない
    	params.setIconTitleFontColor("#000000");    //アイコンのタイトル色を変更する
    	params.setIconTitleEnable(false);           //アイコンのタイトルを表示しない
    	params.setIconViewLayoutWidth(iconSize);        //アイコンのサイズ
    	
        {
            _f1 = new FrameLayout(activity);
            _f1.setVisibility(View.GONE);
        	// This starting Y is replaced by changeAd whenever a row is shown.
        	_f1.setTranslationY(baseY+150*ratio);
        	// Frames are iconSize*2 wide, and their x offsets step by 110 scaled units, the same
        	// as iconSize.
        	_f1.addView(this.createIcon(activity,iconSize*2, base+50*ratio,params));
        	_f1.addView(this.createIcon(activity,iconSize*2,base+160*ratio,params));
        	_f1.addView(this.createIcon(activity,iconSize*2,base+270*ratio,params));

            addView(_f1);
        }
        {
            _f2 = new FrameLayout(activity);
            _f2.setVisibility(View.GONE);
        	_f2.setTranslationY(baseY+155*ratio);
        	_f2.addView(this.createIcon(activity, iconSize*2,base+440*ratio,params));
        	_f2.addView(this.createIcon(activity, iconSize*2,base+550*ratio,params));

            addView(_f2);
        }
    }
	//指定したサイズ/レイアウトでアイコンを作る
	private FrameLayout createIcon(Activity activity,int size,float ofsx,ImobileIconParams params) {
		
		FrameLayout frame = new FrameLayout(activity);
        frame.setLayoutParams(new FrameLayout.LayoutParams(size,size));
    	// Only the horizontal position is set per icon; the vertical position comes from the row
    	// frame.
    	frame.setTranslationX((int) (ofsx));
        ImobileSdkAd.showAd(activity, SPOT_ID, frame, params);

		return frame;
	}
	/**
	 * Setting 0 hides everything. Settings 1 and 5 show the three-icon row at x 40 or 5 scaled,
	 * and settings 3 and 4 show the two-icon row at x 0 with identical code. Any other value
	 * changes nothing. This needs _f1 and _f2, so it must run before destroy.
	 */
	public void changeAd(int setting,int ofsy) {
    	float ratio = UtilPos.rg();
        if ( setting == 0 ) {
            setVisibility(View.GONE);
            _f1.setVisibility(View.GONE);
            _f2.setVisibility(View.GONE);
        }else if ( 1 == setting ) {
            //3つ並びのアイコンを表示
            setVisibility(View.VISIBLE);
        	_f1.bringToFront();
        	_f2.setVisibility(View.GONE);
        	_f1.setVisibility(View.VISIBLE);
        	_f1.setTranslationX(40*ratio);
        	// For example, gameScreenH 960, ratio 1 and ofsy 365 give 960 − 365 − 100 = 495.
        	_f1.setTranslationY(UtilPos.gameScreenH()*ratio - ofsy - 100*ratio);
        }else if ( 3 == setting ) {
            //2つ並びのアイコンを表示
            setVisibility(View.VISIBLE);
        	_f2.bringToFront();
        	_f1.setVisibility(View.GONE);
        	_f2.setVisibility(View.VISIBLE);
        	_f2.setTranslationX(0);
        	_f2.setTranslationY(UtilPos.gameScreenH()*ratio - ofsy - 100*ratio);
        }else if ( 4 == setting ) {
            //2つ並びのアイコンを表示
            setVisibility(View.VISIBLE);
        	_f2.bringToFront();
        	_f1.setVisibility(View.GONE);
        	_f2.setVisibility(View.VISIBLE);
        	_f2.setTranslationX(0);
        	_f2.setTranslationY(UtilPos.gameScreenH()*ratio - ofsy - 100*ratio);
        }else if ( 5 == setting ) {
            //3つ並びのアイコンを表示
            setVisibility(View.VISIBLE);
        	_f1.bringToFront();
        	_f2.setVisibility(View.GONE);
        	_f1.setVisibility(View.VISIBLE);
        	_f1.setTranslationX(5*ratio);
        	_f1.setTranslationY(UtilPos.gameScreenH()*ratio - ofsy - 100*ratio);
        }
	}
	public void destroy() {
		if ( _f1 != null ) {
			_f1.removeAllViews();
			_f1 = null;
		}
		if ( _f2 != null ) {
			_f2.removeAllViews();
			_f2 = null;
		}
		
        // The SDK cleanup runs after both rows have been emptied.
        ImobileSdkAd.activityDestory();
	}
    
}
