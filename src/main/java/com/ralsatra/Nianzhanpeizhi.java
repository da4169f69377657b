package com.ralsatra;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.common.util.DensityUtil;
import com.lormemex.zsqdlb.util.PrefsUtil;
import com.ui.popup.menu.PopupMenu;

public class Nianzhanpeizhi extends okActivity implements PopupMenu.OnItemSelectedListener {

    PopupMenu popupMenu;
    View backgroundView;
    TextView titleText;      // 方案N（标题）
    TextView delay1Text;     // zhixingyanchi1（延迟1毫秒）
    TextView delay2Text;     // zhixingyanchi2（延迟2毫秒）
    TextView planText;       // 方案N详细说明
    SeekBar delaySeekBar1;   // jindu1（进度1）
    SeekBar delaySeekBar2;   // jindu2（进度2）
    View seekBar1Container;  // jindu1bj
    View seekBar2Container;  // jindu2bj

    String pageKey = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.getInstance().remove(pageKey);

    }
    @Override
    public void finish() {
        super.finish();
        ActivityTracker.getInstance().remove(pageKey);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pageKey = "Nianzhanpeizhi"+ ActivityTracker.getInstance().counter;
        ActivityTracker.getInstance().add(pageKey,this);

        setContentView(R.layout.activity_fuzhi);


        ViewUtils.applyStatusBar(this, new View[]{findViewById(R.id.chenjin)});

        ImageView houtui = (ImageView) findViewById(R.id.houtui);
        houtui.setColorFilter(Color.BLACK);
        houtui.setOnClickListener(new NianzhanpeizhiBackListener(this));

        backgroundView = findViewById(R.id.bj);
        titleText = (TextView) findViewById(R.id.xinxi);
        delay1Text = (TextView) findViewById(R.id.xinxi2);
        delay2Text = (TextView) findViewById(R.id.xinxi3);
        planText = (TextView) findViewById(R.id.fangan);
        delaySeekBar1 = (SeekBar) findViewById(R.id.jindu1);
        delaySeekBar2 = (SeekBar) findViewById(R.id.jindu2);
        delaySeekBar1.setMax(4000);
        delaySeekBar2.setMax(4000);
        seekBar1Container = findViewById(R.id.jindu1bj);
        seekBar2Container = findViewById(R.id.jindu2bj);

        refreshPlanUi();

        backgroundView.setOnClickListener(new NianzhanpeizhiBackgroundListener(this));


        delaySeekBar1.setOnSeekBarChangeListener(new NianzhanpeizhiDelay1Listener(this));
        delaySeekBar2.setOnSeekBarChangeListener(new NianzhanpeizhiDelay2Listener(this));

    }


    private void refreshPlanUi() {
        final int plan = PrefsUtil.getInt(this, "fzfangan");
        seekBar1Container.setVisibility(View.VISIBLE);
        seekBar2Container.setVisibility(View.VISIBLE);
        delaySeekBar1.setProgress(PrefsUtil.getInt(this, "zhixingyanchi1"));
        delaySeekBar2.setProgress(PrefsUtil.getInt(this, "zhixingyanchi2"));
        delay1Text.setText(PrefsUtil.getInt(this, "zhixingyanchi1") + "毫秒");
        delay2Text.setText(PrefsUtil.getInt(this, "zhixingyanchi2") + "毫秒");
        switch (plan) {
            case 0: // 未设置方案时默认使用方案1
                PrefsUtil.putInt(this, "fzfangan" , 1);
                PrefsUtil.putInt(this, "zhixingyanchi1" , 500);
                PrefsUtil.putInt(this, "zhixingyanchi2" , 0);
                refreshPlanUi(); // 递归刷新以应用上面的默认值
                break;

            case 1: {
                titleText.setText("方案1");
                planText.setText("方案1"
                        + "\n从相册选择"
                        + "\n延迟" + PrefsUtil.getInt(this, "zhixingyanchi1") + "毫秒"
                        + "\n显示等待框"
                        + "\n延迟" + PrefsUtil.getInt(this, "zhixingyanchi2") + "毫秒"
                        + "\n关闭登录框"
                        + "\n并继续选择图片");
            }
            break;

            case 2: {
                titleText.setText("方案2");
                planText.setText("方案2"
                        + "\n从相册选择"
                        + "\n延迟" + PrefsUtil.getInt(this, "zhixingyanchi1") + "毫秒"
                        + "\n显示状态栏信息"
                        + "\n延迟" + PrefsUtil.getInt(this, "zhixingyanchi2") + "毫秒"
                        + "\n关闭状态栏信息"
                        + "\n并继续选择图片");
            }
            break;

            case 3: {
                titleText.setText("方案3");
                planText.setText("方案3"
                        + "\n从相册选择"
                        + "\n延迟" + PrefsUtil.getInt(this, "zhixingyanchi1") + "毫秒"
                        + "\n返回到桌面"
                        + "\n延迟" + PrefsUtil.getInt(this, "zhixingyanchi2") + "毫秒"
                        + "\n返回到图片选择"
                        + "\n并继续选择图片");
            }
            break;

            case 4: {
                titleText.setText("方案4");
                planText.setText("方案4"
                        + "\n仅粘粘复制文案");
                seekBar1Container.setVisibility(View.GONE);
                seekBar2Container.setVisibility(View.GONE);
            }
            break;
        }
    }


    // 根据当前方案刷新UI
    final void updatePlanUi() {
        final int plan = PrefsUtil.getInt(this, "fzfangan");
        switch (plan) {
            case 0: // 未设置方案时默认使用方案1
                PrefsUtil.putInt(this, "fzfangan" , 1);
                PrefsUtil.putInt(this, "zhixingyanchi1" , 500);
                PrefsUtil.putInt(this, "zhixingyanchi2" , 0);
                refreshPlanUi(); // 递归刷新以应用上面的默认值
                break;


            case 1: {
                titleText.setText("方案1");
                planText.setText("方案1"
                        + "\n从相册选择"
                        + "\n延迟" + PrefsUtil.getInt(this, "zhixingyanchi1") + "毫秒"
                        + "\n显示等待框"
                        + "\n延迟" + PrefsUtil.getInt(this, "zhixingyanchi2") + "毫秒"
                        + "\n关闭登录框"
                        + "\n并继续选择图片");
            }
            break;

            case 2: {
                titleText.setText("方案2");
                planText.setText("方案2"
                        + "\n从相册选择"
                        + "\n延迟" + PrefsUtil.getInt(this, "zhixingyanchi1") + "毫秒"
                        + "\n显示状态栏信息"
                        + "\n延迟" + PrefsUtil.getInt(this, "zhixingyanchi2") + "毫秒"
                        + "\n关闭状态栏信息"
                        + "\n并继续选择图片");
            }
            break;

            case 3: {
                titleText.setText("方案3");
                planText.setText("方案3"
                        + "\n从相册选择"
                        + "\n延迟" + PrefsUtil.getInt(this, "zhixingyanchi1") + "毫秒"
                        + "\n返回到桌面"
                        + "\n延迟" + PrefsUtil.getInt(this, "zhixingyanchi2") + "毫秒"
                        + "\n返回到图片选择"
                        + "\n并继续选择图片");
            }
            break;

            case 4: {
                titleText.setText("方案4");
                planText.setText("方案4"
                        + "\n仅粘粘复制文案");
                seekBar1Container.setVisibility(View.GONE);
                seekBar2Container.setVisibility(View.GONE);
            }
            break;

        }
    }


    public void 弹出设置检查菜单(View view) {

        popupMenu = new PopupMenu(this, 0, this);
        popupMenu.addItem("", "方案1", "");
        popupMenu.addItem("", "方案2", "");
        popupMenu.addItem("", "方案3", "");
        popupMenu.addItem("", "方案4", "");
        popupMenu.configure(view, 3,  0.2f  ,0xffffffff ,0xff000000, 1, DensityUtil.dp2px(120) , DensityUtil.dp2px(48 * popupMenu.items.size()), DensityUtil.dp2px(40));
        popupMenu.show();

    }

    @Override
    public void onItemSelected(final int nameIndex, int menuIndex) {

                PrefsUtil.putInt(this, "fzfangan" , menuIndex + 1);
                // 根据方案推荐默认的延迟值
                switch (menuIndex) {
                    case 0: // 方案1
                        PrefsUtil.putInt(this, "zhixingyanchi1" , 500);
                        PrefsUtil.putInt(this, "zhixingyanchi2" , 0);
                        break;
                    case 1: // 方案2
                        PrefsUtil.putInt(this, "zhixingyanchi1" , 500);
                        PrefsUtil.putInt(this, "zhixingyanchi2" , 1000);
                        break;
                    case 2: // 方案3
                        PrefsUtil.putInt(this, "zhixingyanchi1" , 500);
                        PrefsUtil.putInt(this, "zhixingyanchi2" , 1000);
                        break;
                    case 3: // 方案4
                        break;
                }
                refreshPlanUi();

    }




}
