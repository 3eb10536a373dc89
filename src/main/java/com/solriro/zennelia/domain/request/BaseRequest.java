/*
 * Declares no members; the expenditure, inventory and transfer request classes extend it.
 */
package com.solriro.zennelia.domain.request;

public class BaseRequest {

}
