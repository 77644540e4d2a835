/*
 * Plain data holder for one score entry: who left it (user id, name, avatar), the text, a numeric
 * score, a time value, an anonymity flag and an order type. It has no logic. Every field is public
 * and also reachable through a matching getter and setter, so direct access and accessor calls see
 * the same values.
 */
package com.velleria.base.http.api.apibeans;

public class ConsultScoreBean {

    public String commend_id;
    public String context;
    public String user_id;
    public String name;
    public String avatar;
    public long time;
    /**
     * Stored as a double with no range check; any value set is returned unchanged by getScore.
     */
    public double score;
    public boolean anonymous;
    public String orderType;

    public String getAvatar() {
        return avatar;
    }

    public String getCommend_id() {
        return commend_id;
    }

    public String getContext() {
        return context;
    }

    public String getName() {
        return name;
    }

    public String getOrderType() {
        return orderType;
    }

    public double getScore() {
        return score;
    }

    public long getTime() {
        return time;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCommend_id(String commend_id) {
        this.commend_id = commend_id;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
