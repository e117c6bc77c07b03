/*
 * Requests the college QR code for a ShareCollegeQrCodeView through the ApiService built from this
 * presenter's CustomRequest. It wraps the call in the view's loading state and delivers the
 * response to shareCollegeQrCode.
 */
package com.edu.xfx.member.api.presenter;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.views.ShareCollegeQrCodeView;
import com.edu.xfx.member.base.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Map;

public class ShareCollegeQrCodePresenter extends BasePresenter<ShareCollegeQrCodeView, LifecycleProvider> {

    private CustomRequest request;
    private ApiService apiService;

    public ShareCollegeQrCodePresenter(ShareCollegeQrCodeView view, LifecycleProvider lifecycleProvider) {
        super(view, lifecycleProvider);
        request = new CustomRequest().build();
        apiService = request.create(ApiService.class);
    }

    /**
     * Takes any Map rather than a LinkedHashMap, so callers may pass other map types. Errors close
     * loading and show the message, with no MApiException check.
     */
    public void getShareCollegeQrCodeApi(Map<String, Object> maps) {
        getView().showLoading();
        request.apiCall(apiService.collegeQrCode(maps)).subscribe(s -> {
            if (getView()!=null){
                getView().closeLoading();
                getView().shareCollegeQrCode(s);
            }
        },throwable -> {
            if (getView()!=null){
                getView().closeLoading();
                getView().showToast(throwable.getMessage());
            }
        });
    }

}
