package com.ralsatra;

import android.widget.SeekBar;

import com.lormemex.zsqdlb.util.PrefsUtil;

/** Delay bar 1 of the paste settings: stores zhixingyanchi1 in ms and shows it. */
public class NianzhanpeizhiDelay1Listener implements SeekBar.OnSeekBarChangeListener {
    Nianzhanpeizhi host;

    public NianzhanpeizhiDelay1Listener(Nianzhanpeizhi host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PrefsUtil.putInt(host, "zhixingyanchi1", progress);
        host.delay1Text.setText(progress + "毫秒");
        host.updatePlanUi();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
