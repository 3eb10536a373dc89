/*
 * Uses BaseResponse without a type argument and adds no members.
 */
package com.solriro.zennelia.domain.response;

public class WarehouseListResponse extends BaseResponse {
}
