/*
 * Calls the run-buy endpoints (add, manager, Wx result, self list, delete and page list) through
 * the ApiService created from one shared CustomRequest. Each method takes a LinkedHashMap of
 * request parameters and shows the view's loading state. When the call finishes, it closes loading
 * before handing the result to the RunBuyView callback of the matching name. A failure closes
 * loading and shows the throwable's message; for an MApiException it also passes mContext and the
 * exception to XfxUserHelper.exitLogin. The first two methods show the message through the view's
 * showToast, and the last four call ToastUtils.show directly.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.RunBuyView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.hjq.toast.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class RunBuyPresenter extends BasePresenter<RunBuyView, LifecycleProvider> {

    /**
     * apiService is created from request in the constructor. Every method pairs the two by passing
     * an apiService call into request.apiCall, so request must be built before create is called on
     * it.
     */
    private CustomRequest request;
    private ApiService apiService;

    public RunBuyPresenter(RunBuyView view, LifecycleProvider lifecycleProvider) {
        super(view, lifecycleProvider);
        request = new CustomRequest().build();
        apiService = request.create(ApiService.class);
    }

    /**
     * Posts maps to runBuyAdd. The view's runBuyAdd gets the raw response only after closeLoading,
     * so it runs with the loading state already dismissed.
     */
    public void getRunBuyAddApi(Context mContext,LinkedHashMap<String, Object> maps) {
        getView().showLoading();
        request.apiCall(apiService.runBuyAdd(maps)).subscribe(s -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().runBuyAdd(s);
            }
        }, throwable -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(throwable.getMessage());
                if (throwable instanceof MApiException){
                    XfxUserHelper.exitLogin(mContext,(MApiException)throwable);
                }
            }
        });
    }

    /**
     * Follows the same flow as getRunBuyAddApi against runBuyManager, and the response goes to
     * runBuyManager on the view.
     */
    public void getRunBuyManagerApi(Context mContext,LinkedHashMap<String, Object> maps) {
        getView().showLoading();
        request.apiCall(apiService.runBuyManager(maps)).subscribe(s -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().runBuyManager(s);
            }
        }, throwable -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(throwable.getMessage());
                if (throwable instanceof MApiException){
                    XfxUserHelper.exitLogin(mContext,(MApiException)throwable);
                }
            }
        });
    }

    /**
     * Hands the Wx result entity to runBuyWxResult. Unlike the two methods above, it shows the
     * error with ToastUtils.show instead of the view's showToast. The toast still appears only
     * when getView() is not null.
     */
    public void getWxResultApi(Context mContext,LinkedHashMap<String, Object> maps) {
        getView().showLoading();
        request.apiCall(apiService.runBuyWxResult(maps)).subscribe(wxResultEntity -> {
            if (getView()!=null){
                getView().closeLoading();
                getView().runBuyWxResult(wxResultEntity);
            }
        },throwable -> {
            if (getView()!=null){
                getView().closeLoading();
                ToastUtils.show(throwable.getMessage());
                if (throwable instanceof MApiException){
                    XfxUserHelper.exitLogin(mContext,(MApiException) throwable);                }
            }
        });
    }


    /**
     * Passes the runBuySelfList result to the view's runBuySelfList. Errors take the same
     * ToastUtils path as getWxResultApi.
     */
    public void getRunBuySelfApi(Context mContext,LinkedHashMap<String, Object> maps) {
        getView().showLoading();
        request.apiCall(apiService.runBuySelfList(maps)).subscribe(runBuyEntity -> {
            if (getView()!=null){
                getView().closeLoading();
                getView().runBuySelfList(runBuyEntity);
            }
        },throwable -> {
            if (getView()!=null){
                getView().closeLoading();
                ToastUtils.show(throwable.getMessage());
                if (throwable instanceof MApiException){
                    XfxUserHelper.exitLogin(mContext,(MApiException) throwable);                }
            }
        });
    }

    /**
     * Sends the parameters in maps to runBuyDel, and the view's runBuyDel gets the raw response
     * unchanged.
     */
    public void getRunBuyDelApi(Context mContext,LinkedHashMap<String, Object> maps) {
        getView().showLoading();
        request.apiCall(apiService.runBuyDel(maps)).subscribe(s -> {
            if (getView()!=null){
                getView().closeLoading();
                getView().runBuyDel(s);
            }
        },throwable -> {
            if (getView()!=null){
                getView().closeLoading();
                ToastUtils.show(throwable.getMessage());
                if (throwable instanceof MApiException){
                    XfxUserHelper.exitLogin(mContext,(MApiException) throwable);                }
            }
        });
    }

    /**
     * Paging comes only from the parameters in maps. The presenter keeps no page counter between
     * calls, since its only fields are request and apiService.
     */
    public void getRunBuyPageApi(Context mContext,LinkedHashMap<String, Object> maps) {
        getView().showLoading();
        request.apiCall(apiService.runBuyPageList(maps)).subscribe(runBuyEntity -> {
            if (getView()!=null){
                getView().closeLoading();
                getView().runBuyPageList(runBuyEntity);
            }
        },throwable -> {
            if (getView()!=null){
                getView().closeLoading();
                ToastUtils.show(throwable.getMessage());
                if (throwable instanceof MApiException){
                    XfxUserHelper.exitLogin(mContext,(MApiException) throwable);                }
            }
        });
    }


}
