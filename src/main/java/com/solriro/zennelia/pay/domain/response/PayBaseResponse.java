package com.solriro.zennelia.pay.domain.response;

/**
 * Envelope of every pay API answer: code 0 is success, result the data, message the reason of a
 * failure.
 */
public class PayBaseResponse<T> {
    public static final int CODE_SUCCESS = 0;
    /** No answer: the request itself failed. */
    public static final int CODE_REQUEST_FAILED = -1;

    private int code;
    private T result;
    private String message;

    public static <T> PayBaseResponse<T> failed(int code, String message) {
        PayBaseResponse<T> response = new PayBaseResponse<>();
        response.code = code;
        response.message = message;
        return response;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public T getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
