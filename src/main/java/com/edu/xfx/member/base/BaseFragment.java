/*
 * Base for page fragments. onCreateView inflates and binds the layout, and onViewCreated calls
 * initViews and then layLoadData, unless isLazyLoad returns true. A lazy fragment instead loads
 * the first time it is both resumed and visible, checked from onResume and setUserVisibleHint, and
 * isLoaded limits that to once per view. Lifecycle events feed a BehaviorSubject behind the
 * rxlifecycle2 provider methods, and the loading dialog is created on first use.
 */
package com.edu.xfx.member.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.views.XfxLoadingDialog;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Fragment基类：布局、ButterKnife绑定、懒加载(layLoadData)、生命周期(rxlifecycle2)、加载框、页面跳转
 */
public abstract class BaseFragment extends Fragment implements LifecycleProvider<FragmentEvent> {
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    private Unbinder unbinder;
    /**
     * True once layLoadData has run for the current view; reset in onDestroyView so a recreated
     * view loads again.
     */
    private boolean isLoaded = false;
    /**
     * Created lazily in dialogLoading because building it needs an attached activity.
     */
    private XfxLoadingDialog loadingDialog;
    /**
     * Set in onCreateView; lazyLoadIfVisible waits for it, so no lazy load runs before the view
     * exists.
     */
    protected View mView;

    protected abstract int attachLayoutRes();

    protected abstract void initViews();

    // 加载数据：懒加载时第一次可见才调用，否则在initViews之后调用
    protected void layLoadData() {
    }

    /**
     * Override to return true to defer layLoadData until the fragment is first visible.
     */
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mView = inflater.inflate(attachLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        initViews();
        // Runs after initViews, so layLoadData can use the bound views.
        if (!isLazyLoad()) {
            isLoaded = true;
            layLoadData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        lazyLoadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the fragment is resumed are ignored here; onResume then checks
        // getUserVisibleHint itself.
        if (isVisibleToUser && isResumed()) {
            lazyLoadIfVisible();
        }
    }

    private void lazyLoadIfVisible() {
        // Example in a pager: an off-screen lazy page resumes with hint false and skips loading.
        // When it becomes visible, the true hint while resumed loads it once, and later hints do
        // nothing until onDestroyView clears isLoaded.
        if (isLazyLoad() && !isLoaded && getUserVisibleHint() && !isHidden() && mView != null) {
            isLoaded = true;
            layLoadData();
        }
    }

    @Override
    public void onPause() {
        // Closing events go out before the super call, so bound streams stop while the fragment is
        // still in its previous state.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        if (unbinder != null) {
            unbinder.unbind();
        }
        isLoaded = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        // Dismissing here keeps a showing dialog from outliving the fragment.
        dialogDismiss();
        super.onDestroy();
    }

    @Override
    @NonNull
    @CheckResult
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindFragment ends a stream at the event paired with the one current when it was bound;
        // for example, CREATE_VIEW pairs with DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    public boolean checkIsNotNull(String str) {
        return XfxPhoneUtils.checkIsNotNull(str);
    }

    public void dialogLoading() {
        // Does nothing while detached, since the dialog needs the activity.
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new XfxLoadingDialog.Builder(getActivity()).create();
        }
        if (!loadingDialog.isShowing()) {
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

    public void gotoActivity(Class<?> clz, boolean isCloseCurrentActivity, Bundle ex) {
        Intent intent = new Intent(getActivity(), clz);
        if (ex != null) {
            intent.putExtras(ex);
        }
        startActivity(intent);
        // Only the host activity can be finished, and only while the fragment is still attached.
        if (isCloseCurrentActivity && getActivity() != null) {
            getActivity().finish();
        }
    }

    public void gotoActivityForResult(Class<?> clz, Bundle ex, int requestCode) {
        Intent intent = new Intent(getActivity(), clz);
        if (ex != null) {
            intent.putExtras(ex);
        }
        // Fragment.startActivityForResult routes the result to this fragment's onActivityResult
        // with requestCode.
        startActivityForResult(intent, requestCode);
    }

    // 透明状态栏，图片顶到状态栏下
    public void setTranslucentImage() {
        // Skipped while detached.
        if (getActivity() != null) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
