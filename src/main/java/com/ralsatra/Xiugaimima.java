/*
 * Runs the change-password screen. The old password is prefilled from the "yuanshi" intent extra,
 * and the confirm button is coloured by isFormValid. The activity registers itself with
 * ActivityTracker under activityKey and removes itself from both finish and onDestroy. AccountApi
 * reports back through onSuccess and onFailure, both of which dismiss the loading dialog and show
 * a message. Success also sets result code 2 and closes the screen.
 */
package com.ralsatra;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.AccountApi;

public class Xiugaimima extends Activity implements AccountApi.Callback {
    EditText oldPasswordInput;
    EditText newPasswordInput;
    EditText repeatPasswordInput;
    ImageView oldClearView;
    ImageView newClearView;
    ImageView repeatClearView;
    ImageView oldToggleView;
    ImageView newToggleView;
    ImageView repeatToggleView;
    View confirmView;
    LoadingDialog loadingDialog;
    AccountApi accountApi;
    String originalPassword = "";
    /**
     * Built in onCreate and used as the ActivityTracker key. Removal can run twice per close, once
     * from finish and once from onDestroy.
     */
    String activityKey = "";
    boolean passwordVisible = false;
    /**
     * Caches the last isFormValid result, written by updateConfirmButton.
     */
    boolean formValid = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.getInstance().remove(this.activityKey);
    }

    @Override
    public void finish() {
        super.finish();
        ActivityTracker.getInstance().remove(this.activityKey);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(1);
        this.activityKey = "Dengluzuihou" + ActivityTracker.getInstance().counter;
        ActivityTracker.getInstance().add(this.activityKey, this);
        setContentView(R.layout.zhuye_zhuce_xiugai);
        ViewUtils.applyStatusBar(this, new View[]{findViewById(R.id.chenjin)});
        ViewUtils statusBarHelper = new ViewUtils(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        // #00000000 is fully transparent, so only the layout shows behind the status bar.
        statusBarHelper.setStatusBarTintColor(Color.parseColor("#00000000"));
        statusBarHelper.setViewTintColor(Color.parseColor("#00000000"), findViewById(R.id.chenjin));
        this.accountApi = new AccountApi(this);
        ImageView imageView = (ImageView) findViewById(R.id.fanhui);
        imageView.setColorFilter(Color.parseColor("#777777"));
        imageView.setOnClickListener(new PasswordBackClickListener(this));
        try {
            // Missing extras throw inside the try and fall back to an empty string.
            this.originalPassword = getIntent().getExtras().getString("yuanshi");
        } catch (Exception e) {
            e.printStackTrace();
            this.originalPassword = "";
        }
        this.loadingDialog = new LoadingDialog(this);
        initViews();
    }

    private void initViews() {
        this.oldPasswordInput = (EditText) findViewById(R.id.yuanshimima);
        this.newPasswordInput = (EditText) findViewById(R.id.yaoqing_text1);
        this.repeatPasswordInput = (EditText) findViewById(R.id.yaoqing_text2);
        this.oldPasswordInput.setText(this.originalPassword);
        this.oldClearView = (ImageView) findViewById(R.id.yuanshimima_qingchu1);
        this.newClearView = (ImageView) findViewById(R.id.yaoqing_qingchu1);
        this.repeatClearView = (ImageView) findViewById(R.id.yaoqing_qingchu2);
        this.oldToggleView = (ImageView) findViewById(R.id.yuanshimima_mima1);
        this.newToggleView = (ImageView) findViewById(R.id.yaoqing_mima1);
        this.repeatToggleView = (ImageView) findViewById(R.id.yaoqing_mima2);
        this.confirmView = findViewById(R.id.yaoqing_quren);
        this.confirmView.setOnClickListener(new PasswordConfirmClickListener(this));
        this.oldPasswordInput.addTextChangedListener(new OldPasswordWatcher(this));
        this.newPasswordInput.addTextChangedListener(new NewPasswordWatcher(this));
        this.repeatPasswordInput.addTextChangedListener(new RepeatPasswordWatcher(this));
        this.oldToggleView.setOnClickListener(new OldPasswordToggleListener(this));
        this.newToggleView.setOnClickListener(new NewPasswordToggleListener(this));
        this.repeatToggleView.setOnClickListener(new RepeatPasswordToggleListener(this));
        this.oldClearView.setOnClickListener(new OldPasswordClearListener(this));
        this.newClearView.setOnClickListener(new NewPasswordClearListener(this));
        this.repeatClearView.setOnClickListener(new RepeatPasswordClearListener(this));
        // Runs once at the end, so the button colour already reflects the prefilled old password.
        updateConfirmButton();
    }

    protected void updateConfirmButton() {
        this.formValid = isFormValid();
        if (this.formValid) {
            // The app_queren colour marks the valid state, and app_queren_jia the invalid one.
            this.confirmView.setBackgroundDrawable(
                RoundDrawableFactory.create(DensityUtil.dp2px(20), ContextCompat.getColor(this, R.color.app_queren), ContextCompat.getColor(this, R.color.app_queren), -2));
            return;
        }
        this.confirmView.setBackgroundDrawable(
            RoundDrawableFactory.create(DensityUtil.dp2px(20), ContextCompat.getColor(this, R.color.app_queren_jia), ContextCompat.getColor(this, R.color.app_queren_jia), -2));
    }

    /**
     * All three fields need at least 6 characters, and the new password must equal the repeat. For
     * example, "abc123", "abcdef", "abcdef" is valid, while "12345" in any field is not.
     */
    public boolean isFormValid() {
        if (this.oldPasswordInput.getText().toString().length() < 6 || this.newPasswordInput.getText().toString().length() < 6 || this.repeatPasswordInput.getText().toString().length() < 6 || !this.newPasswordInput.getText().toString().equals(this.repeatPasswordInput.getText().toString())) {
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess() {
        this.loadingDialog.dismiss();
        // The message is anchored on oldPasswordInput.
        DensityUtil.showMessage("修改成功", this.oldPasswordInput);
        // The result is set before finish so that the caller receives code 2.
        setResult(2);
        finish();
    }

    @Override
    public void onFailure(String str) {
        this.loadingDialog.dismiss();
        // Shows the failure text from AccountApi, and the screen stays open.
        DensityUtil.showMessage(str, this.oldPasswordInput);
    }
}
