/*
 * Holds one user's profile as a response bean: the outer UserBean, which extends BaseBean, carries
 * a single nested Data object, and Data keeps every user attribute as a private String behind a
 * plain getter and setter pair. Callers read through getData() and then the Data getters. Nothing
 * here parses, converts or checks a value, so any numeric, time or flag meaning has to be applied
 * by the code that reads it.
 */
package com.ralsatra.bean;

public class UserBean extends BaseBean {
	/**
	 * Data is a non-static inner class, so building it directly in Java needs an enclosing
	 * instance, as in userBean.new Data(); its own code never uses the implicit reference to that
	 * outer instance.
	 */
	public class Data {
		/**
		 * Every field is a String, including ones named like counts, amounts or times, so a value
		 * is stored and returned exactly as text; a balance set as "12.50" stays "12.50" until a
		 * caller parses it.
		 */
		private String id;
		private String user_login;
		private String user_nicename;
		private String user_qq;
		private String mobile;
		private String user_email;
		private String user_url;
		private String avatar;
		private String sex;
		private String birthday;
		private String signature;
		private String last_login_ip;
		private String last_login_time;
		private String create_time;
		private String user_activation_key;
		private String user_status;
		/**
		 * score, coin and dianquan are text too: compared as strings, "9" sorts after "10", so
		 * callers must convert them before ordering or doing arithmetic.
		 */
		private String score;
		private String user_type;
		private String coin;
		private String canfangdan;
		private String dianquan;
		private String team;
		/**
		 * The five taobao_pid_* fields and taobao_pid_default further down are independent slots;
		 * no code here picks one from another or falls back to the default when one is null.
		 */
		private String taobao_pid_cms;
		private String taobao_pid_wx;
		private String taobao_pid_qq;
		private String taobao_pid_wb;
		private String taobao_pid_app;
		private String user_province;
		private String user_city;
		private String work_type;
		private String organization;
		private String position;
		private String tk_leixing;
		private String tk_shouru;
		private String tui;
		private String real_name;
		private String email;
		private String resource;
		private String con_qq;
		private String taobao_user_id;
		private String taobao_pid_default;
		private String taobao_user_nick;
		private String third_party_id;
		private String third_party_type;
		/**
		 * key, expires_in, access_token, refresh_token and oauth_time sit side by side with no
		 * link between them; nothing here checks expiry, so any test of whether a token is still
		 * valid has to be computed by the caller from these strings.
		 */
		private String key;
		private String expires_in;
		private String access_token;
		private String refresh_token;
		private String oauth_time;
		private String team_name;
		/**
		 * users_balance and alipay_userid are declared in the middle of the list, but their
		 * accessors come first in the class; accessor order does not follow field order, so search
		 * by name rather than by position.
		 */
		private String users_balance;
		private String alipay_userid;
		private String nature;
		private String goodat;
		private String idcard;
		private String frontimg;
		private String contraryimg;
		private String shili;

		/**
		 * aplipay is a separate field from alipay_userid, with its own getAplipay/setAplipay pair;
		 * setting one never changes the other.
		 */
		private String aplipay;

		public String getAlipay_userid() {
			return alipay_userid;
		}

		public void setAlipay_userid(String alipay_userid) {
			this.alipay_userid = alipay_userid;
		}

		/**
		 * A getter of this name, called on UserUtils.getUserInfo() in ExcelFragment, supplies the
		 * balance text shown as-is in tv_money, so the string stored here is the string the user
		 * sees.
		 */
		public String getUsers_balance() {
			return users_balance;
		}

		public void setUsers_balance(String users_balance) {
			this.users_balance = users_balance;
		}

		/**
		 * Every setter below assigns its argument unchanged: null, empty or malformed text is
		 * stored as given, and a later call simply overwrites the earlier value.
		 */
		public void setId(String id) {
			this.id = id;
		}

		/**
		 * Getters hand back the stored reference and give null for any field that was never set,
		 * so readers should expect null for absent attributes.
		 */
		public String getId() {
			return this.id;
		}

		public void setUser_login(String user_login) {
			this.user_login = user_login;
		}

		public String getUser_login() {
			return this.user_login;
		}

		public void setUser_nicename(String user_nicename) {
			this.user_nicename = user_nicename;
		}

