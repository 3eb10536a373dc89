/*
 * Holds a user id and a token; user_id starts at zero and token at null.
 */
package com.solriro.zennelia.domain.response

class User {
    var user_id = 0
    var token: String? = null
}
