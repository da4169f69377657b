package com.cymetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.lormemex.zsqdlb.util.PrefsUtil;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.ralsatra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WenjianxuanzeTest {

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((FolderAdapter) list.getAdapter()).folders.get(i).get("name"));
        }
        return names;
    }

    @Test
    public void thePickedFolderBecomesTheDownloadFolder() throws Exception {
        File root = StorageUtils.getOwnCacheDirectory(RuntimeEnvironment.getApplication(), "");
        File video = new File(root, "Video");
        new File(video, "2024").mkdirs();
        new File(root, "Apk").mkdirs();
        new File(root, ".hidden").mkdirs();
        new File(root, "note.txt").createNewFile();

        Wenjianxuanze picker = Robolectric.buildActivity(Wenjianxuanze.class).setup().get();
        ListView folders = picker.folderListView;
        assertEquals(List.of("Apk", "Video"), names(folders));

        folders.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("2024"), names(folders));
        assertEquals(2, picker.pathAdapter.getItemCount());

        // Back to the root through the breadcrumb, then into Video again.
        RecyclerView crumbs = picker.pathRecyclerView;
        crumbs.measure(0, 0);
        crumbs.layout(0, 0, 1000, 100);
        crumbs.getChildAt(0).performClick();
        assertEquals(List.of("Apk", "Video"), names(folders));
        assertEquals(1, picker.pathAdapter.getItemCount());
        folders.performItemClick(null, 1, 1);

        picker.findViewById(R.id.gengduo).performClick();
        assertEquals(video.getPath(), PrefsUtil.getString("peizhi", "xiazaimulu", ""));
        assertTrue(picker.isFinishing());
    }
}
