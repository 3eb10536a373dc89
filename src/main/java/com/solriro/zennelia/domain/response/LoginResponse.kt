/*
 * Reads login results out of the JsonObject held in result, with each property reaching into its
 * data object again on every access and nothing cached.
 */
package com.solriro.zennelia.domain.response

import com.google.gson.JsonObject
import com.solriro.zennelia.common.utils.JsonUtils
import com.solriro.zennelia.common.utils.Preconditions

class LoginResponse :BaseResponse<JsonObject>(){

    /**
     * Throws if data or its token key is missing, since the lookups are chained with no null
     * check; isJump behaves the same way for is_jump.
     */
    val token:String
        get() {
            val jsonObject = result.asJsonObject.get("data")
            return jsonObject.asJsonObject.get("token").asString
        }



    val openid:String
        get() {
            val jsonObject = result.asJsonObject.get("data")
            // Unlike token, a missing openid yields an empty string instead of throwing.
            return if (jsonObject.asJsonObject.has("openid")) {
                jsonObject.asJsonObject.get("openid").asString
            } else {
                ""
            }
        }

    val isJump:Boolean
        get() {
            val jsonObject = result.asJsonObject.get("data")
            return jsonObject.asJsonObject.get("is_jump").asBoolean
        }


    val user: User?
        get() {
            val jsonObject = result.asJsonObject.get("data")
            // When Preconditions.getJsonObject returns null the property is null; otherwise the
            // object is mapped with the shared Gson, and company works the same way.
            var user = Preconditions.getJsonObject(jsonObject.asJsonObject, "user")
            return if (user != null) {
                JsonUtils.getGson().fromJson(user, User::class.java)
            } else {
                null
            }
        }
    val company:Company?
        get(){
            val jsonObject = result.asJsonObject.get("data")
            var company = Preconditions.getJsonObject(jsonObject.asJsonObject, "company")
            return if (company != null) {
                JsonUtils.getGson().fromJson(company, Company::class.java)
            } else {
                null
            }
        }

}
