/*
 * Declares an SMS response type over ApiResult and holds a main method that parses a sample JSON
 * string with Gson and prints the result.
 */
package com.velleria.base.http.api.apibeans;

import com.google.gson.Gson;
import com.velleria.base.http.model.ApiResult;

public class SmsBean<T> extends ApiResult<T> {

    public static void main(String[] args) {
        Gson gson = new Gson();
        String json = "{\"code\":200,\"msg\":\"成功\",\"data\":true}";

        SmsBean bean = gson.fromJson(json, SmsBean.class);
        ApiResult bean2 = bean;
        System.out.println(bean2.toString());
    }
}
