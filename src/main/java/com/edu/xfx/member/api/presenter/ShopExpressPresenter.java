/*
 * Runs the three shop express calls (list, add, update) against a service built from CustomRequest
 * and passes each outcome to the attached ShopExpressView. Each method follows the same order:
 * showLoading, then build the Observable with apiCall, then subscribe. On success, one callback
 * closes the loading state and delivers the result. On failure, the other closes it, toasts the
 * error message and, for an MApiException, hands the caller's Context to XfxUserHelper.exitLogin.
 * The view is fetched again and null-checked inside the callbacks, but the first showLoading call
 * expects a view to be attached.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.ShopExpressView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.ExpressJsonEntity;
import com.edu.xfx.member.entity.ShopExpressEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

import io.reactivex.Observable;

/**
 * 邮寄类
 */

public class ShopExpressPresenter extends BasePresenter<ShopExpressView, LifecycleProvider> {
    /**
     * Each presenter builds its own CustomRequest, and apiCall on it wraps an ApiService call into
     * an Observable of the payload type.
     */
    private CustomRequest request=new CustomRequest().build();
    /**
     * Field initializers run in order, so request already exists when this line creates the
     * service from it.
     */
    private ApiService apiService=request.create(ApiService.class);

    /**
     * 构造
     *
     * @param view          v
     * @param lifecycleable s
     */
    public ShopExpressPresenter(ShopExpressView view, LifecycleProvider lifecycleable) {
        super(view, lifecycleable);
    }



    /**
     * 获取邮寄列表
     * @param context 上下文
     * @param parms 参数
     */
    public void getShopExpressListApi(Context context,LinkedHashMap<String,Object> parms){
        // This call is not null-guarded, so a view must be attached when the method is invoked;
        // closeLoading is left to whichever callback fires.
        getView().showLoading();
        // The parameter map goes to the service unchanged, and the subscriber receives a parsed
        // ShopExpressEntity.
        Observable<ShopExpressEntity> observable=request.apiCall(apiService.shopExpressList(parms));
        observable.subscribe(
                data->{
                    // The view is fetched again when the response arrives; if it is null, both the
                    // loading close and the delivery are skipped.
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().shopExpressList(data);
                    }
                },
                e->{
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        // Only the API's own exception type reaches exitLogin; any other Throwable
                        // ends after the toast.
                        if (e instanceof MApiException){
                            XfxUserHelper.exitLogin(context,(MApiException)e);
                        }
                    }
                }
        );
    }


    /**
     * 新增邮寄地址方式
     * @param context 上下文
     * @param parms  参数
     */
    public void getShopExpressAddApi(Context context, LinkedHashMap<String,Object> parms){
        getView().showLoading();
        // The String payload is ignored on success; the view only learns that the add completed.
        Observable<String> observable=request.apiCall(apiService.shopExpressAdd(parms));
        observable.subscribe(
                data->{
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().shopExpressAdd();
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
     * 更新邮寄方式
     * @param context 上下文
     * @param expressJsonEntity 参数
     */
    public void getShopExpressUpdateApi(Context context,ExpressJsonEntity expressJsonEntity){
        getView().showLoading();
        // Unlike list and add, update sends an ExpressJsonEntity object rather than a key/value
        // map.
        Observable<String> observable=request.apiCall(apiService.shopExpressUpdate(expressJsonEntity));
        observable.subscribe(
                data->{
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().shopExpressUpdate();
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

}
