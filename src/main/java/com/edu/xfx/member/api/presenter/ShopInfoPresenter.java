/*
 * Loads a shop's details, its products grouped by type and its comment list, and delivers each
 * response to the attached ShopInfoView. Each method shows the loading indicator and sends the
 * request through this presenter's CustomRequest. On success it closes the indicator and calls the
 * matching view callback. On failure it closes the indicator, shows the error message, and calls
 * XfxUserHelper.exitLogin only when the error is an MApiException.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.ShopInfoView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.hjq.toast.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class ShopInfoPresenter extends BasePresenter<ShopInfoView, LifecycleProvider> {
    /**
     * Must stay declared above apiService, which is created from it when the presenter is
     * constructed.
     */
    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);

    public ShopInfoPresenter(ShopInfoView baseView, LifecycleProvider provider) {
        super(baseView, provider);
    }

    /**
     * 获取店铺详情
     */
    public void getShopDetailApi(final Context mContext, LinkedHashMap<String, Object> params) {
        // The view must be attached at call time; only the asynchronous callbacks check getView()
        // for null.
        getView().showLoading();
        request.apiCall(apiService.shopDetailInfo(params))
                .subscribe((data) -> {
                            if (getView() != null) {
                                getView().closeLoading();
                                getView().shopDetailInfo(data);
                            }
                        }, throwable -> {
                            if (getView() != null) {
                                getView().closeLoading();
                                // Unlike the other two methods, this one toasts through ToastUtils
                                // directly instead of through the view's showToast.
                                ToastUtils.show(throwable.getMessage());
                                // Other error types only get the toast; exitLogin is reached only
                                // for an MApiException.
                                if (throwable instanceof MApiException) {
                                    XfxUserHelper.exitLogin(mContext, ((MApiException) throwable));
                                }
                            }
                        }
                );

    }

    /**
     * 获取分类商品列表
     */
    public void getProductManagerListApi(final Context mContext, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.productManagerListByType(params))
                .subscribe((data) -> {
                            if (getView() != null) {
                                getView().closeLoading();
                                // Products grouped by type arrive through
                                // productManagerByTypeList.
                                getView().productManagerByTypeList(data);
                            }
                        }, throwable -> {
                            if (getView() != null) {
                                getView().closeLoading();
                                getView().showToast(throwable.getMessage());
                                if (throwable instanceof MApiException) {
                                    XfxUserHelper.exitLogin(mContext, ((MApiException) throwable));
                                }
                            }
                        }
                );

    }

    /**
     * 获取点评列表
     */
    public void getShopCommentListApi(final Context mContext, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.shopCommentList(params))
                .subscribe((data) -> {
                            if (getView() != null) {
                                getView().closeLoading();
                                getView().shopCommentList(data);
                            }
                        }, throwable -> {
                            if (getView() != null) {
                                getView().closeLoading();
                                getView().showToast(throwable.getMessage());
                                if (throwable instanceof MApiException) {
                                    XfxUserHelper.exitLogin(mContext, ((MApiException) throwable));
                                }
                            }
                        }
                );

    }

}
