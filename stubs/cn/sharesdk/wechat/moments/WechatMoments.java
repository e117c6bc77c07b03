package cn.sharesdk.wechat.moments;

/**
 * Stand-in for ShareSDK's WechatMoments platform (Mob service, not rebuilt): only its name, used with
 * ShareSDK.getPlatform. (微信朋友圈)
 */
public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
