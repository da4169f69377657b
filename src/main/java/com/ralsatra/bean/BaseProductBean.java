/*
 * Carries a list of product summaries: the outer bean holds one List of Data, and each Data is a
 * flat record of one product's prices, sales figures, coupon details and image addresses. All
 * values are Strings and stay null until their setter runs, so readers must null-check and parse
 * them. Data is a non-static inner class, so each instance keeps a hidden reference to the
 * BaseProductBean that created it, and serializing a Data writes that bean as well.
 */
package com.ralsatra.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike the other beans here it extends no base class; its only state is the product list.
 */
public class BaseProductBean implements Serializable {
    /**
     * Null until setData runs. For Java serialization to succeed, the list object itself must be
     * of a serializable class such as ArrayList; otherwise writing the bean throws
     * NotSerializableException.
     */
    private List<Data> data;


    /**
     * Keeps the caller's list object rather than a copy, so later additions or removals made
     * through that reference show up in this bean.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Returns the stored list itself, which may be null; changing it changes the bean's contents.
     */
    public List<Data> getData() {
        return data;
    }

    /**
     * A different class from DetailBean.Data despite the shared simple name, so code using both
     * must qualify one. Being an inner class, it is created through an outer instance, as in
     * bean.new Data().
     */
    public class Data implements Serializable{

        private String id;
        private String goods_id;
        private String item_main_img;
        private String goods_short_title;
        /**
         * Prices are text. Parse them with new BigDecimal(orig_price) to keep the digits exact:
         * "59.90" becomes exactly 59.90 with scale 2, whereas a double cannot hold 59.9 exactly.
         */
        private String orig_price;
        private String voucher_price;
        private String coupon_price;    //券后价
        private String effect_sales;    //月销量
        private String money_sum;       //预计返利
        private String hour2_increase;  //增涨量
        private String hour24_increase; //监控量
        private String commission_proportion;   //佣金比例
        /**
         * Separate from productid further down; the two names differ only by the underscore, so
         * setting one leaves the other null.
         */
        private String product_id;//分享
        private String coupon;//优惠券
        private String brokerage;//分享赚
        /**
         * Five independent image fields declared on one line rather than an array. Any image not
         * set stays null, so code reading them in turn must check each.
         */
        private String item_img1,item_img2,item_img3,item_img4,item_img5;
        private String copywriting_main_img;
        private String productid;//单品优惠券id
        private String hour2_coupon_increase;//优惠券增涨量

        /**
         * Each accessor reads or writes only its own field, with no trimming, parsing or null
         * check, so an empty string or null is passed through as given.
         */
        public String getCoupon_price() {
            return coupon_price;
        }

        public void setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getHour2_coupon_increase() {
            return hour2_coupon_increase;
        }

        public void setHour2_coupon_increase(String hour2_coupon_increase) {
            this.hour2_coupon_increase = hour2_coupon_increase;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setItem_main_img(String item_main_img) {
            this.item_main_img = item_main_img;
        }

        public String getItem_main_img() {
            return item_main_img;
        }

        public void setGoods_short_title(String goods_short_title) {
            this.goods_short_title = goods_short_title;
        }

        public String getGoods_short_title() {
            return goods_short_title;
        }

        public void setOrig_price(String orig_price) {
            this.orig_price = orig_price;
        }

        public String getOrig_price() {
            return orig_price;
        }

        public void setVoucher_price(String voucher_price) {
            this.voucher_price = voucher_price;
        }

        public String getVoucher_price() {
            return voucher_price;
        }

        public void setEffect_sales(String effect_sales) {
            this.effect_sales = effect_sales;
        }

        public String getEffect_sales() {
            return effect_sales;
        }

        public void setMoney_sum(String money_sum) {
            this.money_sum = money_sum;
        }

        public String getMoney_sum() {
            return money_sum;
        }

        public void setHour2_increase(String hour2_increase) {
            this.hour2_increase = hour2_increase;
        }

        public String getHour2_increase() {
            return hour2_increase;
        }

        public void setHour24_increase(String hour24_increase) {
            this.hour24_increase = hour24_increase;
        }

        public String getHour24_increase() {
            return hour24_increase;
        }

        public void setCommission_proportion(String commission_proportion) {
            this.commission_proportion = commission_proportion;
        }

        public String getCommission_proportion() {
            return commission_proportion;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_id() {
            return product_id;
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

        public void setItem_img1(String item_img1) {
            this.item_img1 = item_img1;
        }

        public String getItem_img1() {
            return item_img1;
        }

        public void setItem_img2(String item_img2) {
            this.item_img2 = item_img2;
        }

        public String getItem_img2() {
            return item_img2;
        }

        public void setItem_img3(String item_img3) {
            this.item_img3 = item_img3;
        }

        public String getItem_img3() {
            return item_img3;
        }

        public void setItem_img4(String item_img4) {
            this.item_img4 = item_img4;
        }

        public String getItem_img4() {
            return item_img4;
        }

        public void setItem_img5(String item_img5) {
            this.item_img5 = item_img5;
        }

        public String getItem_img5() {
            return item_img5;
        }

        public void setCopywriting_main_img(String copywriting_main_img) {
            this.copywriting_main_img = copywriting_main_img;
        }

        public String getCopywriting_main_img() {
            return copywriting_main_img;
        }
    }

}
