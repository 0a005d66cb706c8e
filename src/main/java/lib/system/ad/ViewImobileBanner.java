/*
 * Shows an i-mobile inline banner inside this FrameLayout: the constructor registers the spot with
 * the publisher, media and spot IDs, starts it, and shows its ad into this view.
 */
package lib.system.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import jp.co.imobile.sdkads.android.ImobileSdkAd;

public class ViewImobileBanner extends FrameLayout {

	private final String PUBLISHER_ID =	"YOUR_PUBLISHER_ID";	//パブリッシャーID
	private final String MEDIA_ID =		"YOUR_MEDIA_ID";	//メディアID
	private final String SPOT_ID =		"YOUR_BANNER_SPOT_ID";	//スポットID

	public ViewImobileBanner(Activity activity) {
		super(activity);

		//広告SDK初期化処理
		ImobileSdkAd.registerSpotInline(activity, PUBLISHER_ID, MEDIA_ID, SPOT_ID);
		ImobileSdkAd.start(SPOT_ID);
		ImobileSdkAd.showAd(activity, SPOT_ID, this);
	}
}
