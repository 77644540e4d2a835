/*
 * Loads the tag catalogue from a file named tag.json on a background thread, parses it with Gson
 * and answers id lookups for titles, URLs, group URLs and whole tag entries. The constructor
 * starts the load; until it finishes, tagListBeanData and dataList are null, so lookups return ""
 * or null and getDataList returns null. Id matching ignores case, takes the first matching entry
 * and skips null entries.
 */
package app.dialog;

import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.TagListBean;

import util.FileReader2;
import util.ResourceUtils;
import util.StringUtils;

import java.util.Collections;
import java.util.List;

public class TagRepository {

    public Thread thread;

    /**
     * The parsed catalogue that every lookup reads; parseTags writes it on the loader thread.
     */
    public TagListBean.TagListBeanData tagListBeanData;

    /**
     * The list returned by parseTags; only loadTags assigns it.
     */
    public List<TagListBean.TagListBeanData.DataBean> dataList;

    public TagRepository() {
        if (thread == null) {
            // tags are loaded from "tag.json" in the background
            thread = new Thread(() -> loadTags());
            thread.start();
        }
    }

    /**
     * Runs on the thread started in the constructor.
     */
    private void loadTags() {
        String json = new FileReader2().readFile(ResourceUtils.getContext(), "tag.json");
        dataList = parseTags(json);
    }

    /**
     * Searches the label list rather than the data list; returns "" for an empty id, when nothing
     * is loaded, or when nothing matches.
     */
    public String getTagUrl(String labelId) {
        if (StringUtils.isNotEmpty(labelId)) {
            if (tagListBeanData != null && tagListBeanData.getLabel() != null && tagListBeanData.getLabel().size() > 0) {
                for (TagListBean.TagListBeanData.FeedLabelBean bean : tagListBeanData.getLabel()) {
                    if (bean != null) {
                        if (labelId.equalsIgnoreCase(bean.getId())) {
                            return bean.getUrl();
                        }
                    }
                }
            }
        }
        return "";
    }

    public List<TagListBean.TagListBeanData.DataBean> getDataList() {
        return dataList;
    }

    /**
     * Returns null when the id is empty, nothing is loaded or no entry matches.
     */
    public TagListBean.TagListBeanData.DataBean findDataBean(String id) {
        if (!StringUtils.isEmpty(id)) {
            if (tagListBeanData != null && tagListBeanData.getData() != null && tagListBeanData.getData().size() > 0) {
                for (TagListBean.TagListBeanData.DataBean bean : tagListBeanData.getData()) {
                    if (bean != null) {
                        if (id.equalsIgnoreCase(bean.getId())) {
                            return bean;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the matching tag's group URL. An empty id, an unknown id or a match with an empty
     * group URL yields the group URL of the first non-null tag instead, and the result is "" only
     * when no tags are loaded.
     */
    public String findGroupUrl(String id) {
        String url = "";
        if (!StringUtils.isEmpty(id)) {
            if (tagListBeanData != null && tagListBeanData.getData() != null && tagListBeanData.getData().size() > 0) {
                for (TagListBean.TagListBeanData.DataBean bean : tagListBeanData.getData()) {
                    if (bean != null) {
                        if (id.equalsIgnoreCase(bean.getId())) {
                            url = bean.getGroupUrl();
                            break;
                        }
                    }
                }
            }
        }
        if (StringUtils.isEmpty(url)) {
            // no usable match: fall back to the group URL of the first tag
            if (tagListBeanData != null && tagListBeanData.getData() != null && tagListBeanData.getData().size() > 0) {
                for (TagListBean.TagListBeanData.DataBean bean : tagListBeanData.getData()) {
                    if (bean != null) {
                        url = bean.getGroupUrl();
                        break;
                    }
                }
            }
        }
        return url;
    }

    /**
     * Returns the matching tag's URL, or "" for an empty id, unloaded data or no match.
     */
    public String findUrlById(String id) {
        if (!StringUtils.isEmpty(id)) {
            if (tagListBeanData != null && tagListBeanData.getData() != null && tagListBeanData.getData().size() > 0) {
                for (TagListBean.TagListBeanData.DataBean bean : tagListBeanData.getData()) {
                    if (bean != null) {
                        if (id.equalsIgnoreCase(bean.getId())) {
                            return bean.getUrl();
                        }
                    }
                }
            }
        }
        return "";
    }

    public TagListBean.TagListBeanData getTagData() {
        return tagListBeanData;
    }

    /**
     * Returns the matching tag's title, or "" when there is no match.
     */
    public String findTitleById(String id) {
        if (!StringUtils.isEmpty(id)) {
            if (tagListBeanData != null && tagListBeanData.getData() != null && tagListBeanData.getData().size() > 0) {
                for (TagListBean.TagListBeanData.DataBean bean : tagListBeanData.getData()) {
                    if (bean != null) {
                        if (id.equalsIgnoreCase(bean.getId())) {
                            return bean.getTitle();
                        }
                    }
                }
            }
        }
        return "";
    }


    /**
     * Stores the parsed catalogue and returns its data list, which may be null if the JSON lacks
     * one. Gson returns null for null or empty input, so getData then throws and the catch returns
     * an empty list with tagListBeanData left null. If fromJson itself throws, tagListBeanData
     * keeps its earlier value.
     */
    public List<TagListBean.TagListBeanData.DataBean> parseTags(String json) {
        try {
            Gson gson = new Gson();
            tagListBeanData = gson.fromJson(json, TagListBean.TagListBeanData.class);
            return tagListBeanData.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }
}
