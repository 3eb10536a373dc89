/*
 * Holds string constants for stored settings, grouped in nested interfaces by app area, so the
 * code that writes a value and the code that reads it use the same name. Some groups also carry a
 * store name (COMMON, ACCOUNT, COMPANY) next to their keys; the other groups hold keys only.
 */
package com.solriro.zennelia.domain;

/**
 * Fields declared in an interface are implicitly public static final, so every constant here is a
 * compile-time constant.
 */
public interface SharePreferenceExtra {

  interface Common {
    /**
     * A store name rather than a key; the KEY_ constants in this group are the entries inside it.
     */
    String COMMON = "solriro_common";
    //deviceToken
    String KEY_MASK_TOKEN = "key_maskToken";
    // 商家环境服务器选择
    String KEY_API_HOST = "key_api_host";


  }

  interface H5Manager  {
    String KEY_CURRENT_VERSION = "key_current_version";
  }

  interface RealmVersion {
    String KEY_REALM_VERSION = "key_realm_version";
  }


  /**
   * 设置模块(字体大小等)保存的key
   */
  interface Setting {
    String KEY_FONT_SCALE = "key_font_scale";

  }
  /**
   * 用户账号信息保存的key
   */
  interface Account {
    String ACCOUNT = "solriro_account";
    //token
    String KEY_ACCOUNT_TOKEN = "key_account_token";
    //获取用户状态（获取不到状态默认是登录状态，0表示无企业即不绑定任何帐号；1表示有企业账号未登录，2表示账号已绑定未登录，3表示有账号已绑定已登录,4表示账号未绑定已登录)
    String KEY_LOGIN_STATUS = "key_login_status";
    //只有企业账号的状态 0, 直接跳过到企业登录页
    String KEY_ONLY_COMPANY = "key_only_company";
    //用户登录信息
    String KEY_USER_LOGIN_INFO = "key_user_login_info";
    //绑定微信
    String KEY_BIND_WECHAT = "key_bind_wechat";
    //是否从0企业选择过来,是，显示带返回按钮的账户登录界面
    String KEY_ZERO_COMPANY_LEGAL  = "KEY_ZERO_COMPANY_LEGAL";
  }

  /**
   * 用户企业信息保存的key
   */
  interface Company {
    String COMPANY = "solriro_company";
    //token
    String KEY_COMPANY_TOKEN = "key_company_token";
    //用户id
    String KEY_USER_LOGIN_ID = "key_user_login_id";
    //用户是否管理员
    String KEY_USER_IS_ADMIN = "key_user_is_admin";
    //用户角色id
    String KEY_USER_ROLE_ID = "key_user_role_id";
  }

  /**
   * 打印模版
   */
  interface PrintTemplates {
    String KEY_COMPANY_PRINT_TEMPLATES = "key_company_print_templates";

  }

  /**
   *   点击预约开单时的收银方式
   */
  interface  CashMethod{
    String KEY_TO_ZERO_WAY = "key_to_zero_way";
    String KEY_AUTO_TO_ZERO = "key_auto_to_zero";
    String KEY_AUTO_TO_ZERO_POSITION = "key_auto_to_zero_position";
  }

  interface Banner {
      String KEY_BANNERS = "key_banners";
      String KEY_BANNER_BTN_PARAM = "key_banner_btn_param";
  }

  interface UserProperty {
      String KEY_USER_PROPERTY ="solriro_key_user_property";
  }

  /**
   * 菜单设置保存的key
   */
  interface FilenameNavMenu {
    String KEY_NAV_MENU = "key_nav_menu";
  }

  /**
   * 筛选菜单保存的key
   */
  interface FilterSortFileName {
    String KEY_CUSTOMER_DAY_ONE = "key_customer_day_one";
    /**
     * The string value is the stored key, so altering it, spelling included, would orphan values
     * that were already saved.
     */
    String KEY_CUSTOMER_DAY_TOW = "key_customer_day_tow";
    String KEY_CUSTOMER_DAY_THREE = "key_customer_day_three";

  }

  /**
   * 商品详情中的进货价
   */
  interface ProductDetail {
    String KEY_PRODUCT_BUY_PRICE = "key_product_buy_price";
  }

  interface ShopCart {
    /**
     * Keys are case-sensitive strings, so this mixed-case value must be used exactly as written.
     */
    String KEY_ORDER_PREVIEW_SWITCH="key_OrderPreview_Switch";
    String KEY_ORDER_PREVIEW_FOLD="key_OrderPreview_Fold";
  }
  interface OrderDetail {
    String KEY_ORDER_DETAIL_SWITCH="key_OrderDetail_Switch";
  }
}
