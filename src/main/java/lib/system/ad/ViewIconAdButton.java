/*
 * An ImageView icon, sized from a ratio, that downloads its picture on a background thread. The
 * picture comes from a fixed URL numbered by _number. start() must be called to begin the load.
 * Once the image is set on the main thread, clicks open the matching numbered page in a viewer.
 * destroy() clears the image and the click listener.
 */
package lib.system.ad;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import lib.system.entry.UtilWithConext;

@SuppressLint("ViewConstructor") public class ViewIconAdButton extends ImageView implements View.OnClickListener {
	
    private static final String PATH = "http://promo.example/apps/sokubaku_android/img/homeicon";
    private static final String GOTO = "http://promo.example/apps/sokubaku_android/homeicon";
    private int  _number = 0;
    
    private boolean _canPress = false;//クリックできる

    /**
     * The side length is SIZE times ratio; for example, ratio 1.5 gives a 150-pixel square.
     */
    public ViewIconAdButton(int number,float ratio) {
        super(UtilWithConext.staticContext());
        _number = number;

        int size = (int)(ViewIconAdButton.SIZE * ratio); 
        this.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        this.setOnClickListener(this);
    }
    public void destroy() {
        setImageDrawable(null);
        setOnClickListener(null);
    }

    private static final int SIZE = 100;
	@Override
	public void onClick(View v) {
        // Clicks are ignored until a download succeeds, because _canPress is set only after the
        // image is shown.
        if (_canPress == false ) {
            return;
        }
		try {
			Intent intent;
			// For example, _number 2 builds GOTO + "2.html".
			Uri uri = Uri.parse(ViewIconAdButton.GOTO+_number+".html");
			intent = new Intent(Intent.ACTION_VIEW, uri);
			// Any failure, such as no activity able to view the URI, is printed and otherwise
			// ignored.
			getContext().startActivity(intent);
	    } catch(Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * Each call starts a new thread, so calling it twice downloads the image twice.
	 */
	public void start() {
        LoadAsync loadAsync = new LoadAsync(PATH+_number+".png");
        Thread t = new Thread(loadAsync,"ViewIconAdButton");
        t.start();
    }
    
    class LoadAsync implements Runnable {
        private String _url = "";
        public LoadAsync(String url) {
            _url = url;
        }
        public void run () {
            
            final Drawable loaded;
            {
                InputStream is = null;
                Drawable drawable = null;
                try {
                    URLConnection conn = (new URL(_url)).openConnection();
                    // Connect and read each time out after 30 seconds.
                    conn.setReadTimeout(30000);
                    conn.setConnectTimeout(30000);
                    conn.connect();
                    is = conn.getInputStream();
                    drawable = Drawable.createFromStream(is, "");
                    is.close();
                    
                } catch (MalformedURLException e) {
                    drawable = null;
                    
                } catch (IOException e) {
                    drawable = null;
                }
                // The stream is closed here as well, to cover an exception thrown before the close
                // inside try. A failed close discards the drawable.
                if (null != is) {
                    try {
                        is.close();
                        
                    } catch (IOException e) {
                        drawable = null;
                        
                    }
                }
                loaded = drawable;
            }
            if (null != loaded) { 
                // The image is set on the main looper because views must be changed on the UI
                // thread. A failed load leaves the button blank and not pressable.
                new Handler(getContext().getMainLooper()).post(
                    new Runnable() {
                        public void run () {
                            setImageDrawable(loaded);
                            _canPress = true;
                        }
                    }
                );
            }
        }
    }
    
    
    
}
