/*
 * Manages product categories for ProductTypeView: add or edit, delete, list and sort. Every method
 * shows the loading indicator and issues its ApiService call through request.apiCall. Then, while
 * getView() is non-null, it closes the indicator and forwards the response to a matching view
 * method, or shows the error message as a toast. Failures that are MApiException instances are
 * also handed, with the caller's context, to XfxUserHelper.exitLogin. No method depends on state
 * left by another.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.ProductTypeView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class ProductTypePresenter extends BasePresenter<ProductTypeView, LifecycleProvider> {
    private CustomRequest request = new CustomRequest().build();
    /**
     * Initialized from request, so the two field declarations must keep this order.
     */
    private ApiService apiService = request.create(ApiService.class);

    public ProductTypePresenter(ProductTypeView view, LifecycleProvider provider) {
        super(view, provider);
    }

    /**
     * showLoading is called on getView() without a null check, so callers must invoke this only
     * while the view is attached. The response goes to productTypeAddEdit.
     */
    public void getProductTypeAddEditApi(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.productTypeAddEdit(params))
                .subscribe(entity -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().productTypeAddEdit(entity);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        // Non-MApiException errors stop after the toast.
                        if (e instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) e);
                        }
                    }
                });
    }

    /**
     * Forwards the productTypeDel response to the view's productTypeDel.
     */
    public void getProductTypeDelApi(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.productTypeDel(params))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().productTypeDel(s);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        if (e instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) e);
                        }
                    }
                });
    }

    /**
     * Loads the category list and passes it unchanged to productTypeList.
     */
    public void getProductTypeListApi(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.productTypeList(params))
                .subscribe(list -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().productTypeList(list);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        if (e instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) e);
                        }
                    }
                });
    }

    /**
     * Sends the sort parameters and reports the response to productTypeSort. Errors follow the
     * same toast and exitLogin path as the other methods.
     */
    public void getProductTypeSortApi(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.productTypeSort(params))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().productTypeSort(s);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        if (e instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) e);
                        }
                    }
                });
    }
}
