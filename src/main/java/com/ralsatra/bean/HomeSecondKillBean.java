/*
 * Holds the fields for two product entries side by side in one flat object: an unsuffixed group
 * and a parallel group whose names end in an extra 1. Each group has the same string fields for
 * ids, title, prices, sales and increase figures, coupon, brokerage, five item images and one
 * copywriting image. Each accessor only stores or returns its own field. There is no link between
 * the two groups and no conversion, so nothing here keeps them consistent or checks that the
 * second group is filled.
 */
package com.ralsatra.bean;

/**
 * Unlike FriendArticleBean it extends nothing, so it carries only the fields declared here; the
 * default constructor leaves every field null.
 */
public class HomeSecondKillBean {


    /**
     * First group starts here; each field through copywriting_main_img has a twin in the second
     * group with a 1 appended, for example orig_price and orig_price1.
     */
    private String id;
    private String goods_id;

    private String item_main_img;
    private String goods_short_title;
    /**
     * All values, including those named as prices, sales, money sums and increases, are Strings;
     * any arithmetic or sorting on them must parse first, and an empty or non-numeric string is
     * stored and returned untouched.
     */
    private String orig_price;
    private String voucher_price;
    private String effect_sales;
    private String money_sum;
    private String hour2_increase;
    private String hour24_increase;
    private String hour2_coupon_increase;
    private String commission_proportion;
    /**
     * product_id and goods_id are separate fields in each group; nothing in this class derives one
     * from the other or checks that they agree.
     */
    private String product_id;
    private String coupon;
    /**
     * coupon and brokerage sit alongside voucher_price and commission_proportion as independent
     * strings; no value in this class is computed from another.
     */
    private String brokerage;
    /**
     * Five image slots numbered 1 to 5; an image that is never set leaves its slot null.
     */
    private String item_img1;
    private String item_img2;
    private String item_img3;
    private String item_img4;
    private String item_img5;
    private String copywriting_main_img;
    /**
     * Second group starts here and mirrors the first field for field, in the same order.
     */
    private String id1;
    private String goods_id1;
    private String item_main_img1;
    private String goods_short_title1;
    private String orig_price1;
    private String voucher_price1;
    private String effect_sales1;
    private String money_sum1;
    private String hour2_increase1;
    private String hour24_increase1;
    private String hour2_coupon_increase1;
    private String commission_proportion1;
    private String product_id1;
    private String coupon1;
    private String brokerage1;
    /**
     * The trailing 1 marks the second group, so item_img11 pairs with item_img1 and item_img51
     * with item_img5; these are not images eleven to fifty-one.
     */
    private String item_img11;
    private String item_img21;
    private String item_img31;
    private String item_img41;
    private String item_img51;
    private String copywriting_main_img1;

    /**
     * Accessors are paired by field but not kept in declaration order: the goods_id and goods_id1
     * pairs sit between getId and setId, so search by name rather than position when editing.
     */
    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * Reads the second group's goods id; setting goods_id never touches this field, so a caller
     * filling both entries must call both setters.
     */
    public String getGoods_id1() {
        return goods_id1;
    }

