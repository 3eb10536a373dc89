/*
 * Lists the int codes placed in BaseEvent.eventCode. Senders post a BaseEvent with one of them,
 * and receivers compare getEventCode against them to choose which events to handle. Values are
 * mostly grouped by leading digits per screen area, but nothing checks ranges or uniqueness at
 * runtime. As interface fields they are implicit public static final compile-time constants,
 * copied into each class that uses them, so changing a value needs every user recompiled.
 */
package com.solriro.zennelia.rxBus;

/**
 * <p>describe：RxBus 的 Event 由该类管理
 */
public interface Event {
    /**
     * BaseEvent falls back to this code when built without one.
     */
    int EVENT_DEFAULT = 10000;

    /**
     * A receiver tells events apart only by these ints, so a new code must differ from every code
     * the same receiver checks.
     */
    int EVENT_NOTIFICATION_CHAT = 10010;

    int EVENT_FRAGMENT_LOADER = 10020;

    int EVENT_FRAGMENT_BARCODE_CONFIG = 10021;

    int EVENT_TEXT_BACK = 100030;

    int EVENT_PRODUCT_SET_BARCODE = 10040;

    int EVENT_PRODUCT_SET_SINGLE_BARCODE = 10041;
    /**
     * Each _BACK code in this group is its base name's code plus ten: 10041 and 10051, 10040 and
     * 10050.
     */
    int EVENT_PRODUCT_SET_SINGLE_BARCODE_BACK = 10051;

    int EVENT_PRODUCT_SET_BARCODE_BACK = 10050;


    /**
     * Same plus-ten pattern here: 10060 and 10070, and below, 10080 and 10090.
     */
    int EVENT_SINGLE_CHOOSE_LIST = 10060;
    int EVENT_SINGLE_CHOOSE_LIST_BACK = 10070;

    int EVENT_LIST_FILTER = 10080;
    int EVENT_LIST_FILTER_BACK = 10090;

    int EVENT_LIST_CLIENT_CREATE_BACK = 10091;

    int EVENT_SKU_DETAIL = 10110;

    /**
     * Filter-view codes use 10111 to 10115 and, below, 10100. They sit between the SKU code 10110
     * and the history code 10120.
     */
    int EVENT_FILTER_VIEW_BATCH_CHANGED = 10111;
    int EVENT_FILTER_VIEW_BATCH_SELECT_LISTDATA = 10112;
    int EVENT_FILTER_VIEW_BATCH_RESULT = 10113;
    int EVENT_FILTER_VIEW_BATCH_SELECT_LISTDATA_ACT = 10114;
    int EVENT_FILTER_VIEW_BATCH_SELECT_BATCH_FILTRATE_ACT = 10115;

    int EVENT_FILTER_VIEW_MODEL_CHANGED = 10100;

    int EVENT_HISTORY_PRODUCT_DETAIL = 10120;


    //    ACTION START ---------------------------------------------------------------------------------------------
//    =============== SHOPCART ==================================================================================
    int EVENT_SHOPCART_ACTION_SHOW_BARCODE_SCAN = 19009;
    /**
     * Shopcart codes span 19000 to 19027 out of order. Between 19009 and 19027, 19023 is the only
     * unused value.
     */
    int EVENT_SHOPCART_ACTION_HIDE_BARCODE_SCAN = 19010;

    int EVENT_SHOPCART_ACTION_SHOW_SEARCH = 19011;
    int EVENT_SHOPCART_ACTION_HIDE_SEARCH = 19012;
    int EVENT_SHOPCART_ACTION_CHANGE_PRODUCT = 19013;
    int EVENT_SHOPCART_ACTION_CHANGE_CUSTOMER = 19014;
    int EVENT_SHOPCART_ACTION_CHOOSE_ORDER_TYPE = 19000;
    int EVENT_SHOPCART_ACTION_CONSIGNEE_INFO = 19015;
    int EVENT_SHOPCART_ACTION_TAG_INFO = 19016;
    int EVENT_SHOPCART_ACTION_SCAN_BARCODE_BACK = 19017;
    int EVENT_SHOPCART_ACTION_SETTING_CHANGED = 19018;
    int EVENT_SHOPCART_ACTION_CHOOSE_PRODUCT_WAY = 19019;
    int EVENT_SHOPCART_ACTION_NEXT_ORDER = 19020;
    int EVENT_SHOPCART_ACTION_FINISH = 19021;
    /**
     * 分页切换
     */
    int EVENT_SHOPCART_ACTION_CHANGE_PAGER = 19022;

