/*
 * Registers and starts an i-mobile full-screen spot in its constructor. The ad is shown through
 * setVisibility(Activity, int), which calls showAd on each VISIBLE. Plain setVisibility(int) calls
 * are ignored.
 */
package lib.system.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import jp.co.imobile.sdkads.android.ImobileSdkAd;

public class ViewImobileAdWall extends FrameLayout {
	
	private final String PUBLISHER_ID =	"YOUR_PUBLISHER_ID";	//パブリッシャーID
	private final String MEDIA_ID =		"YOUR_MEDIA_ID";	//メディアID
	private final String SPOT_ID =		"YOUR_FULLSCREEN_SPOT_ID";	//スポットID

	public ViewImobileAdWall(Activity activity) {
		super(activity);

		//広告SDK初期化処理
		ImobileSdkAd.registerSpotFullScreen(activity, PUBLISHER_ID, MEDIA_ID, SPOT_ID);
		ImobileSdkAd.start(SPOT_ID);
	}
	
	/**
	 * This overload is empty, so layout code cannot change the visibility of this view.
	 */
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
