package com.lormemex.zsq.duihua;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The share sheet for pictures from the web: the pictures are fetched into the image cache first,
 * then offered to the apps named in the component list (see ShareDialog.share).
 */
public class ShareListDialog extends ShareDialog {
    public boolean showHeader = true;
    public boolean showCancel = true;

    public ShareListDialog(Activity activity) {
        super(activity);
    }

    public void show(final List<String> imageUrls, final String text, final String components) {
        final List<String> files = new ArrayList<String>();
        final int[] left = {imageUrls.size()};
        for (String url : imageUrls) {
            ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String uri, android.view.View view, android.graphics.Bitmap image) {
                    File file = DiskCacheUtils.findInCache(uri, ImageLoader.getInstance().getDiskCache());
                    if (file != null) {
                        files.add(file.getPath());
                    }
                    done();
                }

                @Override
                public void onLoadingFailed(String uri, android.view.View view, FailReason reason) {
                    done();
                }

                void done() {
                    if (--left[0] == 0 && files.size() > 0) {
                        share(files, text, components);
                    }
                }
            });
        }
    }
}
