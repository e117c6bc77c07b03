package cn.sharesdk.tencent.qq;

/**
 * Stand-in for ShareSDK's QQ platform (Mob service, not rebuilt): only its name, used with
 * ShareSDK.getPlatform. (QQ)
 */
public class QQ {
    public static final String NAME = "QQ";
}
