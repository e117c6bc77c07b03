/*
 * Backs the product editing screens through ProductView: saving, deleting, switching and sorting
 * products, and loading product lists and attribute lists. Every method follows one sequence. It
 * shows the loading indicator, wraps an ApiService call built from the parameter map in
 * request.apiCall, and subscribes. On success it closes the indicator and calls one view method.
 * On error it closes the indicator, toasts e.getMessage(), and passes MApiException errors with
 * the context to XfxUserHelper.exitLogin. Both handlers skip the view entirely when getView() is
 * null. The methods share only the request and service fields and may be called independently.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.ProductView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class ProductAddEditPresenter extends BasePresenter<com.edu.xfx.member.api.views.ProductView, LifecycleProvider> {
    private CustomRequest request = new CustomRequest().build();
    /**
     * Built from request, so it must stay declared after it; reordering would make create run on a
     * null field.
     */
    private ApiService apiService = request.create(ApiService.class);

    public ProductAddEditPresenter(ProductView view, LifecycleProvider provider) {
        super(view, provider);
    }

    /**
     * Requires an attached view, since showLoading is called directly on getView(). The
     * productAddEdit response is handed to the view as received.
     */
    public void getProductAddEditApi(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.productAddEdit(params))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().productAddEdit(s);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        // Only MApiException failures reach exitLogin; other errors are just shown
                        // as a toast.
                        if (e instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) e);
                        }
                    }
                });
    }

    /**
     * Fetches through productManagerListByType2 and reports the list to productManagerByTypeList.
     */
    public void getProductManagerListApi(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.productManagerListByType2(params))
                .subscribe(list -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().productManagerByTypeList(list);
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
     * Loads product attributes and passes the list unchanged to productAttrList.
     */
    public void productAttrListApi(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.productAttrList(params))
                .subscribe(list -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().productAttrList(list);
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
     * The delete response s is not passed on; productDel takes no argument, so the view learns
     * only that the call succeeded.
     */
    public void getProductDelApi(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.productDel(params))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().productDel();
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
     * As with delete, the productChange response is dropped and productChangeById is called with
     * no argument.
     */
    public void getProductChange(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.productChange(params))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().productChangeById();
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
     * Unlike delete and change, the productSort response is forwarded to productSortById.
     */
    public void getProductSortById(Context context, LinkedHashMap<String, Object> params) {
        getView().showLoading();
        request.apiCall(apiService.productSort(params))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().productSortById(s);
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
