/*
 * Shows the coupon list for the saved college and routes taps to merchant pages. initViews sets up
 * the title bar, an empty view and HomeCouponsMoreAdapter with its click handler. initData creates
 * HomePresenter with this activity as its HomeView and requests the coupons once. The answer
 * arrives in homeCoupons, which fills the adapter or shows the empty view, so the adapter and
 * empty view built in initViews must exist before a response comes back. showLoading, closeLoading
 * and showToast pass the presenter's loading and message calls on to BaseActivity's dialog and
 * ToastUtils.
 */
package com.edu.xfx.member.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.HomeCouponsMoreAdapter;
import com.edu.xfx.member.api.presenter.HomePresenter;
import com.edu.xfx.member.api.views.HomeView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.HomeCouponsEntity;
import com.edu.xfx.member.entity.HomeEntity;
import com.edu.xfx.member.entity.HomeNoticePageEntity;
import com.edu.xfx.member.entity.HomeShopCategoryEntity;
import com.edu.xfx.member.entity.HomeShopPageEntity;
import com.edu.xfx.member.entity.ImgBannerListEntity;
import com.edu.xfx.member.entity.SearchKeyEntity;
import com.edu.xfx.member.ui.merchant.MerchantActivity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 领券中心
 * 本校首页优惠券的完整列表；点击与首页优惠券相同：商家券进商家，平台券有 shopId 时进对应商家。
 */
public class HomeCouponsMoreActivity extends BaseActivity implements HomeView {
    TitleBar titleBar;
    RecyclerView rv;

    private View emptyView;
    private HomeCouponsMoreAdapter homeCouponsMoreAdapter;
    private HomePresenter homePresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_home_coupons_more;
    }

    @Override
    protected void initViews() {
        titleBar = findViewById(R.id.title_bar);
        rv = findViewById(R.id.rv);
        setStatusBar(getResources().getColor(R.color.white));
        titleBar.setTitle("领券中心");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // Inflated against rv's parent with attachToRoot false, so it takes the parent's layout
        // params without being added to the hierarchy; the adapter receives it only when the list
        // is empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        homeCouponsMoreAdapter = new HomeCouponsMoreAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(homeCouponsMoreAdapter);
        homeCouponsMoreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HomeCouponsEntity entity = homeCouponsMoreAdapter.getData().get(position);
                // type picks the target. Shop coupons pass publisherId and platform coupons pass
                // shopId as the "id" extra for MerchantActivity. A type that fails checkIsNotNull,
                // or any other value, makes the tap do nothing.
                String type = entity.getType();
                //shop 商家优惠券   platform 平台优惠券
                if (checkIsNotNull(type)) {
                    Bundle bundle = new Bundle();
                    switch (type) {
                        case "shop":
                            bundle.putString("id", entity.getPublisherId());
                            gotoActivity(MerchantActivity.class, false, bundle);
                            break;
                        case "platform":
                            // A shopId of "0" takes the toast branch instead of opening a
                            // merchant. For example, shopId "0" shows the use-when-ordering hint,
                            // while any other value, such as "12", opens that shop's
                            // MerchantActivity.
                            if (!entity.getShopId().equals("0")) {
                                bundle.putString("id", entity.getShopId());
                                gotoActivity(MerchantActivity.class, false, bundle);
                            } else {
                                ToastUtils.show("平台优惠券，下单直接使用");
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        homePresenter = new HomePresenter(this, this);
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // eduAgencyId is the college id saved in XfxUserHelper, so the list follows whichever
        // school the user picked last.
        map.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        homePresenter.getHomeCouponsApi(this, map);
    }

    @Override
    public void homeCoupons(List<HomeCouponsEntity> data) {
        // A null list and an empty list are handled the same way.
        if (data != null && data.size() > 0) {
            homeCouponsMoreAdapter.setList(data);
        } else {
            // The empty view is set before the list is cleared so the adapter can show it in place
            // of rows. setList with a new empty list also drops any earlier rows.
            homeCouponsMoreAdapter.setEmptyView(emptyView);
            homeCouponsMoreAdapter.setList(new ArrayList<>());
        }
    }

    @Override
    public void homeScreen(ImgBannerListEntity data) {

    }

    @Override
    public void homeDialog(ImgBannerListEntity data) {

    }

    @Override
    public void homeData(HomeEntity data) {

    }

    @Override
    public void homeShopCategory(List<HomeShopCategoryEntity> data) {

    }

    @Override
    public void homeShopData(HomeShopPageEntity data) {

    }

    @Override
    public void homeSearchKey(SearchKeyEntity data) {

    }

    @Override
    public void homeCapsule(ImgBannerListEntity data) {

    }

    @Override
    public void homeNotice(HomeNoticePageEntity data) {

    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }
}
