package com.ralsatra;

import android.widget.SeekBar;

import com.lormemex.zsqdlb.util.PrefsUtil;

/** Delay bar 2 of the paste settings: stores zhixingyanchi2 in ms and shows it. */
public class NianzhanpeizhiDelay2Listener implements SeekBar.OnSeekBarChangeListener {
    Nianzhanpeizhi host;

    public NianzhanpeizhiDelay2Listener(Nianzhanpeizhi host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PrefsUtil.putInt(host, "zhixingyanchi2", progress);
        host.delay2Text.setText(progress + "毫秒");
        host.updatePlanUi();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
