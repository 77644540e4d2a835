/*
 * Immutable settings built through Builder; maxSessions defaults to five and is copied at build,
 * so later changes to the Builder do not affect a built WebConfig.
 */
package websession;

/** Settings of the web-session engine (AccountStore.init). */
public class WebConfig {
    public final int maxSessions;

    private WebConfig(Builder b) {
        maxSessions = b.maxSessions;
    }

    public static class Builder {
        private int maxSessions = 5;

        public Builder setMaxSessions(int maxSessions) {
            this.maxSessions = maxSessions;
            return this;
        }

        public WebConfig build() {
            return new WebConfig(this);
        }
    }
}
