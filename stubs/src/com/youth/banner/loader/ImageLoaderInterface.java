// Stand-in for youth5201314's banner 1.4 (com.youth.banner), which no registry serves at that
// version: see Banner.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Makes the view of one Banner page and shows a picture in it. */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}
