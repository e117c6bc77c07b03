package cn.sharesdk.wechat.friends;

/**
 * Stand-in for ShareSDK's Wechat platform (Mob service, not rebuilt): only its name, used with
 * ShareSDK.getPlatform. (微信好友)
 */
public class Wechat {
    public static final String NAME = "Wechat";
}