    int EVENT_SHOPCART_ACTION_DELETE_PRODUCT_UPDATE = 19026;

    /**
     * 图片查询客户
     */
    int EVENT_SHOPCART_ACTION_IMAGE_SEARCH_CLIENT = 19027;

    /**
     * Ship-order codes take 19100 to 19104. The values 19105 to 19107 are used by codes placed
     * further down in this block.
     */
    int EVENT_SHIP_ORDER_INFO_ID = 19100;
    int EVENT_SHIP_ORDER_LOGISTICS_COMPANY = 19101;
    int EVENT_SHIP_ORDER_MODIFY_CONFIG = 19102;
    int EVENT_SHIP_ORDER_REFRESH = 19103;
    int EVENT_SHIP_ORDER_MONEY = 19104;

    int EVENT_LEFT_ARROW_DISMISS = 19106;

    /**
     * 从地址列表页面跳转到地址新增编辑页面，添加地址成功后刷新地址列表
     */
    int EVENT_CUSTOMR_ADDRESS_LIST_FRESH = 19107;

    /**
     * 设置价格更新
     */
    int EVENT_SHOPCART_ACTION_PRICE_SYNC = 19024;

    /**
     * 商品局部更新
     */
    int EVENT_SHOPCART_ACTION_PRODUCT_PART_EDIT = 19025;
    /**
     * Cash and pending-order codes take 19050 and 19051, apart from the 190xx shopcart numbers.
     */
    int EVENT_ACTION_CASH = 19050;
    int EVENT_PENDING_ORDER = 19051;

    int EVENT_ACTIVITY_FINISH = 19105;

    //=============== INVENTORY ==================================================================================
    int EVENT_INVENTORY_FINISH_PRE_ACTIVITY = 19400;

    //=============== TRANSFER ==================================================================================
    int EVENT_TRANSFER_FINISH_PRE_ACTIVITY = 19600;
    /**
     * Inventory 19400, transfer 19600 and this 19700 each take a single code in their own hundred.
     */
    int EVENT_ORDER_EDIT_REFRESH = 19700;

    /**
     * These shopcart-named codes use 19501 to 19504.
     */
    int EVENT_SHOPCART_ACTION_CHOOSE_SUPPLIER = 19501;
    int EVENT_SHOPCART_ACTION_ADD_PRODUCT = 19502;
    int EVENT_SHOPCART_ACTION_CHOOSE_SUPPLIER_FAILED = 19503;
    int EVENT_SHOPCART_ACTION_EDIT_PRODUCT = 19504;


    /**
     * 销售单列表销售单汇总
     */
    int EVENT_SALE_ORDER_SUMMARY = 19300;
    /**
     * Sale-order codes use 19300 and 19301. The choose-customer code below continues at 19302.
     */
    int EVENT_SALE_ORDER_REFRESH = 19301;

    /**
     * chooose customer
     */
    int EVENT_SHOPCART_ACTION_CHOOSE_CUSTOMER = 19302;

    /**
     * 出单优化
     */
    /**
     * 收单提醒保存并收款
     */
    int EVENT_SHOPCART_ACTION_TIP_PAYMENT = 40001;
    /**
     * 保存并新单的时候做保存操作
     */
    int EVENT_SHOPCART_ACTION_TIP_SAVE_UPDATE = 40002;
    /**
     * 收单之前的操作，防止丢失数据
     */
    int EVENT_SHOPCART_ACTION_TIP_NEXT = 40003;
    //    ACTION START ---------------------------------------------------------------------------------------------
//    =============== HOME ==================================================================================

    int EVENT_MAIN_ACTION_OPEN_LEFT_MENU = 11000;
    /**
     * Main-screen codes run 11000 to 11022 with no gaps. 11023 is the next free value after them.
     */
    int EVENT_MAIN_ACTION_OPEN_RIGHT_MENU = 11001;
    int EVENT_MAIN_ACTION_CLOSE_MENU = 11002;
    int EVENT_MAIN_ACTION_TOGGLE_LEFT_MENU = 11003;
    int EVENT_MAIN_ACTION_TOGGLE_RIGHT_MENU = 11004;

    int EVENT_MAIN_ACTION_SHOW_SEARCH_VIEW = 11005;

    int EVENT_MAIN_ACTION_SHOW_CENTER_VIEW = 11006;

    int EVENT_MAIN_ACTION_ADD_FRAGMENT = 11007;

    int EVENT_MAIN_ACTION_REMOVE_FRAGMENT = 11008;

