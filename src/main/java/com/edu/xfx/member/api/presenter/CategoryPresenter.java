/*
 * Creates and deletes shop product categories for one view. Creation sends a map and deletion
 * sends an ImgBannerUpdateJson entity, each through request.apiCall to its ApiService endpoint. In
 * both callbacks it closes loading, then either passes the result to the view or toasts the error.
 * An MApiException is also handed with the context to XfxUserHelper.exitLogin.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.CategoryView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.ImgBannerUpdateJson;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

/**
 * 功能：
 * 店铺商品分类请求
 */
public class CategoryPresenter  extends BasePresenter<CategoryView, LifecycleProvider> {
    private CustomRequest request = new CustomRequest().build();
    /**
     * Depends on request being set first, which the field declaration order guarantees.
     */
    private ApiService apiService = request.create(ApiService.class);

    public CategoryPresenter(CategoryView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);
    }



    /**
     * 创建店铺商品分类
     * */
    public void getCategoryAddApi(Context context, LinkedHashMap<String, Object> CATEGORY_ADDJson) {
        getView().showLoading();
        // The map is forwarded untouched. The created category's data comes back in result and
        // goes to categoryAdd.
        request.apiCall(apiService.categoryAdd(CATEGORY_ADDJson)).subscribe(result -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().categoryAdd(result);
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
     * 删除店铺商品分类
     * */
    public void getCategoryDelApi(Context context, ImgBannerUpdateJson CATEGORY_DELJson) {
        getView().showLoading();
        // The delete body is typed as ImgBannerUpdateJson rather than a map, so callers must build
        // that entity.
        request.apiCall(apiService.categoryDel(CATEGORY_DELJson)).subscribe(result -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().categoryDel(result);
            }
        }, e -> {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(e.getMessage());
                // Only MApiException reaches exitLogin; the cast is guarded by the instanceof
                // check.
                if (e instanceof MApiException) {
                    XfxUserHelper.exitLogin(context, (MApiException) e);
                }
            }
        });
    }




}
