/*
 * Carries a list of flat records, each holding one row of values, with no logic beyond storing and
 * returning them. The outer bean owns one list reference, which is set and read as a whole. Each
 * element is an inner Data object whose fields are all Strings except status, which is an int.
 * Nothing is parsed, validated or converted, so prices, rates, counts and times come back as the
 * same text that was stored, and any numeric or date handling falls to the code reading them. No
 * call order is required, and a list that was never set reads back as null.
 */
package com.ralsatra.bean;

import java.util.ArrayList;

/**
 * Adds the list of records to whatever BaseBean declares; the shown code neither overrides nor
 * calls anything from it.
 */
public class OrderBean extends BaseBean{

	/**
	 * Package-private with no initializer, so it is null until setData runs, and other classes in
	 * com.ralsatra.bean can read or replace it directly without going through the accessors.
	 */
	ArrayList<Data> data;
	
	/**
	 * Returns the stored reference itself, so adding to or removing from the result changes this
	 * bean's list; callers must check for null before iterating if setData may not have been
	 * called.
	 */
	public ArrayList<Data> getData() {
		return data;
	} 

	/**
	 * Keeps the caller's list as is, with no copy and no null check, so later changes the caller
	 * makes to that list show through getData, and passing null clears the records.
	 */
	public void setData(ArrayList<Data> data) {
		this.data = data;
	}
	
	/**
	 * A non-static inner class, so every Data instance is tied to an enclosing OrderBean; code
	 * outside this class creates one with outerBean.new Data(), and reflective construction must
	 * supply that enclosing instance as the constructor's first argument.
	 */
	public class Data
	{
		/**
		 * Field names keep their underscores, and the accessors below repeat them (getCreate_time,
		 * setCreate_time), so JavaBeans-style introspection exposes properties under the same
		 * underscored names, such as create_time. Every String field starts as null until its
		 * setter runs.
		 */
		private String  create_time ;
		private String  click_time ;
		private String  good_title ;
		private String  goods_id ;
		private String  wangwang ;
		private String  shop_name ;
		private String  price ;
		/**
		 * The only primitive field: it reads as 0 when never set, while the String fields read as
		 * null, so a stored 0 can't be told apart from an unset value.
		 */
		private int  status ;
		private String  order_type ;
		
		
		/**
		 * Rates and amounts are plain text, so comparing or summing them means parsing first, and
		 * an empty or non-numeric value will only fail at that parse, since nothing here rejects
		 * it.
		 */
		private String  revenue_rate ;
		private String  distribution_rate ;
		private String  payment ;
		private String  effect_prediction ;
		
		
		private String  settled_time;
		private String  platform_type ;
		private String  third_party ;
		private String  order_number ;
		private String  cate ;
		private String  mid ;
		private String  mid_name ;
		private String  gid ;
		private String  gid_name ;
		private String  id ;
		
		
		/**
		 * orig_price and voucher_price are text like price, so any discount worked out from them
		 * also needs parsing. The five numbered item and wx image fields are separate slots rather
		 * than a list, and nothing keeps them filled in order or free of gaps.
		 */
		private String  orig_price ;
		private String  voucher_price ;
		private String  item_img1 ;
		private String  item_img2 ;
		private String  item_img3 ;
		private String  item_img4 ;
		private String  item_img5 ;
		private String  wx_img1 ;
		private String  wx_img2 ;
		private String  wx_img3 ;
		private String  wx_img4 ;
		private String  wx_img5 ;
		
		
		
		/**
		 * item_main_img is declared apart from the numbered image slots and has its own accessor
		 * pair; nothing links its value to item_img1.
		 */
		private String  item_main_img;
		/**
		 * Sales, increase and count values are stored as text too, so sorting them as Strings
		 * orders them lexically, for example placing "9" after "10".
		 */
		private String  start_sales ;
		private String  hour2_increase ;
		private String  hour24_increase;
		private String  effect_sales ;
		private String  collection_num ;
		private String  online_num ;
		private String  comment_num ;
		private String  desc_score;
		
		
		/**
		 * Scores and offsets are independent text values; nothing here derives an offset from its
		 * score or checks that the two agree.
		 */
		private String  service_score ;
		private String  logistics_score ;
		private String  goods_score ;
		private String  desc_offset ;
		private String  service_offset ;
		private String  logistics_offset ;
		private String  commission_proportion ;
		private String  commission_type ;
		private String  goods_status ;
		private String  activity_type ;
		
		
		
