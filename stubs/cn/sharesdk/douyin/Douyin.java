package cn.sharesdk.douyin;

/**
 * Stand-in for ShareSDK's Douyin platform (Mob service, not rebuilt): only its name, used with
 * ShareSDK.getPlatform. (抖音)
 */
public class Douyin {
    public static final String NAME = "Douyin";
}
