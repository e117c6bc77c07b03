/*
 * Bottom sheet that shares a local image file to WeChat chat, WeChat Moments, QQ or QZone through
 * ShareSDK. The constructor stores the file path and inflates pop_share, and initView routes each
 * row to shareType with its platform name. shareType closes the sheet, fills platform-specific
 * parameters, and stops with an install hint when the chosen client is absent. Otherwise it
 * attaches a listener that posts outcome toasts to the main thread, then starts the share. Show
 * and dismiss slide in from and out to the bottom.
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

public class XfxPopShare2 extends BasePopupWindow {

    private Context context;
    /**
     * Path of the image to share; each of the four platform branches passes it as the image path.
     */
    private String filePath;

    public XfxPopShare2(Context context, String filePath) {
        super(context);
        setContentView(R.layout.pop_share);
        this.context = context;
        this.filePath = filePath;
        setPopupGravity(Gravity.BOTTOM);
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
     * Uses the same layout ids as the invite-link sheet, so only shareType differs in what is
     * sent.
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
        dismiss();
        Platform.ShareParams sp = new Platform.ShareParams();
        // WeChat targets get a fixed title and text plus the image, with the share type forced to
        // image.
        if (name.equals(Wechat.NAME) || name.equals(WechatMoments.NAME)) {
            sp.setTitle("校园快送");
            sp.setText("送餐到寝");
            sp.setImagePath(filePath);
            sp.setShareType(Platform.SHARE_IMAGE);
        } else if (name.equals(QQ.NAME)) {
            sp.setImagePath(filePath);
        } else if (name.equals(QZone.NAME)) {
            sp.setTitle("校园快送");
            sp.setTitleUrl("https://www.campus-delivery.example/"); // 标题的超链接
            sp.setText("送餐到寝");
            sp.setImagePath(filePath);
            sp.setSite("校园快送官网");
            sp.setSiteUrl("https://www.campus-delivery.example/");
        }
        // 2、设置分享事件回调
        // 执行图文分享
        Platform weibo = ShareSDK.getPlatform(name);
        // Checked before the listener is attached, so an absent client produces only the install
        // hint, with no share attempt and no outcome toast.
        if (!weibo.isClientValid()) {
            // 客户端未安装时提示
            switch (name) {
                case "Wechat":
                case "WechatMoments":
                    ToastUtils.show("您没有安装微信客户端");
                    break;
                case "QZone":
                case "QQ":
                    ToastUtils.show("您没有安装QQ客户端");
                    break;
            }
            return;
        }
        // Each callback posts its toast to the main looper, so it runs on the UI thread whichever
        // thread ShareSDK calls from.
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, final Throwable throwable) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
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
        // Reached only after the client check has passed and the listener is in place.
        weibo.share(sp);
    }

}
