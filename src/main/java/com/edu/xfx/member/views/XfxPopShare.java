/*
 * Bottom sheet that shares an invite link to one of four social platforms through ShareSDK. The
 * constructor stores the invite id, title and description, inflates pop_share, and initView wires
 * each platform row to shareType with that platform's name. shareType closes the sheet, builds
 * share parameters from the stored fields, and attaches a listener that reports the outcome as a
 * toast on the main thread. Only then does it start the share. Show and dismiss slide in from and
 * out to the bottom edge.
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

public class XfxPopShare extends BasePopupWindow {

    private Context context;
    /**
     * Appended unchanged as the inviteCode query value of the shared link.
     */
    private String id;
    private String title;
    private String des;

    public XfxPopShare(Context context, String id, String title, String des) {
        super(context);
        setContentView(R.layout.pop_share);
        this.context = context;
        this.id = id;
        this.title = title;
        this.des = des;
        setPopupGravity(Gravity.BOTTOM);
        // initView runs last so the fields and content view exist before the click handlers are
        // wired.
        initView();
    }

    @Override
    protected Animation onCreateShowAnimation() {
         return  AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    /**
     * Each of the four text rows passes a different platform name, so one shareType routine serves
     * all targets; the close icon only dismisses.
     */
    private void initView() {
        TextView tvWechat = findViewById(R.id.tv_wechat);
        TextView tvFriend = findViewById(R.id.tv_friend);
        TextView tvQq = findViewById(R.id.tv_qq);
        TextView tvQqzoom = findViewById(R.id.tv_qqzoom);
        ImageView imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareType(Wechat.NAME);
            }
        });
        tvFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareType(WechatMoments.NAME);
            }
        });
        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareType(QQ.NAME);
            }
        });
        tvQqzoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareType(QZone.NAME);
            }
        });
    }

    private void shareType(String name) {
        // The sheet closes first, whatever the later share result.
        dismiss();
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(des);
        // Every platform gets the invite link as its title link, built by appending the id to a
        // fixed page address.
        sp.setTitleUrl("https://www.campus-delivery.example/share/index.html?inviteCode=" + id);
        // Only the two WeChat targets also get the plain link and the webpage share type; QQ and
        // QZone rely on the title link alone.
        if (name.equals(Wechat.NAME) || name.equals(WechatMoments.NAME)) {
            sp.setUrl("https://www.campus-delivery.example/share/index.html?inviteCode=" + id);
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }
        // One fixed remote icon serves as the preview image for every target.
        sp.setImageUrl("http://oss.campus-delivery.example/app_icon_72.png");
        // 2、设置分享事件回调
        // 执行图文分享
        Platform weibo = ShareSDK.getPlatform(name);
        // The listener is set before share() is called, so no callback is missed. Each handler
        // posts to the main looper, so the toast runs on the UI thread whichever thread the
        // callback arrives on.
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, final Throwable throwable) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The failure toast appends the throwable's toString, which carries its
                        // class name and message.
                        ToastUtils.show("分享失败" + throwable.toString());
                    }
                });
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("分享成功");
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
        weibo.share(sp);
    }

}
