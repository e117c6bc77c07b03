/*
 * Keeps the page through a weak reference so a presenter that outlives it does not hold it.
 * getView returns null once the page is gone, so check the result before calling it.
 */
package com.edu.xfx.member.base;

import java.lang.ref.WeakReference;

/**
 * Presenter基类：持有页面(弱引用)和生命周期提供者
 */
public class BasePresenter<V, P> {
    private WeakReference<V> mView;
    protected P provider;

    public BasePresenter(V view, P provider) {
        this.mView = new WeakReference<>(view);
        this.provider = provider;
    }

    public V getView() {
        return mView == null ? null : mView.get();
    }
}
