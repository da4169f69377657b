/*
 * Holds a response of product entries together with a text msg and an int status, and nests the
 * entry type as the inner class Data. A reader checks status and msg on the outer object, then
 * walks getData() and reads each product's properties one getter at a time. Nothing here computes
 * or validates. Every property of Data, including prices, scores, counts and times, is stored as a
 * String, so any arithmetic, comparison or date handling happens in calling code after parsing.
 * Data is a non-static inner class, so each instance belongs to an enclosing NewProductBean and is
 * created from outside as outer.new Data().
 */
package com.ralsatra.bean;

import java.util.List;

/**
 * Neither this class nor its Data implements Serializable, so writing it with Java object
 * serialization throws NotSerializableException; it also does not extend BaseBean, unlike
 * MyArticleBean.
 */
public class NewProductBean {
    /**
     * Stays null until setData is called, so an unset result (null) differs from an empty one (an
     * empty list), and readers must handle both before iterating.
     */
    private List<Data> data;
    /**
     * Nothing in this class ties a given status value to a particular message; the two are set and
     * read independently.
     */
    private String msg;
    /**
     * A primitive int, so a bean whose status was never set reports 0, and that cannot be told
     * apart from a status that was explicitly 0.
     */
    private int status;

    /**
     * Keeps the caller's list reference rather than copying it, so later additions to that list
     * appear here; null clears the entries.
     */
    public void setData(List<Data> data){
        this.data = data;
    }
    /**
     * Returns the stored list itself, so removing an entry through the result also removes it from
     * this bean.
     */
    public List<Data> getData(){
        return this.data;
    }
    public void setMsg(String msg){
        this.msg = msg;
    }
    public String getMsg(){
        return this.msg;
    }
    public void setStatus(int status){
        this.status = status;
    }
    public int getStatus(){
        return this.status;
    }
    /**
     * A new Data starts with every field null, since only the implicit constructor exists; each
     * field has one setter and one getter that store or return it unchanged, and no method checks
     * one field against another.
     */
    public class Data {
        /**
         * Declared first but belongs with the coupon_sales20 to coupon_sales120 series; its
         * accessors sit between those for 80 and 120, and declaration order does not change how
         * any accessor behaves.
         */
        private String coupon_sales100;
        private String id;
        private String goods_id;
        private String shop_name;
        /**
         * Prices are text, so subtract them only after parsing: new
         * BigDecimal("29.90").subtract(new BigDecimal("10")) gives 19.90, while comparing the
         * Strings orders "9.90" after "29.90".
         */
        private String orig_price;
        private String voucher_price;
        /**
         * One main image plus five numbered item_img slots and five numbered wx_img slots, held as
         * separate fields rather than arrays. Collecting them means calling each numbered getter
         * in turn and skipping nulls.
         */
        private String item_main_img;
        private String item_img1;
        private String item_img2;
        private String item_img3;
        private String item_img4;
        private String item_img5;
        private String wx_img1;
        private String wx_img2;
        private String wx_img3;
        private String wx_img4;
        private String wx_img5;
        /**
         * Sales and growth counters are text; Integer.parseInt("150") gives 150, but the call
         * throws NumberFormatException on null, on an empty string or on a decimal such as "1.5".
         */
        private String start_sales;
        private String hour2_increase;
        private String hour24_increase;
        private String effect_sales;
        private String collection_num;
        private String online_num;
        private String comment_num;
        /**
         * Scores and offsets are Strings too; Double.parseDouble("4.8") gives 4.8, and
         * Double.parseDouble(null) throws NullPointerException, so check each field for null
         * first.
         */
        private String desc_score;
        private String service_score;
        private String logistics_score;
        private String goods_score;
        private String desc_offset;
        private String service_offset;
        private String logistics_offset;
        private String commission_proportion;
        private String commission_type;
        private String goods_status;
        private String activity_type;
        /**
         * Times are kept exactly as received, with no format enforced here, so callers must know
         * the layout before converting; comparing two as Strings orders them correctly only when
         * both share the same fixed-width layout.
         */
        private String activity_start_time;
        private String activity_end_time;
        private String sales_coupon_num;
        private String money_sum;
        private String examine_status;
        private String show_status;
        private String uid;
        private String submit_person;
        private String seller_id;
        private String shop_id;
        /**
         * The coupon count, price and time fields follow the same rule as the rest: no relation
         * between them, such as an expiry after its start time, is checked anywhere in this class.
         */
        private String coupon_total_num;
        private String coupon_price;
        private String coupon_effect_time;
        private String coupon_expire_time;
        private String coupon_status;
        private String hour24_sales;
        private String goods_short_title;
        /**
         * Four copywriting contents and four copywriting images, numbered separately; setting one
         * slot does not fill or clear any other, so gaps of null can appear between filled slots.
         */
        private String goods_copywriting_content;
        private String goods_copywriting_content2;
        private String goods_copywriting_content3;
        private String goods_copywriting_content4;
        private String copywriting_main_img;
        private String copywriting_main_img2;
        private String copywriting_main_img3;
        private String copywriting_main_img4;
        private String spread_num;
        private String remark;
        private String item_update_time;
        private String goods_category;
        private String goods_link_url;
        private String coupon_link_url;
        private String coupon_condition;
        /**
         * Six separate slots whose suffixes step by 20, from 20 to 120; reading the series means
         * calling getPoint20 through getPoint120 one by one.
         */
        private String point20;
        private String point40;
        private String point60;
        private String point80;
        private String point100;
        private String point120;
        private String item_video_url;
        private String quanid;
        private String coupon_type;
        /**
         * These fields are used as plain text with no parsing here; flags stored this way must be
         * compared with equals, not ==, because == compares references, not contents.
         */
        private String laiyuan;
        private String shop_type;
        private String goods_taobao_title;
        private String web_activity_type;
        private String leimu_id;
        private String item_imgchecked;
        private String item_createtime;
        private String item_passtime;
        private String examine_type;
        private String reject_reason;
        private String is_xiajia;
        private String hour2_coupon_sales;
        private String coupon_increase;
        private String coupon_sales20;
        private String coupon_sales40;
        private String coupon_sales60;
        private String coupon_sales80;
        private String coupon_sales120;
        private String hour24_coupon_sales;
        private String hour2_coupon_increase;
        private String hour24_coupon_increase;


