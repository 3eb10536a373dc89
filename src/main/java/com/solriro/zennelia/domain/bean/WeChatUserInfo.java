package com.solriro.zennelia.domain.bean;

/**
 * The WeChat user behind an auth code (GET wxauth/users); only passed on whole.
 */
public class WeChatUserInfo {
}
