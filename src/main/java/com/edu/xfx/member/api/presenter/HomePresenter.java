/*
 * Loads the separate parts of the home screen. Each part has its own ApiService call, sent through
 * request.apiCall, and its own HomeView callback, so parts can be requested independently and
 * return in any order. Only coupons, shop list and product list show and close a loading
 * indicator; the other parts update the view without one. Failure handling differs per call: shop
 * and product list failures toast and forward an MApiException to XfxUserHelper.exitLogin, coupon
 * failures only close loading, several calls only toast, and search key, notice and category
 * failures are dropped. Every callback re-reads getView() and skips the update when it is null.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.HomeView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class HomePresenter extends BasePresenter<HomeView, LifecycleProvider> {

    /**
     * Field order matters here: apiService's initializer calls request.create, and Java runs field
     * initializers top to bottom, so request must be declared first.
     */
    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);

    public HomePresenter(HomeView mvpView, LifecycleProvider provider) {
        super(mvpView, provider);
    }


    /**
     * 首页优惠券列表
     */
    public void getHomeCouponsApi(Context context, LinkedHashMap<String, Object> map) {
        // When the coupon call fails, the loading indicator is closed, but no message is shown and
        // exitLogin is not called.
        getView().showLoading();
        request.apiCall(apiService.homeCoupons(map))
                .subscribe(couponEntityList -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().homeCoupons(couponEntityList);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().closeLoading();
                    }
                });
    }


    /**
     * 首页数据
     */
    public void getHomeDataApi(Context context, LinkedHashMap<String, Object> map) {
        // The page data call shows no loading indicator: homeEntity goes straight to homeData, and
        // failures only toast.
        request.apiCall(apiService.homeData(map))
                .subscribe(homeEntity -> {
                    if (getView() != null) {
                        getView().homeData(homeEntity);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().showToast(throwable.getMessage());
                    }
                });
    }


    /**
     * 顶部筛选项
     */
    public void getHomeScreenApi(Context context, LinkedHashMap<String, Object> map) {
        request.apiCall(apiService.homeScreen(map))
                .subscribe(screenEntity -> {
                    if (getView() != null) {
                        getView().homeScreen(screenEntity);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().showToast(throwable.getMessage());
                    }
                });
    }


    /**
     * 首页胶囊
     */
    public void getHomeCapsuleApi(Context context, LinkedHashMap<String, Object> map) {
        request.apiCall(apiService.homeCapsule(map))
                .subscribe(homeCapsuleEntity -> {
                    if (getView() != null) {
                        getView().homeCapsule(homeCapsuleEntity);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().showToast(throwable.getMessage());
                    }
                });
    }


    /**
     * 首页弹窗提示
     */
    public void getHomeDialogApi(Context context, LinkedHashMap<String, Object> map) {
        request.apiCall(apiService.homeDialog(map))
                .subscribe(tipsDialogEntity -> {
                    if (getView() != null) {
                        getView().homeDialog(tipsDialogEntity);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().showToast(throwable.getMessage());
                    }
                });
    }


    /**
     * 首页门店列表
     */
    public void getHomeShopListApi(Context context, LinkedHashMap<String, Object> map) {
        // The shop list and the product list are the only home calls that forward an
        // MApiException, together with the caller's context, to exitLogin.
        getView().showLoading();
        request.apiCall(apiService.homeShopList(map))
                .subscribe(homeShopPageEntity -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().homeShopData(homeShopPageEntity);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(throwable.getMessage());
                        if (throwable instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) throwable);
                        }
                    }
                });
    }


    /**
     * 首页推荐商品列表
     */
    public void getHomeProductListApi(Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        // homeRecommendProductPageEntity is handed to homeProductData as received, after the
        // loading indicator closes.
        request.apiCall(apiService.homeProductList(map))
                .subscribe(homeRecommendProductPageEntity -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().homeProductData(homeRecommendProductPageEntity);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(throwable.getMessage());
                        if (throwable instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) throwable);
                        }
                    }
                });
    }


    /**
     * 头部搜索关键字
     */
    public void getHomeSearchKeyApi(Context context, LinkedHashMap<String, Object> map) {
        // The error handler only calls getView() and discards the result, so a failed keyword load
        // shows nothing and leaves the view untouched.
        request.apiCall(apiService.searchKey(map))
                .subscribe(entity -> {
                    if (getView() != null) {
                        getView().homeSearchKey(entity);
                    }
                }, throwable -> getView());
    }


    /**
     * 首页公告
     */
    public void getHomeNoticeListApi(Context context, LinkedHashMap<String, Object> map) {
        // Notice failures are dropped in the same way as keyword failures.
        request.apiCall(apiService.homeNoticeList(map))
                .subscribe(entity -> {
                    if (getView() != null) {
                        getView().homeNotice(entity);
                    }
                }, throwable -> getView());
    }

    /**
     * 首页商家分类
     */
    public void getHomeShopCategoryApi(LinkedHashMap<String, Object> map) {
        // This method takes no Context. Its failures are dropped like those of the notice and
        // keyword calls.
        request.apiCall(apiService.homeShopCategoryList(map))
                .subscribe(categoryEntityList -> {
                    if (getView() != null) {
                        getView().homeShopCategory(categoryEntityList);
                    }
                }, throwable -> getView());
    }
}
