/*
 * Loads and posts comments for a FindCommentView through two server calls. Listing runs without a
 * loading indicator and passes a load-more flag through to the view. Posting a comment shows and
 * closes the indicator around its request. Both send failures to the view as a toast and pass
 * MApiException errors to XfxUserHelper.exitLogin.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.FindCommentView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

/**
 * 功能：findComment
 */

public class FindCommentPresenter extends BasePresenter<FindCommentView, LifecycleProvider> {
    private CustomRequest request;
    private ApiService apiService;

    public FindCommentPresenter(FindCommentView view, LifecycleProvider provider) {
        super(view, provider);
        request = new CustomRequest().build();
        apiService = request.create(ApiService.class);
    }
    
    
    /**
     * 评论列表
     */
    public void getFindCommentListApi(final Context context, LinkedHashMap<String, Object> params, boolean isLoadMore) {
        // There is no showLoading here; isLoadMore is never read by the presenter and reaches
        // findCommentList exactly as given.
        request.apiCall(apiService.findCommentList(params))
                .subscribe(entity -> {
                    if (getView() != null) {
                        getView().findCommentList(entity, isLoadMore);
                    }
                }, e -> {
                    if (getView() != null) {
                        // No closeLoading is needed on this error path, because the list call
                        // never opened the indicator.
                        getView().showToast(e.getMessage());
                        if (e instanceof MApiException) {
                            MApiException mApiException = (MApiException) e;
                            XfxUserHelper.exitLogin(context, mApiException);//判断是否退出登录
                        }
                    }
                });
    }

    /**
     * 评论提交
     */
    public void getFindCommentCommitApi(final Context context, LinkedHashMap<String, Object> params) {
        // Requires an attached view, since getView() is dereferenced before the request.
        getView().showLoading();
        request.apiCall(apiService.findCommentCommit(params))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        // The commit reply s goes to findCommentCommit; no reload of the comment
                        // list is triggered here.
                        getView().findCommentCommit(s);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        if (e instanceof MApiException) {
                            MApiException mApiException = (MApiException) e;
                            XfxUserHelper.exitLogin(context, mApiException);//判断是否退出登录
                        }
                    }
                });
    }
}
