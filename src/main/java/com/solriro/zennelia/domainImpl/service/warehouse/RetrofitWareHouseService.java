/*
 * Declares an empty warehouse class with no fields or methods.
 */
package com.solriro.zennelia.domainImpl.service.warehouse;

public class RetrofitWareHouseService {}
