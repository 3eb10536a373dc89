/*
 * Response over a JsonObject result, plus a settable skuIds list starting as null.
 */
package com.solriro.zennelia.domain.response

import com.google.gson.JsonObject

class ReturnOrderCheckResponse:BaseResponse<JsonObject>(){
    var skuIds :MutableList<Long>?= null

}
