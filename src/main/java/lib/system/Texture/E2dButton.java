/*
 * A tappable sprite button built on a tween character. The constructor fills five animation slots,
 * and enable() plays the rise-in or fall-out slot only when the enabled state actually changes.
 * Each update() hit-tests the touch against the scaled sprite rectangle. A tap is reported for one
 * update after a touch is released while over the button. chkTap() reads that tap, and resetTap()
 * clears it and can play a sound.
 */
package lib.system.Texture;

import com.app.base.Sound;

import jp.app.sokubakukanojo.R;

public class E2dButton extends E2dCharcterTween {
	
	
	private boolean _over = false;
	private boolean _tap = false;
	private float _baseScale = 1.0f;
	private boolean _enable = false;

	public E2dButton(RenderHelper screen, String buttonres , boolean center, int x, int y, int zorder, float baseScale) {
		super(screen, center, true, x, y);


		RenderHelper rh = getRenderHelper();
		_baseScale = baseScale;
		
		zorder(zorder);
		path(buttonres).x(0).y(0).alpha(0);

		// The UP keyframe starts 10 units down and fully transparent, then eases back to rest.
		// Every slot repeats baseScale because each keyframe sets the scale itself.
		setting_start(AnimationID_ButtonUP).from((new E2dKeyFrame(rh)).scalex(baseScale).scaley(baseScale).x(0).y(10).alpha(0)).to((new E2dKeyFrame(rh)).scalex(baseScale).scaley(baseScale).x(0).y(0)).easing(new EasingExpoIn());
		setting_start(AnimationID_ButtonOVER).to((new E2dKeyFrame(rh)).scalex(baseScale).scaley(baseScale).x(0).y(2).R(255).G(200).B(200)).easing(new EasingExpoIn());
		setting_start(AnimationID_ButtonDEF).to((new E2dKeyFrame(rh)).scalex(baseScale).scaley(baseScale).x(0).y(0)).easing(new EasingExpoIn());
		setting_start(AnimationID_ButtonTAP).to((new E2dKeyFrame(rh)).scalex(baseScale).scaley(baseScale).x(0).y(0).R(255).G(0).B(0)).easing(new EasingExpoIn());
		setting_start(AnimationID_ButtonDOWN).to((new E2dKeyFrame(rh)).scalex(baseScale).scaley(baseScale).x(0).y(10).alpha(0)).easing(new EasingExpoIn());
		
		_over = false;
		_tap = false;
		_enable = false;
		// _enable is forced to false first, so this enable(true) counts as a change and plays the
		// UP animation.
		enable(true);
	}
	
	public boolean chkTap() {
		return _tap;
	}

	/**
	 * Repeated calls with the same value only call visible(true). Disabling leaves the sprite
	 * visible and lets the DOWN animation fade alpha to 0.
	 */
	public void enable(boolean enabled) {
		visible(true);
		if (_enable== false && enabled){
			start(AnimationID_ButtonUP, 1.0f);
			_enable = true;
		}
		if (_enable== true && enabled == false ){
			start(AnimationID_ButtonDOWN, 1.0f);
			_enable = false;
		}
	}

	/**
	 * The sound plays only when se_buttonTap is 1 and a tap is still pending.
	 */
	public void resetTap(int se_buttonTap) {
		start(AnimationID_ButtonDEF,0.1f);
		if (_tap && se_buttonTap == 1){
			Sound.instance().play(R.raw.se01,false);
		}
		_tap = false;
	}
		
	
	public void update(long now, int touch, float tx, float ty) {

			if (_enable){
				
				boolean over = false;
				boolean tap = false;
				
				if (touch != 0){
					float x = x();
					float y = y();
					// Width and height are multiplied by _baseScale because the keyframes draw the
					// sprite at that scale. The strict < tests exclude the edges.
					float w = w() * _baseScale;
					float h = h() * _baseScale;
					// In centre mode the rectangle spans half a size either side. For example,
					// x=100 and w=40 accept 80 < tx < 120.
					if (center()){
						boolean left = x - w/2 < tx;
						boolean right = tx < x + w/2;
						boolean top = y - h/2 < ty;
						boolean bottom = ty < y + h/2;
						over = (left && right && top && bottom);
					}else{
						boolean left = x < tx;
						boolean right = tx < x + w;
						boolean top = y < ty;
						boolean bottom = ty < y + h;
						over = (left && right && top && bottom);
					}
					
				}else{
					// A release after being over turns into a tap. Because _over is cleared here,
					// no DEF animation fires this frame. The next update with no touch clears _tap
					// again, so chkTap() must be read before then.
					if (_over){
						_over = false;
						tap = true;
					}
				}
				// Animations start only on a change of state, not on every frame.
				if (_over != over){
					_over = over;
					if (_over){
						start(AnimationID_ButtonOVER,0.1f);
					}else{
						start(AnimationID_ButtonDEF,0.1f);
					}
				}
				if (_tap != tap){
					_tap = tap;
					if (_tap){
						start(AnimationID_ButtonTAP,0.1f);
					}else{
						start(AnimationID_ButtonDEF,0.1f);
					}
				}
			}

			// The base update runs even while disabled, so the DOWN animation can finish playing.
			update(now);
	}
	/**
	 * The setting_start slots that the constructor fills.
	 */
	private static final int AnimationID_ButtonUP = 0;
	private static final int AnimationID_ButtonOVER = 1;
	private static final int AnimationID_ButtonDEF = 2;
	private static final int AnimationID_ButtonTAP = 3;
	private static final int AnimationID_ButtonDOWN = 4;

}