        /**
         * Each setter replaces its field outright, with no trimming, null check or format check,
         * so an empty string and null are both stored exactly as given.
         */
        public void setId(String id){
            this.id = id;
        }
        /**
         * Each getter returns the stored String directly; Strings are immutable, so a caller can
         * change an entry only through the setters, never through a returned value.
         */
        public String getId(){
            return this.id;
        }
        public void setGoods_id(String goods_id){
            this.goods_id = goods_id;
        }
        public String getGoods_id(){
            return this.goods_id;
        }
        public void setShop_name(String shop_name){
            this.shop_name = shop_name;
        }
        public String getShop_name(){
            return this.shop_name;
        }
        public void setOrig_price(String orig_price){
            this.orig_price = orig_price;
        }
        public String getOrig_price(){
            return this.orig_price;
        }
        public void setVoucher_price(String voucher_price){
            this.voucher_price = voucher_price;
        }
        public String getVoucher_price(){
            return this.voucher_price;
        }
        public void setItem_main_img(String item_main_img){
            this.item_main_img = item_main_img;
        }
        public String getItem_main_img(){
            return this.item_main_img;
        }
        public void setItem_img1(String item_img1){
            this.item_img1 = item_img1;
        }
        public String getItem_img1(){
            return this.item_img1;
        }
        public void setItem_img2(String item_img2){
            this.item_img2 = item_img2;
        }
        public String getItem_img2(){
            return this.item_img2;
        }
        public void setItem_img3(String item_img3){
            this.item_img3 = item_img3;
        }
        public String getItem_img3(){
            return this.item_img3;
        }
        public void setItem_img4(String item_img4){
            this.item_img4 = item_img4;
        }
        public String getItem_img4(){
            return this.item_img4;
        }
        public void setItem_img5(String item_img5){
            this.item_img5 = item_img5;
        }
        public String getItem_img5(){
            return this.item_img5;
        }
        public void setWx_img1(String wx_img1){
            this.wx_img1 = wx_img1;
        }
        public String getWx_img1(){
            return this.wx_img1;
        }
        public void setWx_img2(String wx_img2){
            this.wx_img2 = wx_img2;
        }
        public String getWx_img2(){
            return this.wx_img2;
        }
        public void setWx_img3(String wx_img3){
            this.wx_img3 = wx_img3;
        }
        public String getWx_img3(){
            return this.wx_img3;
        }
        public void setWx_img4(String wx_img4){
            this.wx_img4 = wx_img4;
        }
        public String getWx_img4(){
            return this.wx_img4;
        }
        public void setWx_img5(String wx_img5){
            this.wx_img5 = wx_img5;
        }
        public String getWx_img5(){
            return this.wx_img5;
        }
        public void setStart_sales(String start_sales){
            this.start_sales = start_sales;
        }
        public String getStart_sales(){
            return this.start_sales;
        }
        public void setHour2_increase(String hour2_increase){
            this.hour2_increase = hour2_increase;
        }
        public String getHour2_increase(){
            return this.hour2_increase;
        }
        public void setHour24_increase(String hour24_increase){
            this.hour24_increase = hour24_increase;
        }
        public String getHour24_increase(){
            return this.hour24_increase;
        }
        public void setEffect_sales(String effect_sales){
            this.effect_sales = effect_sales;
        }
        public String getEffect_sales(){
            return this.effect_sales;
        }
        public void setCollection_num(String collection_num){
            this.collection_num = collection_num;
        }
        public String getCollection_num(){
            return this.collection_num;
        }
        public void setOnline_num(String online_num){
            this.online_num = online_num;
        }
        public String getOnline_num(){
            return this.online_num;
        }
        public void setComment_num(String comment_num){
            this.comment_num = comment_num;
        }
        public String getComment_num(){
            return this.comment_num;
        }
        public void setDesc_score(String desc_score){
            this.desc_score = desc_score;
        }
        public String getDesc_score(){
            return this.desc_score;
        }
        public void setService_score(String service_score){
            this.service_score = service_score;
        }
        public String getService_score(){
            return this.service_score;
        }
        public void setLogistics_score(String logistics_score){
            this.logistics_score = logistics_score;
        }
        public String getLogistics_score(){
            return this.logistics_score;
        }
        public void setGoods_score(String goods_score){
            this.goods_score = goods_score;
        }
        public String getGoods_score(){
            return this.goods_score;
        }
        public void setDesc_offset(String desc_offset){
            this.desc_offset = desc_offset;
        }
        public String getDesc_offset(){
            return this.desc_offset;
        }
        public void setService_offset(String service_offset){
            this.service_offset = service_offset;
        }
        public String getService_offset(){
            return this.service_offset;
        }
        public void setLogistics_offset(String logistics_offset){
            this.logistics_offset = logistics_offset;
        }
        public String getLogistics_offset(){
            return this.logistics_offset;
        }
        /**
         * Stored as text like everything else, and no unit is recorded in this class, so whatever
         * scale the value uses must be known by the caller before it is parsed and used in
         * arithmetic.
         */
        public void setCommission_proportion(String commission_proportion){
            this.commission_proportion = commission_proportion;
        }
        public String getCommission_proportion(){
            return this.commission_proportion;
        }
        public void setCommission_type(String commission_type){
            this.commission_type = commission_type;
        }
        public String getCommission_type(){
            return this.commission_type;
        }
        public void setGoods_status(String goods_status){
            this.goods_status = goods_status;
        }
        public String getGoods_status(){
            return this.goods_status;
        }
        public void setActivity_type(String activity_type){
            this.activity_type = activity_type;
        }
        public String getActivity_type(){
            return this.activity_type;
        }
        public void setActivity_start_time(String activity_start_time){
            this.activity_start_time = activity_start_time;
        }
        public String getActivity_start_time(){
            return this.activity_start_time;
        }
        public void setActivity_end_time(String activity_end_time){
            this.activity_end_time = activity_end_time;
        }
        public String getActivity_end_time(){
            return this.activity_end_time;
        }
        public void setSales_coupon_num(String sales_coupon_num){
            this.sales_coupon_num = sales_coupon_num;
        }
        public String getSales_coupon_num(){
            return this.sales_coupon_num;
        }
        public void setMoney_sum(String money_sum){
            this.money_sum = money_sum;
        }
        public String getMoney_sum(){
            return this.money_sum;
        }
        public void setExamine_status(String examine_status){
            this.examine_status = examine_status;
        }
        public String getExamine_status(){
            return this.examine_status;
        }
        public void setShow_status(String show_status){
            this.show_status = show_status;
        }
        public String getShow_status(){
            return this.show_status;
        }
        public void setUid(String uid){
            this.uid = uid;
        }
        public String getUid(){
            return this.uid;
        }
        public void setSubmit_person(String submit_person){
            this.submit_person = submit_person;
        }
        public String getSubmit_person(){
            return this.submit_person;
        }
        public void setSeller_id(String seller_id){
            this.seller_id = seller_id;
        }
        public String getSeller_id(){
            return this.seller_id;
        }
        public void setShop_id(String shop_id){
            this.shop_id = shop_id;
        }
        public String getShop_id(){
            return this.shop_id;
        }
        public void setCoupon_total_num(String coupon_total_num){
            this.coupon_total_num = coupon_total_num;
        }
        public String getCoupon_total_num(){
            return this.coupon_total_num;
        }
        public void setCoupon_price(String coupon_price){
            this.coupon_price = coupon_price;
        }
        public String getCoupon_price(){
            return this.coupon_price;
        }
        public void setCoupon_effect_time(String coupon_effect_time){
            this.coupon_effect_time = coupon_effect_time;
        }
        public String getCoupon_effect_time(){
            return this.coupon_effect_time;
        }
        public void setCoupon_expire_time(String coupon_expire_time){
            this.coupon_expire_time = coupon_expire_time;
        }
        public String getCoupon_expire_time(){
            return this.coupon_expire_time;
        }
        public void setCoupon_status(String coupon_status){
            this.coupon_status = coupon_status;
        }
        public String getCoupon_status(){
            return this.coupon_status;
        }
        public void setHour24_sales(String hour24_sales){
            this.hour24_sales = hour24_sales;
        }
        public String getHour24_sales(){
            return this.hour24_sales;
        }
        public void setGoods_short_title(String goods_short_title){
            this.goods_short_title = goods_short_title;
        }
        public String getGoods_short_title(){
            return this.goods_short_title;
        }
        public void setGoods_copywriting_content(String goods_copywriting_content){
            this.goods_copywriting_content = goods_copywriting_content;
        }
        public String getGoods_copywriting_content(){
            return this.goods_copywriting_content;
        }
        public void setGoods_copywriting_content2(String goods_copywriting_content2){
            this.goods_copywriting_content2 = goods_copywriting_content2;
        }
        public String getGoods_copywriting_content2(){
            return this.goods_copywriting_content2;
        }
        public void setGoods_copywriting_content3(String goods_copywriting_content3){
            this.goods_copywriting_content3 = goods_copywriting_content3;
        }
        public String getGoods_copywriting_content3(){
            return this.goods_copywriting_content3;
        }
        public void setGoods_copywriting_content4(String goods_copywriting_content4){
            this.goods_copywriting_content4 = goods_copywriting_content4;
        }
        public String getGoods_copywriting_content4(){
            return this.goods_copywriting_content4;
        }
        public void setCopywriting_main_img(String copywriting_main_img){
            this.copywriting_main_img = copywriting_main_img;
        }
        public String getCopywriting_main_img(){
            return this.copywriting_main_img;
        }
        public void setCopywriting_main_img2(String copywriting_main_img2){
            this.copywriting_main_img2 = copywriting_main_img2;
        }
        public String getCopywriting_main_img2(){
            return this.copywriting_main_img2;
        }
        public void setCopywriting_main_img3(String copywriting_main_img3){
            this.copywriting_main_img3 = copywriting_main_img3;
        }
        public String getCopywriting_main_img3(){
            return this.copywriting_main_img3;
        }
        public void setCopywriting_main_img4(String copywriting_main_img4){
            this.copywriting_main_img4 = copywriting_main_img4;
        }
        public String getCopywriting_main_img4(){
            return this.copywriting_main_img4;
        }
        public void setSpread_num(String spread_num){
            this.spread_num = spread_num;
        }
        public String getSpread_num(){
            return this.spread_num;
        }
        public void setRemark(String remark){
            this.remark = remark;
        }
        public String getRemark(){
            return this.remark;
        }
        public void setItem_update_time(String item_update_time){
            this.item_update_time = item_update_time;
        }
        public String getItem_update_time(){
            return this.item_update_time;
        }
        public void setGoods_category(String goods_category){
            this.goods_category = goods_category;
        }
        public String getGoods_category(){
            return this.goods_category;
        }
        public void setGoods_link_url(String goods_link_url){
            this.goods_link_url = goods_link_url;
        }
        public String getGoods_link_url(){
            return this.goods_link_url;
        }
        public void setCoupon_link_url(String coupon_link_url){
            this.coupon_link_url = coupon_link_url;
        }
        public String getCoupon_link_url(){
            return this.coupon_link_url;
        }
        public void setCoupon_condition(String coupon_condition){
            this.coupon_condition = coupon_condition;
        }
        public String getCoupon_condition(){
            return this.coupon_condition;
        }
        /**
         * The point setters are independent: setting point40 neither requires nor fills point20,
         * so a partly filled series has null where a value was never set.
         */
        public void setPoint20(String point20){
            this.point20 = point20;
        }
        public String getPoint20(){
            return this.point20;
        }
        public void setPoint40(String point40){
            this.point40 = point40;
        }
        public String getPoint40(){
            return this.point40;
        }
        public void setPoint60(String point60){
            this.point60 = point60;
        }
        public String getPoint60(){
            return this.point60;
        }
        public void setPoint80(String point80){
            this.point80 = point80;
        }
        public String getPoint80(){
            return this.point80;
        }
        public void setPoint100(String point100){
            this.point100 = point100;
        }
        public String getPoint100(){
            return this.point100;
        }
        public void setPoint120(String point120){
            this.point120 = point120;
        }
        public String getPoint120(){
            return this.point120;
        }
        public void setItem_video_url(String item_video_url){
            this.item_video_url = item_video_url;
        }
        public String getItem_video_url(){
            return this.item_video_url;
        }
        public void setQuanid(String quanid){
            this.quanid = quanid;
        }
        public String getQuanid(){
            return this.quanid;
        }
        public void setCoupon_type(String coupon_type){
            this.coupon_type = coupon_type;
        }
        public String getCoupon_type(){
            return this.coupon_type;
        }
        public void setLaiyuan(String laiyuan){
            this.laiyuan = laiyuan;
        }
        public String getLaiyuan(){
            return this.laiyuan;
        }
        public void setShop_type(String shop_type){
            this.shop_type = shop_type;
        }
        public String getShop_type(){
            return this.shop_type;
        }
        public void setGoods_taobao_title(String goods_taobao_title){
            this.goods_taobao_title = goods_taobao_title;
        }
        public String getGoods_taobao_title(){
            return this.goods_taobao_title;
        }
        public void setWeb_activity_type(String web_activity_type){
            this.web_activity_type = web_activity_type;
        }
        public String getWeb_activity_type(){
            return this.web_activity_type;
        }
        public void setLeimu_id(String leimu_id){
            this.leimu_id = leimu_id;
        }
        public String getLeimu_id(){
            return this.leimu_id;
        }
        public void setItem_imgchecked(String item_imgchecked){
            this.item_imgchecked = item_imgchecked;
        }
        public String getItem_imgchecked(){
            return this.item_imgchecked;
        }
        public void setItem_createtime(String item_createtime){
            this.item_createtime = item_createtime;
        }
        public String getItem_createtime(){
            return this.item_createtime;
        }
        public void setItem_passtime(String item_passtime){
            this.item_passtime = item_passtime;
        }
        public String getItem_passtime(){
            return this.item_passtime;
        }
        public void setExamine_type(String examine_type){
            this.examine_type = examine_type;
        }
        public String getExamine_type(){
            return this.examine_type;
        }
        public void setReject_reason(String reject_reason){
            this.reject_reason = reject_reason;
        }
        public String getReject_reason(){
            return this.reject_reason;
        }
        public void setIs_xiajia(String is_xiajia){
            this.is_xiajia = is_xiajia;
        }
        public String getIs_xiajia(){
            return this.is_xiajia;
        }
        public void setHour2_coupon_sales(String hour2_coupon_sales){
            this.hour2_coupon_sales = hour2_coupon_sales;
        }
        public String getHour2_coupon_sales(){
            return this.hour2_coupon_sales;
        }
        public void setCoupon_increase(String coupon_increase){
            this.coupon_increase = coupon_increase;
        }
        public String getCoupon_increase(){
            return this.coupon_increase;
        }
        /**
         * As with the point series, each coupon_sales setter touches only its own field; summing
         * the series needs a null check and a parse per field.
         */
        public void setCoupon_sales20(String coupon_sales20){
            this.coupon_sales20 = coupon_sales20;
        }
        public String getCoupon_sales20(){
            return this.coupon_sales20;
        }
        public void setCoupon_sales40(String coupon_sales40){
            this.coupon_sales40 = coupon_sales40;
        }
        public String getCoupon_sales40(){
            return this.coupon_sales40;
        }
        public void setCoupon_sales60(String coupon_sales60){
            this.coupon_sales60 = coupon_sales60;
        }
        public String getCoupon_sales60(){
            return this.coupon_sales60;
        }
        public void setCoupon_sales80(String coupon_sales80){
            this.coupon_sales80 = coupon_sales80;
        }
        public String getCoupon_sales80(){
            return this.coupon_sales80;
        }
        public void setCoupon_sales100(String coupon_sales100){
            this.coupon_sales100 = coupon_sales100;
        }
        public String getCoupon_sales100(){
            return this.coupon_sales100;
        }
        public void setCoupon_sales120(String coupon_sales120){
            this.coupon_sales120 = coupon_sales120;
        }
        public String getCoupon_sales120(){
            return this.coupon_sales120;
        }
        public void setHour24_coupon_sales(String hour24_coupon_sales){
            this.hour24_coupon_sales = hour24_coupon_sales;
        }
        public String getHour24_coupon_sales(){
            return this.hour24_coupon_sales;
        }
        public void setHour2_coupon_increase(String hour2_coupon_increase){
            this.hour2_coupon_increase = hour2_coupon_increase;
        }
        public String getHour2_coupon_increase(){
            return this.hour2_coupon_increase;
        }
        /**
         * Adding a field to Data means adding both its declaration and a matching setter and
         * getter pair like this one, since nothing in the class enumerates fields or generates
         * accessors.
         */
        public void setHour24_coupon_increase(String hour24_coupon_increase){
            this.hour24_coupon_increase = hour24_coupon_increase;
        }
        public String getHour24_coupon_increase(){
            return this.hour24_coupon_increase;
        }
    }
}
