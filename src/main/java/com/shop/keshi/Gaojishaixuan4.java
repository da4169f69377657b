/*
 * A single-mode filter panel: it inflates leibie_tab4, wires four sort tabs to one shared listener
 * and adds two gold-tinted switches. It builds a three-part query from sortParam and the two
 * switch states. get搜索参数 stores its result in searchParam, and isParamsUnchanged rebuilds the same
 * string and compares it with that stored value. A search should therefore call get搜索参数 at the
 * moment it is sent.
 */
package com.shop.keshi;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatra.R;

public class Gaojishaixuan4 extends LinearLayout {
    SimpleFilterListener listener;
    View tab2Item1, tab2Item2, tab2Item3, tab2Item4;
    TextView tab2Text1, tab2Text2, tab2Text3, tab2Text4;
    ImageView priceArrow;
    ShSwitchView couponSwitch, tmallSwitch;

    public interface SimpleFilterListener {
        void onConfirm();
    }


    public Gaojishaixuan4(Context context, SimpleFilterListener listener) {
        super(context);
        this.listener=listener;
        setOrientation(VERTICAL);
        // Registering a click listener also makes the panel clickable, so taps on its empty areas
        // stop here.
        setOnClickListener(new SimplePanelClickListener(this));
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.leibie_tab4, this, true);

        couponSwitch = (ShSwitchView) findViewById(R.id.kaiguan);
        couponSwitch.setTintColor(Color.parseColor("#BE9761"));
        tmallSwitch = (ShSwitchView) findViewById(R.id.kaiguan2);
        tmallSwitch.setTintColor(Color.parseColor("#BE9761"));
        couponSwitch.setOnSwitchStateChangeListener(new SimpleCouponSwitchListener(this));
        tmallSwitch.setOnSwitchStateChangeListener(new SimpleTmallSwitchListener(this));



        tab2Item1 = findViewById(R.id.leibie_tab2_tab1);
        tab2Item2 = findViewById(R.id.leibie_tab2_tab2);
        tab2Item3 = findViewById(R.id.leibie_tab2_tab3);
        tab2Item4 = findViewById(R.id.leibie_tab2_tab4);
        tab2Text1 = (TextView) findViewById(R.id.leibie_tab2_text1);
        tab2Text2 = (TextView) findViewById(R.id.leibie_tab2_text2);
        tab2Text3 = (TextView) findViewById(R.id.leibie_tab2_text3);
        tab2Text4 = (TextView) findViewById(R.id.leibie_tab2_text4);
        priceArrow = (ImageView) findViewById(R.id.leibie_tab2_img4);
        tab2Text1.setTextColor(Color.parseColor("#BE9761"));
        // tabClickListener is declared below initView, but field initializers run before the
        // constructor body, so it is already non-null here.
        tab2Item1.setOnClickListener(tabClickListener);
        tab2Item2.setOnClickListener(tabClickListener);
        tab2Item3.setOnClickListener(tabClickListener);
        tab2Item4.setOnClickListener(tabClickListener);
    }




    public int selectedIndex = 0;
    String sortParam = "&sort=0";
    String searchParam = "";
    View.OnClickListener tabClickListener = new SimpleSortTabClickListener(this);

    public String get超级排序_类别() {
        return sortParam;
    }

    public String get超级优惠券_类别() {
        return "&has_coupon=" + (couponSwitch.isOn() ? "1" : "0");
    }

    public String get超级天猫_类别() {
        return "&is_tmall=" + (tmallSwitch.isOn() ? "1" : "0");
    }

    public String get搜索参数() {
        // With the starting sortParam and both switches off this gives
        // '&sort=0&has_coupon=0&is_tmall=0'; all three parts are always present.
        searchParam = get超级排序_类别() + get超级优惠券_类别() + get超级天猫_类别();
        return searchParam;
    }

    public boolean isParamsUnchanged() {
        String currentParams = get超级排序_类别() + get超级优惠券_类别() + get超级天猫_类别();
        // searchParam starts empty and every rebuilt string is non-empty, so this returns false
        // until get搜索参数 has run once.
        return searchParam.equals(currentParams);
    }
}
