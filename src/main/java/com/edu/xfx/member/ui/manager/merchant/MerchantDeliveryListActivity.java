/*
 * Lists the delivery fee entries attached to one shop and lets the user add, edit or delete them.
 * The shop comes in as a serialized extra. refresh asks ShopDeliveryPresenter for the first page
 * of entries linked to that shop, and shopDeliveryGet replaces the adapter data and ends the
 * pull-to-refresh animation. The title bar's right button and a tap on an entry both open
 * AddEditShopDeliveryActivity with request code 256; edits also pass the tapped entry, and an OK
 * result reloads the list. A long press asks for confirmation, then sends an update with record
 * status 0 and removes the row locally.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.ShopDeliveryAdapter;
import com.edu.xfx.member.api.presenter.ShopDeliveryPresenter;
import com.edu.xfx.member.api.views.ShopDeliveryView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.ShopDeliveryEntity;
import com.edu.xfx.member.entity.ShopDeliveryJsonEntity;
import com.edu.xfx.member.entity.ShopDetailEntity;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MerchantDeliveryListActivity extends BaseActivity implements ShopDeliveryView  {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.header)
    public ClassicsHeader header;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.footer)
    public ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smartRefresh;

    /**
     * Created in initData and used by refresh and by the delete confirmation.
     */
    private ShopDeliveryPresenter shopDeliveryPresenter;
    private ShopDetailEntity shopDetailEntity;
    private ShopDeliveryAdapter shopDeliveryAdapter;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_delivery;
    }

    @Override
    protected void initViews() {
        shopDetailEntity = (ShopDetailEntity)getIntent().getSerializableExtra("shopDetailEntity");
        titleBar.setTitle("商家出配送费");
        titleBar.setRightTitle("添加");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            // Adding passes only the shop, so the edit screen receives no shopDeliveryEntity
            // extra.
            @Override
            public void onRightClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("shopDetailEntity",shopDetailEntity);
                gotoActivityForResult(AddEditShopDeliveryActivity.class,bundle,256);
            }
        });

        //设置成不自动加载更多
        smartRefresh.setEnableLoadMore(false);
        // Pulling down calls refresh; the refresh animation is stopped in shopDeliveryGet once
        // data returns.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        // Starts empty; rows appear only after a refresh result is set on the adapter.
        shopDeliveryAdapter = new ShopDeliveryAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(shopDeliveryAdapter);
        shopDeliveryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the adapter's current data, which refresh replaces as a
                // whole, so the entry passed to the edit screen is the one shown in that row.
                ShopDeliveryEntity.DataBean dataBean = shopDeliveryAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("shopDetailEntity",shopDetailEntity);
                bundle.putSerializable("shopDeliveryEntity",dataBean);
                gotoActivityForResult(AddEditShopDeliveryActivity.class,bundle,256);
            }
        });
        shopDeliveryAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                XfxPopCommonDialog xfxCommonDialog = new XfxPopCommonDialog(MerchantDeliveryListActivity.this, "确定删除商家配送费吗?");
                xfxCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        // The entry is read again when the user confirms, using the position
                        // captured at the time of the long press.
                        ShopDeliveryEntity.DataBean dataBean = shopDeliveryAdapter.getData().get(position);
                        ShopDeliveryJsonEntity shopDeliveryJsonEntity = new ShopDeliveryJsonEntity();
                        ShopDeliveryJsonEntity.EBean eBean = new ShopDeliveryJsonEntity.EBean();
                        ShopDeliveryJsonEntity.VBean vBean = new ShopDeliveryJsonEntity.VBean();
                        // Deletion is sent as an update: record status 0 together with the entry's
                        // existing remarks, while the V part names the entry by its id.
                        eBean.setRecordStatus(0);
                        eBean.setRemarks(dataBean.getRemarks());
                        vBean.setId(dataBean.getId());
                        shopDeliveryJsonEntity.setE(eBean);
                        shopDeliveryJsonEntity.setV(vBean);
                        shopDeliveryPresenter.updateShopDeliveryApi(MerchantDeliveryListActivity.this,shopDeliveryJsonEntity);
                        // The row is removed from the adapter right after the request starts,
                        // without waiting for updateShopDelivery; notifyDataSetChanged redraws the
                        // whole list.
                        shopDeliveryAdapter.getData().remove(position);
                        shopDeliveryAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                xfxCommonDialog.showPopupWindow();
                // Returning true consumes the long-press so the item click does not also fire.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        shopDeliveryPresenter = new ShopDeliveryPresenter(this,this);
        refresh();
    }

    private void refresh() {
        LinkedHashMap<String,Object> shopDeliveryMap = new LinkedHashMap<>();
        // Requests page 1 with 10 entries, newest first by create_date; because load-more is
        // disabled, no further page is ever requested.
        shopDeliveryMap.put("pageIndex","1");
        shopDeliveryMap.put("pageSize","10");
        shopDeliveryMap.put("isHaveOther",true);
        shopDeliveryMap.put("orderBy","create_date desc");
        // relType and relId limit the query to delivery fees linked to this shop.
        shopDeliveryMap.put("relType","shopExpress");
        shopDeliveryMap.put("relId",shopDetailEntity.getId());
        shopDeliveryPresenter.shopDeliveryGetApi(MerchantDeliveryListActivity.this,shopDeliveryMap);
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
    public void showToast(String text) {
        ToastUtils.show(text);
    }

    @Override
    public void addShopDelivery() {

    }

    /**
     * Callback for the update request; the row was already removed when the user confirmed, so
     * this only shows a toast.
     */
    @Override
    public void updateShopDelivery() {
        ToastUtils.show("删除成功");
    }

    @Override
    public void shopDeliveryGet(ShopDeliveryEntity shopDeliveryEntity) {
        // Guarded because unbind sets smartRefresh to null, and the callback may arrive after
        // that.
        if(null!=smartRefresh)
            smartRefresh.finishRefresh();
        // setList replaces the whole adapter data with the returned entries.
        shopDeliveryAdapter.setList(shopDeliveryEntity.getData());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same reload rule as adding or editing: only RESULT_OK (-1) with request code 256
        // triggers a refresh.
        if(resultCode==-1 && requestCode==256){
            refresh();
        }
    }
}