    public void setGoods_id1(String goods_id1) {
        this.goods_id1 = goods_id1;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItem_main_img() {
        return item_main_img;
    }

    public void setItem_main_img(String item_main_img) {
        this.item_main_img = item_main_img;
    }

    public String getGoods_short_title() {
        return goods_short_title;
    }

    public void setGoods_short_title(String goods_short_title) {
        this.goods_short_title = goods_short_title;
    }

    public String getOrig_price() {
        return orig_price;
    }

    public void setOrig_price(String orig_price) {
        this.orig_price = orig_price;
    }

    public String getVoucher_price() {
        return voucher_price;
    }

    public void setVoucher_price(String voucher_price) {
        this.voucher_price = voucher_price;
    }

    public String getEffect_sales() {
        return effect_sales;
    }

    public void setEffect_sales(String effect_sales) {
        this.effect_sales = effect_sales;
    }

    public String getMoney_sum() {
        return money_sum;
    }

    public void setMoney_sum(String money_sum) {
        this.money_sum = money_sum;
    }

    public String getHour2_increase() {
        return hour2_increase;
    }

    public void setHour2_increase(String hour2_increase) {
        this.hour2_increase = hour2_increase;
    }

    public String getHour24_increase() {
        return hour24_increase;
    }

    public void setHour24_increase(String hour24_increase) {
        this.hour24_increase = hour24_increase;
    }

    public String getHour2_coupon_increase() {
        return hour2_coupon_increase;
    }

    public void setHour2_coupon_increase(String hour2_coupon_increase) {
        this.hour2_coupon_increase = hour2_coupon_increase;
    }

    public String getCommission_proportion() {
        return commission_proportion;
    }

    public void setCommission_proportion(String commission_proportion) {
        this.commission_proportion = commission_proportion;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    public String getItem_img1() {
        return item_img1;
    }

    public void setItem_img1(String item_img1) {
        this.item_img1 = item_img1;
    }

    public String getItem_img2() {
        return item_img2;
    }

    public void setItem_img2(String item_img2) {
        this.item_img2 = item_img2;
    }

    public String getItem_img3() {
        return item_img3;
    }

    public void setItem_img3(String item_img3) {
        this.item_img3 = item_img3;
    }

    public String getItem_img4() {
        return item_img4;
    }

    public void setItem_img4(String item_img4) {
        this.item_img4 = item_img4;
    }

    public String getItem_img5() {
        return item_img5;
    }

    public void setItem_img5(String item_img5) {
        this.item_img5 = item_img5;
    }

    public String getCopywriting_main_img() {
        return copywriting_main_img;
    }

    public void setCopywriting_main_img(String copywriting_main_img) {
        this.copywriting_main_img = copywriting_main_img;
    }

    /**
     * Accessors for the second group begin here and follow the same order as the first group,
     * except goods_id1, whose pair sits near the top.
     */
    public String getId1() {
        return id1;
    }

    public void setId1(String id1) {
        this.id1 = id1;
    }

    public String getItem_main_img1() {
        return item_main_img1;
    }

    public void setItem_main_img1(String item_main_img1) {
        this.item_main_img1 = item_main_img1;
    }

    public String getGoods_short_title1() {
        return goods_short_title1;
    }

    public void setGoods_short_title1(String goods_short_title1) {
        this.goods_short_title1 = goods_short_title1;
    }

    public String getOrig_price1() {
        return orig_price1;
    }

    public void setOrig_price1(String orig_price1) {
        this.orig_price1 = orig_price1;
    }

    public String getVoucher_price1() {
        return voucher_price1;
    }

    public void setVoucher_price1(String voucher_price1) {
        this.voucher_price1 = voucher_price1;
    }

    public String getEffect_sales1() {
        return effect_sales1;
    }

    public void setEffect_sales1(String effect_sales1) {
        this.effect_sales1 = effect_sales1;
    }

    public String getMoney_sum1() {
        return money_sum1;
    }

    public void setMoney_sum1(String money_sum1) {
        this.money_sum1 = money_sum1;
    }

    public String getHour2_increase1() {
        return hour2_increase1;
    }

    public void setHour2_increase1(String hour2_increase1) {
        this.hour2_increase1 = hour2_increase1;
    }

    public String getHour24_increase1() {
        return hour24_increase1;
    }

    public void setHour24_increase1(String hour24_increase1) {
        this.hour24_increase1 = hour24_increase1;
    }

    public String getHour2_coupon_increase1() {
        return hour2_coupon_increase1;
    }

    public void setHour2_coupon_increase1(String hour2_coupon_increase1) {
        this.hour2_coupon_increase1 = hour2_coupon_increase1;
    }

    public String getCommission_proportion1() {
        return commission_proportion1;
    }

    public void setCommission_proportion1(String commission_proportion1) {
        this.commission_proportion1 = commission_proportion1;
    }

    public String getProduct_id1() {
        return product_id1;
    }

    public void setProduct_id1(String product_id1) {
        this.product_id1 = product_id1;
    }

    public String getCoupon1() {
        return coupon1;
    }

    public void setCoupon1(String coupon1) {
        this.coupon1 = coupon1;
    }

    public String getBrokerage1() {
        return brokerage1;
    }

    public void setBrokerage1(String brokerage1) {
        this.brokerage1 = brokerage1;
    }

    /**
     * Returns the first image slot of the second group, the counterpart of getItem_img1.
     */
    public String getItem_img11() {
        return item_img11;
    }

    public void setItem_img11(String item_img11) {
        this.item_img11 = item_img11;
    }

    public String getItem_img21() {
        return item_img21;
    }

    public void setItem_img21(String item_img21) {
        this.item_img21 = item_img21;
    }

    public String getItem_img31() {
        return item_img31;
    }

    public void setItem_img31(String item_img31) {
        this.item_img31 = item_img31;
    }

    public String getItem_img41() {
        return item_img41;
    }

    public void setItem_img41(String item_img41) {
        this.item_img41 = item_img41;
    }

    public String getItem_img51() {
        return item_img51;
    }

    public void setItem_img51(String item_img51) {
        this.item_img51 = item_img51;
    }

    public String getCopywriting_main_img1() {
        return copywriting_main_img1;
    }

    /**
     * Last accessor; adding a field to one group means adding its twin and both accessor pairs to
     * the other group as well, or the two entries no longer carry the same data.
     */
    public void setCopywriting_main_img1(String copywriting_main_img1) {
        this.copywriting_main_img1 = copywriting_main_img1;
    }
}
