/*
 * Shows one category page of goods, reading the category id from its arguments. It loads the goods
 * in pages of 10; pull-to-refresh goes back to page 1 and load-more moves forward one page.
 * Tapping a row asks for confirmation, then sends a delete request that sets that item's record
 * status to 0. Results return through the two view interfaces: spellRiceGoodsList replaces or
 * appends rows and marks the end of data, and spellRiceDel removes the tapped row locally.
 * pageIndex, isLoadMore and delIndex carry state from each request to its callback.
 */
package com.edu.xfx.member.ui.manager.mine.market.spellrice;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.SpellRiceManagerAdapter;
import com.edu.xfx.member.api.presenter.SpellRiceAddDelPresenter;
import com.edu.xfx.member.api.presenter.SpellRiceGoodsPresenter;
import com.edu.xfx.member.api.views.SpellRiceAddDelView;
import com.edu.xfx.member.api.views.SpellRiceGoodsView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.SpellRiceGoodsEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsOrderEntity;
import com.edu.xfx.member.entity.SpellRiceGoodsSortEntity;
import com.edu.xfx.member.entity.SpellRiceJsonEntity;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SpellRiceManagerFragment extends BaseFragment implements SpellRiceGoodsView, SpellRiceAddDelView {

    @BindView(R.id.header)
    public ClassicsHeader header;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.footer)
    public ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smartRefresh;

    /**
     * Category id taken from the "type" argument and sent as parentId with each list request. It
     * stays 0 when there are no arguments.
     */
    private int parentId = 0;// keyID
    /**
     * 1-based page number sent with each list request.
     */
    private int pageIndex = 1;
    /**
     * True while a load-more waits for its page, so a failure can take the page back.
     */
    private boolean isLoadMore;

    private SpellRiceManagerAdapter spellRiceManagerAdapter;
    private SpellRiceGoodsPresenter spellRiceGoodsPresenter;
    private SpellRiceAddDelPresenter spellRiceAddDelPresenter;

    private View emptyView;
    /**
     * Position of the last tapped row. spellRiceDel removes this index once the server confirms,
     * so the list must not change between the tap and the confirmation, or a different row is
     * removed.
     */
    private int delIndex;

    public static SpellRiceManagerFragment getInstance(Bundle bundle) {
        SpellRiceManagerFragment newFragment = new SpellRiceManagerFragment();
        // Arguments are attached with setArguments, which the platform restores when it recreates
        // the fragment.
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.spell_rice_fragment;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            parentId = getArguments().getInt("type");
        }

        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // it when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        spellRiceManagerAdapter = new SpellRiceManagerAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(spellRiceManagerAdapter);
        spellRiceManagerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                delIndex = position;
                // The tapped row is captured here so the confirm callback deletes that row's id.
                SpellRiceGoodsEntity.DataBean dataBean = spellRiceManagerAdapter.getData().get(position);
                XfxPopCommonDialog dialog = new XfxPopCommonDialog(getActivity(), "确定删除商品?");
                dialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {

                    @Override
                    public void onCancelClicked() {

                    }

                    @Override
                    public void onSureClicked() {
                        SpellRiceJsonEntity jsonEntity = new SpellRiceJsonEntity();
                        SpellRiceJsonEntity.EBean e = new SpellRiceJsonEntity.EBean();
                        SpellRiceJsonEntity.VBean v = new SpellRiceJsonEntity.VBean();
                        // The delete is sent as an update: e sets recordStatus to 0, and v picks
                        // the row by id.
                        e.setRecordStatus(0);
                        v.setId(dataBean.getId());
                        jsonEntity.setE(e);
                        jsonEntity.setV(v);
                        spellRiceAddDelPresenter.spellRiceDelApi(getActivity(), jsonEntity);
                    }
                });
                dialog.showPopupWindow();
            }
        });

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 and clears the no-more-data flag, so load-more works
                // again after the end was reached.
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, for example from 2 to 3. isLoadMore
                // lets showToast roll it back if the request fails.
                pageIndex++;
                isLoadMore = true;
                refresh();
            }
        });

        spellRiceGoodsPresenter = new SpellRiceGoodsPresenter(this, this);
        spellRiceAddDelPresenter = new SpellRiceAddDelPresenter(this, this);

        // Only this category id loads during initViews; every other page waits for layLoadData.
        if (parentId == 24974) {
            refresh();
        }
    }

    @Override
    protected void layLoadData() {
        // Loads the current page; this pairs with isLazyLoad returning true.
        refresh();
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    private void refresh() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("parentId", parentId);
        // The selected agency id is read from Hawk storage on each request, so a new selection
        // applies to the next load.
        params.put("eduAgencyId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
        // A page size of 10 must match the under-10 end check in spellRiceGoodsList.
        params.put("pageSize", 10);
        params.put("pageIndex", pageIndex);
        spellRiceGoodsPresenter.spellRiceGoodsListApi(getActivity(), params);
    }


    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // The null check covers callbacks that arrive after unbind has set the view field to null.
        if (smartRefresh != null) {
            // Both are finished, because this one callback ends either kind of request.
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String error) {
        ToastUtils.show(error);
        // A failed load-more asks for the same page next time.
        if (isLoadMore) {
            isLoadMore = false;
            // For example, a load-more from page 2 to 3 that fails puts pageIndex back to 2, so
            // the next load-more asks for page 3 again.
            pageIndex--;
        }
    }

    @Override
    public void spellRiceGoodsList(SpellRiceGoodsEntity goodsEntity) {
        // A successful reply clears the flag, so a later error does not roll back a page that has
        // already loaded.
        isLoadMore = false;
        // Page 1 replaces the list and shows the empty view when no rows come back. Later pages
        // append their rows.
        if (pageIndex == 1) {
            if (goodsEntity.getData() != null && goodsEntity.getData().size() > 0) {
                spellRiceManagerAdapter.setList(goodsEntity.getData());
            } else {
                spellRiceManagerAdapter.setEmptyView(emptyView);
                spellRiceManagerAdapter.setList(new ArrayList<>());
                spellRiceManagerAdapter.notifyDataSetChanged();
            }
        } else if (goodsEntity.getData() != null) {
            spellRiceManagerAdapter.addData(goodsEntity.getData());
        }
        // A null page or one with fewer than 10 rows is the last page; 7 rows on page 3 stops
        // load-more. If the last page holds exactly 10 rows, one more load returns fewer and then
        // stops.
        if ((goodsEntity.getData() == null || goodsEntity.getData().size() < 10) && smartRefresh != null) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void spellRiceAdd() {

    }

    @Override
    public void spellRiceDel() {
        ToastUtils.show("删除成功");
        // After the row at delIndex is removed, the whole list is redrawn. An empty list switches
        // to the empty view.
        spellRiceManagerAdapter.getData().remove(delIndex);
        if (spellRiceManagerAdapter.getData() == null || spellRiceManagerAdapter.getData().size() == 0) {
            spellRiceManagerAdapter.setEmptyView(emptyView);
        }
        spellRiceManagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void spellRiceGoodsList2(SpellRiceGoodsEntity goodsEntity) {

    }

    @Override
    public void spellRiceGoodsSortList(List<SpellRiceGoodsSortEntity> sortEntity) {

    }

    @Override
    public void spellRiceGoodsOrderList(SpellRiceGoodsOrderEntity orderEntity) {

    }

}
