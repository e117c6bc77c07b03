/*
 * Presenter for the discovery feature. Each public method takes request parameters in a
 * LinkedHashMap, sends them through the matching ApiService call via request.apiCall, and hands
 * the result to the matching FindView callback. Add, delete and "my list" failures toast the error
 * message and pass any MApiException, with the caller's context, to XfxUserHelper.exitLogin; list
 * and detail failures only toast. Every callback reads getView() again and touches the view only
 * when it is non-null, so a reply that arrives once the view is gone is dropped. Nothing here
 * tracks a pending request, so calls run independently and may overlap.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.FindView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class FindPresenter extends BasePresenter<FindView, LifecycleProvider> {

    /**
     * Each presenter instance builds its own CustomRequest. This field must stay declared above
     * apiService: apiService's initializer calls request.create, and Java runs field initializers
     * in textual order, so request would otherwise still be null.
     */
    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);

    public FindPresenter(FindView mvpView, LifecycleProvider provider) {
        super(mvpView, provider);
    }


    /**
     * 添加发现内容
     */
    public void getFindAddApi(Context context, LinkedHashMap<String, Object> map) {

        // On success the server's reply s goes unchanged to FindView.findAdd, right after the
        // loading state is closed.
        request.apiCall(apiService.findAdd(map))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().findAdd(s);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(throwable.getMessage());
                        // Only an MApiException is passed on to exitLogin; any other throwable
                        // stops at the toast.
                        if (throwable instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) throwable);
                        }
                    }
                });
    }


    /**
     * 删除发现内容
     */
    public void getFindDelApi(Context context, LinkedHashMap<String, Object> map) {
        // showLoading runs before the request is sent so the indicator covers the whole round
        // trip; both result paths close it again.
        getView().showLoading();
        request.apiCall(apiService.findDel(map))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().findDel(s);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(throwable.getMessage());
                        if (throwable instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) throwable);
                        }
                    }
                });
    }


    /**
     * 发现列表
     */
    public void getFindListApi(Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        // Failures here are only toasted; unlike add, delete and my list, no MApiException is
        // forwarded to exitLogin.
        request.apiCall(apiService.findList(map))
                .subscribe(findEntity -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().findList(findEntity);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(throwable.getMessage());
                    }
                });
    }


    /**
     * 我的发现列表
     */
    public void getFindMyListApi(Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        request.apiCall(apiService.findMyList(map))
                .subscribe(findEntity -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().findMyList(findEntity);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(throwable.getMessage());
                        if (throwable instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) throwable);
                        }
                    }
                });
    }

    /**
     * 发现详情
     */
    public void getFindDetailApi(Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        // Same shape as the list call: success passes findDetailEntity to findDetail, and failure
        // only closes loading and shows the message.
        request.apiCall(apiService.findDetail(map))
                .subscribe(findDetailEntity -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().findDetail(findDetailEntity);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

}
