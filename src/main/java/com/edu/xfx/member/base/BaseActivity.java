/*
 * Base for every page activity. onCreate sets the layout, binds views, builds the loading dialog
 * and wires a default back action on a title bar, then calls initViews and initData in that order.
 * Each lifecycle callback is pushed into one BehaviorSubject that backs the rxlifecycle2 provider
 * methods, so Rx requests can be cut off at a chosen event. The activity is registered with
 * XfxActivityHelper for its whole life and removed in onDestroy.
 */
package com.edu.xfx.member.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.edu.xfx.member.R;
import com.edu.xfx.member.utils.XfxActivityHelper;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.views.XfxLoadingDialog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Activity基类：布局、ButterKnife绑定、生命周期(rxlifecycle2)、加载框、页面跳转
 */
public abstract class BaseActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {
    /**
     * BehaviorSubject replays the latest event to late subscribers, so a stream bound after
     * onResume still knows the page is resumed.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private Unbinder unbinder;
    /**
     * Defaults to true; setBack(false) keeps the title bar listener but makes a left click do
     * nothing.
     */
    private boolean isBack = true;
    /**
     * Built in onCreate before initViews, so subclasses can show it from initViews onward.
     */
    protected XfxLoadingDialog loadingDialog;

    protected abstract int attachLayoutRes();

    protected abstract void initViews();

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE is emitted before initViews, so streams bound there with bindToLifecycle end at
        // DESTROY.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        XfxActivityHelper.getInstance().addActivity(this);
        setContentView(attachLayoutRes());
        // Must follow setContentView, because ButterKnife looks its fields up in the inflated
        // layout and finds nothing before it exists.
        unbinder = ButterKnife.bind(this);
        loadingDialog = new XfxLoadingDialog.Builder(this).create();
        // 标题栏左侧默认返回
        View bar = findViewById(R.id.title_bar);
        // findViewById gives null when the layout has no title_bar, and instanceof is false for
        // null, so such pages skip this.
        if (bar instanceof TitleBar) {
            ((TitleBar) bar).setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View v) {
                    if (isBack) {
                        finish();
                    }
                }

                @Override
                public void onTitleClick(View v) {
                }

                @Override
                public void onRightClick(View v) {
                }
            });
        }
        initViews();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // PAUSE, STOP and DESTROY are emitted before the super call, so bound streams are disposed
        // while the activity is still in its previous state.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // Android reports a leaked window when a dialog is still showing as its activity is
        // destroyed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        XfxActivityHelper.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    @NonNull
    @CheckResult
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    public boolean checkIsNotNull(String str) {
        return XfxPhoneUtils.checkIsNotNull(str);
    }

    public void dialogLoading() {
        // Skips a finishing activity, and the isShowing check makes repeated calls show the dialog
        // only once.
        if (loadingDialog != null && !isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dialogDismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void gotoActivity(Class<?> clz) {
        gotoActivity(clz, false, null);
    }

    public void gotoActivity(Class<?> clz, boolean isCloseCurrentActivity) {
        gotoActivity(clz, isCloseCurrentActivity, null);
    }

    /**
     * The new activity is started before this one finishes; ex, when not null, becomes the Intent
     * extras.
     */
    public void gotoActivity(Class<?> clz, boolean isCloseCurrentActivity, Bundle ex) {
        Intent intent = new Intent(this, clz);
        if (ex != null) {
            intent.putExtras(ex);
        }
        startActivity(intent);
        if (isCloseCurrentActivity) {
            finish();
        }
    }

    public void gotoActivityForResult(Class<?> clz, Bundle ex, int requestCode) {
        Intent intent = new Intent(this, clz);
        if (ex != null) {
            intent.putExtras(ex);
        }
        startActivityForResult(intent, requestCode);
    }

    // 状态栏颜色
    public void setStatusBar(int color) {
        getWindow().setStatusBarColor(color);
        // Only exact Color.WHITE switches to dark status-bar icons; other colors leave the
        // visibility flags unchanged.
        if (color == Color.WHITE) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    // 标题栏左侧是否默认返回
    public void setBack(boolean isBack) {
        this.isBack = isBack;
    }

    // 透明状态栏，图片顶到状态栏下
    public void setTranslucentImage() {
        // setSystemUiVisibility replaces all flags, so this drops a light status bar flag set
        // earlier by setStatusBar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
