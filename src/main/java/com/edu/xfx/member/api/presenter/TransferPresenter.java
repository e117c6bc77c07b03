/*
 * Fetches, creates and updates transfer records for a TransferView. Each call shows the loading
 * indicator and runs one ApiService request through this presenter's CustomRequest. Once the
 * request completes, it closes the indicator and invokes transferInfo, addTransfer or
 * updateTransfer. A failure closes the indicator, toasts the error message, and hands an
 * MApiException to XfxUserHelper.exitLogin along with the context. No state is kept between calls
 * other than the request and service objects.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.TransferView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.TransferJsonEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class TransferPresenter extends BasePresenter<TransferView, LifecycleProvider> {
    /**
     * Must stay above apiService, whose initializer calls create on it.
     */
    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);

    public TransferPresenter(TransferView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);
    }

    public void getTransferListApi(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        // Query parameters go to transferInfo unchanged, and whatever the call emits is passed
        // straight to the view.
        request.apiCall(apiService.transferInfo(params)).subscribe(transferEntities -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().transferInfo(transferEntities);

            }
        }, throwable -> {
            // Runs when the request fails; the view may be gone by then, hence the null check.
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(throwable.getMessage());
                if(throwable instanceof MApiException){
                    XfxUserHelper.exitLogin(context, (MApiException)throwable);
                }
            }
        });
    }

    public void addTransferApi(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        // An add reports success through addTransfer without the returned integer.
        request.apiCall(apiService.addTransfer(params)).subscribe(integer -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().addTransfer();
            }
        }, throwable -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(throwable.getMessage());
                if(throwable instanceof MApiException){
                    XfxUserHelper.exitLogin(context, (MApiException)throwable);
                }
            }
        });
    }

    /**
     * Update sends the full TransferJsonEntity; as with add, the view's callback receives nothing
     * from the response.
     */
    public void updateTransferApi(Context context, final TransferJsonEntity transferJsonEntity) {
        getView().showLoading();
        request.apiCall(apiService.updateTransfer(transferJsonEntity)).subscribe(integer -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().updateTransfer();
            }
        }, throwable -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(throwable.getMessage());
                if(throwable instanceof MApiException){
                    XfxUserHelper.exitLogin(context, (MApiException)throwable);
                }
            }
        });
    }
}
