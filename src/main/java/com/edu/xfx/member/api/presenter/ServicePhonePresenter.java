/*
 * Fetches the service phone response for a ServicePhoneView through the ApiService built from this
 * presenter's CustomRequest and passes it to servicePhone.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.views.ServicePhoneView;
import com.edu.xfx.member.base.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class ServicePhonePresenter extends BasePresenter<ServicePhoneView, LifecycleProvider> {

    private CustomRequest request;
    private ApiService apiService;

    public ServicePhonePresenter(ServicePhoneView view, LifecycleProvider lifecycleProvider) {
        super(view, lifecycleProvider);
        request = new CustomRequest().build();
        apiService = request.create(ApiService.class);
    }

    /**
     * This request never calls showLoading or closeLoading. A failure only shows its message, with
     * no MApiException branch and no exitLogin call.
     */
    public void getServicePhoneApi(Context mContext,LinkedHashMap<String, Object> maps) {
        request.apiCall(apiService.servicePhone(maps)).subscribe(s -> {
            if (getView()!=null){
                getView().servicePhone(s);
            }
        },throwable -> {
            if (getView()!=null){
                getView().showToast(throwable.getMessage());
            }
        });
    }

}
