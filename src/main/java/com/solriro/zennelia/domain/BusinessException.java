package com.solriro.zennelia.domain;

/**
 * A request the server refused: its code (HTTP status, or the body's code/status_code) and its
 * message, shown to the user. Unchecked, so services throw it from plain methods and Rx callbacks;
 * thrown inside the OkHttp interceptor it reaches the Rx subscriber as onError.
 */
public class BusinessException extends RuntimeException {

    private final int code;

    public BusinessException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
