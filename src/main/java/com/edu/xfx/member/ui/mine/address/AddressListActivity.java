/*
 * Shows the user's delivery addresses with pull-to-refresh. When started with an "eduAgencyId"
 * extra, the query is filtered by that school and tapping a row returns the address as the result;
 * without it, a row tap does nothing. Row actions open AddAddressActivity for editing, confirm and
 * delete, or make an address the default. Responses arrive through AddressView callbacks, which
 * use delPosition and defaultPosition, saved when each action starts, to update the local list
 * without reloading. Returning from add or edit triggers a full refresh.
 */
package com.edu.xfx.member.ui.mine.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.AddressAdapter;
import com.edu.xfx.member.api.presenter.AddressPresenter;
import com.edu.xfx.member.api.views.AddressView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.AddressEntity;
import com.edu.xfx.member.entity.BuildIngEntity;
import com.edu.xfx.member.entity.FloorEntity;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 收货地址列表
 */
public class AddressListActivity extends BaseActivity implements AddressView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;

    private AddressPresenter addressPresenter;
    private View emptyView;
    private AddressAdapter addressAdapter;
    private String eduAgencyId; //哪个校区传过来的
    /**
     * Recorded when the delete or default action starts and read when the server answers; a second
     * action before the answer overwrites it.
     */
    private int delPosition;
    private int defaultPosition;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("我的收货地址");
        eduAgencyId = getIntent().getStringExtra("eduAgencyId");

        // Inflated with the list's parent for layout params but left detached; the adapter shows
        // it only when its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        addressAdapter = new AddressAdapter(new ArrayList<AddressEntity>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选中地址
                if (checkIsNotNull(eduAgencyId)) {
                    AddressEntity addressEntity = (AddressEntity) addressAdapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("addressEntity", addressEntity);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        addressAdapter.setOnActionClickListener(new AddressAdapter.OnActionClickListener() {
            @Override
            public void editListener(int position, AddressEntity addressEntity) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("addressEntity",addressEntity);
                // 0x0101 marks an edit and 0x0100 marks an add; onActivityResult refreshes on
                // either.
                gotoActivityForResult(AddAddressActivity.class, bundle, 0x0101);
            }

            @Override
            public void delListener(int position, AddressEntity addressEntity) {
                delPosition = position;
                XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(AddressListActivity.this, "确定删除地址?");
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        // Deletion runs only after the dialog's confirm button is pressed.
                        map.put("id", addressEntity.getId());
                        addressPresenter.getAddressDelApi(AddressListActivity.this, map);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                xfxPopCommonDialog.showPopupWindow();
            }

            @Override
            public void defaultListener(int position, AddressEntity addressEntity) {
                //改成默认收货地址
                defaultPosition = position;
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                // Sends only the id and the flag; the answer comes back through addressAddEdit.
                map.put("id", addressEntity.getId());
                map.put("isDefault", true);
                addressPresenter.getAddressAddEditApi(AddressListActivity.this, map);
            }
        });
        // Refresh only: the whole list comes in one request.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    @Override
    protected void initData() {
        addressPresenter = new AddressPresenter(this, this);
        // First load, run after the presenter exists.
        refresh();
    }

    private void refresh() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // Without a school id the request has no filter and returns every address.
        if (checkIsNotNull(eduAgencyId)) {
            map.put("eduAgencyId", eduAgencyId);
        }
        addressPresenter.getAddressListApi(this, map);
    }

    @Override
    public void addressList(List<AddressEntity> addressEntityList) {
        if (addressEntityList != null && addressEntityList.size() > 0) {
            addressAdapter.setList(addressEntityList);
        } else {
            // The empty view is set before the list is emptied so the adapter shows it at once.
            addressAdapter.setEmptyView(emptyView);
            addressAdapter.setList(new ArrayList<AddressEntity>());
        }
    }

    @Override
    public void addressAddEdit(AddressEntity addressEntity) {
        //清除其它默认
        for (int i = 0; i < addressAdapter.getData().size(); i++) {
            addressAdapter.getData().get(i).setDefault(false);
        }
        addressAdapter.getData().get(defaultPosition).setDefault(true);
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void addressDel() {
        ToastUtils.show("删除成功");
        // Removes the row from the adapter's own list rather than reloading, using the position
        // saved when deletion was requested.
        addressAdapter.getData().remove(delPosition);
        if (addressAdapter.getData() == null || addressAdapter.getData().size() == 0) {
            addressAdapter.setEmptyView(emptyView);
        }
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void floorList(List<FloorEntity> buildIngEntityList) {

    }

    @Override
    public void buildingList(List<BuildIngEntity> buildIngEntityList) {

    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // Also stops the pull-to-refresh spinner; the null check covers a call made after the
        // views are unbound.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void showToast(String error) {
        ToastUtils.show(error);
    }

    @OnClick(R.id.ll_add_address)
    public void onClick() {
        // Opens the form with an empty bundle, so it starts in add mode.
        gotoActivityForResult(AddAddressActivity.class, new Bundle(), 0x0100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Both add and edit reloads go through refresh, which keeps the school filter.
            if (requestCode == 0x0100||requestCode == 0x0101) {
                //添加，修改地址后刷新
                refresh();
            }
        }
    }
}
