/*
 * Shows and removes an inline banner explaining why a runtime permission is being requested, and
 * shows a prompt that leads to the app's settings screen when a permission is denied.
 * addPermissionDescription picks the title and body from the first requested permission and makes
 * the title line larger. It then attaches a tagged text view either under the status bar or below
 * the title bar. removePermissionDescription finds that view through the same tag, so it only has
 * something to remove after an add on the same container. The nested denied-listener chooses its
 * message by the same first-permission rule.
 */
package com.edu.xfx.member.utils;

import static android.Manifest.permission.RECORD_AUDIO;
import static com.luck.picture.lib.permissions.PermissionConfig.CAMERA;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.edu.xfx.member.R;
import com.luck.picture.lib.dialog.RemindDialog;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;
import com.luck.picture.lib.permissions.PermissionUtil;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class PermissionDescriptionUtils {
    /**
     * Shared by add and remove: the banner is found again only through this tag, so a view that
     * carries no tag, or a different one, is never removed.
     */
    private static final String TAG_EXPLAIN_VIEW = "TAG_EXPLAIN_VIEW";

    public static void addPermissionDescription(boolean isHasTitleBar, ViewGroup container, String[] permissionArray) {
        // Padding is converted from dp to pixels: 10dp horizontal and 15dp vertical, which is 30
        // and 45 px on a 3.0-density screen.
        int marginHorizontal = DensityUtil.dip2px(container.getContext(), 10);
        int marginVertical = DensityUtil.dip2px(container.getContext(), 15);
        MediumBoldTextView explainView = new MediumBoldTextView(container.getContext());
        explainView.setTag(TAG_EXPLAIN_VIEW);
        explainView.setTextSize(14);
        explainView.setTextColor(Color.parseColor("#333333"));
        explainView.setPadding(marginHorizontal, marginVertical, marginHorizontal, marginVertical);
        String title = "";
        String text = "";
        // Only permissionArray[0] decides the text, so an empty array throws. Audio wording
        // depends on the title-bar flag, and any permission other than camera or audio falls
        // through to the storage wording.
        if (TextUtils.equals(permissionArray[0], CAMERA[0])) {
            title = "相机权限使用说明";
            text = title + "\n用户app用于拍照/录视频";
        } else if (TextUtils.equals(permissionArray[0], RECORD_AUDIO)) {
            if (isHasTitleBar) {
                title = "麦克风权限使用说明";
                text = title + "\n用户app用于录视频时采集声音";
            } else {
                title = "录音权限使用说明";
                text = title + "\n用户app用于采集声音";
            }
        } else {
            title = "存储权限使用说明";
            text = title + "\n用户校蜂侠App上传图片或视频和下载文件使用";
        }
        // The title is the prefix of text up to the newline, so the range 0..titleLength covers
        // exactly the first line. For a title of 8 characters, characters 0–7 get the larger size
        // and the body keeps the view's 14sp.
        int titleLength = title.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // AbsoluteSizeSpan's one-argument constructor takes pixels, so 16dp is converted first.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(container.getContext(), 16));
        // INCLUSIVE_EXCLUSIVE lets text inserted at the start join the styled title, while text
        // appended after it stays unstyled.
        builder.setSpan(sizeSpan, 0, titleLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xff333333);
        builder.setSpan(colorSpan, 0, titleLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        explainView.setText(builder);
        explainView.setBackground(ContextCompat.getDrawable(container.getContext(), R.drawable.ps_demo_permission_desc_bg));
        // The flag also decides which layout the container is treated as: a RelativeLayout when
        // there is a title bar, otherwise a ConstraintLayout.
        if (isHasTitleBar) {
            RelativeLayout.LayoutParams explainParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A top margin equal to the status bar height keeps the banner from drawing under the
            // status bar in a full-screen container.
            explainParams.topMargin = DensityUtil.getStatusBarHeight(container.getContext());
            explainParams.leftMargin = marginHorizontal;
            explainParams.rightMargin = marginHorizontal;
            container.addView(explainView, explainParams);
        } else {
            ConstraintLayout.LayoutParams explainParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Anchors the banner below the view with id title_bar, which must exist inside this
            // ConstraintLayout.
            explainParams.topToBottom = R.id.title_bar;
            explainParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            explainParams.leftMargin = marginHorizontal;
            explainParams.rightMargin = marginHorizontal;
            container.addView(explainView, explainParams);
        }
    }

    /**
     * Removes only the first view that findViewWithTag returns for the shared tag, which is the
     * banner made by addPermissionDescription.
     */
    public static void removePermissionDescription(ViewGroup container) {
        View explainView = container.findViewWithTag(TAG_EXPLAIN_VIEW);
        container.removeView(explainView);
    }

    public static class MeOnPermissionDeniedListener implements OnPermissionDeniedListener {

        @Override
        public void onDenied(Fragment fragment, String[] permissionArray, int requestCode, OnCallbackListener<Boolean> call) {
            String content = "";
            // Uses the same first-element rule as addPermissionDescription, but the audio message
            // does not depend on a title bar.
            if (TextUtils.equals(permissionArray[0], CAMERA[0])) {
                content = "缺少相机权限" + "\n可能会导致不能使用摄像头功能";
            } else if (TextUtils.equals(permissionArray[0], RECORD_AUDIO)) {
                content = "缺少录音权限" + "\n访问您设备上的音频、媒体内容和文件";
            } else {
                content = "缺少存储权限" + "\n访问您设备上的照片、媒体内容和文件";
            }
            RemindDialog dialog = RemindDialog.buildDialog(fragment.getContext(), content);
            dialog.setButtonText("去设置");
            dialog.setButtonTextColor(0xff7D7DFF);
            dialog.setContentTextColor(0xff333333);
            dialog.setOnDialogClickListener(new RemindDialog.OnDialogClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the fragment and requestCode to the library's settings helper, then
                    // closes the dialog; no other button is set here.
                    PermissionUtil.goIntentSetting(fragment, requestCode);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
