/*
 * Collects request headers in insertion order. put ignores a null key or value. Merging copies
 * another instance's entries, and a later value replaces an earlier one under the same key.
 */
package com.velleria.base.http.model;

import java.io.Serializable;
import java.util.LinkedHashMap;

/** Request headers, in insertion order. */
public class HttpHeaders implements Serializable {
    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null && headers.headersMap != null) {
            headersMap.putAll(headers.headersMap);
        }
    }

    public boolean isEmpty() {
        return headersMap.isEmpty();
    }
}
