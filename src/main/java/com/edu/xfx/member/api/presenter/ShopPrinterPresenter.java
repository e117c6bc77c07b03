/*
 * Manages the shop's printers for ShopPrinterView: it reads the current printer info, lists
 * printer types, adds a printer and deletes one. Each call goes through the shared
 * request/ApiService pair and reports back through a view callback. Errors are toasted and, for
 * MApiException, passed with the caller's Context to XfxUserHelper.exitLogin.
 * getShopPrinterInfoApi is the one method that never touches the loading state. The other three
 * wrap their call in showLoading and a closeLoading in each callback.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.ShopPrinterView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.PrinterTypeEntity;
import com.edu.xfx.member.entity.ShopPrinterInfoEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * 打印机管理
 */

public class ShopPrinterPresenter extends BasePresenter<ShopPrinterView, LifecycleProvider> {
    /**
     * One request per presenter; every printer call goes through its apiCall.
     */
    private CustomRequest request=new CustomRequest().build();
    private ApiService apiService=request.create(ApiService.class);

    /**
     * 构造
     *
     * @param view          v
     * @param lifecycleable s
     */
    public ShopPrinterPresenter(ShopPrinterView view, LifecycleProvider lifecycleable) {
        super(view, lifecycleable);
    }

    /**
     * 店铺打印机
     * @param context 上下文
     * @param parms 参数
     */
    public void getShopPrinterInfoApi(Context context, LinkedHashMap<String,Object> parms){
        // No showLoading here, so the printer info loads without a loading indicator, and neither
        // callback calls closeLoading.
        Observable<List<ShopPrinterInfoEntity>> observable=request.apiCall(apiService.shopPrinterInfo(parms));
        observable.subscribe(
                data->{
                    if (getView()!=null){
                        // The view receives a List of ShopPrinterInfoEntity, possibly empty; no
                        // filtering happens here.
                        getView().shopPrinterInfo(data);
                    }
                },
                e->{
                    if (getView()!=null){
                        // The toast is shown with no closeLoading, matching the absence of
                        // showLoading above.
                        getView().showToast(e.getMessage());
                        if (e instanceof MApiException){
                            XfxUserHelper.exitLogin(context,(MApiException)e);
                        }
                    }
                }
        );
    }

    /**
     * 获取打印机种类
     * @param context 上下文
     * @param parms 参数
     */
    public void printerTypeListApi(Context context, LinkedHashMap<String,Object> parms){
        // The type list uses the loading indicator, unlike the printer info call above.
        getView().showLoading();
        Observable<List<PrinterTypeEntity>> observable=request.apiCall(apiService.printerTypeList(parms));
        observable.subscribe(
                data->{
                    if (getView()!=null){
                        getView().closeLoading();
                        // The full List of PrinterTypeEntity is passed on as received.
                        getView().printerType(data);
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
     * 添加打印机
     * @param context 上下文
     * @param parms 参数
     */
    public void getShopPrinterAddApi(Context context, LinkedHashMap<String,Object> parms){
        getView().showLoading();
        // The add request's String payload is not read; success is signalled only by the callback.
        Observable<String> observable =request.apiCall(apiService.shopPrinterAdd(parms));
        observable.subscribe(
                data->{
                    if (getView()!=null){
                        getView().closeLoading();
                        // A no-argument callback, so the view must reload printer info itself if
                        // it wants the new entry shown.
                        getView().shopPrinterAdd();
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
     * 删除打印机
     * @param parms 参数
     * @param context 上下文
     */
    public void getShopPrinterDelApi(Context context, LinkedHashMap<String,Object> parms){
        getView().showLoading();
        // Delete follows the same flow as add: the map goes to shopPrinterDel, and the result is a
        // bare completion callback.
        Observable<String> observable =request.apiCall(apiService.shopPrinterDel(parms));
        observable.subscribe(
                data->{
                    if (getView()!=null){
                        getView().closeLoading();
                        // The String payload is ignored here, as in add.
                        getView().shopPrinterDel();
                    }
                },
                e->{
                    if (getView()!=null){
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        // API exceptions from delete also go to exitLogin after the toast.
                        if (e instanceof MApiException){
                            XfxUserHelper.exitLogin(context,(MApiException)e);
                        }
                    }
                }
        );
    }

}
