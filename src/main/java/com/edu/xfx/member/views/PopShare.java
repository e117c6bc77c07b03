/*
 * Shows a bottom sheet of four share targets and, on a tap, builds ShareSDK parameters that carry
 * the invite code given to the constructor. It checks that the target app is installed, then
 * starts the share. Each button passes its platform name to shareType, which closes the sheet
 * first, so the sheet is gone whether the share starts or a missing-client toast appears. Share
 * results come back through a listener and are shown as toasts.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.edu.xfx.member.R;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PopShare extends BasePopupWindow {
    private Context context;
    private String id;

    /**
     * The id is kept only to be appended to the invite link in shareType; a null id would be
     * appended as the text "null".
     */
    public PopShare(Context c, String id) {
        super(c);
        this.context = c;
        this.id = id;
        // Anchors the sheet to the bottom of the screen, where the show and dismiss animations
        // slide it in and out.
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_share);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    private void initView() {
        TextView tvWechat = findViewById(R.id.tv_wechat);
        TextView tvFriend = findViewById(R.id.tv_friend);
        TextView tvQq = findViewById(R.id.tv_qq);
        TextView tvQqzone = findViewById(R.id.tv_qqzoom);
        ImageView imgClose = findViewById(R.id.img_close);

        imgClose.setOnClickListener(view -> dismiss());

        tvWechat.setOnClickListener(view -> {
            shareType(Wechat.NAME);
        });

        tvFriend.setOnClickListener(view -> {
            shareType(WechatMoments.NAME);

        });

        tvQq.setOnClickListener(view -> {
            shareType(QQ.NAME);

        });

        tvQqzone.setOnClickListener(view -> {
            shareType(QZone.NAME);

        });

    }

    /**
     * Builds the share for one platform. Every target gets the title, text, link and icon; the two
     * WeChat names also get a page URL and a share type. If the client is not installed, the
     * method toasts and returns before any listener is set or share is sent.
     */
    private void shareType(String platformName) {
        dismiss();
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("校蜂侠");
        sp.setText("分享好友瓜分万元红包");
        sp.setTitleUrl("https://www.shop.example/share/index.html?inviteCode=" + id); //网友点进链接后，可以看到分享内容页面。
        // Only WeChat and WeChat Moments take this branch; QQ and QZone get the title link alone.
        if (platformName.equals(Wechat.NAME) || WechatMoments.NAME.equals(platformName)) {
            sp.setUrl("https://www.shop.example/share/index.html?inviteCode=" + id);
            // 网页类型分享
            sp.setShareType(4);
        }
        sp.setImageUrl("http://oss.shop.example/app_icon_72.png");
        Platform plat = ShareSDK.getPlatform(platformName);
        if (!plat.isClientValid()) {
            // Matches literal platform names; a name outside these four shows no toast but still
            // returns without sharing.
            switch (platformName) {
                case "WechatMoments":
                case "Wechat":
                    ToastUtils.show("您没有安装微信客户端");
                    break;
                case "QQ":
                case "QZone":
                    ToastUtils.show("您没有安装QQ客户端");
                    break;
                default:
                    break;
            }
            return;
        }
        // Each callback posts its toast to the main looper, so the toast runs on the UI thread
        // whichever thread the SDK calls back on.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i,
                                   HashMap<String, Object> hashMap) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("分享成功");
                    }
                });

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The throwable's toString is appended, so the user sees the exception
                        // class and message after the failure text.
                        ToastUtils.show("分享失败" + throwable.toString());
                    }
                });

            }

            @Override
            public void onCancel(Platform platform, int i) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("分享取消");
                    }
                });
            }
        });
        plat.share(sp);
    }
}
