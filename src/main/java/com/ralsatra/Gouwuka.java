/*
 * Screen for giving shopping cards to a phone number. onCreate sets up the header and calls
 * setupGiftView, which inflates the form, wires the card-type row and the gift button, shows the
 * loading dialog and requests the user's card list. Responses arrive through onResponse, keyed by
 * request type: type 1 rebuilds the card rows and the choosable cards, and type 2 shows the
 * server's message and requests the list again when it reports success. sendGift validates phone,
 * card and quantity, and only then opens a confirmation dialog whose confirm button is handled by
 * ConfirmGiftListener. The chosen card is held in selectedCardName and selectedCardId, which every
 * successful type-1 response resets.
 */
package com.ralsatra;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.util.DensityUtil;
import com.lormemex.zsq.duihua.CardPicker;
import com.lormemex.zsq.duihua.ConfirmDialog;
import com.lormemex.zsq.net.CipherUtil;
import com.lormemex.zsq.net.HttpRequestTask;
import com.lormemex.zsq.net.NetCallback;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsqdlb.util.IdGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Gouwuka extends okActivity implements NetCallback {
    LinearLayout rootLayout;

    LinearLayout giftView;
    LoadingDialog loadingDialog; // 加载动画

    TextView cardNameView;
    EditText phoneInput;
    EditText amountInput;

    View typeRow;
    View phoneRow;
    View amountRow;

    CardPicker cardPicker;
    ConfirmDialog confirmDialog;

    LinearLayout cardListLayout;
    TextView giftButton; // 赠送按钮

    /**
     * Holds only cards whose num is above 0, as maps with the keys "name" and "agent_grade_id".
     * cardNames and cardIds are rebuilt from it in the same order.
     */
    List<Map<String, String>> cardList;
    /**
     * Empty until the first type-1 response. Index i of cardNames and cardIds describes the same
     * card, because both are filled in the same loop or both reset to length 0.
     */
    String[] cardNames = {};
    String[] cardIds = {};
    /**
     * Set to the first giftable card after each list load, or to empty strings when no card has a
     * positive count.
     */
    String selectedCardName;
    String selectedCardId;

    String pageName = "";

    /**
     * 页面销毁时注销页面
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.getInstance().remove(pageName);
    }

    /**
     * 页面关闭
     */
    @Override
    public void finish() {
        super.finish();
        ActivityTracker.getInstance().remove(pageName);
    }

    /**
     * 创建页面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "Gouwuka" + ActivityTracker.getInstance().counter;
        ActivityTracker.getInstance().add(pageName, this);

        // 页面布局
        setContentView(R.layout.shoucang);
        ViewUtils.applyStatusBar(this, new View[]{findViewById(R.id.chenjin)});
        // 加载等待动画
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("");

        // 标题栏内容
        TextView titleView = (TextView) findViewById(R.id.biaoti);
        titleView.setTextColor(ContextCompat.getColor(this, R.color.fenggezhuse2));
        titleView.setText("购物卡");

        loadingDialog = new LoadingDialog(this);

        ImageView backButton = (ImageView) findViewById(R.id.houtui);
        backButton.setColorFilter(ContextCompat.getColor(this, R.color.fenggezhuse2));
        backButton.setOnClickListener(new GouwukaBackListener(this));

        // 页面内容
        rootLayout = findViewById(R.id.root);

        // 装载购物卡赠送界面
        setupGiftView();
    }

    // 添加购物卡赠送界面
    private void setupGiftView() {
        // Inflated without a parent, so its root layout params come from addView(giftView, -1, -1)
        // below.
        giftView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.zaixianshengji_bj, null);
        ((TextView) giftView.findViewById(R.id.biaoti2)).setText("购物卡列表");
        ((TextView) giftView.findViewById(R.id.xuanze_biaoti)).setText("购物卡类型");

        // The quantity row and bujv4x are made visible, because sendGift requires a quantity.
        amountRow = giftView.findViewById(R.id.bujv4);
        amountRow.setVisibility(View.VISIBLE);
        giftView.findViewById(R.id.bujv4x).setVisibility(View.VISIBLE);

        cardNameView = (TextView) giftView.findViewById(R.id.xuanze_name);
        phoneInput = (EditText) giftView.findViewById(R.id.xuanze_shouji);
        amountInput = (EditText) giftView.findViewById(R.id.xuanze_shulinag);

        typeRow = giftView.findViewById(R.id.bujv2);
        phoneRow = giftView.findViewById(R.id.bujv3);

        cardPicker = new CardPicker(this, new CardSelectListener(this));

        typeRow.setOnClickListener(new CardTypeClickListener(this));

        // 购物卡列表
        cardListLayout = giftView.findViewById(R.id.bujv1);
        // 图标设为黑色
        ImageView moneyIcon = giftView.findViewById(R.id.lk_money_img);
        moneyIcon.setColorFilter(0xff000000);

        // 赠送按钮
        giftButton = (TextView) giftView.findViewById(R.id.shengji);
        giftButton.setText("赠送");
        // The rounded background uses a 5dp radius converted to pixels by DensityUtil.dp2px.
        Drawable bgDrawable = RoundDrawableFactory.create(DensityUtil.dp2px(5), Color.parseColor("#44BB00"), Color.parseColor("#44BB00"), LinearLayout.LayoutParams.WRAP_CONTENT);
        giftButton.setBackgroundDrawable(bgDrawable);
        // 定义点击响应事件
        giftButton.setOnClickListener(new GiftClickListener(this));


        // 添加到页面
        rootLayout.addView(giftView, -1, -1);
        // 显示等待动画
        loadingDialog.show();
        cardList = new ArrayList<>();
        requestCardList();
    }

    // 从服务器读取购物卡列表
    public void requestCardList() {
        // Header names and values are parallel arrays; the single header "token" carries
        // LoginState.getToken().
        String[] header = new String[1];
        header[0] = "token";

        String[] value = new String[1];
        value[0] = LoginState.getToken();

        // The base address is decrypted at run time. The path, a timestamp query parameter and
        // CipherUtil.sign of the URL built so far are then appended in that order, so the
        // signature is computed over the timestamp as well.
        String cardlist = CipherUtil.decrypt("h7P1VnX/RDFzgX4xzyvJI4f+yWF2aJGVKvjH/S13l9o=") + "/v1/user/getCardList";
        cardlist += "?timestamp=" + IdGenerator.generate(2);
        cardlist += CipherUtil.sign(cardlist);
        // Type 1 is the tag onResponse uses to recognise the card-list answer. The request is a
        // GET with UTF-8, a timeout of 10000 and no body.
        sendRequest(1, cardlist, null, header, value, "utf-8", 10000, "GET", true, "");
    }

    // 让控件振动
    public void shakeView(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.ok_zhendong_zuo));
    }

    // 检查输入并确认赠送购物卡
    public void sendGift(String cardId, String phoneNumber, String quantity) {
        // Checks run in this order and stop at the first failure, shaking the matching row. The
        // phone must be exactly 11 characters, the card id non-empty, and the quantity non-empty
        // and parsing to a non-zero int. For example, quantity "0" or "abc" fails the last check,
        // while "5" passes.
        if (phoneNumber.length() != 11) {
            shakeView(phoneRow);
            Toast.makeText(getApplicationContext(), "手机号码不正确", Toast.LENGTH_SHORT).show();
        } else if (cardId.length() == 0) {
            shakeView(typeRow);
            Toast.makeText(getApplicationContext(), "升级类型不正确", Toast.LENGTH_SHORT).show();
        } else if (quantity.length() == 0) {
            shakeView(amountRow);
            Toast.makeText(getApplicationContext(), "数量不正确", Toast.LENGTH_SHORT).show();
        } else if (isInvalidQuantity(quantity)) {
            shakeView(amountRow);
            Toast.makeText(getApplicationContext(), "数量不正确", Toast.LENGTH_SHORT).show();
        } else {
            // A new dialog is built on each valid attempt. Card id, phone and quantity are carried
            // into ConfirmGiftListener, which is attached to button 1.
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.setButtonListener(1, new ConfirmGiftListener(this, cardId, phoneNumber, quantity));

            confirmDialog.setTitle("提示", 18, 0xff000000);
            confirmDialog.setMessage("是否赠送给 " + phoneNumber + " 赠送成功后，将无法撤回", 16, 0xff000000);

            confirmDialog.setConfirmText("赠送", 14, ContextCompat.getColor(getApplication(), R.color.app_queren));
            confirmDialog.setCancelText("取消", 14, Color.parseColor("#999999"));

            confirmDialog.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            confirmDialog.setCancelable(false);
            confirmDialog.show();
        }
    }

    // 数量为零或无法解析时返回true
    private boolean isInvalidQuantity(String quantity) {
        try {
            return Integer.parseInt(quantity) == 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    // 发送网络请求
    public void sendRequest(int type, String url, byte[] postData, String[] header, String[] value, String charset, int timeout, String method, boolean isBackground, String postJson) {
        // The task is created and not kept. This activity is passed in as the NetCallback, and the
        // type comes back to onResponse so requests can be told apart.
        new HttpRequestTask(type, url, postData, header, value, charset, timeout, this, method, isBackground, postJson, new int[0]);
    }

    // 处理网络请求返回内容
    @Override
    public void onResponse(String response, String url, int type) {
        if (type == 1) { // 类型1：购物卡列表
            // Dismissed first, so the loader closes even if parsing below fails.
            loadingDialog.dismiss();
            try {
                // 解析返回的JSON数据
                JSONObject responseObj = new JSONObject(response);
                JSONArray dataArray = responseObj.getJSONArray("data"); // 获取data数组

                // 清空原有列表
                cardListLayout.removeAllViews();
                cardList = new ArrayList<>();

                // The child count is always 0 right after removeAllViews, so the balance row
                // depends only on the nickname check. When added, it sits at index 0, before any
                // divider.
                if ((cardListLayout.getChildCount() == 0) && LoginState.getNickname().equals("示例用户")) { // 显示我的购物额度
                    cardListLayout.addView(createCardItem("我的购物额度", LoginState.getBalance()), 0, new LinearLayout.LayoutParams(-1, DensityUtil.dp2px(40)));// 添加到布局中，并设置高度为40dp
                }
                // 遍历每一项
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject item = dataArray.getJSONObject(i);
                    int num = item.optInt("num");

                    // 行之间添加分隔线
                    if (cardListLayout.getChildCount() > 0) {
                        View xxx = new View(this);
                        xxx.setBackgroundColor(Color.parseColor("#dddddd"));
                        cardListLayout.addView(xxx, -1, DensityUtil.dp2px(1));
                    }

                    // Every card row is shown, including those with num 0. Because num comes from
                    // optInt, a missing count shows as 0.
                    cardListLayout.addView(createCardItem(item.getString("card_name"), num + ""), -1, DensityUtil.dp2px(40));// 添加到布局中，并设置高度为40dp

                    // 存储有数量购物卡信息
                    if (num > 0) {
                        Map<String, String> cardInfo = new HashMap<>();
                        cardInfo.put("name", item.getString("card_name"));
                        // The card id is stored under the key agent_grade_id; optString does not
                        // throw if card_id is missing.
                        cardInfo.put("agent_grade_id", item.optString("card_id"));
                        cardList.add(cardInfo);
                    }
                }
                // 填充可赠送的购物卡
                if (cardList.size() > 0) {
                    cardNames = new String[cardList.size()];
                    cardIds = new String[cardList.size()];
                    for (int i = 0; i < cardList.size(); i++) {
                        cardNames[i] = cardList.get(i).get("name");
                        cardIds[i] = cardList.get(i).get("agent_grade_id");
                    }
                    selectedCardName = cardNames[0];
                    selectedCardId = cardIds[0];

                    cardNameView.setText(selectedCardName);
                    // giftView is only made visible in this branch; the else branch leaves its
                    // visibility unchanged.
                    giftView.setVisibility(View.VISIBLE);
                } else {
                    selectedCardName = "";
                    selectedCardId = "";
                    cardNameView.setText(selectedCardName);
                    cardNames = new String[0];
                    cardIds = new String[0];
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (type == 2) { //类型2：赠送购物卡
            try {
                // Dismissed before parsing, so the loader closes whatever the response contains.
                loadingDialog.dismiss();

                JSONObject responseObj = new JSONObject(response);
                JSONObject infoObj = responseObj.getJSONObject("info");

                Toast.makeText(getApplicationContext(), infoObj.getString("message"), Toast.LENGTH_LONG).show(); // 显示反馈结果
                // 重新读取购物卡列表
                if (infoObj.getBoolean("ok")) {
                    requestCardList();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Any missing field or malformed body falls back to a generic failure toast.
                Toast.makeText(getApplicationContext(), "赠送 失败", Toast.LENGTH_LONG).show(); // 显示结果
            }
        }
    }

    // 定义创建列表函数
    public LinearLayout createCardItem(String name, String count) {
        // Each call inflates a fresh row without a parent; the caller supplies the row's size when
        // it adds it.
        LinearLayout item = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.zaixianshengji_bj2, null);
        ((TextView) item.findViewById(R.id.biaoti)).setText(name);
        ((TextView) item.findViewById(R.id.renshu)).setText(count);

        return item;
    }
}
