/*
 * Shows the second-hand listings for the user's college as a two-column grid, paged ten at a time,
 * with pull-to-refresh and load-more. initData creates the presenter and asks for page 1. Each
 * refresh sends the college id, page size and current pageIndex. The presenter answers through
 * secondHandList, which replaces the list on page 1 and appends on later pages. A short page turns
 * off further loading. The title bar's right button opens the release screen for logged-in users,
 * and a successful return reloads from page 1. Tapping a listing opens its detail screen with the
 * listing id.
 */
package com.edu.xfx.member.ui.secondhand;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.SecondHandAdapter;
import com.edu.xfx.member.api.presenter.SecondHandPresenter;
import com.edu.xfx.member.api.views.SecondHandView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.SecondDetailEntity;
import com.edu.xfx.member.entity.SecondHandEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.views.XfxDividerGridItemVerticalDecoration;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SecondHandListActivity extends BaseActivity implements SecondHandView {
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
    private View emptyView;
    private SecondHandAdapter secondHandMarketAdapter;
    /**
     * 1-based page number shared by load-more, refresh and the release-screen result; refresh()
     * always sends its current value.
     */
    private int pageIndex = 1;
    private SecondHandPresenter secondHandPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_rv_padding10_activity;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("二手市场");
        titleBar.setRightTitle("发布");
        // Inflated with rv's parent only for layout params and not attached; the adapter shows it
        // when page 1 comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The release screen opens only when checkLogin returns true.
                if (XfxUserHelper.getInstance().checkLogin(SecondHandListActivity.this)) {
                    // Request code 256 must match the check in onActivityResult, or a new listing
                    // will not trigger a reload.
                    gotoActivityForResult(ReleaseSecondHandActivity.class, new Bundle(), 256);
                }
            }
        });
        // Turning off change animations makes updated items redraw in place instead of
        // cross-fading; the cast assumes the default animator is a SimpleItemAnimator.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rv.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        secondHandMarketAdapter = new SecondHandAdapter(new ArrayList<>());
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        rv.addItemDecoration(new XfxDividerGridItemVerticalDecoration(this, 10f, R.drawable.shape_recyclerview_divider_gray_commen));
        rv.setAdapter(secondHandMarketAdapter);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request, so secondHandList sees pageIndex
                // above 1 and appends.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to the first page and re-enables load-more, which an earlier short page
                // may have switched off.
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
        secondHandMarketAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped listing's id is passed to the detail screen, under the key "id".
                SecondHandEntity.DataBean bean = secondHandMarketAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                gotoActivity(SecondHandDetailActivity.class, false, bundle);
            }
        });
    }
    @Override
    protected void initData() {
        // refresh() calls this presenter, so it must exist before the first request.
        secondHandPresenter = new SecondHandPresenter(this, this);
        refresh();
    }

    private void refresh() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        // This size of 10 must match the "< 10" threshold in secondHandList that decides whether
        // more pages exist.
        map.put("pageSize", 10);
        map.put("pageIndex", pageIndex);
        secondHandPresenter.getSecondHandListApi(this, map);
    }





    /**
     * 二手市场列表
     */
    @Override
    public void secondHandList(SecondHandEntity secondHandEntity) {
        // Page 1 replaces the whole list; null or empty data shows the empty view and clears any
        // old items.
        if (pageIndex == 1) {
            if (secondHandEntity.getData() != null && secondHandEntity.getData().size() > 0) {
                secondHandMarketAdapter.setList(secondHandEntity.getData());
            } else {
                secondHandMarketAdapter.setEmptyView(emptyView);
                secondHandMarketAdapter.setList(new ArrayList<>());
            }
        } else {
            // Later pages append. For example, if page 3 returns 4 items, they are added after the
            // first 20 and the check below stops further loading.
            secondHandMarketAdapter.addData(secondHandEntity.getData());
        }
        // For example, a page of 10 leaves load-more on, while 7 items or null data mark the end.
        // If the last page holds exactly 10, one more request is needed before loading stops.
        if (secondHandEntity.getData() == null || secondHandEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // smartRefresh may be null once unbind has cleared the bound fields, so both finish calls
        // are skipped then.
        if (smartRefresh != null) {
            // Both are finished because closeLoading does not know whether a refresh or a
            // load-more started the request.
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the release screen reloads the list from page 1.
        if (resultCode == RESULT_OK && requestCode == 256) {
            pageIndex = 1;
            smartRefresh.setNoMoreData(false);
            refresh();
        }
    }

    /**
     * 二手市场 新增/编辑
     */
    @Override
    public void secondHandAddEdit(String msg) {

    }

    /**
     * 二手市场 删除
     */
    @Override
    public void secondHandDel(String msg) {

    }

    /**
     * 二手市场 详细
     */
    @Override
    public void secondHandDetail(SecondDetailEntity secondDetailEntity) {

    }


    /**
     * This screen only calls the list API, so this callback and the add/edit, delete and detail
     * callbacks above do nothing.
     */
    @Override
    public void secondHandMyList(SecondHandEntity secondHandEntity) {

    }
}
