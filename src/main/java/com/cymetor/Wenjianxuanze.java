/*
 * Shows a folder picker: a horizontal breadcrumb bar on top and, below it, the sorted non-hidden
 * subfolders of the selected crumb. onCreate builds the views in code, seeds the bar with one root
 * crumb for the app's own storage directory, and loads it through onPathSelected. Selecting a
 * crumb trims the crumbs after it and relists that folder through loadFolder, which fills
 * FolderAdapter with name/url maps from createItem. The activity also registers itself with
 * ActivityTracker under a counter-based key.
 */
package com.cymetor;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.util.AnalyticsContext;
import com.common.util.DensityUtil;
import com.lormemex.zsq.app.ItemOpener;
import com.lormemex.zsq.shipei.ListLayoutManager;
import com.ralsatra.ActivityTracker;
import com.ralsatra.R;
import com.ralsatra.ViewUtils;
import com.ralsatra.okActivity;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Wenjianxuanze extends okActivity implements PathAdapter.OnPathSelectedListener {
    TextView titleView;
    TextView actionView;
    LinearLayout rootLayout;
    ListView folderListView;
    FolderAdapter folderAdapter;
    PathAdapter pathAdapter;
    RecyclerView pathRecyclerView;
    /**
     * Despite its name, this holds the ActivityTracker key, not a folder path.
     */
    String currentPath = "";
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ItemOpener.release();
        // Removal runs in both finish and onDestroy, so the tracker entry is dropped even when the
        // activity is destroyed without finish.
        ActivityTracker.getInstance().remove(currentPath);
    }

    @Override
    public void finish() {
        super.finish();
        ActivityTracker.getInstance().remove(currentPath);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Initialized here when null, so later AnalyticsContext.getContext calls have a context.
        if (AnalyticsContext.getContext() == null) {
            AnalyticsContext.init(getApplication());
        }
        currentPath = "MainActivity" + ActivityTracker.getInstance().counter;
        ActivityTracker.getInstance().add(currentPath, this);
        setContentView(R.layout.shoucang);
        ViewUtils.applyStatusBar(this, new View[]{findViewById(R.id.chenjin)});
        titleView = (TextView) findViewById(R.id.biaoti);
        titleView.setTextColor(ContextCompat.getColor(this, R.color.fenggezhuse2));
        titleView.setText("选择文件夹");
        final View selButton = findViewById(R.id.gengduo);
        actionView = (TextView) selButton;
        actionView.setText("完成");
        actionView.setBackgroundColor(0);
        actionView.setVisibility(View.VISIBLE);
        actionView.setOnClickListener(new DoneClickListener(this));
        ImageView back = (ImageView) findViewById(R.id.houtui);
        back.setColorFilter(ContextCompat.getColor(this, R.color.fenggezhuse2));
        back.setOnClickListener(new BackClickListener(this));


        rootLayout = (LinearLayout) findViewById(R.id.root);
        rootLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));

        folderListView = new ListView(this);
        folderListView.setDivider(new ColorDrawable(Color.parseColor("#e3e3e3")));
        folderListView.setDividerHeight(1);
        folderListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        folderListView.setFadingEdgeLength(0);
        folderAdapter = new FolderAdapter(this);
        folderListView.setAdapter(folderAdapter);


        pathRecyclerView = new RecyclerView(this);
        // The cast fails if the animator is not a SimpleItemAnimator. The error is only logged,
        // and the list keeps its change animations.
        try {
            ((SimpleItemAnimator) pathRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        } catch (Exception x) {
            x.printStackTrace();
        }
        pathRecyclerView.setVerticalScrollBarEnabled(false);
        ListLayoutManager layoutManager = new ListLayoutManager(this);
        layoutManager.setOrientation(0);

        pathRecyclerView.setLayoutManager(layoutManager);
        pathAdapter = new PathAdapter(this, this);
        pathRecyclerView.setAdapter(pathAdapter);
        // -1 is MATCH_PARENT, so the bar spans the full width at 30dp high, with a 1px divider
        // below it.
        rootLayout.addView(pathRecyclerView, -1, DensityUtil.dp2px(30));

        View line2 = new View(this);
        line2.setBackgroundColor(Color.parseColor("#e3e3e3"));
        rootLayout.addView(line2, -1, 1);

        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Weight 1 lets the folder list take whatever height is left under the bar and divider.
        lp3.weight = 1;
        rootLayout.addView(folderListView, lp3);

        folderListView.setOnItemClickListener(new FolderItemClickListener(this));

        // The root crumb must exist and be selected before onPathSelected(0), which reads
        // paths.get(0).
        pathAdapter.paths.add(createItem("存储", StorageUtils.getOwnCacheDirectory(this, "").toString()));
        pathAdapter.selectedIndex = 0;
        onPathSelected(0);

    }

    public void loadFolder(String str) {
        final File file = new File(str);
        // A fresh list replaces the old one, so entries from the previous folder never mix with
        // new ones.
        folderAdapter.folders = new ArrayList<Map<String, String>>();
        Map<String, File> hashMap = new HashMap<String, File>();
        List<String> arrayList = new ArrayList<String>();

        // A missing path, a plain file or an unreadable folder leaves the list empty, and the
        // adapter is still notified.
        if (file != null && file.exists() && file.isDirectory()) {
            // listFiles() gives null when the folder cannot be read
            File[] files = file.listFiles();
            if (files != null) {
                for (final File file1 : files) {
                    // Only directories whose names do not start with a dot are listed.
                    if (file1.isDirectory() && !file1.getName().startsWith(".")) {
                        hashMap.put(file1.getName(), file1);
                        arrayList.add(file1.getName());
                    }
                }
            }
        }
        // Names sort in case-sensitive String order, so b, A, a becomes A, a, b. The map then
        // finds each File by name, which is unique within one folder.
        Collections.sort(arrayList);
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            folderAdapter.folders.add(createItem(arrayList.get(i2), hashMap.get(arrayList.get(i2)).toString()));
        }
        if (folderAdapter.folders.size() > 0) {
            folderListView.setSelection(0);
        }
        folderAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one list or crumb entry. "url" holds a filesystem path here, not a web address.
     */
    public Map<String, String> createItem(String str, String str2) {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("name", str);
        hashMap.put("url", str2);
        return hashMap;
    }


    @Override
    public void onPathSelected(int position) {
        // For example, with crumbs [root, A, B, C] and position 1, C and then B are removed,
        // leaving [root, A], and A is listed. position must be below paths.size, or get throws.
        while (pathAdapter.paths.size() > position + 1) {
            pathAdapter.paths.remove(pathAdapter.paths.size() - 1);
        }
        pathAdapter.refresh();
        loadFolder(pathAdapter.paths.get(position).get("url"));
    }

}
