/*
 * Static helpers that open app screens through explicit Intents, attaching extras under fixed
 * string keys that the target activities read back. jumpToByLogin and jumpToShare check the stored
 * login flag through UserUtils and open LoginActivity instead when it is false. jumpALiBind
 * chooses between two screens by comparing the stored authorization time with the current time.
 * jumpMyArticleDetail is the one helper that waits for a result: the calling Activity gets it back
 * with request code 0.
 */
package com.ralsatra.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralsatra.activity.ALiLoginActivity;
import com.ralsatra.activity.BindAliActivity;
import com.ralsatra.activity.BuyActivity;
import com.ralsatra.activity.DetailActivity;
import com.ralsatra.activity.HelpDetailsActivity;
import com.ralsatra.activity.ItemListActivity;
import com.ralsatra.activity.LoginActivity;
import com.ralsatra.activity.ModelListActivity;
import com.ralsatra.activity.MsgDetailActivity;
import com.ralsatra.activity.MyArticleDetailsActivity;
import com.ralsatra.activity.QrShareActivity;
import com.ralsatra.activity.ShareActivity;
import com.ralsatra.bean.MsgListBean;
import com.ralsatra.bean.MyArticleBean;
import com.ralsatra.bean.ShareBean;

/**
 * 跳转集合
 */
public class JumpUtils {

    /**
     * 需要登录
     * @param context
     * @param cs
     */
    public static void jumpToByLogin(Context context, Class<?> cs) {

        // The flag is read from preferences on each call. When it is false the requested class is
        // ignored, and LoginActivity opens with no extras, so nothing records which screen was
        // wanted.
        if (UserUtils.isLogin()){
            Intent intent = new Intent(context, cs);
            context.startActivity(intent);
        }else {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }

    }

    /**
     * 无需登录
     * @param context
     * @param cs
     */
    public static void jumpTo(Context context, Class<?> cs){
        Intent intent = new Intent(context, cs);
        context.startActivity(intent);
    }

    /**
     * 点击（搜索）到ItemList
     * @param context
     * @param modelId
     * @param name 根据什么搜索的
     */
    public static void jumpToItemList(Context context, int modelId, String name){

        Intent intent = new Intent(context, ItemListActivity.class);
        // ItemListActivity and ModelListActivity are both sent the keys modelId and title, so
        // these names must match what each receiving screen reads.
        intent.putExtra("modelId", modelId);
        intent.putExtra("title", name);
        context.startActivity(intent);
    }

    /**
     * 跳转到细分分类
     * @param context
     * @param modelId
     * @param modelName
     */
    public static void jumpToModelList(Context context, int modelId, String modelName) {
        Intent intent = new Intent(context, ModelListActivity.class);
        intent.putExtra("modelId", modelId);
        intent.putExtra("title", modelName);
        context.startActivity(intent);
    }

    /**
     * 点击ItemList的item -> 详情
     * @param context
     * @param pid
     */
    public static void jumpToDetail(Context context, String pid){
        Intent intent = new Intent(context, DetailActivity.class);
        // The product id travels as a String under pid. jumpToShare uses a different key spelling,
        // pId.
        intent.putExtra("pid", pid);
        context.startActivity(intent);
    }

    /**
     * 点击消息item->详情
     * @param context
     * @param msg
     */
    public static void jumpToMsgDetail(Context context, MsgListBean.Data msg){
        Intent intent = new Intent(context, MsgDetailActivity.class);
        // This putExtra overload only compiles for a Serializable or Parcelable value, so the
        // message bean must stay one of those for MsgDetailActivity to read it under msg.
        intent.putExtra("msg", msg);
        context.startActivity(intent);
    }

    /**
     * 跳转分享
     * @param context
     * @param pId
     */
    public static void jumpToShare(Context context, String pId) {

        // This is the same login gate as jumpToByLogin. A logged-out user reaches LoginActivity,
        // and the pId is dropped.
        if (UserUtils.isLogin()) {
            Intent intent = new Intent(context, ShareActivity.class);
            intent.putExtra("pId", pId);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转优惠券
     * @param context
     * @param url
     */
    public static void jumpToCoupon(Context context, String url ) {
        Intent intent = new Intent(context, BuyActivity.class);
        // BuyActivity receives only the coupon address under url.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 常见问题
     * @param context
     * @param title
     * @param time
     * @param content
     */
    public static void jumpToQuestion(Context context, String title, String time, String content) {
        Intent intent = new Intent(context, HelpDetailsActivity.class);
        intent.putExtra("title", title);
        // All three texts are passed as plain Strings. None is checked for null or empty here.
        intent.putExtra("time", time);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    /**
     * 跳转二维码分享
     * @param context
     * @param shareBean
     */
    public static void jumpToQrShare(Context context, ShareBean.Data shareBean) {
        Intent intent = new Intent(context, QrShareActivity.class);
        // The share data object is handed over whole under shareData, so it must be Serializable
        // or Parcelable for this call to compile.
        intent.putExtra("shareData", shareBean);
        context.startActivity(intent);
    }

    /**
     * 跳转淘宝绑定，授权超过30天需重新登录
     * @param context
     */
    public static void jumpALiBind(Context context){
        try {
            // Both times are in seconds: currentTimeMillis is divided by 1000, and 2592000 is 30 ×
            // 24 × 3600. With oauth_time 1,000,000 the expiry is 3,592,000, so at 3,592,001 the
            // login screen opens and at 3,592,000 the bind screen still does.
            long currentTime =  System.currentTimeMillis()/1000;
            long expirationTime= Long.parseLong(UserUtils.getUserInfo().getOauth_time()) + 2592000;

            if (currentTime > expirationTime) {
                jumpTo(context, ALiLoginActivity.class);
            } else {
                jumpTo(context, BindAliActivity.class);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * This helper takes an Activity because startActivityForResult is an Activity method. The
     * caller receives the outcome in onActivityResult with request code 0.
     */
    public static void jumpMyArticleDetail(Activity context, MyArticleBean.Data articleData, int status) {
        Intent intent = new Intent(context, MyArticleDetailsActivity.class);
        intent.putExtra("articleData", articleData);
        intent.putExtra("status", status);
        context.startActivityForResult(intent, 0);
    }
}
