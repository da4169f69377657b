/*
 * Holds a list of article records in plain mutable objects with no logic beyond storing and
 * returning values. FriendArticleBean owns the list of Data entries. Each Data carries text, price
 * and image-link strings plus two coupon counts, and may point to one Datas holder with a code and
 * two strings. Every setter stores the exact reference passed in without copying or checking it,
 * and every getter returns that same reference, so callers see later changes to a list or object
 * they handed over. Nothing is computed or converted here.
 */
package com.ralsatra.bean;

import java.util.List;

/**
 * Extends BaseBean and adds only the data list; nothing here initialises it, so getData returns
 * null until setData is called.
 */
public class FriendArticleBean extends BaseBean {
    private List<Data> data;

    /**
     * Stores the caller's list itself, not a copy; adding to or clearing that list afterwards
     * changes what getData returns.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing FriendArticleBean and code
     * outside the class must create one as bean.new Datas(). In this file it is reached only
     * through the datas field of a Data entry.
     */
    public class Datas {
        /**
         * Primitive int, so it reads 0 until setCode is called, and an unset code cannot be told
         * apart from an explicit 0.
         */
        private int code;

        private String url_short;

        private String tkl;

        public void setCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public void setUrl_short(String url_short) {
            this.url_short = url_short;
        }

        public String getUrl_short() {
            return url_short;
        }

        public void setTkl(String tkl) {
            this.tkl = tkl;
        }

        public String getTkl() {
            return tkl;
        }

    }

    /**
     * Non-static inner class like Datas, so building one outside this class needs an enclosing
     * bean, for example bean.new Data(); the data list holds these.
     */
    public class Data {
        private String id;

        private String user_id;

        private String title;

        /**
         * Both prices are kept as Strings, so no number parsing, rounding or range check happens
         * here, and a caller comparing them must parse each one first.
         */
        private String orige_price;

        private String voucher_price;

        private String commission_proportion;

        private String copywriting;

        private String type;
        private String avatar;
        private String user_nicename;

        /**
         * Nine separate image fields rather than an array: an unused slot simply stays null, and a
         * tenth image would need a new field and its own accessor pair.
         */
        private String copyimg1;

        private String copyimg2;

        private String copyimg3;

        private String copyimg4;

        private String copyimg5;
        private String copyimg6;

        private String copyimg7;

        private String copyimg8;

        private String copyimg9;
        private int coupon_total_count; //优惠券总数量
        private int coupon_remain_count; //优惠券剩余数量

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Both counts are primitives that default to 0 when never set, so an entry with no coupon
         * data reports 0 total and 0 remaining; nothing here keeps the remaining count at or below
         * the total.
         */
        public int getCoupon_total_count() {
            return coupon_total_count;
        }

        public void setCoupon_total_count(int coupon_total_count) {
            this.coupon_total_count = coupon_total_count;
        }

        public int getCoupon_remain_count() {
            return coupon_remain_count;
        }

        public void setCoupon_remain_count(int coupon_remain_count) {
            this.coupon_remain_count = coupon_remain_count;
        }

        /**
         * These four string fields are declared after the accessors above but belong to the same
         * object; field order has no effect on behaviour.
         */
        private String status;

        private String goods_link_url;

        private String coupon_link_url;

        private String time_create;

        /**
         * Null until setDatas is called, so callers must check it before calling getCode,
         * getUrl_short or getTkl on the result.
         */
        private Datas datas;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setOrige_price(String orige_price) {
            this.orige_price = orige_price;
        }

        public String getOrige_price() {
            return orige_price;
        }

        public void setVoucher_price(String voucher_price) {
            this.voucher_price = voucher_price;
        }

        public String getVoucher_price() {
            return voucher_price;
        }

        public void setCommission_proportion(String commission_proportion) {
            this.commission_proportion = commission_proportion;
        }

        public String getCommission_proportion() {
            return commission_proportion;
        }

        public void setCopywriting(String copywriting) {
            this.copywriting = copywriting;
        }

        public String getCopywriting() {
            return copywriting;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setCopyimg1(String copyimg1) {
            this.copyimg1 = copyimg1;
        }

        public String getCopyimg1() {
            return copyimg1;
        }

        public void setCopyimg2(String copyimg2) {
            this.copyimg2 = copyimg2;
        }

        public String getCopyimg2() {
            return copyimg2;
        }

        public void setCopyimg3(String copyimg3) {
            this.copyimg3 = copyimg3;
        }

        public String getCopyimg3() {
            return copyimg3;
        }

        public void setCopyimg4(String copyimg4) {
            this.copyimg4 = copyimg4;
        }

        public String getCopyimg4() {
            return copyimg4;
        }

        public void setCopyimg5(String copyimg5) {
            this.copyimg5 = copyimg5;
        }

        public String getCopyimg5() {
            return copyimg5;
        }

        public void setCopyimg6(String copyimg6) {
            this.copyimg6 = copyimg6;
        }

        public String getCopyimg6() {
            return copyimg6;
        }

        public void setCopyimg7(String copyimg7) {
            this.copyimg7 = copyimg7;
        }

        public String getCopyimg7() {
            return copyimg7;
        }

        public void setCopyimg8(String copyimg8) {
            this.copyimg8 = copyimg8;
        }

        public String getCopyimg8() {
            return copyimg8;
        }

        public void setCopyimg9(String copyimg9) {
            this.copyimg9 = copyimg9;
        }

        public String getCopyimg9() {
            return copyimg9;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setGoods_link_url(String goods_link_url) {
            this.goods_link_url = goods_link_url;
        }

        public String getGoods_link_url() {
            return goods_link_url;
        }

        public void setCoupon_link_url(String coupon_link_url) {
            this.coupon_link_url = coupon_link_url;
        }

        public String getCoupon_link_url() {
            return coupon_link_url;
        }

        public void setTime_create(String time_create) {
            this.time_create = time_create;
        }

        public String getTime_create() {
            return time_create;
        }

        /**
         * Keeps the given Datas by reference; the same Datas can be shared by several Data
         * entries, and a change made through one is seen by all of them.
         */
        public void setDatas(Datas datas) {
            this.datas = datas;
        }

        public Datas getDatas() {
            return datas;
        }

    }

}
