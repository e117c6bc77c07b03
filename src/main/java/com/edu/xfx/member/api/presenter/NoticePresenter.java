/*
 * Lists, adds and updates notices for a NoticeView. Each method shows loading and sends its call
 * through CustomRequest.apiCall. On success it closes loading and signals the view; only the list
 * call passes data back. On failure it closes loading, toasts the message and passes any
 * MApiException to XfxUserHelper.exitLogin. Each callback first checks that getView() is not null.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.NoticeView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.NoticeEntity;
import com.edu.xfx.member.entity.NoticeJsonEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

import io.reactivex.functions.Consumer;

public class NoticePresenter extends BasePresenter<NoticeView, LifecycleProvider> {
    /**
     * Field initializers run top to bottom, so this must precede apiService.
     */
    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);

    public NoticePresenter(NoticeView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);
    }

    /**
     * Requires an attached view at call time, because showLoading has no null check.
     */
    public void getNoticeListApi(final Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        request.apiCall(apiService.noticeList(map)).subscribe(new Consumer<NoticeEntity>() {
            @Override
            public void accept(NoticeEntity s) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    // The NoticeEntity is forwarded unchanged.
                    getView().noticeList(s);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(throwable.getMessage());
                    // context is kept final so this anonymous callback can hand it to exitLogin.
                    if (throwable instanceof MApiException) {
                        XfxUserHelper.exitLogin(context, (MApiException) throwable);
                    }
                }
            }
        });
    }

    /**
     * The success value is discarded: noticeAdd takes no argument, so the view learns only that
     * the call succeeded.
     */
    public void getNoticeAddApi(final Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        request.apiCall(apiService.noticeAdd(map)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object s) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().noticeAdd();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(throwable.getMessage());
                    if (throwable instanceof MApiException) {
                        XfxUserHelper.exitLogin(context, (MApiException) throwable);
                    }
                }
            }
        });
    }

    /**
     * Sends a NoticeJsonEntity as the request argument. Like getNoticeAddApi, it reports success
     * without passing the response on.
     */
    public void getNoticeUpdateApi(final Context context, NoticeJsonEntity entity) {
        getView().showLoading();
        request.apiCall(apiService.noticeUpdate(entity)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object s) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().noticeUpdate();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(throwable.getMessage());
                    if (throwable instanceof MApiException) {
                        XfxUserHelper.exitLogin(context, (MApiException) throwable);
                    }
                }
            }
        });
    }
}
