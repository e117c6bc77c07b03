/*
 * Sends a set of order calls for an OrderView: orderPre, orderSubmit, orderManager, orderWxResult,
 * orderPageList, orderDetail and orderDel. Every method shows loading and passes the built
 * ApiService call to CustomRequest.apiCall. The success path closes loading and forwards the
 * result to the same-named view method. The failure path closes loading, toasts the message and
 * gives any MApiException to XfxUserHelper.exitLogin with the context. getOrderPreApi alone also
 * reports failure to the view through orderPreError.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.OrderView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.entity.CommitOrderEntity;
import com.edu.xfx.member.entity.OrderDetailEntity;
import com.edu.xfx.member.entity.OrderSubmitEntity;
import com.edu.xfx.member.entity.WxResultEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.functions.Consumer;

public class OrderPresenter extends BasePresenter<OrderView, LifecycleProvider> {
    /**
     * Must stay declared above apiService, which is created from this instance.
     */
    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);

    public OrderPresenter(OrderView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);
    }

    /**
     * The view must be attached at call time. list takes whatever type apiService.orderPre emits
     * and is passed unchanged to orderPre.
     */
    public void getOrderPreApi(final Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        request.apiCall(apiService.orderPre(map)).subscribe(list -> {
            // The view may have detached during the request, so the null check guards both view
            // calls.
            if (getView() != null) {
                getView().closeLoading();
                getView().orderPre(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    // The only dedicated failure callback in this presenter. It runs after
                    // closeLoading and before the toast.
                    getView().orderPreError();
                    getView().showToast(throwable.getMessage());
                    if (throwable instanceof MApiException) {
                        // context is captured as final so this anonymous class can pass it to
                        // exitLogin.
                        XfxUserHelper.exitLogin(context, (MApiException) throwable);
                    }
                }
            }
        });
    }

    /**
     * The list of CommitOrderEntity is sent as given; an empty list is passed on without any check
     * here.
     */
    public void getOrderSubmitApi(final Context context, List<CommitOrderEntity> list) {
        getView().showLoading();
        request.apiCall(apiService.orderSubmit(list)).subscribe(new Consumer<OrderSubmitEntity>() {
            @Override
            public void accept(OrderSubmitEntity s) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().orderSubmit(s);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(throwable.getMessage());
                    if (throwable instanceof MApiException) {
                        XfxUserHelper.exitLogin(context, (MApiException) throwable);
                    }
                }
            }
        });
    }




    public void getOrderManagerApi(final Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        // Typed as Consumer<String>, so apiService.orderManager must emit String, and the value
        // reaches orderManager without a cast.
        request.apiCall(apiService.orderManager(map)).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().orderManager(s);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(throwable.getMessage());
                    if (throwable instanceof MApiException) {
                        XfxUserHelper.exitLogin(context, (MApiException) throwable);
                    }
                }
            }
        });
    }




    /**
     * The WxResultEntity is handed to wxResult once loading is closed.
     */
    public void getWxResultApi(final Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        request.apiCall(apiService.orderWxResult(map)).subscribe(new Consumer<WxResultEntity>() {
            @Override
            public void accept(WxResultEntity s) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().wxResult(s);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(throwable.getMessage());
                    if (throwable instanceof MApiException) {
                        XfxUserHelper.exitLogin(context, (MApiException) throwable);
                    }
                }
            }
        });
    }

    /**
     * The map is passed to orderPageList unchanged, so any paging entries come from the caller.
     */
    public void getOrderPageApi(final Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        request.apiCall(apiService.orderPageList(map)).subscribe(new Consumer<BaseOrderEntity>() {
            @Override
            public void accept(BaseOrderEntity s) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().orderPageList(s);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(throwable.getMessage());
                    if (throwable instanceof MApiException) {
                        XfxUserHelper.exitLogin(context, (MApiException) throwable);
                    }
                }
            }
        });
    }

    /**
     * The OrderDetailEntity goes to orderDetail once loading is closed.
     */
    public void getOrderDetailApi(final Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        request.apiCall(apiService.orderDetail(map)).subscribe(new Consumer<OrderDetailEntity>() {
            @Override
            public void accept(OrderDetailEntity s) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().orderDetail(s);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(throwable.getMessage());
                    if (throwable instanceof MApiException) {
                        XfxUserHelper.exitLogin(context, (MApiException) throwable);
                    }
                }
            }
        });
    }

    /**
     * The raw success object is forwarded to orderDel with no cast, so any response type is
     * accepted.
     */
    public void getOrderDelApi(final Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        request.apiCall(apiService.orderDel(map)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object s) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().orderDel(s);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(throwable.getMessage());
                    if (throwable instanceof MApiException) {
                        // Throwables other than MApiException end after the toast.
                        XfxUserHelper.exitLogin(context, (MApiException) throwable);
                    }
                }
            }
        });
    }
}
