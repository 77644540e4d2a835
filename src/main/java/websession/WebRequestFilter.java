/*
 * resolve asks each filter in turn until one answers non-null; an empty string also stops the
 * chain, and WebRequest then falls back to its own URL.
 */
package websession;

/**
 * Picks the address a session loads its page from; filters chain through next. resolveUrl returns
 * null to keep the session's own URL.
 */
public abstract class WebRequestFilter {
    public final WebRequestFilter next;

    public WebRequestFilter(WebRequestFilter next) {
        this.next = next;
    }

    public abstract String resolveUrl(WebRequest request);

    String resolve(WebRequest request) {
        String url = resolveUrl(request);
        if (url == null && next != null) {
            return next.resolve(request);
        }
        return url;
    }
}
