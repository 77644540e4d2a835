/*
 * Turns every request failure into one error type that holds a numeric code and a message.
 * handleException passes an existing ApiException through unchanged. It wraps any other Throwable
 * and keeps the original as the cause. The type checks run in a fixed order, with subclasses
 * before their supertypes. ConnectException, SocketTimeoutException and UnknownHostException are
 * all IOExceptions, so without this order they would fall into the generic network case.
 */
package com.velleria.base.http.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

/**
 * The one error type the request callbacks receive. A failed server answer keeps the server's code and
 * msg; other failures get one of the codes below and a short message.
 */
public class ApiException extends Exception {

    /** Unknown error. */
    public static final int UNKNOWN = 1000;
    /** The answer could not be parsed. */
    public static final int PARSE_ERROR = 1001;
    /** The connection failed. */
    public static final int NETWORK_ERROR = 1002;
    /** The host could not be resolved. */
    public static final int UNKNOWNHOST_ERROR = 1003;
    /** The request timed out. */
    public static final int TIMEOUT_ERROR = 1004;

    private final int code;
    /**
     * Kept separately from Throwable's own message so that the overridden getMessage returns
     * exactly the value passed in.
     */
    private final String message;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public ApiException(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /** Turns any failure of the request pipeline into an ApiException. */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        // Any IllegalStateException counts as PARSE_ERROR, whatever threw it.
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof IllegalStateException) {
            return new ApiException(e, PARSE_ERROR, "解析错误");
        }
        if (e instanceof ConnectException) {
            return new ApiException(e, NETWORK_ERROR, "连接失败");
        }
        // Example: a SocketTimeoutException matches here before the IOException test below, so it
        // gets TIMEOUT_ERROR rather than NETWORK_ERROR.
        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
            return new ApiException(e, TIMEOUT_ERROR, "网络连接超时");
        }
        if (e instanceof UnknownHostException) {
            return new ApiException(e, UNKNOWNHOST_ERROR, "网络不可用");
        }
        if (e instanceof IOException) {
            return new ApiException(e, NETWORK_ERROR, "网络错误");
        }
        // Anything not matched above gets UNKNOWN, including unchecked exceptions.
        return new ApiException(e, UNKNOWN, "未知错误");
    }
}
