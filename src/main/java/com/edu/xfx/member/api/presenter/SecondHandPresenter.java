/*
 * Handles the second-hand endpoints for a SecondHandView: add/edit, delete, list, My list and
 * detail. Each sends a LinkedHashMap through the ApiService created from one shared CustomRequest.
 * Every method subscribes to request.apiCall; when getView() is not null, it closes the loading
 * state before passing the result to the view callback of the same name. A failure shows the
 * throwable's message through the view and passes any MApiException with mContext to
 * XfxUserHelper.exitLogin. Between calls the presenter keeps no state beyond the request and
 * apiService pair.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.SecondHandView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class SecondHandPresenter extends BasePresenter<SecondHandView, LifecycleProvider> {

    private CustomRequest request;
    private ApiService apiService;

    public SecondHandPresenter(SecondHandView view, LifecycleProvider lifecycleProvider) {
        super(view, lifecycleProvider);
        request = new CustomRequest().build();
        apiService = request.create(ApiService.class);
    }

    /**
     * Sends the add-or-edit parameters in maps to secondHandAddEdit and hands the raw response s
     * to the view's secondHandAddEdit. It closes the view's loading state on both outcomes but
     * never opens it.
     */
    public void getSecondHandAddEditApi(Context mContext,LinkedHashMap<String, Object> maps) {
        request.apiCall(apiService.secondHandAddEdit(maps)).subscribe(s -> {
            if (getView()!=null){
                getView().closeLoading();
                getView().secondHandAddEdit(s);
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

    /**
     * Deletion runs the full loading cycle: showLoading first, then closeLoading before
     * secondHandDel or the toast.
     */
    public void getSecondHandDelApi(Context mContext,LinkedHashMap<String, Object> maps) {
        getView().showLoading();
        request.apiCall(apiService.secondHandDel(maps)).subscribe(s -> {
            if (getView()!=null){
                getView().closeLoading();
                getView().secondHandDel(s);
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

    /**
     * Delivers the secondHandList entities; any paging or filtering comes only from maps.
     */
    public void getSecondHandListApi(Context mContext,LinkedHashMap<String, Object> maps) {
        getView().showLoading();
        request.apiCall(apiService.secondHandList(maps)).subscribe(secondHandEntities -> {
            if (getView()!=null){
                getView().closeLoading();
                getView().secondHandList(secondHandEntities);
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

    /**
     * Follows the same flow as getSecondHandListApi against secondHandMyList, and the results go
     * to the view's secondHandMyList.
     */
    public void getSecondHandMyListApi(Context mContext,LinkedHashMap<String, Object> maps) {
        getView().showLoading();
        request.apiCall(apiService.secondHandMyList(maps)).subscribe(secondHandEntities -> {
            if (getView()!=null){
                getView().closeLoading();
                getView().secondHandMyList(secondHandEntities);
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



    /**
     * Passes the secondHandDetail result to the view's secondHandDetail after closing loading.
     */
    public void getSecondHandDetailApi(Context mContext,LinkedHashMap<String, Object> maps) {
        getView().showLoading();
        request.apiCall(apiService.secondHandDetail(maps)).subscribe(entity -> {
            if (getView()!=null){
                getView().closeLoading();
                getView().secondHandDetail(entity);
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
