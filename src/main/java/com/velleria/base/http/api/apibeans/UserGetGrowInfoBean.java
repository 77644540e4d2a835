/*
 * Response type over ApiResult whose nested DataBean holds seven integer counters and scores, each
 * with a getter and a setter and no logic between them.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

public class UserGetGrowInfoBean<T> extends ApiResult<T> {

    /**
     * All fields are primitive ints, so a missing value reads as 0 and cannot be told apart from a
     * real zero. Each is limited to the 32-bit int range.
     */
    public static class DataBean {
        public int frees;
        public int consults;
        public int commends;
        public int help;
        public int orders;
        /**
         * score and growScore are stored separately; nothing here derives one from the other or
         * from the counters.
         */
        public int score;
        public int growScore;

        public int getCommends() {
            return commends;
        }

        public int getConsults() {
            return consults;
        }

        public int getFrees() {
            return frees;
        }

        public int getGrowScore() {
            return growScore;
        }

        public int getHelp() {
            return help;
        }

        public int getOrders() {
            return orders;
        }

        public int getScore() {
            return score;
        }

        public void setCommends(int commends) {
            this.commends = commends;
        }

        public void setConsults(int consults) {
            this.consults = consults;
        }

        public void setFrees(int frees) {
            this.frees = frees;
        }

        public void setGrowScore(int growScore) {
            this.growScore = growScore;
        }

        public void setHelp(int help) {
            this.help = help;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
