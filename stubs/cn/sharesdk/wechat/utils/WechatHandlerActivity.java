package cn.sharesdk.wechat.utils;

import android.app.Activity;

/**
 * Stand-in for ShareSDK's WechatHandlerActivity (Mob service, not rebuilt): the base of the
 * app's wxapi.WXEntryActivity, which handles the WeChat answers itself.
 */
public class WechatHandlerActivity extends Activity {
}
