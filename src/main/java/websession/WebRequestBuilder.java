/*
 * Immutable per-session settings built through Builder. enabled defaults to false, so a builder
 * left unset makes AccountStore.createRequest return null. The filter and factory default to null,
 * which makes WebRequest load from its own URL over HTTP.
 */
package websession;

/** Settings of one web session: whether it is served by the engine, and optional URL filter and response source. */
public class WebRequestBuilder {
    public final boolean enabled;
    public final WebRequestFilter requestFilter;
    public final WebResponseFactory responseFactory;

    private WebRequestBuilder(Builder b) {
        enabled = b.enabled;
        requestFilter = b.requestFilter;
        responseFactory = b.responseFactory;
    }

    public static class Builder {
        private boolean enabled;
        private WebRequestFilter requestFilter;
        private WebResponseFactory responseFactory;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setRequestFilter(WebRequestFilter filter) {
            this.requestFilter = filter;
            return this;
        }

        public Builder setResponseFactory(WebResponseFactory factory) {
            this.responseFactory = factory;
            return this;
        }

        /**
         * Each build copies the current values, so one Builder can produce several settings
         * objects that differ.
         */
        public WebRequestBuilder build() {
            return new WebRequestBuilder(this);
        }
    }
}