    int EVENT_MAIN_ACTION_TO_FRAGMENT = 11009;

    int EVENT_MAIN_ACTION_EDIT_MENU = 11010;

    int EVENT_MAIN_ACTION_FINISH_MENU = 11011;

    int EVENT_MAIN_ACTION_RESET_MENU = 11012;

    int EVENT_MAIN_ACTION_ADD_MENU = 11013;

    int EVENT_MAIN_ACTION_DELETE_MENU = 11014;

    int EVENT_MAIN_ACTION_RESET_VISIBILITY = 11015;

    int EVENT_MAIN_ACTION_EDIT_VISIBILITY = 11016;

    int EVENT_MAIN_ACTION_TO_NAV_FRAGMENT = 11017;

    int EVENT_MAIN_ACTION_CONFIG_MENU = 11018;

    int EVENT_MAIN_ACTION_SHOW_FILTER = 11019;

    int EVENT_MAIN_ACTION_SHOULD_LOCK_FILTER = 11020;

    int EVENT_MAIN_ACTION_UPDATE_FILTER = 11021;

    int EVENT_MAIN_ACTION_PERMISSION_CHANGE_UPDATE = 11022;
    //    ACTION START ---------------------------------------------------------------------------------------------
//    =============== MINI SHOPCART ==================================================================================

    int EVENT_MINI_SHOPCART_ACTION_SEARCH_BACK_PREVIEW = 50001;

    /**
     * Mini-shopcart codes take 50001 to 50003.
     */
    int EVENT_MINI_SHOPCART_ACTION_PREVIEW_TO_PRODUCT = 50002;

    int EVENT_MINI_SHOPCART_ACTION_PRODUCT_BACK_PREVIEW = 50003;


    //=============== LIST DATA ==================================================================================
    int EVENT_LIST_DELETE_DATASOURCE = 17000;
    /**
     * List codes take 17000 to 17002. The two codes next to them use 22000 and 18000.
     */
    int EVENT_LIST_UPDATE_DATASOURCE = 17001;
    int EVENT_LIST_FILTER_REFRESH = 17002;
    int EVENT_FLUTTER_UPDATE_SYNC = 22000;
    int EVENT_H5_SCAN_RESULT = 18000;

    //=============== ORDER EDIT ==================================================================================
    int EVENT_ORDER_EDIT_ADD_PRODUCT = 15000;
    /**
     * Order-edit codes take 15000 to 15002. Order-detail codes continue at 15102 and 15103.
     */
    int EVENT_ORDER_EDIT_ADD_PRODUCT_BACK = 15001;
    int EVENT_ORDER_EDIT_SUCCESS = 15002;

    int EVENT_ORDER_DETAIL_ADD_PRODUCT_BACK = 15102;
    int EVENT_ORDER_DETAIL_EDIT_PRODUCT_BACK = 15103;

    //=============== PRODUCT EDIT ==================================================================================
    int EVENT_PRODUCT_SPECIFICATION_CHANGED = 16001;
    /**
     * Product-edit codes take 16000 and 16001.
     */
    int EVENT_PRODUCT_UPDATE_SUCCESS = 16000;

    int EVENT_PRODUCT_BARCODE_UPDATE = 19000;
    int EVENT_PRODUCT_CREATE_QUICK = 160002;


    //==============ACCOUNT CENTER=======================RE=====================================================
    int EVENT_ACCOUNT_CENTER_REFRESH = 13025;

    /**
     * Account-center codes use 13018 to 13025 in mixed order. Across the file, 13001, 13002 and
     * 13010 to 13036 are used, except 13026.
     */
    int EVENT_ADMIN_COMPANY_INFO = 13019;
    int EVENT_ADMIN_USER_INFO = 13020;

    int EVENT_COUNTRY_AREA_CODE = 13022;
    int EVENT_COUNTRY_INFO = 13023;
    int EVENT_ACTIVITY_FROM_LOGIN = 13021;
    int EVENT_USER_AVATAR = 13018;
    int EVENT_COUNTRY_AREA_CODE_SEARCH_RESULT = 13024;
    //==============ACCOUNT CENTER end=======================RE=====================================================


    //==============LOGIN=======================RE=====================================================AccountCenter
    int EVENT_LOGIN_PHONE = 13001;
    /**
     * Login codes use only 13001 and 13002.
     */
    int EVENT_LOGIN_PHONE_CAPTCHA = 13002;
    //==============LOGIN end=======================RE=====================================================AccountCenter


