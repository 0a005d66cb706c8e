/*
 * A full-screen i-mobile ad spot that is registered and started when the view is built. The
 * one-argument setVisibility does nothing, so the ad is driven only through the Activity overload.
 * That overload calls showAd every time it is passed VISIBLE.
 */
package lib.system.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import jp.co.imobile.sdkads.android.ImobileSdkAd;

public class ViewImobileAdBig extends FrameLayout {

	private final String PUBLISHER_ID =	"YOUR_PUBLISHER_ID";	//パブリッシャーID
	private final String MEDIA_ID =		"YOUR_MEDIA_ID";	//メディアID
	private final String SPOT_ID =		"YOUR_FULLSCREEN_SPOT_ID";	//スポットID

    
	public ViewImobileAdBig(Activity activity) {
		super(activity);

		//広告SDK初期化処理
		ImobileSdkAd.registerSpotFullScreen(activity, PUBLISHER_ID, MEDIA_ID, SPOT_ID);
		ImobileSdkAd.start(SPOT_ID);
	}
	
	//Layoutのsetvisiblityを禁止する
	@Deprecated
	public void setVisibility(int visibility) {

	}
	public void setVisibility(Activity activity,int visibility) {
    	super.setVisibility(visibility);
		if ( visibility == View.VISIBLE ) {
		    ImobileSdkAd.showAd(activity, SPOT_ID);
		}
	}
}
