/*
 * Adds, updates and lists background banner images through ApiService and passes each result to
 * ImgBannerView. All three methods follow the same path: show loading, send the request via
 * request.apiCall, then close loading and either deliver the result or toast the error. On failure
 * an MApiException is also forwarded, with the context, to XfxUserHelper.exitLogin. Add and list
 * take a LinkedHashMap of parameters, while update takes an ImgBannerUpdateJson object.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.ImgBannerView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.ImgBannerUpdateJson;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class ImgBannerPresenter extends BasePresenter<ImgBannerView, LifecycleProvider> {

    /**
     * request must stay declared above apiService: apiService's initializer calls request.create,
     * and field initializers run in declaration order.
     */
    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);

    public ImgBannerPresenter(ImgBannerView mvpView, LifecycleProvider provider) {
        super(mvpView, provider);
    }


    /**
     * 添加背景图
     */
    public void imgBannerAddApi(Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        request.apiCall(apiService.imgBannerAdd(map))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().imgBannerAdd(s);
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
     * 修改背景图
     */
    public void imgBannerUpdateApi(Context context, ImgBannerUpdateJson imgBannerUpdateJson) {
        getView().showLoading();
        // Update sends a typed ImgBannerUpdateJson rather than a map; the object is passed to
        // apiService.imgBannerUpdate as is.
        request.apiCall(apiService.imgBannerUpdate(imgBannerUpdateJson))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().imgBannerUpdate(s);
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
     * 背景图  资源列表（banner）
     */
    public void imgBannerListApi(Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        // imgBannerListEntity goes to imgBannerList only after closeLoading, so the indicator is
        // already cleared when the view receives the list.
        request.apiCall(apiService.imgBannerList(map))
                .subscribe(imgBannerListEntity -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().imgBannerList(imgBannerListEntity);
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
}
