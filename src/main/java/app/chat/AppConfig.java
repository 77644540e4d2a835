/*
 * Keeps one shared set of app settings: a tag list restored from the session store when the object
 * is built and indexed by id into two maps, plus device, build, locale and channel details that
 * are joined into user-agent strings. setTagListData swaps in a new list, re-indexes it and writes
 * it back as JSON under the same key, so the next construction restores it. Tag lookups check the
 * maps first and fall back to TagRepository when the id is empty, unknown, or maps to an empty
 * value. requestPermissions asks only for the storage, camera and audio permissions not yet
 * granted.
 */
package app.chat;

import app.dialog.TagRepository;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velleria.base.http.api.apibeans.TagListBean;
import com.velleria.home.R;

import utils.DensityUtils;
import app.util.ImSessionStore;
import util.StringUtils;
import util.ResourceUtils;

import app.channel.ChannelUtils;

import g9.ContextHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class AppConfig {
    /**
     * Name of the ImSessionStore that holds the persisted tag list; tagListKey is the key inside
     * that store.
     */
    public static final String storeName = "g";
    public static String tagListKey = "TagList";
    public String channelCode;
    /**
     * Set by getInstance on first use; the constructor reads and parses the stored tag list, so
     * that first call pays for the parsing.
     */
    public static AppConfig instance;
    public String userAgent;
    /**
     * Cache for getEncodedUserAgent; once non-empty it is returned as is.
     */
    public String encodedUserAgent;
    /**
     * Null until a stored list parses or setTagListData is called; until then getTagListData
     * serves fallback data.
     */
    public TagListBean.TagListBeanData tagListData;
    public ImSessionStore storage;
    /**
     * Consulted by every tag lookup below when the maps give no usable value.
     */
    public TagRepository fallback = new TagRepository();
    /**
     * Index of tagListData.getData() by bean id, filled by buildIndexes; labelById does the same
     * for getLabel().
     */
    public HashMap<String, TagListBean.TagListBeanData.DataBean> dataById = new HashMap<>();
    public HashMap<String, TagListBean.TagListBeanData.FeedLabelBean> labelById = new HashMap<>();

    public AppConfig() {
        // No field initializer sets storage, so this branch always runs in the constructor.
        if (storage == null) {
            storage = new ImSessionStore(storeName);
        }

        String graphJson = storage.getString(tagListKey);
        // An empty or missing entry means nothing has been saved yet, and the maps stay empty.
        if (!TextUtils.isEmpty(graphJson)) {
            Gson gson = new Gson();
            try {
                tagListData = gson.fromJson(graphJson, TagListBean.TagListBeanData.class);
                // Indexes are built only after a successful parse; on a JsonSyntaxException
                // tagListData stays null and every lookup goes to fallback.
                buildIndexes();
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passed to ActivityCompat.requestPermissions so the activity's permission-result callback can
     * tell this request apart.
     */
    public static final int permissionRequestCode = 256;
    public String deviceInfo;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                instance = new AppConfig();
            }
        }
        return instance;
    }

    /**
     * Strips ampersands, full-width and CJK punctuation ranges, curly quote pairs and all
     * whitespace, e.g. "Pixel 4" becomes "Pixel4" as in the user-agent example.
     */
    private final String removeSpecialChars(String input) {
        return Pattern.compile("&|[\uFF00-\uFFEF]|[\uFE30-\uFFA0]|[\u3000-\u303F]|‘’|“”|\\s*|\t|\r|\n").matcher(input).replaceAll("");
    }

    /**
     * Adds each non-null bean to its map by id; a repeated id keeps the later bean. The maps are
     * not cleared first, so ids from an earlier list stay reachable unless the new list reuses
     * them.
     */
    private void buildIndexes() {
        if (tagListData != null) {
            if (tagListData.getData() != null && tagListData.getData().size() > 0) {
                for (TagListBean.TagListBeanData.DataBean bean : tagListData.getData()) {
                    if (bean != null) {
                        dataById.put(bean.getId(), bean);
                    }
                }
            }

            if (tagListData.getLabel() != null && tagListData.getLabel().size() > 0) {
                for (TagListBean.TagListBeanData.FeedLabelBean bean : tagListData.getLabel()) {
                    if (bean != null) {
                        labelById.put(bean.getId(), bean);
                    }
                }
            }
        }
    }

    /**
     * Returns true below Android 6.0 or when all four permissions are already granted. Otherwise
     * it requests only the missing ones and returns false at once; the user's answer arrives later
     * in the activity's callback with permissionRequestCode, so callers must wait for it before
     * using storage, camera or microphone.
     */
    public boolean requestPermissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(ContextHolder.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(ContextHolder.getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ContextCompat.checkSelfPermission(ContextHolder.getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ContextCompat.checkSelfPermission(ContextHolder.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(activity,
                        permissions.toArray(new String[1]),
                        permissionRequestCode);
                return false;
            }
        }
        return true;
    }

    public String getBrand() {
        return Build.BRAND;
    }

    /**
     * Falls back to "dev" when no channel can be read, so the user-agent always has a channel
     * field.
     */
    public String getChannel() {
        String vc = ChannelUtils.getChannel(ResourceUtils.getContext());
        if (StringUtils.isEmpty(vc)) {
            vc = "dev";
        }
        return vc;
    }

    /**
     * Copies printable ASCII (0x20 to 0x7E) unchanged and percent-encodes every other char as
     * UTF-8, e.g. 'é' becomes %C3%A9, so the value holds only header-friendly characters. The
     * result is cached on the first call.
     */
    public String getEncodedUserAgent() {
        if (TextUtils.isEmpty(encodedUserAgent)) {
            String userAngent = getUserAgent();
            StringBuilder buffer = new StringBuilder();
            for (int i = 0, length = userAngent.length(); i < length; i++) {
                char c = userAngent.charAt(i);
                if (c > 0x1f && c < 0x7f) {
                    buffer.append(c);
                } else {
                    try {
                        buffer.append(URLEncoder.encode(String.valueOf(c), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
            encodedUserAgent = buffer.toString();
        }
        return encodedUserAgent;
    }

    /**
     * Looks in the label map, then asks fallback.getTagUrl when the id is empty, unknown or its
     * URL is empty; fallback also receives null or empty ids.
     */
    public String getLabelUrl(String id) {
        String url = "";
        if (StringUtils.isNotEmpty(id)) {
            TagListBean.TagListBeanData.FeedLabelBean bean = labelById.get(id);
            if (bean != null) {
                url = bean.getUrl();
            }
        }

        if (StringUtils.isEmpty(url)) {
            url = fallback.getTagUrl(id);
        }

        return url;
    }

    public int getInnerVersionCode() {
        int code = 0;
        try {
            // A missing or non-numeric resource string is caught and yields 0.
            code = Integer.parseInt(ResourceUtils.getContext().getString(R.string.inner_version_code));
        } catch (Exception e) {
        }
        return code;
    }

    /**
     * Uses the first configured locale on Android 7.0 and later, the single legacy locale before.
     * Chinese keeps the region, e.g. zh_CN gives "zh-CN", while other languages give only the
     * code, e.g. "en".
     */
    public String getLocale() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = ResourceUtils.getContext().getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = ResourceUtils.getContext().getResources().getConfiguration().locale;
        }
        if (locale.getLanguage().equalsIgnoreCase("zh")) {
            return locale.getLanguage() + "-" + locale.getCountry();
        }
        return locale.getLanguage();
    }

    public String getModel() {
        try {
            // Any exception, such as a null MODEL reaching the matcher, returns an empty string
            // instead.
            return removeSpecialChars(Build.MODEL);
        } catch (Exception e) {
            return "";
        }
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public int getVersionCode() {
        int code = 0;
        try {
            // Returns 0 if the package lookup throws.
            code = ResourceUtils.getContext().getPackageManager().getPackageInfo(ResourceUtils.getContext().getPackageName(), PackageManager.GET_CONFIGURATIONS).versionCode;
        } catch (Exception e) {
        }
        return code;
    }

    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Same map-then-fallback order as the other lookups; for an empty or unknown id the result is
     * whatever fallback.findDataBean returns.
     */
    public TagListBean.TagListBeanData.DataBean getDataBean(String tagId) {
        TagListBean.TagListBeanData.DataBean bean = null;
        if (!StringUtils.isEmpty(tagId)) {
            bean = dataById.get(tagId);
        }
        if (bean == null) {
            bean = fallback.findDataBean(tagId);
        }
        return bean;
    }

    /**
     * A bean whose group URL is empty also falls through to fallback.findGroupUrl.
     */
    public String getGroupUrl(String tagId) {
        String url = "";
        if (StringUtils.isNotEmpty(tagId)) {
            TagListBean.TagListBeanData.DataBean bean = dataById.get(tagId);
            if (bean != null) {
                url = bean.getGroupUrl();
            }
        }

        if (StringUtils.isEmpty(url)) {
            url = fallback.findGroupUrl(tagId);
        }

        return url;
    }

    /**
     * Bean URL for the id, or fallback.findUrlById when that is empty or the id is unknown.
     */
    public String getUrl(String tagId) {
        String url = "";
        if (!StringUtils.isEmpty(tagId)) {
            TagListBean.TagListBeanData.DataBean bean = dataById.get(tagId);
            if (bean != null) {
                url = bean.getUrl();
            }
        }

        if (StringUtils.isEmpty(url)) {
            url = fallback.findUrlById(tagId);
        }
        return url;
    }

    public TagListBean.TagListBeanData getTagListData() {
        // Returns the stored or set list when present, otherwise fallback.getTagData(); the maps
        // are not consulted here.
        TagListBean.TagListBeanData data = tagListData;
        if (data == null) {
            data = fallback.getTagData();
        }
        return data;
    }

    /**
     * Title from the indexed bean, falling back to fallback.findTitleById for empty ids, unknown
     * ids or empty titles.
     */
    public String getTitle(String tagId) {
        String title = "";
        if (!StringUtils.isEmpty(tagId)) {
            TagListBean.TagListBeanData.DataBean bean = dataById.get(tagId);
            if (bean != null) {
                title = bean.getTitle();
            }
        }

        if (StringUtils.isEmpty(title)) {
            title = fallback.findTitleById(tagId);
        }

        return title;
    }

    /**
     * Builds a string such as "velleria/1.2.0 Android/12 (Pixel4;10;zh-CN;dev)". It is built once
     * and cached for later calls.
     */
    public String getUserAgent() {
        // This check makes the first result permanent for this instance, so locale or channel
        // changes after that call are not reflected; getEncodedUserAgent builds and caches its own
        // copy from this value.
        if (TextUtils.isEmpty(userAgent)) {
            StringBuffer ua = new StringBuffer();
            ua.append("velleria/").append(getAppVersionName()).append(" ");
            ua.append("Android/").append(getInnerVersionCode()).append(" ");
            ua.append("(").append(getModel()).append(";").append(getOsVersion()).append(";");
            ua.append(getLocale()).append(";").append(getChannel()).append(")");
            try {
                // Round-trips through bytes; on Android the default charset is UTF-8, so the text
                // is unchanged, and if decoding throws the raw string is kept.
                userAgent = new String(ua.toString().getBytes(), "UTF-8");
            } catch (Exception e) {
                userAgent = ua.toString();
            }
        }
        return userAgent;
    }

    /**
     * Returns null when the package lookup throws; callers that append it, such as getUserAgent,
     * then write "null" as the version.
     */
    public String getAppVersionName() {
        String version = null;
        try {
            PackageInfo pi = ResourceUtils.getContext().getPackageManager().getPackageInfo(ResourceUtils.getContext().getPackageName(), PackageManager.GET_CONFIGURATIONS);
            version = pi.versionName;
        } catch (Throwable e) {
        }
        try {
            if (TextUtils.isEmpty(version)) {
            }
        } catch (Throwable e) {
        }
        return version;
    }

    /**
     * Rebuilt on every call, unlike getUserAgent. It uses the same fields plus the pixel size of
     * 35dp and a fixed "0" after the model, giving a tail like (Pixel4;<px>;0;10;zh-CN;dev).
     */
    public String getWebUserAgent() {
        StringBuilder webUserAgentSB = new StringBuilder();
        webUserAgentSB.append("wujianweb/")
                .append(getAppVersionName())
                .append(" ")
                .append("Android")
                .append("/")
                .append(getInnerVersionCode())
                .append(" ")
                .append("(")
                .append(getModel())
                .append(";")
                .append(DensityUtils.dpToPx(35.0F))
                .append(";")
                .append("0")
                .append(";")
                .append(getOsVersion())
                .append(";")
                .append(getLocale())
                .append(";")
                .append(getChannel())
                .append(")");
        return webUserAgentSB.toString();
    }

    /**
     * A null argument is ignored and the current list is kept. Memory and indexes are updated
     * before persisting, so a failed write still leaves this process using the new list; only the
     * next construction would miss it.
     */
    public void setTagListData(TagListBean.TagListBeanData tagListData) {
        if (tagListData == null) {
            return;
        }
        this.tagListData = tagListData;
        buildIndexes();
        try {
            Gson gson = new Gson();
            String graphJson = gson.toJson(tagListData, TagListBean.TagListBeanData.class);
            storage.putString(tagListKey, graphJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
