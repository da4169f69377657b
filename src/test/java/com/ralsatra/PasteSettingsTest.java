package com.ralsatra;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.SeekBar;

import com.lormemex.zsqdlb.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The paste settings (粘粘配置): a plan sets its delays, the bars store theirs, plan 4 has none. */
@RunWith(RobolectricTestRunner.class)
public class PasteSettingsTest {

    @Test
    public void pastePlanChoiceSetsItsDelaysAndPlanFourHidesThem() {
        Nianzhanpeizhi paste = Robolectric.buildActivity(Nianzhanpeizhi.class).setup().get();
        assertEquals(1, PrefsUtil.getInt(paste, "fzfangan"));
        paste.onItemSelected(0, 1);
        assertEquals(2, PrefsUtil.getInt(paste, "fzfangan"));
        assertEquals(500, PrefsUtil.getInt(paste, "zhixingyanchi1"));
        assertEquals(1000, PrefsUtil.getInt(paste, "zhixingyanchi2"));
        ((SeekBar) paste.findViewById(R.id.jindu2)).setProgress(1500);
        assertEquals(1500, PrefsUtil.getInt(paste, "zhixingyanchi2"));
        paste.onItemSelected(0, 3);
        assertEquals(View.GONE, paste.findViewById(R.id.jindu1bj).getVisibility());
    }
}
