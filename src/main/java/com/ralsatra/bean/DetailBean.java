/*
 * Models the detail of a single product: DetailBean, a BaseBean subclass, holds one Data object.
 * Its fields cover shop and price data, sales counters, review scores, commission and activity
 * codes, coupon details, copywriting text with its images, and audit status. Every field but one
 * is a String, so numbers, times and status codes arrive as text for the caller to compare or
 * parse. The accessors only store and return references; nothing is validated, defaulted or
 * converted. Data and Web_activity_type are non-static inner classes, so each holds a hidden
 * reference to its enclosing DetailBean, which Java serialization writes along with it.
 */
package com.ralsatra.bean;

import java.io.Serializable;

/**
 * Holds one Data rather than the List kept by BaseProductBean. Its Data is a different class from
 * BaseProductBean.Data, even though names such as goods_id and coupon_price recur in both, so
 * values must be copied field by field to move between them.
 */
public class DetailBean extends BaseBean implements Serializable {

    /**
     * Null until setData runs, so callers that may see a bean before it is filled must null-check
     * getData.
     */
    private Data data;

    /**
     * Stores the reference as given. A Data created through another DetailBean keeps its hidden
     * link to that other bean, not to this one.
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Returns the same object, not a copy, so setters called on it change this bean's content.
     */
    public Data getData() {
        return data;
    }

    /**
     * Must be created through an outer instance, as in detail.new Data(). Serializing it also
     * writes the enclosing DetailBean through the hidden reference, which works because DetailBean
     * is itself Serializable.
     */
    public class Data implements Serializable{

        private String id;
        private String goods_id;
        private String shop_name;
        /**
         * For arithmetic on these text prices, parse them with BigDecimal: new
         * BigDecimal("99.00").subtract(new BigDecimal("79.00")) yields 20.00 and keeps two decimal
         * places.
         */
        private String orig_price;
        private String voucher_price;
        private String item_main_img;
        /**
         * Five separate gallery fields instead of a list. Any field not set stays null, so code
         * reading them in turn must skip nulls.
         */
        private String item_img1;
        private String item_img2;
        private String item_img3;
        private String item_img4;
        private String item_img5;
        /**
         * A second numbered set of five, parallel to item_img1 to item_img5 but stored
         * independently; filling one set does not fill the other.
         */
        private String wx_img1;
        private String wx_img2;
        private String wx_img3;
        private String wx_img4;
        private String wx_img5;
        /**
         * Counters from here on are Strings. Integer.parseInt throws NumberFormatException on
         * null, on an empty string and on a decimal such as "12.5", so parse defensively.
         */
        private String start_sales;             //起售量
        private String hour2_increase;  //增涨量
        private String hour24_increase; //监控量
        private String effect_sales;    //销售
        private String collection_num;  //收藏量
        /**
         * Each counter is set on its own; none is derived from another, so related figures can
         * disagree if the source sends them so.
         */
        private String online_num;  //在拍人数
        private String comment_num; //评论数
        /**
         * Scores and their offsets may carry decimals, so Double.parseDouble or BigDecimal suits
         * them. Note that Double.parseDouble(null) throws NullPointerException rather than
         * NumberFormatException.
         */
        private String desc_score;      //描述评分
        private String service_score;   //服务评分
        private String logistics_score; //物流评分
        private String goods_score;   //描述平均
        private String desc_offset;      //描述评分的差均
        private String service_offset;   //服务评分的差均
        private String logistics_offset; //物流评分的差均
        /**
         * By the scale in its note, dividing by 100 gives a percentage: "250" means 2.5% and
         * "2050" means 20.5%. Divide by 10000 to get a plain fraction, so "250" becomes 0.025.
         */
        private String commission_proportion; //佣金比例。100表示1%
        /**
         * Codes such as this one, goods_status and activity_type are text, so test them with
         * "2".equals(commission_type). Using == compares String references and can be false for
         * equal text.
         */
        private String commission_type; //佣金类型。1-普通；2-高佣；3-无佣
        private String goods_status;    //商品状态（1正常，2返佣，3高佣 4无佣)
        private String activity_type;   //1-不参与；2-即将开始；3-正在进行
        /**
         * Start and end times are unparsed text. No ordering between them is checked, so an end
         * before a start is stored as given.
         */
        private String activity_start_time; //活动开始时间
        private String activity_end_time; //活动结束时间
        /**
         * Nothing ties this remaining count to coupon_total_num; a remaining figure larger than
         * the total would be stored unchanged.
         */
        private String sales_coupon_num; //优惠劵剩余数量
        private String money_sum;       //预计返利
        /**
         * examine_status, examine_type and reject_reason are independent fields. Setting one does
         * not clear or fill the others, so an old reject_reason can remain beside a later status.
         */
        private String examine_status;  //审核状态 1-审核通过;2-审核不通过;3-等待商家审核
        private String show_status;  //商品显示状态 1-正常；2-已下架
        /**
         * Identifiers are kept as text, so leading zeros and values beyond the range of long
         * survive unchanged.
         */
        private String uid;
        private String submit_person; //提交人
        private String seller_id;
        private String shop_id;
        private String coupon_total_num; //优惠券总数量（变化）
        /**
         * Coupon amount, times and status are set separately. coupon_status is not derived from
         * coupon_effect_time or coupon_expire_time, so the three can disagree.
         */
        private String coupon_price; //优惠券金额
        private String coupon_effect_time;//优惠券生效时间
        private String coupon_expire_time;//优惠券过期时间
        private String coupon_status;   //优惠券状态 1-未开始；2-进行中；3-已结束
        /**
         * hour24_sales and hour24_coupon_sales are stored separately, and neither is computed from
         * the other.
         */
        private String hour24_sales;    //24小时内销量
        private String goods_short_title;   //短标题
        /**
         * Copywriting text pairs with the images below by number, but the first pair has no
         * suffix: goods_copywriting_content goes with copywriting_main_img, and
         * goods_copywriting_content2 goes with copywriting_main_img2.
         */
        private String goods_copywriting_content;    //产品文案(文本信息）
        private String goods_copywriting_content2;    //产品文案2(文本信息）
        private String goods_copywriting_content3;    //产品文案3(文本信息）
        private String goods_copywriting_content4;    //产品文案4(文本信息）

