/*
 * Holds four values, the strings gt and challenge, an int success and a boolean new_captcha;
 * unlike the other beans here, it does not extend ApiResult.
 */
package com.velleria.base.http.api.apibeans;

public class JiyanRegisterBean {

    public String gt;
    public String challenge;
    /**
     * success is an int, so any value is kept as received, and a value never set reads as 0.
     */
    public int success;
    public boolean new_captcha;

    public String getChallenge() {
        return challenge;
    }

    public String getGt() {
        return gt;
    }

    public int getSuccess() {
        return success;
    }

    public boolean isNew_captcha() {
        return new_captcha;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public void setGt(String gt) {
        this.gt = gt;
    }

    public void setNew_captcha(boolean new_captcha) {
        this.new_captcha = new_captcha;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
