/*
 * Shows a pull-to-refresh list of buildings fetched through AddressPresenter, lets the user pick
 * one, and returns the chosen name to the caller as the "floorName" result extra. initViews reads
 * the "type" and "floorName" intent extras and preselects the passed name in the adapter. initData
 * then creates the presenter and issues the first request, which must happen in that order because
 * refresh calls the presenter. The adapter's name is the only selection state: item taps overwrite
 * it and the confirm button reads it back. Results arrive through the AddressView callbacks, where
 * buildingList fills the list and the address and floor callbacks are left empty.
 */
package com.edu.xfx.member.ui.rider.food;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.SelectBuildingAdapter;
import com.edu.xfx.member.api.presenter.AddressPresenter;
import com.edu.xfx.member.api.views.AddressView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.AddressEntity;
import com.edu.xfx.member.entity.BuildIngEntity;
import com.edu.xfx.member.entity.FloorEntity;
import com.edu.xfx.member.entity.UserInfoEntity;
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
 * 选择楼栋
 */
public class RiderSelectBuildingActivity extends BaseActivity implements AddressView {
    /**
     * Assigned by the generated binding class in this package, so these fields must stay
     * non-private.
     */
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
    private SelectBuildingAdapter selectBuildingAdapter;

    /**
     * Backing list reused across refreshes and refilled in buildingList.
     */
    private List<BuildIngEntity> mBuildIngEntityList = new ArrayList<>();

    private AddressPresenter addressPresenter;

    /**
     * Name preselected by the caller; null when the extra is absent.
     */
    private String floorName;
    /**
     * Read in refresh to choose which stored value, if any, is sent as eduAgencyId.
     */
    private String type;


    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_rv_activity;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("选择楼栋");
        titleBar.setRightTitle("确定");

        type = getIntent().getStringExtra("type");
        floorName = getIntent().getStringExtra("floorName");

        selectBuildingAdapter = new SelectBuildingAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(selectBuildingAdapter);

        // Preselecting the caller's earlier choice lets confirm return it unchanged without any
        // tap.
        selectBuildingAdapter.setName(floorName);

        // The building list arrives in a single response, so only pull-to-refresh is enabled.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        //点击事件
        selectBuildingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Selection is tracked by name, not position: the tapped entry's name is stored
                // and the full redraw lets the adapter mark the matching row. Tapping the first
                // entry stores 全部楼栋 itself.
                BuildIngEntity buildIngEntity = (BuildIngEntity) selectBuildingAdapter.getData().get(position);
                selectBuildingAdapter.setName(buildIngEntity.getName());
                selectBuildingAdapter.notifyDataSetChanged();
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
                // Confirm is blocked until a name is held; the name then goes back under the same
                // "floorName" key the screen was opened with.
                if (!checkIsNotNull(selectBuildingAdapter.getName())) {
                    ToastUtils.show("请选择楼栋");
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("floorName", selectBuildingAdapter.getName());
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
    }

    @Override
    protected void initData() {
        addressPresenter = new AddressPresenter(this, this);


        refresh();
    }


    private void refresh() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // With type "1" the id comes from the value Hawk stores under
        // SHARED_PREFERENCES_MANAGER_SELECT_EDU; with "2" or "3" it is getOther of the stored user
        // info. Any other or missing type sends an empty parameter map.
        if (checkIsNotNull(type)) {
            switch (type) {
                case "1":
                    params.put("eduAgencyId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
                    break;
                case "2":
                case "3":
                    UserInfoEntity userInfoEntity = (UserInfoEntity) Hawk.get("user_info");
                    params.put("eduAgencyId", userInfoEntity.getOther());
                    break;
            }

        }
        addressPresenter.getBuildingListApi(this, params);
    }


    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();

        // Stops the pull-to-refresh spinner when loading ends; the null check covers views already
        // cleared by unbind.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void addressList(List<AddressEntity> addressList) {

    }

    @Override
    public void addressAddEdit(AddressEntity addressList) {

    }

    @Override
    public void addressDel() {

    }

    @Override
    public void buildingList(List<BuildIngEntity> buildingList) {
        // Clearing first keeps repeated refreshes from stacking rows, and the 全部楼栋 entry always
        // comes first, so 5 buildings from the server show as 6 rows.
        mBuildIngEntityList.clear();
        mBuildIngEntityList.add(new BuildIngEntity("全部楼栋"));
        mBuildIngEntityList.addAll(buildingList);

        selectBuildingAdapter.setList(mBuildIngEntityList);

    }

    @Override
    public void floorList(List<FloorEntity> floorList) {

    }
}
