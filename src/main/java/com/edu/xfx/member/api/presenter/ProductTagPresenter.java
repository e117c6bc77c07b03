/*
 * Adds product tags and lists tags for ProductTagView. Each method shows the loading indicator,
 * runs an ApiService call through request.apiCall, and, while getView() is non-null, closes the
 * indicator and reports the result or the error message. Unlike the other presenters in this
 * package, its error handlers never call XfxUserHelper.exitLogin, whatever the exception type.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.views.ProductTagView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.AddProductTagJsonEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class ProductTagPresenter extends BasePresenter<ProductTagView, LifecycleProvider> {
    private CustomRequest request = new CustomRequest().build();
    /**
     * Must be declared after request, which it reads during field initialization.
     */
    private ApiService apiService = request.create(ApiService.class);

    public ProductTagPresenter(ProductTagView view, LifecycleProvider provider) {
        super(view, provider);
    }

    /**
     * Takes an AddProductTagJsonEntity instead of a parameter map and hands it straight to
     * productTagAdd. The response is discarded, so tagAdd only signals success.
     */
    public void getProductTagAddApi(Context context, AddProductTagJsonEntity params) {
        getView().showLoading();
        request.apiCall(apiService.productTagAdd(params))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().tagAdd();
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                    }
                });
    }

    /**
     * Passes the fetched list as received to tagList, and on failure shows only the toast.
     */
    public void getTagListApi(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.tagList(params))
                .subscribe(list -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().tagList(list);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                    }
                });
    }
}