		public String getUser_nicename() {
			return this.user_nicename;
		}

		public void setUser_qq(String user_qq) {
			this.user_qq = user_qq;
		}

		public String getUser_qq() {
			return this.user_qq;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getMobile() {
			return this.mobile;
		}

		public void setUser_email(String user_email) {
			this.user_email = user_email;
		}

		public String getUser_email() {
			return this.user_email;
		}

		public void setUser_url(String user_url) {
			this.user_url = user_url;
		}

		public String getUser_url() {
			return this.user_url;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public String getAvatar() {
			return this.avatar;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}

		public String getSex() {
			return this.sex;
		}

		public void setBirthday(String birthday) {
			this.birthday = birthday;
		}

		public String getBirthday() {
			return this.birthday;
		}

		public void setSignature(String signature) {
			this.signature = signature;
		}

		public String getSignature() {
			return this.signature;
		}

		public void setLast_login_ip(String last_login_ip) {
			this.last_login_ip = last_login_ip;
		}

		public String getLast_login_ip() {
			return this.last_login_ip;
		}

		public void setLast_login_time(String last_login_time) {
			this.last_login_time = last_login_time;
		}

		public String getLast_login_time() {
			return this.last_login_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public String getCreate_time() {
			return this.create_time;
		}

		public void setUser_activation_key(String user_activation_key) {
			this.user_activation_key = user_activation_key;
		}

		public String getUser_activation_key() {
			return this.user_activation_key;
		}

		public void setUser_status(String user_status) {
			this.user_status = user_status;
		}

		public String getUser_status() {
			return this.user_status;
		}

		public void setScore(String score) {
			this.score = score;
		}

		public String getScore() {
			return this.score;
		}

		public void setUser_type(String user_type) {
			this.user_type = user_type;
		}

		public String getUser_type() {
			return this.user_type;
		}

		public void setCoin(String coin) {
			this.coin = coin;
		}

		public String getCoin() {
			return this.coin;
		}

		public void setCanfangdan(String canfangdan) {
			this.canfangdan = canfangdan;
		}

		public String getCanfangdan() {
			return this.canfangdan;
		}

		public void setDianquan(String dianquan) {
			this.dianquan = dianquan;
		}

		public String getDianquan() {
			return this.dianquan;
		}

		public void setTaobao_pid_cms(String taobao_pid_cms) {
			this.taobao_pid_cms = taobao_pid_cms;
		}

		public String getTaobao_pid_cms() {
			return this.taobao_pid_cms;
		}

		public void setTaobao_pid_wx(String taobao_pid_wx) {
			this.taobao_pid_wx = taobao_pid_wx;
		}

		public String getTaobao_pid_wx() {
			return this.taobao_pid_wx;
		}

		public void setTaobao_pid_qq(String taobao_pid_qq) {
			this.taobao_pid_qq = taobao_pid_qq;
		}

		public String getTaobao_pid_qq() {
			return this.taobao_pid_qq;
		}

		public void setTaobao_pid_wb(String taobao_pid_wb) {
			this.taobao_pid_wb = taobao_pid_wb;
		}

		public String getTaobao_pid_wb() {
			return this.taobao_pid_wb;
		}

		public void setTaobao_pid_app(String taobao_pid_app) {
			this.taobao_pid_app = taobao_pid_app;
		}

		public String getTaobao_pid_app() {
			return this.taobao_pid_app;
		}

		public void setUser_province(String user_province) {
			this.user_province = user_province;
		}

		public String getUser_province() {
			return this.user_province;
		}

		public void setUser_city(String user_city) {
			this.user_city = user_city;
		}

		public String getUser_city() {
			return this.user_city;
		}

		public void setWork_type(String work_type) {
			this.work_type = work_type;
		}

		public String getWork_type() {
			return this.work_type;
		}

		public void setOrganization(String organization) {
			this.organization = organization;
		}

		public String getOrganization() {
			return this.organization;
		}

		public void setPosition(String position) {
			this.position = position;
		}

		public String getPosition() {
			return this.position;
		}

		public void setTk_leixing(String tk_leixing) {
			this.tk_leixing = tk_leixing;
		}

		public String getTk_leixing() {
			return this.tk_leixing;
		}

		public void setTui(String tui) {
			this.tui = tui;
		}

		public String getTui() {
			return this.tui;
		}

		public void setTk_shouru(String tk_shouru) {
			this.tk_shouru = tk_shouru;
		}

		public String getTk_shouru() {
			return this.tk_shouru;
		}

		public void setTeam(String team) {
			this.team = team;
		}

		public String getTeam() {
			return this.team;
		}

		public void setNature(String nature) {
			this.nature = nature;
		}

		public String getNature() {
			return this.nature;
		}

		public void setGoodat(String goodat) {
			this.goodat = goodat;
		}

		public String getGoodat() {
			return this.goodat;
		}

		public void setReal_name(String real_name) {
			this.real_name = real_name;
		}

		public String getReal_name() {
			return this.real_name;
		}

		public void setIdcard(String idcard) {
			this.idcard = idcard;
		}

		public String getIdcard() {
			return this.idcard;
		}

		public void setFrontimg(String frontimg) {
			this.frontimg = frontimg;
		}

		public String getFrontimg() {
			return this.frontimg;
		}

		public void setContraryimg(String contraryimg) {
			this.contraryimg = contraryimg;
		}

		public String getContraryimg() {
			return this.contraryimg;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public String getEmail() {
			return this.email;
		}

		public void setResource(String resource) {
			this.resource = resource;
		}

		public String getResource() {
			return this.resource;
		}

		public void setShili(String shili) {
			this.shili = shili;
		}

		public String getShili() {
			return this.shili;
		}

		public void setCon_qq(String con_qq) {
			this.con_qq = con_qq;
		}

		public String getCon_qq() {
			return this.con_qq;
		}

		public void setTeam_name(String team_name) {
			this.team_name = team_name;
		}

		public String getTeam_name() {
			return this.team_name;
		}

		/**
		 * access_token and refresh_token are replaced independently; setting one leaves the other
		 * and expires_in untouched, so a caller renewing credentials must update each field it
		 * needs.
		 */
		public void setAccess_token(String access_token) {
			this.access_token = access_token;
		}

		public String getAccess_token() {
			return this.access_token;
		}

		public void setRefresh_token(String refresh_token) {
			this.refresh_token = refresh_token;
		}

		public String getRefresh_token() {
			return this.refresh_token;
		}

		public void setTaobao_user_id(String taobao_user_id) {
			this.taobao_user_id = taobao_user_id;
		}

		public String getTaobao_user_id() {
			return this.taobao_user_id;
		}

		public void setTaobao_pid_default(String taobao_pid_default) {
			this.taobao_pid_default = taobao_pid_default;
		}

		public String getTaobao_pid_default() {
			return this.taobao_pid_default;
		}

		public void setTaobao_user_nick(String taobao_user_nick) {
			this.taobao_user_nick = taobao_user_nick;
		}

		public String getTaobao_user_nick() {
			return this.taobao_user_nick;
		}

		public void setExpires_in(String expires_in) {
			this.expires_in = expires_in;
		}

		public String getExpires_in() {
			return this.expires_in;
		}

		/**
		 * oauth_time, like birthday, create_time and last_login_time, is raw text; no date format
		 * is assumed or enforced here, so whatever reads it decides how to parse it.
		 */
		public void setOauth_time(String oauth_time) {
			this.oauth_time = oauth_time;
		}

		public String getOauth_time() {
			return this.oauth_time;
		}

		public void setThird_party_id(String third_party_id) {
			this.third_party_id = third_party_id;
		}

		public String getThird_party_id() {
			return this.third_party_id;
		}

		public void setThird_party_type(String third_party_type) {
			this.third_party_type = third_party_type;
		}

		public String getThird_party_type() {
			return this.third_party_type;
		}

		public void setAplipay(String aplipay) {
			this.aplipay = aplipay;
		}

		public String getAplipay() {
			return this.aplipay;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public String getKey() {
			return this.key;
		}
	}

	/**
	 * The single Data payload of this bean; it stays null until setData is called, so getData()
	 * must be null-checked before chaining a getter onto it.
	 */
	private Data data;

	/**
	 * Replaces the whole payload reference; the previous Data object is not merged with the new
	 * one, so values held only by the old object are dropped.
	 */
	public void setData(Data data) {
		this.data = data;
	}

	public Data getData() {
		return this.data;
	}
}
