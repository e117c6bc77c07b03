/*
 * Shows a paged list of buildings for the agency selected in Hawk, with add, edit and delete.
 * refresh sends a page query to the presenter, and buildingList either replaces the list or
 * appends to it depending on pageIndex. Pull-to-refresh resets pageIndex to 1, and load-more
 * increments it. Add and edit open AddBuildingLayerActivity with request code 0x100, and a
 * RESULT_OK return reloads page 1. Delete sends an update with recordStatus 0 and removes the row
 * locally at once.
 */
package com.edu.xfx.member.ui.manager.mine.building;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.BuildingAdapter;
import com.edu.xfx.member.api.presenter.BuildingPresenter;
import com.edu.xfx.member.api.views.BuildingView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.BuildingDelJsonEntity;
import com.edu.xfx.member.entity.BuildingEntity2;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class BuildingActivity extends BaseActivity implements BuildingView {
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
    private BuildingPresenter buildingPresenter;
    private BuildingAdapter buildingAdapter;
    private View emptyView;
    /**
     * One-based page number shared by the listeners, refresh and buildingList, which reads it when
     * the response arrives to choose between replace and append.
     */
    private int pageIndex = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_rv_activity;
    }

    @Override
    protected void initViews() {
        // Inflated against rv's parent for layout params but not attached; it is handed to the
        // adapter only when a page comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        titleBar.setTitle("楼栋管理");
        titleBar.setRightTitle("添加");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                gotoActivityForResult(AddBuildingLayerActivity.class, new Bundle(), 0x100);
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so with pageSize 10 the second load asks for
                // items 11 to 20.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Re-enables load-more after an earlier page marked the end.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
        buildingAdapter = new BuildingAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(buildingAdapter);
        buildingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the selected row clears the selection to -1, and tapping any other row
                // selects it.
                if (buildingAdapter.getSelectId() != position) {
                    buildingAdapter.setSelectId(position);
                } else {
                    buildingAdapter.setSelectId(-1);
                }
                buildingAdapter.notifyDataSetChanged();
            }
        });
        buildingAdapter.setOnActionClickListener(new BuildingAdapter.OnActionClickListener() {
            @Override
            public void editListener(int position, BuildingEntity2.DataBean item) {
                Bundle bundle = new Bundle();
                // "buildingEntity" is the extra key AddBuildingLayerActivity reads to enter edit
                // mode.
                bundle.putSerializable("buildingEntity", item);
                gotoActivityForResult(AddBuildingLayerActivity.class, bundle, 0x100);
            }

            @Override
            public void delListener(final int position, BuildingEntity2.DataBean item) {
                XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(BuildingActivity.this, "确定删除楼栋吗?");
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        BuildingDelJsonEntity buildingDelEntity = new BuildingDelJsonEntity();
                        BuildingDelJsonEntity.EBean eBean = new BuildingDelJsonEntity.EBean();
                        // Deletion is sent as an edit that sets recordStatus to 0 on the record
                        // with this item's id.
                        eBean.setRecordStatus(0);
                        buildingDelEntity.setE(eBean);
                        BuildingDelJsonEntity.VBean vBean = new BuildingDelJsonEntity.VBean();
                        vBean.setId(item.getId());
                        buildingDelEntity.setV(vBean);
                        buildingPresenter.getBuildingEditDelApi(BuildingActivity.this, buildingDelEntity);
                        // The row is removed right after the request is issued, without waiting
                        // for buildingDel.
                        buildingAdapter.getData().remove(position);
                        buildingAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                xfxPopCommonDialog.showPopupWindow();
            }
        });
    }

    @Override
    protected void initData() {
        buildingPresenter = new BuildingPresenter(this, this);
        refresh();
    }

    private void refresh() {
        // Insertion order is kept, so the parameters go out in the order they are put.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("eduAgencyId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
        map.put("pageIndex", pageIndex);
        // Page size 10 matches the fewer-than-10 end check in buildingList.
        map.put("pageSize", 10);
        map.put("isHaveOther", true);
        map.put("orderBy", "sort_num asc,create_date desc");
        map.put("relType", "floor");
        buildingPresenter.getBuildingListApi(BuildingActivity.this, map);
    }

    @Override
    public void buildingAdd() {


    }

    @Override
    public void buildingList(BuildingEntity2 buildingEntity2) {
        // A null or empty response clears the list on page 1, shows the empty view and marks no more data.
        if (buildingEntity2 == null || buildingEntity2.getData().size() == 0) {
            if (pageIndex == 1) {
                // An empty later page keeps the rows already loaded and only stops load-more.
                buildingAdapter.setList(new ArrayList<>());
            }
            smartRefresh.setNoMoreData(true);
            buildingAdapter.setEmptyView(emptyView);
            buildingAdapter.notifyDataSetChanged();
        } else {
            if (pageIndex == 1) {
                buildingAdapter.setList(buildingEntity2.getData());
            } else {
                buildingAdapter.addData(buildingEntity2.getData());
            }
            // A short page means the last one; for example 7 items on page 2 stop load-more, while
            // exactly 10 leave it on until the next page comes back empty.
            if (buildingEntity2.getData().size() < 10) {
                smartRefresh.setNoMoreData(true);
            }
        }
    }

    @Override
    public void buildingEdit() {


    }

    @Override
    public void buildingDel() {
        ToastUtils.show("删除楼栋成功");
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // This also ends the pull-to-refresh and load-more animations. The null check covers calls
        // that arrive after the views are unbound.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Both the add and edit launches use 0x100, so either return reloads from page 1.
            if (requestCode == 0x100) {
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        }
    }
}
