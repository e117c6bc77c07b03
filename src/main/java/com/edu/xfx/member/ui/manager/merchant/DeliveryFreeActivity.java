/*
 * Lists a shop's delivery-fee entries for the campus saved in Hawk, and lets the merchant add,
 * edit or delete them. refresh asks the presenter for the first page, and shopExpressList keeps
 * only entries of type "expressFee", filling the adapter or showing the empty view. Add and edit
 * open AddDeliveryFreeActivity with request code 256, and an OK result there triggers refresh.
 * Delete asks for confirmation, then sends a status change through the update API, and
 * shopExpressUpdate reports it and reloads. Pull-to-refresh also calls refresh, and closeLoading
 * ends its animation.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.DeliveryFreeAdapter;
import com.edu.xfx.member.api.presenter.ShopExpressPresenter;
import com.edu.xfx.member.api.views.ShopExpressView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.ExpressJsonEntity;
import com.edu.xfx.member.entity.ShopDetailEntity;
import com.edu.xfx.member.entity.ShopExpressEntity;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DeliveryFreeActivity extends BaseActivity implements ShopExpressView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private ShopExpressPresenter shopExpressPresenter;
    private View emptyView;
    private DeliveryFreeAdapter deliveryFreeAdapter;
    private ShopDetailEntity mShopDetailEntity;
    /**
     * Campus id read from Hawk under the manager selection key; it is sent with every list
     * request.
     */
    private String eduAgencyId;
    /**
     * Buffer for the filtered entries, cleared at the start of each response.
     */
    private List<ShopExpressEntity.DataBean> list = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_delivery_free;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("配送费");
        titleBar.setRightTitle("添加");
        eduAgencyId = (String) Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU");
        // Inflated with the RecyclerView's parent for layout params but not attached, so the
        // adapter can own it as its empty view.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        mShopDetailEntity = (ShopDetailEntity) getIntent().getSerializableExtra("shopDetailEntity");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Add passes only the shop id, while edit passes the item as "shopExpress"; both
                // use code 256, so either one reloads the list when it returns OK.
                Bundle bundle = new Bundle();
                bundle.putString("shopId", mShopDetailEntity.getId());
                gotoActivityForResult(AddDeliveryFreeActivity.class, bundle, 256);
            }
        });
        // Load-more is off, and refresh always asks for page 1 of size 10, so only the first 10
        // entries are ever requested, before filtering.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        deliveryFreeAdapter = new DeliveryFreeAdapter(new ArrayList<ShopExpressEntity.DataBean>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(deliveryFreeAdapter);
        deliveryFreeAdapter.setOnActionClickListener(new DeliveryFreeAdapter.OnActionClickListener() {
            @Override
            public void editListener(int position, ShopExpressEntity.DataBean item) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("shopExpress", item);
                gotoActivityForResult(AddDeliveryFreeActivity.class, bundle, 256);
            }

            @Override
            public void delListener(int position, ShopExpressEntity.DataBean item) {
                XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(DeliveryFreeActivity.this, "确定删除配送费?", "取消", "确定");
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onCancelClicked() {

                    }

                    @Override
                    public void onSureClicked() {
                        ExpressJsonEntity entity = new ExpressJsonEntity();
                        ExpressJsonEntity.EBean eBean = new ExpressJsonEntity.EBean();
                        ExpressJsonEntity.VBean vBean = new ExpressJsonEntity.VBean();
                        // Deletion is a status change: recordStatus 0 is sent through the update
                        // API for this item's id.
                        eBean.setRecordStatus(0);
                        vBean.setId(item.getId());
                        entity.setE(eBean);
                        entity.setV(vBean);
                        shopExpressPresenter.getShopExpressUpdateApi(DeliveryFreeActivity.this, entity);
                    }
                });
                xfxPopCommonDialog.showPopupWindow();
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter must exist before the first refresh, which uses it.
        shopExpressPresenter = new ShopExpressPresenter(this, this);
        refresh();
    }

    private void refresh() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("shopId", mShopDetailEntity.getId());
        map.put("eduAgencyId", eduAgencyId);
        map.put("isHaveOther", true);
        // The newest entries come first.
        map.put("orderBy", "create_date desc");
        map.put("pageIndex", 1);
        map.put("pageSize", 10);
        shopExpressPresenter.getShopExpressListApi(this, map);
    }


    @Override
    public void shopExpressAdd() {

    }

    @Override
    public void shopExpressUpdate() {
        ToastUtils.show("删除成功");
        refresh();
    }

    @Override
    public void shopExpressList(ShopExpressEntity shopExpressEntity) {
        list.clear();
        // Only entries with typeCode "expressFee" are kept; for example, a response of 3 items
        // with 2 such entries shows 2 rows, and a response with none shows the empty view.
        if (shopExpressEntity != null && shopExpressEntity.getData() != null && shopExpressEntity.getData().size() != 0) {
            for (int i = 0; i < shopExpressEntity.getData().size(); i++) {
                if (shopExpressEntity.getData().get(i).getTypeCode().equals("expressFee")) {
                    list.add(shopExpressEntity.getData().get(i));
                }
            }
            if (list != null && list.size() > 0) {
                deliveryFreeAdapter.setList(list);
            } else {
                deliveryFreeAdapter.setEmptyView(emptyView);
                deliveryFreeAdapter.setList(new ArrayList<ShopExpressEntity.DataBean>());
                deliveryFreeAdapter.notifyDataSetChanged();
            }
        } else {
            deliveryFreeAdapter.setEmptyView(emptyView);
            deliveryFreeAdapter.setList(new ArrayList<ShopExpressEntity.DataBean>());
            deliveryFreeAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // finishRefresh stops the pull header once any request ends, whether or not a pull started
        // it.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with code 256 reloads; a cancelled add or edit leaves the list as it
        // is.
        if (resultCode == RESULT_OK) {
            if (requestCode == 256) {
                refresh();
            }
        }
    }
}
