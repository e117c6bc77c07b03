package cn.sharesdk.tencent.qzone;

/**
 * Stand-in for ShareSDK's QZone platform (Mob service, not rebuilt): only its name, used with
 * ShareSDK.getPlatform. (QQ空间)
 */
public class QZone {
    public static final String NAME = "QZone";
}
