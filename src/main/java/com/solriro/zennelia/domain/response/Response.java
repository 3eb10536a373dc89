/*
 * Minimal status contract for responses: a success flag, a numeric code and a message.
 */
package com.solriro.zennelia.domain.response;

public interface Response {

    boolean isSuccess();

    int getCode();

    String getMessage();
}
