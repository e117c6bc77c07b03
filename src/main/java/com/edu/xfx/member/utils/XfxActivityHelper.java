/*
 * Process-wide singleton that keeps open activities in a stack. Callers push and remove entries,
 * and finishAllActivity empties the stack after finishing every live one.
 */
package com.edu.xfx.member.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理：BaseActivity创建时入栈、销毁时出栈，退出登录等场景关闭全部页面
 */
public class XfxActivityHelper {
    private static XfxActivityHelper mInstance;

    final Stack<Activity> activityStack = new Stack<>();

    public static synchronized XfxActivityHelper getInstance() {
        if (mInstance == null) {
            mInstance = new XfxActivityHelper();
        }
        return mInstance;
    }

    // 添加Activity到栈
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    // 从栈中移除Activity
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    // 结束所有Activity
    public void finishAllActivity() {
        // Loops over a copy so removeActivity calls made during finishing cannot change the
        // collection being iterated; entries already finishing are skipped.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