        private String copywriting_main_img;    //产品文案1配图（主图）
        private String copywriting_main_img2;    //产品文案2配图
        private String copywriting_main_img3;    //产品文案3配图
        private String copywriting_main_img4;    //产品文案4配图
        /**
         * A running total kept as text. Changing it means parsing, adding and formatting back, so
         * "41" plus one becomes "42".
         */
        private String spread_num; //累计传播数
        private String remark;  //商家备注
        /**
         * Times such as this, item_createtime and item_passtime are free text. Compare them only
         * after parsing, because string order matches time order only for fixed-width formats:
         * "9:00" sorts after "10:00".
         */
        private String item_update_time;    //最后一次更新时间
        private String goods_category;  //商品分类（ID）
        /**
         * Links are stored verbatim; nothing here encodes, shortens or checks them.
         */
        private String goods_link_url; //好单库原地址(淘客地址）
        private String coupon_link_url; //优惠券链接
        private String coupon_condition;  //优惠券说明（如：购满399可用）
        /**
         * point20 to point120 share their numeric suffixes with coupon_sales20 to coupon_sales120
         * below. Each of the twelve is an independent field, so keeping the two sets consistent is
         * left to whoever fills them.
         */
        private String point20;//20点几点开抢
        private String point40;//40点几点开抢
        private String point60;//60点几点开抢
        private String point80;//80点几点开抢
        private String point100;//100点几点开抢
        private String point120;//120点几点开抢
        private String item_video_url;//1688商品视频链接
        /**
         * A text identifier kept apart from coupon_link_url, so a caller needing both must read
         * both.
         */
        private String quanid;//单品优惠券id
        /**
         * The note on coupon_type lists a 0 code that the note on shop_type lacks, so a value
         * valid for one field is not automatically valid for the other.
         */
        private String coupon_type;//（0-全网；1-天猫；2-淘宝)
        private String laiyuan;
        private String shop_type;//天猫1，淘宝2
        private String goods_taobao_title;// 拼多多意义下的标准标题
        /**
         * The only non-String field. It is typed as the empty Web_activity_type class, so an
         * instance carries no values beyond its hidden outer reference.
         */
        private Web_activity_type web_activity_type;
        /**
         * Separate from goods_category; both are text identifiers and nothing keeps them in step.
         */
        private String leimu_id;//所属类目
        private String item_imgchecked;
        private String item_createtime;
        private String item_passtime;
        private String examine_type;//审核类型。1-原创；2-转载
        private String reject_reason;//驳回原因。驳回时的原因
        /**
         * Kept as raw text beside show_status; neither field is derived from the other.
         */
        private String is_xiajia;
        private String url_shorts;

