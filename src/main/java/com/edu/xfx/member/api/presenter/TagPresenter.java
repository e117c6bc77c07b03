/*
 * Lists tags, links tags to a shop, and submits a shop description for a TagView. Every method
 * shows the loading indicator and sends one ApiService request. On completion it closes the
 * indicator before calling tagList, tagRel or shopDes. No error here is passed to XfxUserHelper; a
 * failure only closes the indicator and toasts the message.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.views.TagView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.AddShopDesJsonEntity;
import com.edu.xfx.member.entity.ShopTagEntityJson;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class TagPresenter extends BasePresenter<TagView, LifecycleProvider> {
    /**
     * Each presenter owns its CustomRequest; apiService is derived from it and must be declared
     * after it.
     */
    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);
    public TagPresenter(TagView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);
    }
    public void getTagListApi(Context context, LinkedHashMap<String, Object> params){
        getView().showLoading();
        request.apiCall(apiService.tagList(params)).subscribe(listEntityResponseEntity -> {
            // Checked because the response can arrive after the view has been released.
            if(getView() != null){
                ((TagView)getView()).closeLoading();
                ((TagView)getView()).tagList(listEntityResponseEntity);
            }
        },throwable -> {
            if(getView() != null){
                ((TagView)getView()).closeLoading();
                ((TagView)getView()).showToast(throwable.getMessage());
            }
        });
    }
    public void getTagRelApi(Context context, ShopTagEntityJson shopTagEntityJson){
        getView().showLoading();
        // The tagRel response value is not read; the view is told only that linking succeeded.
        request.apiCall(apiService.tagRel(shopTagEntityJson)).subscribe(s -> {
            if(getView() != null){
                ((TagView)getView()).closeLoading();
                ((TagView)getView()).tagRel();
            }
        },throwable -> {
            if(getView() != null){
                ((TagView)getView()).closeLoading();
                ((TagView)getView()).showToast(throwable.getMessage());
            }
        });
    }
    public void getAddShopDesApi(Context context, AddShopDesJsonEntity jsonEntity){
        getView().showLoading();
        // Same pattern for the shop description: the entity goes to shopDes, and the result is
        // discarded in favour of a no-argument callback.
        request.apiCall(apiService.shopDes(jsonEntity)).subscribe(s -> {
            if(getView() != null){
                ((TagView)getView()).closeLoading();
                ((TagView)getView()).shopDes();
            }
        },throwable -> {
            if(getView() != null){
                ((TagView)getView()).closeLoading();
                ((TagView)getView()).showToast(throwable.getMessage());
            }
        });
    }
}
