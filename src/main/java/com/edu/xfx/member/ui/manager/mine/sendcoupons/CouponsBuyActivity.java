/*
 * Shows the sell-coupon list for the agency id kept in Hawk storage, and lets the user publish
 * coupons, delete them, or open a coupon's purchase records. initData creates the presenter and
 * calls refresh, and the presenter answers through the CouponSellView callbacks, with the list
 * landing in couponSellList. The same refresh runs after a pull-down, after a delete succeeds and
 * after the publish screen returns RESULT_OK. A delete carries the chosen row's index from the
 * confirm dialog to couponSellDel through delIndex.
 */
package com.edu.xfx.member.ui.manager.mine.sendcoupons;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.BuyCouponsAdapter;
import com.edu.xfx.member.api.presenter.CouponSellPresenter;
import com.edu.xfx.member.api.views.CouponSellView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.CouponSellEntity;
import com.edu.xfx.member.entity.CouponSellRecordEntity;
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

/**
 * 神券列表：发布、删除与查看购买记录
 */
public class CouponsBuyActivity extends BaseActivity implements CouponSellView {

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

    private BuyCouponsAdapter buyCouponsAdapter;
    private View emptyView;
    private CouponSellPresenter couponSellPresenter;
    /**
     * Row index of the coupon waiting to be deleted; written just before the delete request and
     * read when couponSellDel reports success, so only one pending delete is tracked at a time.
     */
    private int delIndex = 0;


    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_rv_activity;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("云橙神券");
        titleBar.setRightTitle("发布神券");

        buyCouponsAdapter = new BuyCouponsAdapter(new ArrayList<>(), 1);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(buyCouponsAdapter);
        // Inflated against the list's parent with attachToRoot false so its layout params resolve,
        // while the adapter decides when it is shown.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);

        // Only pull-to-refresh is used, and the whole list is fetched in one request with no
        // paging.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // The bug callback opens the purchase records for the row's coupon, and del asks for
        // confirmation before deleting.
        buyCouponsAdapter.setBtnItemClickListener(new BuyCouponsAdapter.BtnItemClickListener() {
            @Override
            public void bug(int position, CouponSellEntity couponSellEntity) {
                Bundle bundle = new Bundle();
                // BuyCouponsRecordActivity receives the coupon id under the key "id".
                bundle.putString("id", couponSellEntity.getId());
                gotoActivity(BuyCouponsRecordActivity.class, false, bundle);
            }

            @Override
            public void del(int position, CouponSellEntity item) {
                XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(CouponsBuyActivity.this, "确定删除优惠券吗？");
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        // Set on confirm rather than when the dialog opens, so cancelling leaves
                        // any earlier value untouched.
                        delIndex = position;
                        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                        params.put("id", item.getId());
                        couponSellPresenter.geCouponSellDelApi(CouponsBuyActivity.this, params);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                xfxPopCommonDialog.showPopupWindow();
            }
        });
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The request code 0x100 is what onActivityResult checks before reloading the
                // list.
                gotoActivityForResult(AddBuyCouponsActivity.class, new Bundle(), 0x100);
            }
        });
    }

    @Override
    protected void initData() {
        couponSellPresenter = new CouponSellPresenter(this, this);
        refresh();
    }

    /**
     * Sends the stored agency id under "eduAgencyId", taken as-is from Hawk.
     */
    private void refresh() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("eduAgencyId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
        couponSellPresenter.geCouponSellListApi(this, params);
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // The field can already be null if the bindings were cleared before a late callback
        // arrives.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void showToast(String msg) {

        ToastUtils.show(msg);
    }

    @Override
    public void couponSellAdd() {

    }

    @Override
    public void couponSellList(List<CouponSellEntity> data) {
        // A null or empty result only attaches the empty view; it does not replace the adapter's
        // current list.
        if (data != null && data.size() > 0) {
            buyCouponsAdapter.setList(data);
        } else {
            buyCouponsAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void couponUserList(List<CouponSellEntity> data) {

    }

    @Override
    public void couponSellDel() {
        ToastUtils.show("删除成功");
        // Removes the row locally so it disappears at once, then refresh replaces the list from
        // the server. Example: deleting row 2 of 5 leaves 4 rows on screen until couponSellList
        // delivers the new list.
        buyCouponsAdapter.getData().remove(delIndex);
        buyCouponsAdapter.notifyDataSetChanged();
        refresh();
    }

    @Override
    public void couponBuy(String data) {

    }

    @Override
    public void couponSellRecord(CouponSellRecordEntity data) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the publish screen opened with 0x100 finishes with RESULT_OK; a
        // cancelled publish leaves the list unchanged.
        if (resultCode == RESULT_OK && requestCode == 0x100) {
            refresh();
        }
    }
}
