package com.ralsatra.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.android.volley.RequestQueue;
import com.ralsatra.R;

/**
 * The set's screens: the activity as context, a request queue, one dialog and the title bar.
 */
public class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected RequestQueue queue;
    protected Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.init(this);
        context = this;
        queue = BaseApplication.newQueue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        queue.stop();
    }

    /**
     * Shows the layout in the dialog at the given gravity and returns its root.
     */
    protected View showDialog(int layoutRes, View view, int gravity) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = LayoutInflater.from(this).inflate(layoutRes, null);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(gravity);
        dialog.show();
        return view;
    }

    protected void setActionBarUpEnable() {
        setSupportActionBar(getActionBarToolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The title bar with the title and an up arrow that closes the screen.
     */
    protected void setBackAndTitle(CharSequence title) {
        setActionBarUpEnable();
        getActionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTitle(title);
    }

    protected Toolbar getActionBarToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }
}
