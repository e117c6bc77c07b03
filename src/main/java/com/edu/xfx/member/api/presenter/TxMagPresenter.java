/*
 * Fetches a single txMag result for a TxMagView and passes it to the view's txMag callback while
 * the view is still attached. No loading indicator is shown, and a failure produces no view
 * callback or toast.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.views.TxMagView;
import com.edu.xfx.member.base.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class TxMagPresenter extends BasePresenter<TxMagView, LifecycleProvider> {
    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);

    public TxMagPresenter(TxMagView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);
    }
    public void getTxMagApi(Context context, LinkedHashMap<String, Object> params){
        request.apiCall(apiService.txMag(params)).subscribe(s -> {
            // Skipped if the view was released before the response arrived.
            if (getView() != null){
                getView().txMag(s);
            }
        },throwable -> getView());
    }
}
