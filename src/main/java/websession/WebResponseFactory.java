/*
 * Set through WebRequestBuilder; when none is set, WebRequest uses its own HttpResponse instead.
 */
package websession;

import android.content.Intent;

/** Supplies the connection a session reads its page from (by default an HTTP connection). */
public abstract class WebResponseFactory {
    public abstract WebResponse create(WebRequest request, Intent intent);
}
