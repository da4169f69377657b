package tuxuan.com.brucetoo.imagebrowse.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The picker's picture view: the zoomable PhotoView of the previews. */
public class PhotoView extends com.evrilix.EvriLix.PhotoView {
	public PhotoView(Context context) {
		super(context);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
