/*
 * Loads the shop category list for a ShopCategoryView through the ApiService created from this
 * presenter's CustomRequest.
 */
package com.edu.xfx.member.api.presenter;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.views.ShopCategoryView;
import com.edu.xfx.member.base.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;

public class ShopCategoryPresenter extends BasePresenter<ShopCategoryView, LifecycleProvider> {

    private CustomRequest request;
    private ApiService apiService;

    public ShopCategoryPresenter(ShopCategoryView view, LifecycleProvider lifecycleProvider) {
        super(view, lifecycleProvider);
        request = new CustomRequest().build();
        apiService = request.create(ApiService.class);
    }

    /**
     * Takes no parameters because shopCategoryList is called with none. The view shows loading
     * until either callback closes it, and a failure only shows the throwable's message, since
     * there is no MApiException branch.
     */
    public void getShopCategoryListApi() {
        getView().showLoading();
        request.apiCall(apiService.shopCategoryList()).subscribe(entities -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().shopCategoryList(entities);
            }
        }, throwable -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(throwable.getMessage());
            }
        });
    }

}
