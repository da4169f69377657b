package com.cymetor;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped subfolder: it becomes the last, selected entry of the breadcrumb.
 */
public class FolderItemClickListener implements AdapterView.OnItemClickListener {
    private final Wenjianxuanze activity;

    public FolderItemClickListener(Wenjianxuanze activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PathAdapter pathAdapter = activity.pathAdapter;
        pathAdapter.paths.add(activity.folderAdapter.folders.get(position));
        int last = pathAdapter.paths.size() - 1;
        pathAdapter.selectedIndex = last;
        activity.onPathSelected(last);
        activity.pathRecyclerView.scrollToPosition(last);
    }
}
