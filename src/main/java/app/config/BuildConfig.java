package app.config;

/**
 * 构建配置类
 * 用于存储应用的构建信息
 */
public final class BuildConfig {
    /**
     * 是否为调试版本
     */
    public static final boolean DEBUG = false;
    
    /**
     * 应用程序ID
     */
    public static final String APPLICATION_ID = "com.velleria.androidxlazyload";
    
    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";
    
    /**
     * 版本代码
     */
    public static final int VERSION_CODE = 1;
    
    /**
     * 版本名称
     */
    public static final String VERSION_NAME = "1.0";
}
