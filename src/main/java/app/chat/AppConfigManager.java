/*
 * Holds the server-supplied app configuration in one shared instance and hands out parts of it,
 * with fallbacks for when it is missing. loadConfig fetches the data and stores it in config. On
 * success it also saves the home page index, prefetches room background images and sets up the
 * image uploader from the OSS STS settings. Until that fetch succeeds, the getters return null, an
 * empty list or a fixed unit string, so they can be called before or after loading.
 */
package app.chat;

import com.facebook.fresco.helper.ImageLoader;
import com.velleria.base.http.api.apibeans.GetAppConfigBean;
import com.velleria.base.http.exception.ApiException;

import app.api.request.AppConfigApi;
import app.prefs.UserSession;
import app.upload.ImageUploader;

import util.ResourceUtils;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AppConfigManager {
    /**
     * Created lazily by getInstance; the second null check under the class lock stops two threads
     * that both saw null from each creating an instance.
     */
    public static AppConfigManager instance;
    /**
     * Stays null until loadConfig's request succeeds with non-null data, which is why every getter
     * checks it first.
     */
    public GetAppConfigBean.DataBean config;

    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    public String getRandomAvatarUrl() {
        // getAvatarList returns a fresh list that is empty when there is no config or no avatars,
        // so size is 0 and the method returns null instead of calling nextInt(0), which would
        // throw; with 3 avatars nextInt(3) picks index 0, 1 or 2.
        List<GetAppConfigBean.DataBean.RandomAvatorBean> urls = getAvatarList();
        int size = urls.size();
        if (size > 0) {
            return urls.get(new Random().nextInt(size)).getUrl();
        } else {
            return null;
        }

    }

    public String getPriceUnit() {
        // Uses the configured price text when it is present and non-empty, otherwise a fixed
        // per-minute unit string.
        return config != null && StringUtils.isNotEmpty(config.getOneVsOnePrice()) ? config.getOneVsOnePrice() : " /分钟";
    }


    public GetAppConfigBean.DataBean.OssConfig getOssConfig() {
        if (config != null && config.getOssConfig() != null) {
            return config.getOssConfig();
        }
        return null;
    }

    public List<GetAppConfigBean.DataBean.RandomAvatorBean> getAvatarList(){
        // A new list is copied from config on each call, so callers can change it without touching
        // the stored config.
        List<GetAppConfigBean.DataBean.RandomAvatorBean> avatorList = new ArrayList<>();
        if (config != null && config.getAvatar() != null) {
            avatorList.clear();
            avatorList.addAll(config.getAvatar());
        }
        return avatorList;
    }

    public List<GetAppConfigBean.DataBean.RoomBgListBean> getRoomBgList(){
        List<GetAppConfigBean.DataBean.RoomBgListBean> avatorList = new ArrayList<>();
        if (config != null && config.getRoomBgList() != null) {
            avatorList.clear();
            avatorList.addAll(config.getRoomBgList());
        }
        return avatorList;
    }


    /**
     * Requests only while config is null, so later calls do nothing once a fetch has succeeded; an
     * error or null data leaves config null, and the next call requests again.
     */
    public void loadConfig() {
        if (config == null) {
            AppConfigApi.fetchAppConfig(new AppConfigApi.AppConfigCallback() {
                @Override
                public void onSuccess(GetAppConfigBean.DataBean data) {
                    if (data != null) {
                        config = data;
                        //保存首页按钮index
                        UserSession.getInstance().setHomePageIndex(config.getAppIndex());
                        //预加载房间背景图片
                        if (config.getRoomBgList() != null && config.getRoomBgList().size() > 0) {
                            for (GetAppConfigBean.DataBean.RoomBgListBean item : config.getRoomBgList()) {
                                if (item != null && StringUtils.isNotEmpty(item.getUrl())) {
                                    // Only entries with a non-empty URL are prefetched; null items
                                    // are skipped.
                                    ImageLoader.prefetchToBitmapCache(item.getUrl(), ResourceUtils.getAppContext());
                                }
                            }
                        }

                        //配置OSS,执行OSS初始化
                        if (config.getOssConfig() != null && config.getOssConfig().getStsConfig() != null) {
                            // Runs only when both the OSS config and its STS block are present;
                            // the STS server URL goes both to the credential provider and in as
                            // its own argument.
                            ImageUploader.getInstance().init(new StsCredentialProvider(config.getOssConfig().getStsConfig().getStsServerUrl()),
                                    config.getOssConfig().getStsConfig().getOssEndpoint(), config.getOssConfig().getStsConfig().getMImgEndpoint(),
                                    config.getOssConfig().getStsConfig().getBucketName(), config.getOssConfig().getStsConfig().getStsServerUrl(),
                                    config.getOssConfig().getStsConfig().getOssCallbackUrl(), null);
                        }

                    }
                }

                @Override
                public void onError(ApiException e) {
                }
            });
        }
    }
}
