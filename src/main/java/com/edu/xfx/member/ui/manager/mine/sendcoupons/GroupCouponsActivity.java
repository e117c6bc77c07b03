/*
 * Lists the city agent's coupons and lets the user create, delete or share each one to a WeChat
 * chat as a mini program card. initData creates the presenter and loads the list. A pull-down, a
 * successful delete and a RESULT_OK return from the create screen reload it the same way, with
 * results arriving in couponsList. Sharing first loads a thumbnail through Glide, then builds and
 * sends the request inside the load callback, using the IWXAPI that regToWx registers when the
 * views are set up.
 */
package com.edu.xfx.member.ui.manager.mine.sendcoupons;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.CityAgentCouponsAdapter;
import com.edu.xfx.member.api.presenter.CityAgentCouponsPresenter;
import com.edu.xfx.member.api.views.CityAgentCouponsView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.BuildingDelJsonEntity;
import com.edu.xfx.member.entity.CityAgentCouponsEntity;
import com.edu.xfx.member.utils.XfxBitmapUtils;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class GroupCouponsActivity extends BaseActivity implements CityAgentCouponsView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private CityAgentCouponsAdapter cityAgentCouponsAdapter;
    private View emptyView;
    private CityAgentCouponsPresenter cityAgentCouponsPresenter;
    /**
     * WeChat API handle, created and registered in regToWx and used by the share callback.
     */
    private IWXAPI api;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_rv_activity;
    }

    @Override
    protected void initViews() {
        // Runs first in initViews, so api already exists before any row's share button can be
        // pressed.
        regToWx();
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);

        smartRefresh.setEnableLoadMore(false);
        titleBar.setTitle("优惠券列表");
        titleBar.setRightTitle("创建优惠券");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The request code 0x100 matches the check in onActivityResult that reloads the
                // list after a successful create.
                gotoActivityForResult(AddGroupCouponsActivity.class, new Bundle(), 0x100);
            }
        });
        cityAgentCouponsAdapter = new CityAgentCouponsAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(cityAgentCouponsAdapter);

        cityAgentCouponsAdapter.setOnActionClickListener(new CityAgentCouponsAdapter.OnActionClickListener() {
            @Override
            public void delListener(int position, final CityAgentCouponsEntity item) {
                XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(GroupCouponsActivity.this, "确定删除优惠券吗?");
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        // Request body for delete: E carries a recordStatus of 0 and V carries the
                        // id of the chosen coupon.
                        BuildingDelJsonEntity buildingDelJsonEntity = new BuildingDelJsonEntity();
                        BuildingDelJsonEntity.EBean eBean = new BuildingDelJsonEntity.EBean();
                        eBean.setRecordStatus(0);
                        buildingDelJsonEntity.setE(eBean);
                        BuildingDelJsonEntity.VBean vBean = new BuildingDelJsonEntity.VBean();
                        vBean.setId(item.getId());
                        buildingDelJsonEntity.setV(vBean);

                        // Nothing is removed locally here; the list changes only when couponsDel
                        // reloads it.
                        cityAgentCouponsPresenter.getCouponsDelApi(GroupCouponsActivity.this, buildingDelJsonEntity);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                xfxPopCommonDialog.showPopupWindow();
            }

            @Override
            public void sendListener(int position, final CityAgentCouponsEntity item) {
                // The share is sent from the load callback because thumbData is filled from the
                // loaded bitmap; if the load fails, nothing is sent.
                Glide.with(GroupCouponsActivity.this)
                        .asBitmap()
                        .load(com.edu.xfx.member.api.XfxServer.rewrite("https://assets.example/coupons_thumbnail.png"))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                                miniProgramObj.webpageUrl = "https://www.example/";

                                //正式版
                                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
                                // The mini program page gets the coupon as query parameters id,
                                // faceValue, minCost, name, startTime and endTime, each taken
                                // straight from the item's getters.
                                miniProgramObj.path = "/pages/subPackage/platform/take_coupon/take_coupon?id=" + item.getId() + "&faceValue=" + item.getFaceValue() + "&minCost=" + item.getMinCost() + "&name=" + item.getName() + "&startTime=" + item.getStartTime() + "&endTime=" + item.getEndTime();

                                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                                msg.title = item.getName();
                                msg.description = "[云橙,送餐到寝]";
                                Bitmap bmp = resource;
                                // A null bitmap falls back to the app logo resource; otherwise the
                                // loaded image goes through imageZoom before it is turned into
                                // bytes.
                                if (bmp == null) {
                                    bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo);
                                } else {
                                    bmp = XfxBitmapUtils.imageZoom(bmp);
                                }
                                msg.thumbData = XfxPhoneUtils.bmpToByteArray(bmp);

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = XfxPhoneUtils.buildTransaction("miniProgram");
                                req.message = msg;
                                // WXSceneSession sends the card to a single chat.
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                api.sendReq(req);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // On failure, dismisses the loading dialog and shows a toast; no
                                // share request is made.
                                dialogDismiss();
                                ToastUtils.show("保存失败");
                            }
                        });
            }
        });
        // 下拉刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                cityAgentCouponsPresenter.getCityAgentCouponsListApi(GroupCouponsActivity.this);
            }
        });
    }

    /**
     * The true argument turns on signature checking, and the app id is registered before any
     * request is sent through this handle.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected void initData() {
        cityAgentCouponsPresenter = new CityAgentCouponsPresenter(this, this);
        cityAgentCouponsPresenter.getCityAgentCouponsListApi(this);
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // The field can already be null if the bindings were cleared before the request finishes.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void couponsList(List<CityAgentCouponsEntity> data) {
        // A null or empty result clears the adapter and shows the empty view, so rows from an
        // earlier load disappear; notifyDataSetChanged redraws after the swap.
        if (data == null || data.size() == 0) {
            cityAgentCouponsAdapter.setList(new ArrayList<>());
            cityAgentCouponsAdapter.setEmptyView(emptyView);
            cityAgentCouponsAdapter.notifyDataSetChanged();
        } else {
            cityAgentCouponsAdapter.setList(data);
        }
    }

    @Override
    public void couponsAdd() {
    }

    @Override
    public void couponsDel() {
        ToastUtils.show("删除成功");
        // Reloads from the server instead of removing the row locally, so the list reflects the
        // server's state after the delete.
        cityAgentCouponsPresenter.getCityAgentCouponsListApi(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the create screen opened with 0x100 triggers a reload.
        if (resultCode == RESULT_OK && requestCode == 0x100) {
            cityAgentCouponsPresenter.getCityAgentCouponsListApi(GroupCouponsActivity.this);
        }
    }
}
