package com.ralsatra;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lormemex.zsq.app.ItemOpener;
import com.lormemex.zsq.common.SplashConfig;
import com.lormemex.zsq.common.VersionHelper;
import com.lormemex.zsq.net.lei.SplashTask;
import com.lormemex.zsq.net.lei.StartupTask;
import com.lormemex.zsqdlb.util.PrefsUtil;
import com.lormemex.zsqdlb.util.FileUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.okdfg.Wxpzt.FirstLaunchSetup;

import java.io.File;

public class Qidong extends Activity {

    ImageView splashView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        splashView = new ImageView(this);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (Zhuye.mainAlive) {

            File cacheDir = StorageUtils.getOwnCacheDirectory(this, application.storageDir+"/Cache");
            File cacheFile = new File(cacheDir.toString() + "/Httpcs.db");
            // 缓存文件超过20M时删除
            if (MainActivity.getFolderSize(cacheFile) > 20L * 1024L * 1024L) {
                cacheFile.delete();
            }

            // 当前版本首次启动时执行一次初始化
            if (PrefsUtil.getInt("pezhi","shouci" +  VersionHelper.getVersion(this, this.getPackageName())  ,0) == 0) {

                FirstLaunchSetup.run(this.getApplicationContext());

                PrefsUtil.putInt("pezhi","shouci" +  VersionHelper.getVersion(this, this.getPackageName()) ,1);

            }

            new SplashTask();

            ImageView imageView1 = new ImageView(this);

            imageView1.setScaleType(ImageView.ScaleType.FIT_XY);

            if (SplashConfig.getSplashImageUrl().length() > 0) { // 如果启动页地址有记录，就进行显示

                if(FileUtil.exists(ImageLoader.getInstance().getDiscCache().get(SplashConfig.getSplashImageUrl()).toString()) ){

                    ImageLoader.getInstance().displayImage(SplashConfig.getSplashImageUrl(), imageView1, application.imageOptions);

                }else{

                    ImageLoader.getInstance().displayImage(SplashConfig.getSplashImageUrl(), splashView, application.getImageOptions(R.drawable.app_qpzhu));
                    ImageLoader.getInstance().displayImage("drawable://2130837603", imageView1);

                }

            } else {
                ImageLoader.getInstance().displayImage("drawable://2130837603", imageView1);
            }

            setContentView(imageView1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));


            checkPermissionsThenStart();


        } else {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }



    Handler delayHandler = new QidongDelayHandler(this);

    public void enterApp() {

        new StartupTask();
        ItemOpener.init(this.getApplication());

        delayHandler.sendEmptyMessageDelayed(0, 2000L);
    }


    PermissionHelper permissionHelper;

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] paramArrayOfInt) {
        super.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt);
        if (permissions == null || paramArrayOfInt == null) {
            return;
        }
        try {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 12345) {
                permissionHelper.onActivityResult(requestCode,resultCode,data);

            }else{
                permissionHelper.onActivityResult(requestCode,resultCode,data);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动App,检查权限
     */
    private void checkPermissionsThenStart() {

        permissionHelper = new PermissionHelper(this);

        permissionHelper.setOnApplyPermissionListener(new QidongPermissionListener(this));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            enterApp();
        } else {
            if (permissionHelper.isAllRequestedPermissionGranted()) {
                enterApp();
            } else {
                permissionHelper.applyPermissions();
            }
        }
    }


}
