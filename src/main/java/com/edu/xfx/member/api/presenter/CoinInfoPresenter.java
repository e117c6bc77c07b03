/*
 * Sends the coin add/edit, delete, list and cash-out requests and reports each result to the
 * attached CoinInfoView. Every method follows the same sequence: show the loading indicator and
 * send the request through the shared CustomRequest. On success it closes the indicator and passes
 * the response to the matching view callback. On error it closes the indicator, toasts the error
 * message and hands the exception to XfxUserHelper.exitLogin. The view must be attached when a
 * method is called, because showLoading is invoked on it without a null check.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.CoinInfoView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class CoinInfoPresenter extends BasePresenter<CoinInfoView, LifecycleProvider> {
    /**
     * Must stay above apiService: field initializers run top to bottom, and apiService is created
     * from this request.
     */
    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);

    public CoinInfoPresenter(CoinInfoView baseView, LifecycleProvider provider) {
        super(baseView, provider);
    }

    /**
     * 新增或编辑网币
     */
    public void getCoinInfoAddEditApi(final Context mContext, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        // The callbacks run only after the response arrives, when the view may already be gone.
        // The getView() null checks skip all UI work in that case.
        request.apiCall(apiService.coinInfoAddEdit(params))
                .subscribe((data) -> {
                            if (getView() != null) {
                                getView().closeLoading();
                                getView().coinInfoAddEdit(data);
                            }
                        }, throwable -> {
                            if (getView() != null) {
                                getView().closeLoading();
                                getView().showToast(throwable.getMessage());
                                XfxUserHelper.exitLogin(mContext, ((MApiException) throwable));
                            }
                        }
                );

    }

    /**
     * 删除网币
     */
    public void getCoinInfoDelApi(final Context mContext, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        // Same request/response pattern as the add/edit call; the response goes to coinInfoDel.
        request.apiCall(apiService.coinInfoDel(params))
                .subscribe((data) -> {
                            if (getView() != null) {
                                getView().closeLoading();
                                getView().coinInfoDel(data);
                            }
                        }, throwable -> {
                            if (getView() != null) {
                                getView().closeLoading();
                                getView().showToast(throwable.getMessage());
                                XfxUserHelper.exitLogin(mContext, ((MApiException) throwable));
                            }
                        }
                );

    }

    /**
     * 网币列表
     */
    public void getCoinInfoListApi(final Context mContext, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        // The list response goes to coinInfoList, which takes a list of CoinInfoEntity, unlike the
        // other callbacks, which take a plain Object.
        request.apiCall(apiService.coinInfoList(params))
                .subscribe((data) -> {
                            if (getView() != null) {
                                getView().closeLoading();
                                getView().coinInfoList(data);
                            }
                        }, throwable -> {
                            if (getView() != null) {
                                getView().closeLoading();
                                getView().showToast(throwable.getMessage());
                                XfxUserHelper.exitLogin(mContext, ((MApiException) throwable));
                            }
                        }
                );

    }

    /**
     * 提现网币
     */
    public void getCoinInfoCashApi(final Context mContext, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        // Cash-out follows the same pattern: the caller's params are sent as given and the raw
        // response goes to coinInfoCash.
        request.apiCall(apiService.coinInfoCash(params))
                .subscribe((data) -> {
                            if (getView() != null) {
                                getView().closeLoading();
                                getView().coinInfoCash(data);
                            }
                        }, throwable -> {
                            if (getView() != null) {
                                getView().closeLoading();
                                getView().showToast(throwable.getMessage());
                                XfxUserHelper.exitLogin(mContext, ((MApiException) throwable));
                            }
                        }
                );

    }


}
