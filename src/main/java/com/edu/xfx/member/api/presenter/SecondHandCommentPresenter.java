/*
 * Lists and commits second-hand comments for a SecondHandCommentView, with both requests going
 * through one CustomRequest and its ApiService. The list call never touches the loading state and
 * forwards an isRefresh flag unchanged. The commit call shows loading and closes it on either
 * outcome. Errors are shown through the view's showToast, and an MApiException is also passed with
 * mContext to XfxUserHelper.exitLogin.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.SecondHandCommentView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class SecondHandCommentPresenter extends BasePresenter<SecondHandCommentView, LifecycleProvider> {

    private CustomRequest request;
    private ApiService apiService;

    public SecondHandCommentPresenter(SecondHandCommentView view, LifecycleProvider lifecycleProvider) {
        super(view, lifecycleProvider);
        request = new CustomRequest().build();
        apiService = request.create(ApiService.class);
    }

    /**
     * isRefresh plays no part in the request and is handed back with the entities exactly as
     * given. This call never calls showLoading or closeLoading, on success or failure.
     */
    public void getSecondHandCommentListApi(Context mContext,LinkedHashMap<String, Object> maps,boolean isRefresh) {
        request.apiCall(apiService.secondHandCommentList(maps)).subscribe(entities -> {
            if (getView()!=null){
                getView().secondHandCommentList(entities,isRefresh);
            }
        }, throwable -> {
            if (getView()!=null){
                getView().showToast(throwable.getMessage());
                if (throwable instanceof MApiException){
                    XfxUserHelper.exitLogin(mContext,(MApiException)throwable);
                }
            }
        });
    }

    /**
     * The commit response s reaches the view's secondHandCommit only after closeLoading has run.
     */
    public void getSecondHandCommentCommitApi(Context mContext,LinkedHashMap<String, Object> maps) {
        getView().showLoading();
        request.apiCall(apiService.secondHandCommentCommit(maps)).subscribe(s -> {
            if (getView()!=null){
                getView().closeLoading();
                getView().secondHandCommit(s);
            }
        }, throwable -> {
            if (getView()!=null){
                getView().closeLoading();
                getView().showToast(throwable.getMessage());
                if (throwable instanceof MApiException){
                    XfxUserHelper.exitLogin(mContext,(MApiException)throwable);
                }
            }
        });
    }

}
