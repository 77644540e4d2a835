package app.sdk;

/**
 * 第三方SDK密钥配置类
 * 包含应用中使用的各种第三方SDK的密钥和ID
 */
public class ThirdPartyKeys {
	/**
	 * 微信AppID
	 */
	public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
	
	/**
	 * AppSecret
	 */
	public static final String APP_SECRET = "YOUR_APP_SECRET";
	
	/**
	 * QQ AppID
	 */
	public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
	
	/**
	 * 二级密钥
	 */
	public static final String SECONDARY_SECRET = "YOUR_SECONDARY_SECRET";

	/**
	 * 应用AppKey
	 */
	public static final String APP_KEY = "YOUR_APP_KEY";
}
