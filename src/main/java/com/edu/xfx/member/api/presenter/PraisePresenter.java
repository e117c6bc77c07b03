/*
 * Adds and removes a praise on behalf of PraiseView. Each method shows the loading indicator and
 * sends the parameter map through the matching ApiService call via request.apiCall. It then closes
 * the indicator and reports either the response or the error message to the view, but only while
 * getView() is non-null. MApiException errors also go to XfxUserHelper.exitLogin with the caller's
 * context.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.PraiseView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class PraisePresenter extends BasePresenter<PraiseView, LifecycleProvider> {
    private CustomRequest request = new CustomRequest().build();
    /**
     * Depends on request being initialized first, so it must keep its place after that field.
     */
    private ApiService apiService = request.create(ApiService.class);

    public PraisePresenter(PraiseView view, LifecycleProvider provider) {
        super(view, provider);
    }

    /**
     * The view must be attached at call time, because showLoading is called without a null check.
     * The praiseAdd response is passed through unchanged.
     */
    public void getPraisesAddApi(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.praiseAdd(params))
                .subscribe(o -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().praiseAdd(o);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        // Other exception types skip exitLogin and get only the toast.
                        if (e instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) e);
                        }
                    }
                });
    }

    /**
     * Mirrors getPraisesAddApi but calls praiseDel and reports to the view's praiseDel.
     */
    public void getPraiseDelApi(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.praiseDel(params))
                .subscribe(o -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().praiseDel(o);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        if (e instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) e);
                        }
                    }
                });
    }
}
