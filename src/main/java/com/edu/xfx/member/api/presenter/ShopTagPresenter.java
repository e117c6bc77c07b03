/*
 * Handles shop tags and the shop description for ShopTagView: it adds a tag, lists tags, links
 * tags to the shop, and saves a description. Each method shows loading, sends its argument through
 * apiCall, and closes loading in both callbacks. Success calls a view method, and the list method
 * also passes the tag list. The error path in every method only closes loading and toasts the
 * message. No exception is routed to XfxUserHelper, which this class does not import.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.views.ShopTagView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.AddShopDesJsonEntity;
import com.edu.xfx.member.entity.AddShopTagJsonEntity;
import com.edu.xfx.member.entity.ShopTagEntityJson;
import com.edu.xfx.member.entity.TagEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * 标签管理
 */

public class ShopTagPresenter extends BasePresenter<ShopTagView, LifecycleProvider> {
    /**
     * This presenter's own request; the four methods share it and the service below.
     */
    private CustomRequest request=new CustomRequest().build();
    private ApiService apiService=request.create(ApiService.class);

    /**
     * 构造
     *
     * @param view          v
     * @param lifecycleable s
     */
    public ShopTagPresenter(ShopTagView view, LifecycleProvider lifecycleable) {
        super(view, lifecycleable);
    }


    /**
     * 添加标签
     * @param context 上下文
     * @param parms 参数
     */
    public void getTagAddApi(Context context, AddShopTagJsonEntity parms){
        // This call needs a view attached before the tag add starts.
        getView().showLoading();
        // The tag add sends an AddShopTagJsonEntity object rather than a key/value map.
        Observable<String> observable =request.apiCall(apiService.tagAdd(parms));
        observable.subscribe(
                data->{
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().tagAdd();
                    }
                },
                e->{
                    // An error here only closes loading and toasts; MApiException gets no special
                    // handling in this class.
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                    }
                }
        );
    }

    /**
     * 标签列表
     * @param context 上下文
     * @param parms 参数
     */
    public void getTagListApi(Context context, LinkedHashMap<String,Object> parms){
        getView().showLoading();
        // Only the list call takes a parameter map; it yields a List of TagEntity.
        Observable<List<TagEntity>> observable=request.apiCall(apiService.tagList(parms));
        observable.subscribe(
                data->{
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().tagList(data);
                    }
                },
                e->{
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                    }
                }
        );
    }


    /**
     * 标签关联
     * @param context 上下文
     * @param parms 参数
     */
    public void getTagRelApi(Context context, ShopTagEntityJson parms){
        getView().showLoading();
        // The tag link sends a ShopTagEntityJson object, and success is reported without data.
        Observable<String> observable =request.apiCall(apiService.tagRel(parms));
        observable.subscribe(
                data->{
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().tagRel();
                    }
                },
                e->{
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                    }
                }
        );
    }


    /**
     * 添加店铺描述
     * @param context 上下文
     * @param parms 参数
     */
    public void getAddShopDesApi(Context context,AddShopDesJsonEntity parms){
        getView().showLoading();
        // The description save uses AddShopDesJsonEntity and the shopDes endpoint; its String
        // payload is ignored.
        Observable<String> observable =request.apiCall(apiService.shopDes(parms));
        observable.subscribe(
                data->{
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().shopDes();
                    }
                },
                e->{
                    // The same error handling as the other tag calls: close loading, then toast
                    // the message.
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                    }
                }
        );

    }


}
