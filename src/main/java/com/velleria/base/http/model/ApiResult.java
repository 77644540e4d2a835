/*
 * Holds the decoded server envelope in plain fields with getters and setters, for a JSON mapper to
 * fill; isOk looks only at the code.
 */
package com.velleria.base.http.model;

/**
 * The envelope of every server answer: {"code": 0, "msg": "...", "data": ...}. A code other than 0 is a
 * failed answer whose msg is shown to the user.
 */
public class ApiResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isOk() {
        // If the code field is missing, the int stays at its default of 0, which also counts as
        // success.
        return code == 0;
    }

    @Override
    public String toString() {
        return "ApiResult{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
