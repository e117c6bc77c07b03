/*
 * Runs a goods search for a SearchView. getSearchGoodsApi sends maps to searchGoods through the
 * CustomRequest pipeline, wraps the call in the view's loading state, and returns the results
 * through searchData.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.SearchView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class SearchPresenter extends BasePresenter<SearchView, LifecycleProvider> {

    private CustomRequest request;
    private ApiService apiService;

    public SearchPresenter(SearchView view, LifecycleProvider lifecycleProvider) {
        super(view, lifecycleProvider);
        request = new CustomRequest().build();
        apiService = request.create(ApiService.class);
    }

    /**
     * On failure the message is shown through the view, and an MApiException is also passed with
     * mContext to XfxUserHelper.exitLogin. Both callbacks do nothing when getView() is null.
     */
    public void getSearchGoodsApi(Context mContext,LinkedHashMap<String, Object> maps) {
        getView().showLoading();
        request.apiCall(apiService.searchGoods(maps)).subscribe(entities -> {
            if (getView()!=null){
                getView().closeLoading();
                getView().searchData(entities);
            }
        },throwable -> {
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