		/**
		 * The activity start and end times are text with no format check, and nothing enforces
		 * that the end falls after the start.
		 */
		private String  activity_start_time ;
		private String  activity_end_time ;
		private String  sales_coupon_num ;
		private String  money_sum ;
		private String  examine_status ;
		private String  show_status;
		/**
		 * Each setter below stores its argument unchanged, null included, and each getter returns
		 * the stored value. The pairs share no state, so fields can be set in any order and any
		 * subset can be left unset.
		 */
		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}
		public String getCreate_time() {
			return create_time;
		}
		public void setClick_time(String click_time) {
			this.click_time = click_time;
		}
		public String getClick_time() {
			return click_time;
		}
		public void setGood_title(String good_title) {
			this.good_title = good_title;
		}
		public String getGood_title() {
			return good_title;
		}
		public void setGoods_id(String goods_id) {
			this.goods_id = goods_id;
		}
		public String getGoods_id() {
			return goods_id;
		}
		public void setWangwang(String wangwang) {
			this.wangwang = wangwang;
		}
		public String getWangwang() {
			return wangwang;
		}
		public void setShop_name(String shop_name) {
			this.shop_name = shop_name;
		}
		public String getShop_name() {
			return shop_name;
		}
		public void setPrice(String price) {
			this.price = price;
		}
		public String getPrice() {
			return price;
		}
		public int getStatus() {
			return status;
		}
		/**
		 * Takes a primitive int, so a caller holding the value as text must convert it first, for
		 * example Integer.parseInt("2") giving 2. Passing a null Integer here throws
		 * NullPointerException during unboxing.
		 */
		public void setStatus(int status) {
			this.status = status;
		}
		public void setOrder_type(String order_type) {
			this.order_type = order_type;
		}
		public String getOrder_type() {
			return order_type;
		}
		public void setRevenue_rate(String revenue_rate) {
			this.revenue_rate = revenue_rate;
		}
		public String getRevenue_rate() {
			return revenue_rate;
		}
		public void setDistribution_rate(String distribution_rate) {
			this.distribution_rate = distribution_rate;
		}
		public String getDistribution_rate() {
			return distribution_rate;
		}
		public void setPayment(String payment) {
			this.payment = payment;
		}
		public String getPayment() {
			return payment;
		}
		public void setEffect_prediction(String effect_prediction) {
			this.effect_prediction = effect_prediction;
		}
		public String getEffect_prediction() {
			return effect_prediction;
		}
		public void setSettled_time(String settled_time) {
			this.settled_time = settled_time;
		}
		public String getSettled_time() {
			return settled_time;
		}
		public void setPlatform_type(String platform_type) {
			this.platform_type = platform_type;
		}
		public String getPlatform_type() {
			return platform_type;
		}
		public void setThird_party(String third_party) {
			this.third_party = third_party;
		}
		public String getThird_party() {
			return third_party;
		}
		public void setOrder_number(String order_number) {
			this.order_number = order_number;
		}
		public String getOrder_number() {
			return order_number;
		}
		public void setCate(String cate) {
			this.cate = cate;
		}
		public String getCate() {
			return cate;
		}
		public void setMid(String mid) {
			this.mid = mid;
		}
		public String getMid() {
			return mid;
		}
		public void setMid_name(String mid_name) {
			this.mid_name = mid_name;
		}
		public String getMid_name() {
			return mid_name;
		}
		public void setGid(String gid) {
			this.gid = gid;
		}
		public String getGid() {
			return gid;
		}
		public void setGid_name(String gid_name) {
			this.gid_name = gid_name;
		}
		public String getGid_name() {
			return gid_name;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getId() {
			return id;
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
		/**
		 * The numbered image accessors are independent pairs: setting item_img3 does not require
		 * item_img1 or item_img2 to be set.
		 */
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
		/**
		 * examine_status and show_status are Strings, unlike the int status, so checks on them
		 * compare text, where "1" and "01" are different values.
		 */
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
		
	}
}
