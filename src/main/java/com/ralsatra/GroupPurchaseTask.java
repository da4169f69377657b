package com.ralsatra;

/** myjp.openGroupPurchase(json): opens the group-buy item's link in Taobao through the Baichuan trade SDK. Runs on the UI thread. */
public class GroupPurchaseTask implements Runnable {
    Liulanqi liulanqi;
    String itemId;
    String clickUrl;
    String picUrl;
    String title;
    double origPrice;
    double price;
    String description;

    public GroupPurchaseTask(Liulanqi.JavaScriptObject bridge, String itemId, String clickUrl, String picUrl, String title, double origPrice, double price, String description) {
        this.liulanqi = bridge.activity();
        this.itemId = itemId;
        this.clickUrl = clickUrl;
        this.picUrl = picUrl;
        this.title = title;
        this.origPrice = origPrice;
        this.price = price;
        this.description = description;
    }

    @Override
    public void run() {
        liulanqi.itemId = itemId;
        LoginRequestCallback.open(liulanqi, clickUrl);
    }
}
