/*
 * Holds the string constants used as keys when passing parameters between screens, plus one base
 * address. As interface fields they are implicitly public static final, and their values are
 * copied into each class that uses them when that class is compiled, so a changed value only
 * reaches code that is recompiled. The key text does not always match the constant name: some keys
 * are lowercase and one has different text altogether. Callers should therefore pass the constant
 * itself rather than retype its name.
 */
package com.solriro.zennelia.constant;

/**
 * Pager parameter constants.
 */
public interface Extra {
    String SHOP_ID = "SHOP_ID";
    String VALUE_INT = "VALUE_INT";
    String FUNCTION = "function";
    String TAG = "tag";
    String DATA = "data";
    String ENTRY_TYPE_INT = "ENTRY_TYPE_INT";
    String TYPE_LIST = "TYPE_LIST";
    String URL = "URL";
    String RESULT_LAYOUT = "result_layout";
    String SHOPCART_EDIT_PRODUCT = "SHOPCART_EDIT_PRODUCT";
    String SHOPCART_EDIT_ABLE = "SHOPCART_EDIT_ABLE";
    /**
     * The key text is contactPhone, not PHONE, so a lookup written from the constant name would
     * miss the value.
     */
    String PHONE = "contactPhone";
    String COLOR_ID = "COLOR_ID";
    String SIZE_ID = "SIZE_ID";
    String SHOPCART_COLOR = "SHOPCART_COLOR";
    String WE_CHAT_LOGIN = "we_chat_login";
    String WE_CHAT_BOUND = "we_chat_bound";
    String WECHAT_OPEN_ID = "wechat_open_id";
    String WEB_TOOLBAR = "WEB_TOOLBAR";
    String SHOPCART_PENDING_FROM_SHOPCART = "SHOPCART_PENDING_FROM_SHOPCART";
    String WEB_URL = "WEB_URL";
    String PURCHASE_CREATE = "purchase_create";
    /**
     * Shares its name with PushConstants.RETURN_WARNING but holds a different string, so the two
     * constants cannot stand in for each other.
     */
    String RETURN_WARNING = "RETURN_WARNING";
    String DEFAULT_CUSTOMER = "DEFAULT_CUSTOMER";
    String LEFT_IMAGE_DISMISS = "left_image_dismiss";
    String CUSTOMER_PARENT_GROUP_ID = "customer_parent_group_id";
    String MASK_DATA = "MASK_DATA";
    String MASK_TOKEN = "MASK_TOKEN";
    String CUSTOMER_ID = "CUSTOMER_ID";
    String CUSTOMER_NAME = "CUSTOMER_NAME";
    String ORDER_ID = "ORDER_ID";
    String ITEM_ID = "ITEM_ID";
    String CART_ID = "CART_ID";
    String BASE_POSITION_ID = "BASE_POSITION_ID";
    String CREATE_PRODUCT_ITEMREF = "CREATE_PRODUCT_ITEMREF";
    String CONFIG_FLAG = "config_flag";
    String CONFIG_FLAG_ID = "CONFIG_FLAG_ID";
    String SHIPPING_ORDER_ID = "shipping_order_id";
    String STOCK_PARAMETER = "STOCK_PARAMETER";
    String USER_SIMPLE_INFO = "USER_SIMPLE_INFO";
    String STAFF_ID = "STAFF_ID";
    String LOGIN_ACCOUNT_LOGOUT = "login_account_logout";
    /**
     * Holds an address value rather than a key name, unlike every other entry in this interface.
     */
    String HEADERIMAGEURL = "http://image-host.example/";
    String FILTER_CONFIG = "FILTER_CONFIG";
    String DISABLE_ENTER_STOCK = "DISABLE_ENTER_STOCK";
    String LOGIN_WINX_BIND_PHNE = "LOGIN_WINX_BIND_PHNE";
    String ENABLED_EVENT = "ENABLED_EVENT";

    String POSITION = "POSITION";
    String CLIENT_TYPE = "CLIENT_TYPE";
    String CLIENT_ID = "CLIENT_ID";
    String CLIENT_NAME = "CLIENT_NAME";

    String TEXT_HINT = "TEXT_HINT";
    String TEXT_TITLE = "TEXT_TITLE";
    String TEXT_CONTENT = "TEXT_CONTENT";
    String TEXT_EDITABLE = "TEXT_EDITABLE";
    String TEXT_MAXSIZE = "TEXT_MAXSIZE";
    String TEXT_TOOLBAR_STYLE = "TEXT_TOOLBAR_STYLE";
    String CLIENT_ADDRESS_ID = "CLIENT_ADDRESS_ID";
    String TITLE = "TITLE";
    String APPLY_ID = "apply_id";
    String ORDER_TYPE = "ORDER_TYPE";
    String FLUTTER_CODE = "flutter_code";
    String ENUM_NAMES = "ENUM_NAMES";
    String PRODUCT_ID = "PRODUCT_ID";
}
