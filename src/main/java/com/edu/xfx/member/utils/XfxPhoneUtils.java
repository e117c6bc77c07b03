/*
 * Groups stateless helpers used across screens: emptiness and coupon-threshold checks, phone
 * number validation, dp/sp to pixel conversion, screen and package queries, and a lookup in the
 * activity stack kept by XfxActivityHelper. It also covers soft keyboard control, a
 * confirm-then-dial flow built on XfxPopCommonDialog, a numeric range input filter, and helpers
 * for share payloads. Most checks go through checkIsNotNull, so null, blank text and the literal
 * "null" count as empty throughout.
 */
package com.edu.xfx.member.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.edu.xfx.member.views.XfxPopCommonDialog;

import java.io.ByteArrayOutputStream;
import java.util.regex.Pattern;

/**
 * 手机/通用工具：判空、尺寸换算、键盘、拨号、分享缩略图等
 */
public class XfxPhoneUtils {

    // 字符串不为空(null、""、全空格、"null"均视为空)
    public static boolean checkIsNotNull(String str) {
        // Examples: "  " gives false after trim, and "null" gives false. " null " gives true,
        // because equals compares the untrimmed text.
        return str != null && str.trim().length() > 0 && !str.equals("null");
    }

    // 优惠券门槛金额大于0时为满减券，否则为无门槛
    public static boolean checkMinCost(String minCost) {
        if (!checkIsNotNull(minCost)) {
            return false;
        }
        try {
            // "0" or "-5" give false (no threshold), and "50.00" gives true. Non-numeric text such
            // as "abc" returns false instead of throwing.
            return Double.parseDouble(minCost.trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // 手机号校验(1开头的11位数字)
    public static boolean isMobileNO(String mobile) {
        // The whole string must be a 1, then a digit from 3 to 9, then nine more digits, 11 in
        // total. "13912345678" matches, while "12912345678" fails on the second digit, and spaces
        // or a country prefix also fail.
        return checkIsNotNull(mobile) && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which is 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // Same rounding, but scaledDensity also includes the user's font size setting.
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    // 屏幕宽度(px)
    public static int getPhoneWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // 屏幕高度(px)
    public static int getPhoneHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // 当前安装的版本号
    public static int getVersionCode(Context context) {
        try {
            // Reading this app's own package info; if the name is not found, 0 is returned.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static boolean isOPPO() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isVIVO() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    // 指定页面(类名)是否还在页面栈中：在则直接关闭当前页返回，不在则需重新打开
    public static boolean isForeground(Context context, String className) {
        if (context == null || !checkIsNotNull(className)) {
            return false;
        }
        // Compares against getClass().getName(), so className must be the fully qualified name,
        // not the simple one. Activities that are already finishing are skipped so a page being
        // closed does not count.
        for (Activity activity : XfxActivityHelper.getInstance().activityStack) {
            if (activity != null && !activity.isFinishing() && className.equals(activity.getClass().getName())) {
                return true;
            }
        }
        return false;
    }

    public static void showSoftKeyBoard(Context context, EditText editText) {
        // The focusable flags are set first because requestFocus fails on a view that cannot take
        // focus, and showSoftInput needs the focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT makes a non-forced request, so the system may decline to show the
            // keyboard.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftKeyBoard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hides the keyboard however it was shown. The window token comes from the
            // EditText, so the view must be attached.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    // 确认后跳转拨号页
    public static void callPhone(Context context, String phone, String message) {
        // A blank phone number returns before any dialog is shown.
        if (!checkIsNotNull(phone)) {
            return;
        }
        XfxPopCommonDialog dialog = new XfxPopCommonDialog(context, message);
        dialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
            @Override
            public void onSureClicked() {
                // ACTION_DIAL only opens the dialer with the number filled in. NEW_TASK lets it
                // start from a non-activity context.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void onCancelClicked() {
            }
        });
        // The dial intent fires only from onSureClicked; cancel does nothing.
        dialog.showPopupWindow();
    }

    // 输入数值限制在[min, max]之间
    public static InputFilter getNumberRangeFilter(int min, int max) {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would read after the edit: the kept prefix, the inserted
                // source and the kept suffix. With range [1,100] and dest "9", typing "5" at the
                // end gives "95" and is kept, while a further "0" would give "950" and be dropped.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length()).toString();
                if (result.length() == 0) {
                    // An empty result is allowed, so the field can be cleared even though empty is
                    // below min.
                    return null;
                }
                try {
                    double value = Double.parseDouble(result);
                    if (value >= min && value <= max) {
                        // Returning null keeps the edit as typed, and the "" below cancels the
                        // inserted text. With min 10, a first keystroke "1" is dropped because 1 <
                        // 10. Partial text such as "-" or "." fails to parse and is also dropped.
                        return null;
                    }
                } catch (NumberFormatException e) {
                }
                return "";
            }
        };
    }

    // 微信分享缩略图转字节数组
    public static byte[] bmpToByteArray(Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect on the bytes.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    // 微信请求的唯一标识
    public static String buildTransaction(String type) {
        // Appends the current millis to the type, e.g. "img" plus the millis. A null type gives
        // the bare millis.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
