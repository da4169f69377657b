/*
 * Holds one share result: a public data field, also reached through getData and setData, points to
 * a Data record of product titles, prices, copy texts and images, and that record in turn holds a
 * Datas with three more Strings. Both nested types are non-static inner classes that implement
 * Serializable, so each carries a reference to an enclosing ShareBean. No method checks or
 * converts a value.
 */
package com.ralsatra.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class's members, so adding or
 * removing a field changes it and streams written before the change no longer deserialize; Data
 * and Datas work the same way.
 */
public class ShareBean extends BaseBean implements Serializable{

    /**
     * Public as well as behind accessors, so code may assign it directly and bypass setData; both
     * paths store the same reference unchecked.
     */
    public Data data;


    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Created as shareBean.new Datas(); serializing one also writes the ShareBean it holds a
     * hidden reference to.
     */
    public class Datas implements  Serializable{

        private String code;
        private String url_short;
        private String tkl;

        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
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
     * Holds a Datas through its datas field instead of inheriting from it; when datas was never
     * set, getDatas returns null, so check it before reading its values.
     */
    public class Data implements  Serializable{

        private String id;
        private String goods_id;
        private String quanid;
        private String goods_taobao_title;
        private String orig_price;
        private String coupon_price;
        private String voucher_price;
        private String copywriting_main_img;
        private String item_img1;
        private String item_img2;
        private String item_img3;
        private String item_img4;
        private String item_img5;
        private String goods_short_title;
        private String goods_copywriting_content;
        /**
         * A separate field from goods_copywriting_content just above; the names differ only by the
         * trailing s, and setting one never changes the other.
         */
        private String goods_copywriting_contents;
        private Datas datas;

        public String getGoods_copywriting_contents() {
            return goods_copywriting_contents;
        }

        public void setGoods_copywriting_contents(String goods_copywriting_contents) {
            this.goods_copywriting_contents = goods_copywriting_contents;
        }

        public String getOrig_price() {
            return orig_price;
        }

        public void setOrig_price(String orig_price) {
            this.orig_price = orig_price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public void setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setQuanid(String quanid) {
            this.quanid = quanid;
        }

        public String getQuanid() {
            return quanid;
        }

        public void setGoods_taobao_title(String goods_taobao_title) {
            this.goods_taobao_title = goods_taobao_title;
        }

        public String getGoods_taobao_title() {
            return goods_taobao_title;
        }

        public void setCopywriting_main_img(String copywriting_main_img) {
            this.copywriting_main_img = copywriting_main_img;
        }

        public String getCopywriting_main_img() {
            return copywriting_main_img;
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

        public void setGoods_short_title(String goods_short_title) {
            this.goods_short_title = goods_short_title;
        }

        public String getGoods_short_title() {
            return goods_short_title;
        }

        public void setVoucher_price(String voucher_price) {
           this.voucher_price=voucher_price;
        }

        public String getVoucher_price() {
            return voucher_price;
        }

        public void setGoods_copywriting_content(String goods_copywriting_content) {
            this.goods_copywriting_content = goods_copywriting_content;
        }

        public String getGoods_copywriting_content() {
            return goods_copywriting_content;
        }

        /**
         * Stores the given Datas as is; the setter does not require it to belong to the same
         * ShareBean as this Data.
         */
        public void setDatas(Datas datas) {
            this.datas = datas;
        }

        public Datas getDatas() {
            return datas;
        }
    }
}
