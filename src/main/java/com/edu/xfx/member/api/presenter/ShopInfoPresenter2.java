/*
 * Loads shop data for ShopInfoView: the shop detail, the product list grouped by type, and the
 * shop's comments, each from its own server call. All three methods share one request/ApiService
 * pair and the same flow: showLoading, then apiCall, then subscribe. The success callback closes
 * loading and passes the parsed payload to a view method. The error callback closes loading,
 * toasts the message and sends an MApiException to XfxUserHelper.exitLogin with the caller's
 * Context. The methods are independent of each other, and each one shows and closes the same
 * loading state on the view.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.ShopInfoView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.entity.ShopCommentEntity;
import com.edu.xfx.member.entity.ShopDetailEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * 店铺
 */

public class ShopInfoPresenter2 extends BasePresenter<ShopInfoView, LifecycleProvider> {
    /**
     * Built once per presenter; all three loaders route their calls through this request's
     * apiCall.
     */
    private CustomRequest request=new CustomRequest().build();
    /**
     * Created from request just above; declaration order matters because initializers run top to
     * bottom.
     */
    private ApiService apiService=request.create(ApiService.class);

    /**
     * 构造
     *
     * @param view          v
     * @param lifecycleable s
     */
    public ShopInfoPresenter2(ShopInfoView view, LifecycleProvider lifecycleable) {
        super(view, lifecycleable);
    }

    /**
     * 店铺详情
     * @param context 上下文
     * @param parms 参数
     */
    public void getShopDetailApi(Context context, LinkedHashMap<String,Object> parms){
        // Unguarded view access, so the caller must have a view attached before requesting the
        // detail.
        getView().showLoading();
        // The map is forwarded to shopDetailInfo as is; the result is a single ShopDetailEntity.
        Observable<ShopDetailEntity> observable=request.apiCall(apiService.shopDetailInfo(parms));
        observable.subscribe(
                data->{
                    // A null check, because the view is read again at callback time rather than
                    // captured when the call started.
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().shopDetailInfo(data);
                    }
                },
                e->{
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        // Only MApiException errors go to exitLogin, paired with the same Context
                        // the caller passed in.
                        if (e instanceof MApiException){
                            XfxUserHelper.exitLogin(context,(MApiException) e);
                        }
                    }
                }
        );
    }

    /**
     * 按类型查询菜品列表
     * @param context 上下文
     * @param parms 参数
     */
    public void getProductManagerListApi(Context context,LinkedHashMap<String,Object> parms){
        getView().showLoading();
        // This endpoint yields a List of ProductManageByTypeEntity, which the view receives whole.
        Observable<List<ProductManageByTypeEntity>> observable=request.apiCall(apiService.productManagerListByType(parms));
        observable.subscribe(
                data->{
                    if (getView()!=null){
                        getView().closeLoading();
                        // The callback name differs from the method name: productManagerByTypeList
                        // gets the list.
                        getView().productManagerByTypeList(data);
                    }
                },
                e->{
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        if (e instanceof MApiException){
                            XfxUserHelper.exitLogin(context,(MApiException)e);
                        }
                    }
                }
        );
    }


    /**
     * 店铺评论列表
     * @param context 上下文
     * @param parms 参数
     */
    public void getShopCommentListApi(Context context, LinkedHashMap<String,Object> parms){
        getView().showLoading();
        // Comments come back as one ShopCommentEntity object, not a list.
        Observable<ShopCommentEntity> observable=request.apiCall(apiService.shopCommentList(parms));
        observable.subscribe(
                    data->{
                        if (getView()!=null){
                            getView().closeLoading();
                            getView().shopCommentList(data);
                        }
                    },
                    e->{
                        if (getView()!=null){
                            getView().closeLoading();
                            getView().showToast(e.getMessage());
                            // The error path matches the other two loaders: close loading, toast,
                            // then exitLogin for API exceptions.
                            if (e instanceof MApiException){
                                XfxUserHelper.exitLogin(context,(MApiException)e);
                            }
                        }
                    }
        );
    }
}
