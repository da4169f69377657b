package com.cymetor;

import android.view.View;

import com.lormemex.zsqdlb.util.PrefsUtil;
import com.lzy.okserver.OkDownload;

/**
 * "完成": the selected folder becomes the download folder ("peizhi"/"xiazaimulu", read by
 * DownloadService), and the picker closes.
 */
public class DoneClickListener implements View.OnClickListener {
    private final Wenjianxuanze activity;

    public DoneClickListener(Wenjianxuanze activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PathAdapter pathAdapter = activity.pathAdapter;
        String folder = pathAdapter.paths.get(pathAdapter.selectedIndex).get("url");
        PrefsUtil.putString("peizhi", "xiazaimulu", folder);
        OkDownload.getInstance().setFolder(folder);
        activity.finish();
    }
}
