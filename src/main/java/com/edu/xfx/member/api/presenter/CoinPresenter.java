/*
 * Connects a coin and balance screen to six server calls: fetching the coin amount, topping up
 * through Alipay or WeChat Pay, listing coin details, fetching personal income, and withdrawing.
 * Every method subscribes to an ApiService call through request.apiCall and sends the success
 * value, unchanged, to the matching CoinView callback. Failures show the exception message as a
 * toast, and an MApiException is also passed to XfxUserHelper.exitLogin. All methods except
 * getSelfInComeApi bracket the request with showLoading and closeLoading.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.CoinView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

/**
 * 功能：能量币
 */

public class CoinPresenter extends BasePresenter<CoinView, LifecycleProvider> {
    /**
     * Shared by all six methods; created once in the constructor together with apiService.
     */
    private CustomRequest request;
    private ApiService apiService;

    public CoinPresenter(CoinView view, LifecycleProvider provider) {
        super(view, provider);
        // apiService is derived from this request, so the two lines must stay in this order.
        request = new CustomRequest().build();
        apiService = request.create(ApiService.class);
    }

    /**
     * 获取能量币
     * @param context
     * @param params
     */
    public void getSelfCoinApi(final Context context, LinkedHashMap<String, Object> params) {
        // Requires an attached view, since getView() is called before the request with no null
        // check.
        getView().showLoading();
        request.apiCall(apiService.selfCoin(params))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().selfCoin(s);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        if (e instanceof MApiException) {
                            MApiException mApiException = (MApiException) e;
                            XfxUserHelper.exitLogin(context, mApiException);//判断是否退出登录
                        }
                    }
                });
    }

    /**
     * 注资支付宝
     * @param context
     * @param params
     */
    public void getCoinInvestAliApi(final Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        // Alipay top-up: the server's reply s goes straight to coinInvestAli, so any handling of
        // the payment data happens in the view.
        request.apiCall(apiService.selInvestAli(params))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().coinInvestAli(s);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        if (e instanceof MApiException) {
                            MApiException mApiException = (MApiException) e;
                            XfxUserHelper.exitLogin(context, mApiException);//判断是否退出登录
                        }
                    }
                });
    }

    /**
     * 注资 微信支付
     * @param context
     * @param params
     */
    public void getCoinInvestWxApi(final Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        // WeChat Pay top-up uses a separate endpoint and a separate view callback from the Alipay
        // path; the response entity is forwarded unchanged.
        request.apiCall(apiService.selInvestWx(params))
                .subscribe(entity -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().coinInvestWx(entity);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        if (e instanceof MApiException) {
                            MApiException mApiException = (MApiException) e;
                            XfxUserHelper.exitLogin(context, mApiException);//判断是否退出登录
                        }
                    }
                });
    }

    /**
     * 聊币/注资 列表
     * @param context
     * @param params
     */
    public void getCoinDetailListApi(final Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        // Query parameters come entirely from the caller; nothing is added or checked here before
        // sending.
        request.apiCall(apiService.coinDetailList(params))
                .subscribe(entity -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().coinDetailList(entity);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        if (e instanceof MApiException) {
                            MApiException mApiException = (MApiException) e;
                            XfxUserHelper.exitLogin(context, mApiException);//判断是否退出登录
                        }
                    }
                });
    }

    /**
     * 获取个人收益
     * @param context
     * @param params
     */
    public void getSelfInComeApi(final Context context, LinkedHashMap<String, Object> params) {
        // Unlike the other methods here, this one neither shows nor closes the loading indicator,
        // so a failure only produces a toast and, for MApiException, the login check.
        request.apiCall(apiService.selfInCome(params))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().selfInCome(s);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().showToast(e.getMessage());
                        if (e instanceof MApiException) {
                            MApiException mApiException = (MApiException) e;
                            XfxUserHelper.exitLogin(context, mApiException);//判断是否退出登录
                        }
                    }
                });
    }

    /**
     * 个人中心余额 能量币 提现
     * @param context
     * @param params
     */
    public void getCoinInfoCashApi(final Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        // The withdrawal result o is passed on as returned; no balance is reloaded here after a
        // successful withdrawal.
        request.apiCall(apiService.coinInfoCash(params))
                .subscribe(o -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().coinInfoCash(o);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        if (e instanceof MApiException) {
                            MApiException mApiException = (MApiException) e;
                            XfxUserHelper.exitLogin(context, mApiException);//判断是否退出登录
                        }
                    }
                });
    }

}