        /**
         * The coupon sales and increase counters are independent text fields. hour24_coupon_sales
         * is not computed from the hourly or point figures, so any total must be parsed and summed
         * by the caller.
         */
        private String hour2_coupon_sales;//优惠券2小时销量
        private String coupon_increase;//优惠券增涨量
        private String coupon_sales20;//优惠券20点销量
        private String coupon_sales40;//优惠券40点销量
        private String coupon_sales60;//优惠券60点销量
        private String coupon_sales80;//优惠券80点销量
        private String coupon_sales100;//优惠券100点销量
        private String coupon_sales120;//优惠券120点销量
        private String hour24_coupon_sales;//优惠券24小时销量
        private String hour2_coupon_increase;//优惠券2小时增涨量
        private String hour24_coupon_increase;//优惠券24小时增涨量

        /**
         * Accessors appear in no fixed order. Each touches only its own field, without trimming,
         * parsing or null checks, so empty strings and nulls pass through unchanged.
         */
        public String getUrl_shorts() {
            return url_shorts;
        }

        public void setUrl_shorts(String url_shorts) {
            this.url_shorts = url_shorts;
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

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_name() {
            return shop_name;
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

        public void setItem_main_img(String item_main_img) {
            this.item_main_img = item_main_img;
        }

        public String getItem_main_img() {
            return item_main_img;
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

        public void setWx_img1(String wx_img1) {
            this.wx_img1 = wx_img1;
        }

        public String getWx_img1() {
            return wx_img1;
        }

        public void setWx_img2(String wx_img2) {
            this.wx_img2 = wx_img2;
        }

        public String getWx_img2() {
            return wx_img2;
        }

        public void setWx_img3(String wx_img3) {
            this.wx_img3 = wx_img3;
        }

        public String getWx_img3() {
            return wx_img3;
        }

        public void setWx_img4(String wx_img4) {
            this.wx_img4 = wx_img4;
        }

        public String getWx_img4() {
            return wx_img4;
        }

        public void setWx_img5(String wx_img5) {
            this.wx_img5 = wx_img5;
        }

        public String getWx_img5() {
            return wx_img5;
        }

        public void setStart_sales(String start_sales) {
            this.start_sales = start_sales;
        }

        public String getStart_sales() {
            return start_sales;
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

        public void setEffect_sales(String effect_sales) {
            this.effect_sales = effect_sales;
        }

        public String getEffect_sales() {
            return effect_sales;
        }

        public void setCollection_num(String collection_num) {
            this.collection_num = collection_num;
        }

        public String getCollection_num() {
            return collection_num;
        }

        public void setOnline_num(String online_num) {
            this.online_num = online_num;
        }

        public String getOnline_num() {
            return online_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setDesc_score(String desc_score) {
            this.desc_score = desc_score;
        }

        public String getDesc_score() {
            return desc_score;
        }

        public void setService_score(String service_score) {
            this.service_score = service_score;
        }

        public String getService_score() {
            return service_score;
        }

        public void setLogistics_score(String logistics_score) {
            this.logistics_score = logistics_score;
        }

        public String getLogistics_score() {
            return logistics_score;
        }

        public void setGoods_score(String goods_score) {
            this.goods_score = goods_score;
        }

        public String getGoods_score() {
            return goods_score;
        }

        public void setDesc_offset(String desc_offset) {
            this.desc_offset = desc_offset;
        }

        public String getDesc_offset() {
            return desc_offset;
        }

        public void setService_offset(String service_offset) {
            this.service_offset = service_offset;
        }

        public String getService_offset() {
            return service_offset;
        }

        public void setLogistics_offset(String logistics_offset) {
            this.logistics_offset = logistics_offset;
        }

        public String getLogistics_offset() {
            return logistics_offset;
        }

        public void setCommission_proportion(String commission_proportion) {
            this.commission_proportion = commission_proportion;
        }

        /**
         * Returns the raw text; the percentage conversion shown at the field is left to the
         * caller.
         */
        public String getCommission_proportion() {
            return commission_proportion;
        }

        public void setCommission_type(String commission_type) {
            this.commission_type = commission_type;
        }

        public String getCommission_type() {
            return commission_type;
        }

        public void setGoods_status(String goods_status) {
            this.goods_status = goods_status;
        }

        public String getGoods_status() {
            return goods_status;
        }

        public void setActivity_type(String activity_type) {
            this.activity_type = activity_type;
        }

        public String getActivity_type() {
            return activity_type;
        }

        public void setActivity_start_time(String activity_start_time) {
            this.activity_start_time = activity_start_time;
        }

        public String getActivity_start_time() {
            return activity_start_time;
        }

        public void setActivity_end_time(String activity_end_time) {
            this.activity_end_time = activity_end_time;
        }

        public String getActivity_end_time() {
            return activity_end_time;
        }

        public void setSales_coupon_num(String sales_coupon_num) {
            this.sales_coupon_num = sales_coupon_num;
        }

        public String getSales_coupon_num() {
            return sales_coupon_num;
        }

        public void setMoney_sum(String money_sum) {
            this.money_sum = money_sum;
        }

        public String getMoney_sum() {
            return money_sum;
        }

        public void setExamine_status(String examine_status) {
            this.examine_status = examine_status;
        }

        public String getExamine_status() {
            return examine_status;
        }

        public void setShow_status(String show_status) {
            this.show_status = show_status;
        }

        public String getShow_status() {
            return show_status;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }

        public void setSubmit_person(String submit_person) {
            this.submit_person = submit_person;
        }

        public String getSubmit_person() {
            return submit_person;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setCoupon_total_num(String coupon_total_num) {
            this.coupon_total_num = coupon_total_num;
        }

        public String getCoupon_total_num() {
            return coupon_total_num;
        }

        public void setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public void setCoupon_effect_time(String coupon_effect_time) {
            this.coupon_effect_time = coupon_effect_time;
        }

        public String getCoupon_effect_time() {
            return coupon_effect_time;
        }

        public void setCoupon_expire_time(String coupon_expire_time) {
            this.coupon_expire_time = coupon_expire_time;
        }

        public String getCoupon_expire_time() {
            return coupon_expire_time;
        }

        public void setCoupon_status(String coupon_status) {
            this.coupon_status = coupon_status;
        }

        public String getCoupon_status() {
            return coupon_status;
        }

        public void setHour24_sales(String hour24_sales) {
            this.hour24_sales = hour24_sales;
        }

        public String getHour24_sales() {
            return hour24_sales;
        }

        public void setGoods_short_title(String goods_short_title) {
            this.goods_short_title = goods_short_title;
        }

        public String getGoods_short_title() {
            return goods_short_title;
        }

        public void setGoods_copywriting_content(String goods_copywriting_content) {
            this.goods_copywriting_content = goods_copywriting_content;
        }

        public String getGoods_copywriting_content() {
            return goods_copywriting_content;
        }

        public void setGoods_copywriting_content2(String goods_copywriting_content2) {
            this.goods_copywriting_content2 = goods_copywriting_content2;
        }

        public String getGoods_copywriting_content2() {
            return goods_copywriting_content2;
        }

        public void setGoods_copywriting_content3(String goods_copywriting_content3) {
            this.goods_copywriting_content3 = goods_copywriting_content3;
        }

        public String getGoods_copywriting_content3() {
            return goods_copywriting_content3;
        }


        public String getGoods_copywriting_content4() {
            return goods_copywriting_content4;
        }

        public void setGoods_copywriting_content4(String goods_copywriting_content4) {
            this.goods_copywriting_content4 = goods_copywriting_content4;
        }


        public void setCopywriting_main_img(String copywriting_main_img) {
            this.copywriting_main_img = copywriting_main_img;
        }

        public String getCopywriting_main_img() {
            return copywriting_main_img;
        }

        public void setCopywriting_main_img2(String copywriting_main_img2) {
            this.copywriting_main_img2 = copywriting_main_img2;
        }

        public String getCopywriting_main_img2() {
            return copywriting_main_img2;
        }

        public void setCopywriting_main_img3(String copywriting_main_img3) {
            this.copywriting_main_img3 = copywriting_main_img3;
        }

        public String getCopywriting_main_img3() {
            return copywriting_main_img3;
        }

        public void setCopywriting_main_img4(String copywriting_main_img4) {
            this.copywriting_main_img4 = copywriting_main_img4;
        }

        public String getCopywriting_main_img4() {
            return copywriting_main_img4;
        }

        public void setSpread_num(String spread_num) {
            this.spread_num = spread_num;
        }

        public String getSpread_num() {
            return spread_num;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        public void setItem_update_time(String item_update_time) {
            this.item_update_time = item_update_time;
        }

        public String getItem_update_time() {
            return item_update_time;
        }

        public void setGoods_category(String goods_category) {
            this.goods_category = goods_category;
        }

        public String getGoods_category() {
            return goods_category;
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

        public void setCoupon_condition(String coupon_condition) {
            this.coupon_condition = coupon_condition;
        }

        public String getCoupon_condition() {
            return coupon_condition;
        }

        public void setPoint20(String point20) {
            this.point20 = point20;
        }

        public String getPoint20() {
            return point20;
        }

        public void setPoint40(String point40) {
            this.point40 = point40;
        }

        public String getPoint40() {
            return point40;
        }

        public void setPoint60(String point60) {
            this.point60 = point60;
        }

        public String getPoint60() {
            return point60;
        }

        public void setPoint80(String point80) {
            this.point80 = point80;
        }

        public String getPoint80() {
            return point80;
        }

        public void setPoint100(String point100) {
            this.point100 = point100;
        }

        public String getPoint100() {
            return point100;
        }

        public void setPoint120(String point120) {
            this.point120 = point120;
        }

        public String getPoint120() {
            return point120;
        }

        public void setItem_video_url(String item_video_url) {
            this.item_video_url = item_video_url;
        }

        public String getItem_video_url() {
            return item_video_url;
        }

        public void setQuanid(String quanid) {
            this.quanid = quanid;
        }

        public String getQuanid() {
            return quanid;
        }

        public void setCoupon_type(String coupon_type) {
            this.coupon_type = coupon_type;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public void setLaiyuan(String laiyuan) {
            this.laiyuan = laiyuan;
        }

        public String getLaiyuan() {
            return laiyuan;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        public String getShop_type() {
            return shop_type;
        }

        public void setGoods_taobao_title(String goods_taobao_title) {
            this.goods_taobao_title = goods_taobao_title;
        }

        public String getGoods_taobao_title() {
            return goods_taobao_title;
        }

        /**
         * Accepts null or an instance created through any DetailBean; the object keeps the outer
         * reference it was created with.
         */
        public void setWeb_activity_type(Web_activity_type web_activity_type) {
            this.web_activity_type = web_activity_type;
        }

        public Web_activity_type getWeb_activity_type() {
            return web_activity_type;
        }

        public void setLeimu_id(String leimu_id) {
            this.leimu_id = leimu_id;
        }

        public String getLeimu_id() {
            return leimu_id;
        }

        public void setItem_imgchecked(String item_imgchecked) {
            this.item_imgchecked = item_imgchecked;
        }

        public String getItem_imgchecked() {
            return item_imgchecked;
        }

        public void setItem_createtime(String item_createtime) {
            this.item_createtime = item_createtime;
        }

        public String getItem_createtime() {
            return item_createtime;
        }

        public void setItem_passtime(String item_passtime) {
            this.item_passtime = item_passtime;
        }

        public String getItem_passtime() {
            return item_passtime;
        }

        public void setExamine_type(String examine_type) {
            this.examine_type = examine_type;
        }

        public String getExamine_type() {
            return examine_type;
        }

        public void setReject_reason(String reject_reason) {
            this.reject_reason = reject_reason;
        }

        public String getReject_reason() {
            return reject_reason;
        }

        public void setIs_xiajia(String is_xiajia) {
            this.is_xiajia = is_xiajia;
        }

        public String getIs_xiajia() {
            return is_xiajia;
        }

        public void setHour2_coupon_sales(String hour2_coupon_sales) {
            this.hour2_coupon_sales = hour2_coupon_sales;
        }

        public String getHour2_coupon_sales() {
            return hour2_coupon_sales;
        }

        /**
         * coupon_increase is a separate field from hour2_coupon_increase and
         * hour24_coupon_increase; setting one leaves the others as they were.
         */
        public void setCoupon_increase(String coupon_increase) {
            this.coupon_increase = coupon_increase;
        }

        public String getCoupon_increase() {
            return coupon_increase;
        }

        public void setCoupon_sales20(String coupon_sales20) {
            this.coupon_sales20 = coupon_sales20;
        }

        public String getCoupon_sales20() {
            return coupon_sales20;
        }

        public void setCoupon_sales40(String coupon_sales40) {
            this.coupon_sales40 = coupon_sales40;
        }

        public String getCoupon_sales40() {
            return coupon_sales40;
        }

        public void setCoupon_sales60(String coupon_sales60) {
            this.coupon_sales60 = coupon_sales60;
        }

        public String getCoupon_sales60() {
            return coupon_sales60;
        }

        public void setCoupon_sales80(String coupon_sales80) {
            this.coupon_sales80 = coupon_sales80;
        }

        public String getCoupon_sales80() {
            return coupon_sales80;
        }

        public void setCoupon_sales100(String coupon_sales100) {
            this.coupon_sales100 = coupon_sales100;
        }

        public String getCoupon_sales100() {
            return coupon_sales100;
        }

        public void setCoupon_sales120(String coupon_sales120) {
            this.coupon_sales120 = coupon_sales120;
        }

        public String getCoupon_sales120() {
            return coupon_sales120;
        }

        public void setHour24_coupon_sales(String hour24_coupon_sales) {
            this.hour24_coupon_sales = hour24_coupon_sales;
        }

        public String getHour24_coupon_sales() {
            return hour24_coupon_sales;
        }

        public void setHour2_coupon_increase(String hour2_coupon_increase) {
            this.hour2_coupon_increase = hour2_coupon_increase;
        }

        public String getHour2_coupon_increase() {
            return hour2_coupon_increase;
        }

        public void setHour24_coupon_increase(String hour24_coupon_increase) {
            this.hour24_coupon_increase = hour24_coupon_increase;
        }

        public String getHour24_coupon_increase() {
            return hour24_coupon_increase;
        }
    }

    /**
     * Declares no fields, so serializing it writes only its link to the enclosing DetailBean. Like
     * Data, it must be created as detail.new Web_activity_type().
     */
    public class Web_activity_type implements Serializable{

    }

    /**
     * Declares no members and, unlike the other inner classes here, does not implement
     * Serializable. The field goods_copywriting_content4 is a String, not this type.
     */
    public class Goods_copywriting_content4 {

    }

}
