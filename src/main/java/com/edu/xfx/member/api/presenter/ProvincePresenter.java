/*
 * Loads the province list for ProvinceListView. It shows the loading indicator, then either
 * delivers the list or toasts the error message, provided getView() is still non-null. Its error
 * handler does not call XfxUserHelper.exitLogin.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.views.ProvinceListView;
import com.edu.xfx.member.base.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class ProvincePresenter extends BasePresenter<ProvinceListView, LifecycleProvider> {
    private CustomRequest request = new CustomRequest().build();
    /**
     * Created from request, so it must remain declared after that field.
     */
    private ApiService apiService = request.create(ApiService.class);

    public ProvincePresenter(ProvinceListView view, LifecycleProvider provider) {
        super(view, provider);
    }

    /**
     * The view must be attached on entry, because showLoading runs without a null check.
     */
    public void getProvinceListApi(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.provinceList(params))
                .subscribe(list -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().provinceList(list);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                    }
                });
    }
}