    //==============REGISTER=======================RE=====================================================AccountCenter
    int EVENT_COMPANY_SALE_TYPE = 13010;
    /**
     * Register codes fill 13010 to 13017, with each _BACK code one above its base code.
     */
    int EVENT_COMPANY_SALE_TYPE_BACK = 13011;
    int EVENT_COMPANY_BUSINESS_SCOPE_TYPE = 13012;
    int EVENT_COMPANY_BUSINESS_SCOPE_TYPE_BACK = 13013;
    int EVENT_COMPANY_CITY = 13014;
    int EVENT_COMPANY_CITY_BACK = 13015;
    int EVENT_COMPANY_APPLY_SUCCESS = 13016;
    int EVENT_COMPANY_AND_USER_INFO = 13017;
    //==============REGISTER end=======================RE=====================================================AccountCenter

    //==============REGISTER=======================RE=====================================================AccountCenter
    int EVENT_COMPANY_PAY_SUCCESS = 13028;
    /**
     * EVENT_LOGIN is 13027, not one of the two values in the login block above.
     */
    int EVENT_LOGIN = 13027;

    //==============REGISTER end=======================RE=====================================================AccountCenter


    //    ACTION End ---------------------------------------------------------------------------------------------
    int EVENT_BIND_WECHAT_STATE = 33001;

    /**
     * Same value as the code listed just above it in the 33xxx range.
     */
    int EVENT_APPLY_INFO = 33002;//应用包信息

    /**
     * Customer and address codes take 12013 to 12022, then 12026 and 12027. The three codes
     * between them use the six-digit values 120023 to 120025.
     */
    int EVENT_CUSTOMER_ADDRESS = 12013;
    int EVENT_CUSTOMER_MODIFY = 12014;
    int EVENT_CUSTOMER_MODIFY_ADDRESS = 12015;
    int EVENT_SUPPLIER_MODIFY = 12016;

    int EVENT_DELETE_ADDRESS = 12017;
    int EVENT_REFRESH_ADDRESS = 12018;
    int EVENT_CUSTOMER_DETAIL = 12019;
    int EVENT_CUSTOMER_VIP = 12020;
    int EVENT_CUSTOMER_SELLER = 12021;
    int EVENT_CUSTOMER_PARENT_GROUP = 12022;
    int EVENT_CUSTOMER_CHILD_GROUP = 120023;
    int EVENT_CLIENT_DETAIL = 120024;
    int EVENT_CLIENT_ENCLOSURE = 120025;
    int EVENT_REFRESH_CLIENT_DETAIL_INFO = 12026;
    int EVENT_REFRESH_CLIENT__INFO = 12027;


    //=============== statement ==================================================================================
    int EVENT_STATEMENTS_CLIENT = 19201;
    /**
     * Statement codes take 19200 to 19203.
     */
    int EVENT_STATEMENTS_LIST = 19200;
    int EVENT_STATEMENTS_EDIT = 19202;
//    提交或者取消列表刷新
    int EVENT_STATEMENTS_DETAIL_REFRESH = 19203;

    //=============== gumma online store packagelist ==================================================================================
    int EVENT_PACKAGE_LIST = 13029;
    int EVENT_GUMMA_PACKAGE_INFO = 13033;
    //=============== integral ==================================================================================
    int EVENT_INTEGRAL_ADJUST = 21001;
    /**
     * Integral codes take 21001 to 21004.
     */
    int EVENT_INTEGRAL_INCREASE = 21002;
    int EVENT_INTEGRAL_DECREASE = 21003;
    int EVENT_INTEGRAL_UPDATE_LIST = 21004;
    //=============== gumma online program ==================================================================================
    int EVENT_BUY_TWO_STORE = 33002;
    /**
     * Mail and online-pay codes take 13030 to 13032. The codes on either side use 33002 and 33003.
     */
    int EVENT_MAIL_PAY_SUCCESS = 13031;
    int EVENT_WEB_MAIL_REFRESH = 13032;
    int EVENT_ONLINE_PAY_EXIT = 13030;
    int EVENT_UPDATE_PRINT_TEMPLATE = 33003;

    //=============== supplier==============================================================================================
    int EVENT_SUPPLIER_RETURN_WARNING = 30001;

    /**
     * 20000 is the only code in the 20xxx range.
     */
    int EVENT_KEYBOARD_CLOSE = 20000;

    int EVENT_COUPONS_INFO = 13034;
    int EVENT_COUPONS_RED_INFO = 13035;

    /**
     * 13036 is the highest of the 13xxx codes.
     */
    int EVENT_WEB_MAIL_CLOSE = 13036;
}
