/*
 * Generic response envelope that holds a status code, a message and a typed result; subclasses add
 * accessors that pull beans out of the result.
 */
package com.solriro.zennelia.domain.response;

public class BaseResponse<T> implements Response {

    public static final int CODE_SUCCESS = 0;

    public static final int CODE_FAILED = -1;

    private int code;

    private T result;

    private String message;

    public static <T> BaseResponse<T> create(T result, int code, String message){
        BaseResponse<T> response = new BaseResponse<T>();
        response.code = code;
        response.result = result;
        response.message = message;
        return response;
    }

    @Override
    public boolean isSuccess() {
        // Compares against 0, the value of CODE_SUCCESS, so any other code, including CODE_FAILED
        // (-1), counts as failure.
        return this.code == 0;
    }

    @Override
    public int getCode() {
        return code;
    }

    public T getResult() {
        return result;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
