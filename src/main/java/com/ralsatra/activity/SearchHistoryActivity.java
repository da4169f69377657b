/*
 * Search entry screen that keeps its history as one string in SharedPreferences under "searchKey",
 * with entries joined by "#@". The keyboard's search action opens SearchListActivity with the
 * typed text as "key" and adds it to the history unless it is already there. Each stored entry is
 * drawn as a tappable tag that starts the same search. Tags are rebuilt from keys on each
 * onResume, and the clean button empties both the preference and the tags.
 */
package com.ralsatra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatra.R;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.utils.BaseUtils;
import com.ralsatra.utils.SharedPreferencesUtils;
import com.ralsatra.views.FixGridLayout;

import java.util.ArrayList;

public class SearchHistoryActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private EditText et_search;
    private ImageView iv_clean;
    private FixGridLayout tagGridLayout;
    private String keys;
    private ArrayList<String> history = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_history);
        initView();
    }

    private void initView() {
        tagGridLayout = (FixGridLayout) findViewById(R.id.tag_layout);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_clean = (ImageView) findViewById(R.id.iv_clean);
        et_search = (EditText) findViewById(R.id.et_search);

        iv_back.setOnClickListener(this);
        iv_clean.setOnClickListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    // Empty input starts no search but still returns true, which tells the editor
                    // the search action was handled.
                    if (!TextUtils.isEmpty(et_search.getText().toString())){
                        //执行搜索
                        startActivity(new Intent(context, SearchListActivity.class).putExtra("key", et_search.getText().toString()));
                        // Saved after the new activity is started; the tags show the new entry
                        // when this screen resumes.
                        saveKey(et_search.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });

        keys = (String) SharedPreferencesUtils.get("searchKey", "");
        setTag();
    }

    private void saveKey(String key){
        // A trailing "#@" makes every entry, the last one included, end with the separator, so
        // only whole entries match. With keys "#@bag", the key "ba" looks for "#@ba#@" in
        // "#@bag#@" and is added, while "bag" is found and skipped.
        if ((keys + "#@").contains("#@" + key + "#@")) {
            return;
        }
        keys += "#@" + key;
        SharedPreferencesUtils.set("searchKey", keys);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clean:
                keys = "";
                SharedPreferencesUtils.set("searchKey", "");
                tagGridLayout.removeAllViews();
                break;
        }
    }

    private void setTag() {
        // The leading separator makes the first element empty, so "#@shoes#@bag" splits into "",
        // "shoes" and "bag"; an empty keys string still yields one element.
        String[] bildTags = keys.split("#@");
        tagGridLayout.removeAllViews();
        if (bildTags.length > 0) {
            for (int i = 0; i < bildTags.length; i++) {
                final TextView tag = new TextView(context);
                tag.setTextSize(15);
                tag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.search_title_bar_shape));
                tag.setTextColor(context.getResources().getColor(R.color.gray));
                tag.setText(bildTags[i]);
                tag.setPadding(BaseUtils.dipToPixels(10), BaseUtils.dipToPixels(5), BaseUtils.dipToPixels(10),BaseUtils.dipToPixels(5));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(BaseUtils.dipToPixels(10), BaseUtils.dipToPixels(10), BaseUtils.dipToPixels(10), BaseUtils.dipToPixels(10));
                tag.setLayoutParams(layoutParams);
                // Empty entries, such as that leading "", are built but not added, so they show no
                // tag.
                if (!TextUtils.isEmpty(bildTags[i])) {
                    tagGridLayout.addView(tag);
                }
                tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tapped tag starts a search with its own text but is not saved again,
                        // since it is already in the history.
                        startActivity(new Intent(context, SearchListActivity.class).putExtra("key", tag.getText().toString()));
                    }
                });
            }
        } else {
            tagGridLayout.removeAllViews();
        }
    }

    @Override
    protected void onResume() {
        // Rebuilds the tags each time the screen comes back, picking up entries saved by the
        // search action.
        super.onResume();
        setTag();
    }
}
