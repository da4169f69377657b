/*
 * ScrollView that forwards every scroll position change to one optional ScrollListener, passing
 * itself, the new offsets and the old offsets.
 */
package com.lormemex.zsqdlb.keshi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {  
    private ScrollListener scrollListener = null;
    
    public ObservableScrollView(Context context) {  
        super(context);  
    }  
  
    public ObservableScrollView(Context context, AttributeSet attrs,  
            int defStyle) {  
        super(context, attrs, defStyle);  
    }  
  
    public ObservableScrollView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
    }  

    /**
     * This replaces any earlier listener; passing null stops forwarding.
     */
    public void setScrollViewListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }  
    
    @Override  
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {  
        // The base class updates first, so the listener sees the scroll already applied.
        super.onScrollChanged(x, y, oldx, oldy);  
        if (scrollListener != null) {  
            scrollListener.onScrollChanged(this, x, y, oldx, oldy);
        }  
    }
}
