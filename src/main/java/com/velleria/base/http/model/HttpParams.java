/*
 * Collects parameters for a body request: text values by name, and for each name a list of files
 * to upload. Both maps keep insertion order. BaseBodyRequest.generateRequest follows that order
 * when it lays out form fields and multipart parts.
 */
package com.velleria.base.http.model;

import com.velleria.base.http.body.ProgressResponseCallBack;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Request parameters: text values and files, in insertion order. */
public class HttpParams implements Serializable {
    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public LinkedHashMap<String, List<FileWrapper>> fileParamsMap = new LinkedHashMap<>();

    public void put(HttpParams params) {
        if (params != null) {
            // Merging replaces whole entries. A key present in both takes the other instance's
            // list object itself, not a copy, so later file puts under that key add to the list
            // both instances share.
            urlParamsMap.putAll(params.urlParamsMap);
            fileParamsMap.putAll(params.fileParamsMap);
        }
    }

    public void put(String key, String value) {
        // Unlike the file put, this stores null keys and values as given, and a repeated key
        // replaces the earlier value.
        urlParamsMap.put(key, value);
    }

    public void put(String key, File file, String fileName, ProgressResponseCallBack callBack) {
        if (key == null || file == null) {
            return;
        }
        // Several files may share one key; each is appended to that key's list in call order.
        List<FileWrapper> list = fileParamsMap.get(key);
        if (list == null) {
            list = new ArrayList<>();
            fileParamsMap.put(key, list);
        }
        list.add(new FileWrapper(file, fileName, callBack));
    }

    public boolean isEmpty() {
        return urlParamsMap.isEmpty() && fileParamsMap.isEmpty();
    }

    /** One file to upload, with the name it is sent under and an optional progress listener. */
    public static class FileWrapper {
        public final File file;
        public final String fileName;
        /**
         * transient: the listener is left out of Java serialization.
         */
        public final transient ProgressResponseCallBack responseCallBack;

        public FileWrapper(File file, String fileName, ProgressResponseCallBack responseCallBack) {
            this.file = file;
            // With no name given, the file's own name is used; for example, a null fileName for
            // /tmp/a.jpg gives a.jpg.
            this.fileName = fileName != null ? fileName : file.getName();
            this.responseCallBack = responseCallBack;
        }
    }
}
