/*
 * Empty public class with no fields or methods.
 */
package com.solriro.zennelia.application.root;

public class UserSystemInfoManager {
}
