/*
 * Gives layouts a WebView they can inflate from XML; the frame screen's dialogs load the intro gif
 * into it.
 */
package s.hd_live_wallpaper.men_tshirt_photo_editor_pro;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Shows the animation that it is given with loadUrl, such as the intro gif in the assets.
 */
public class GifWebView extends WebView {
	public GifWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
