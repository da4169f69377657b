/*
 * Screen for entering an invite code, either typed or read from a scanned code. On creation it
 * registers itself with ActivityTracker under a numbered tag, sets up the status bar and back
 * button, and wires the input to a text watcher and the confirm button to a listener. The scan
 * button goes through PermissionHelper2 on API 23 and above, then opens CaptureActivity.
 * onActivityResult puts the scan result into the input, forwards permission results, and passes
 * result codes 2 and 3 from request 602 back to its own caller.
 */
package com.im;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsatra.ActivityTracker;
import com.ralsatra.LoadingDialog;
import com.ralsatra.PermissionHelper2;
import com.ralsatra.R;
import com.ralsatra.ViewUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;

public class Imtianjia extends Activity {

    int state = 0;
    String tag="";
    String placeholder = "";
    String hint = "";

    View progressView;
    EditText inviteInput;
    ImageView inviteAvatar;
    TextView inviteName;
    TextView inviteHint;
    LinearLayout inviteDetail;
    TextView confirmButton;
    LoadingDialog loader;

    Handler handler = new ActivityHandler(this);

    boolean isSubmitting = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal runs here as well as in finish, so the tag is dropped even when the system
        // destroys the activity without finish being called.
        ActivityTracker.getInstance().remove(tag);
    }

    @Override
    public void finish() {
        super.finish();
        ActivityTracker.getInstance().remove(tag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //软件状态管理
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The counter makes each instance's key distinct, e.g. counter 3 gives Dengluyaoqing3.
        tag = "Dengluyaoqing"+ActivityTracker.getInstance().counter;
        ActivityTracker.getInstance().add(tag,this);
        setContentView(R.layout.zhuye_zhuce_yaoqing);
        ViewUtils.applyStatusBar(this, findViewById(R.id.chenjin));
        progressView = findViewById(R.id.dbj);
        loader = new LoadingDialog(this);

        //状态栏
        ViewUtils statusBarHelper = new ViewUtils(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        // Fully transparent tint, so the layout's own background shows behind the status bar area.
        statusBarHelper.setStatusBarTintColor(Color.parseColor("#00000000"));
        statusBarHelper.setViewTintColor(Color.parseColor("#00000000"),findViewById(R.id.chenjin));

        ImageView fanhui = (ImageView) findViewById(R.id.fanhui);
        fanhui.setColorFilter(Color.parseColor("#777777"));
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loader.setMessage("");

        initViews();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 602 closes this screen when the child returns 2 or 3, handing the same code on;
        // for other results it closes only while progressView is invisible.
        if(requestCode==602)
        {
            if(resultCode==2)
            {
                setResult(2);
                finish();
            }
            if(resultCode==3)
            {
                setResult(3);
                finish();
            }
            if(progressView.getVisibility() == View.INVISIBLE)
            {
                finish();
            }
        }
        if(requestCode == 12345){
            // Request 12345 is handed to the helper created by the last scan tap.
            permissionHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == scanRequestCode) {
            if(resultCode== Activity.RESULT_OK){
                if (data != null) {
                    // The scanned text is parsed as a URI and its code query parameter must be
                    // longer than 5 characters, e.g. code=AB12CD fills the input while code=AB1
                    // shows the toast; a missing parameter gives null, whose length call throws
                    // and lands in the catch with the same toast.
                    String content=data.getStringExtra("codedContent");
                    try {
                        Uri cpuri = Uri.parse(content);
                        String code= cpuri.getQueryParameter("code");
                        if(code.length()>5)
                        {
                            inviteInput.setText(code);
                        }
                        else
                        {
                            Toast.makeText(Imtianjia.this,"未扫描到邀请码",Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(Imtianjia.this,"未扫描到邀请码",Toast.LENGTH_SHORT).show();
                    }

                }
            }
        }
    }


    public boolean hasNoLightSensor() {
        SensorManager manager = (SensorManager) getSystemService(SENSOR_SERVICE);
        return manager.getDefaultSensor(Sensor.TYPE_LIGHT) == null ;
    }

    private void initViews() {
        inviteInput = (EditText) findViewById(R.id.yaoqing_text);
        inviteDetail = (LinearLayout) findViewById(R.id.yaoqing_xiangqing);
        inviteAvatar = (ImageView) findViewById(R.id.yaoqing_xiangqing_img);
        inviteName = (TextView) findViewById(R.id.yaoqing_xiangqing_name);
        inviteHint = (TextView) findViewById(R.id.yaoqing_tishi);
        inviteHint.setVisibility(View.GONE);
        confirmButton = (TextView) findViewById(R.id.yaoqing_quren);
        //点击扫描
        findViewById(R.id.yaoqing_sao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPermissionsAndScan();
            }
        });
        // Devices without a light sensor get no scan entry at all.
        if(hasNoLightSensor())
        {
            findViewById(R.id.yaoqing_sao).setVisibility(View.GONE);
        }
        confirmButton.setOnClickListener(new InviteConfirmListener(this));
        inviteDetail.setVisibility(View.GONE);
        // Initial prompt and a rounded background with a 20 dp radius, set before any text is
        // entered.
        confirmButton.setText("请输入正确邀请码");
        confirmButton.setBackgroundDrawable(com.ralsatra.RoundDrawableFactory.create(com.common.util.DensityUtil.dp2px(20), ContextCompat.getColor(this, R.color.app_queren_jia), ContextCompat.getColor(this, R.color.app_queren_jia), -2));
        inviteInput.addTextChangedListener(new InviteCodeWatcher(this));

    }

    PermissionHelper2 permissionHelper;

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
    }

    /**
     * A fresh helper and listener are built on each tap; below API 23 there are no runtime
     * permissions, so scanning starts at once, otherwise only after all requested permissions are
     * granted.
     */
    final void checkPermissionsAndScan() {
        permissionHelper = new PermissionHelper2(this);
        permissionHelper.setOnApplyPermissionListener(new ScanPermissionListener(this));
        if (Build.VERSION.SDK_INT < 23) {
            startScan();
        }
        else {
            if (!permissionHelper.isAllRequestedPermissionGranted()) {
                permissionHelper.applyPermissions();
            }
            else {
                startScan();
            }
        }
    }
    /**
     * Matches the branch in onActivityResult that reads the scanned content.
     */
    private int scanRequestCode =111;
    public void startScan() {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, scanRequestCode);
    }
}
