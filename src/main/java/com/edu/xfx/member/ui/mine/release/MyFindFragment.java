/*
 * Lists the user's own posts in pages of ten, with pull-to-refresh, load-more, tap to open a
 * detail screen, and delete after confirmation. Loading starts lazily in layLoadData, which
 * creates the presenter. refresh sends the current pageIndex, and the presenter answers through
 * the FindView callbacks findMyList, findDel and closeLoading. pageIndex and delPosition carry
 * state from each user action to the callback that finishes it.
 */
package com.edu.xfx.member.ui.mine.release;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.MyFindAdapter;
import com.edu.xfx.member.api.presenter.FindPresenter;
import com.edu.xfx.member.api.views.FindView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.FindDetailEntity;
import com.edu.xfx.member.entity.FindEntity;
import com.edu.xfx.member.ui.find.FindDetailActivity;
import com.edu.xfx.member.views.PopCommonDialog;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 我的发现
 */
public class MyFindFragment extends BaseFragment implements FindView {
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private MyFindAdapter myFindAdapter;
    /**
     * Page number starting at 1; it is reset to 1 on refresh and incremented before each load-more
     * request.
     */
    private int pageIndex = 1;
    private FindPresenter findPresenter;
    /**
     * Inflated once and reused whenever the list turns out empty, whether after loading or after a
     * delete.
     */
    private View emptyView;
    /**
     * Position of the row whose delete was confirmed; findDel removes this index when the request
     * succeeds.
     */
    private int delPosition;

    public static MyFindFragment getInstance(Bundle bundle) {
        MyFindFragment fragment = new MyFindFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_fragment;
    }

    @Override
    protected void initViews() {
        // Inflated against the list's parent to get its layout params, but not attached (false),
        // because the adapter shows it.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        myFindAdapter = new MyFindAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(myFindAdapter);

        myFindAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, and only the item's id is
                // passed on to the detail screen.
                FindEntity.DataBean dataBean = myFindAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", dataBean.getId());
                gotoActivity(FindDetailActivity.class, false, bundle);
            }
        });

        myFindAdapter.setOnDelListener(new MyFindAdapter.OnDelListener() {
            @Override
            public void delListener(int position, FindEntity.DataBean item) {
                delPosition = position;
                PopCommonDialog mPopCommonDialog = new PopCommonDialog(getActivity(), "确定删除？");
                mPopCommonDialog.setOnItemClicked(new PopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        // Only the id is sent; the row stays in the list until findDel reports
                        // success.
                        map.put("id", item.getId());
                        findPresenter.getFindDelApi(getActivity(), map);
                    }

                    @Override
                    public void onCancelClicked() {
                    }
                });
                mPopCommonDialog.showPopupWindow();
            }
        });

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the next page is the one asked for.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clears the no-more-data state left by an earlier short page, so load-more works
                // again after a refresh.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });

    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void layLoadData() {
        // refresh depends on this presenter, so no list or delete request can be sent until
        // layLoadData has run.
        findPresenter = new FindPresenter(this, this);
        refresh();
    }

    private void refresh() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("pageSize", 10);
        map.put("pageIndex", pageIndex);
        findPresenter.getFindMyListApi(getActivity(), map);
    }

    @Override
    public void findMyList(FindEntity findEntity) {
        // Page 1 replaces the whole list and falls back to the empty view when nothing comes back;
        // later pages are appended instead.
        if (pageIndex == 1) {
            if (findEntity.getData() != null && findEntity.getData().size() > 0) {
                myFindAdapter.setList(findEntity.getData());
            } else {
                myFindAdapter.setEmptyView(emptyView);
                myFindAdapter.setList(new ArrayList<>());
            }
        } else {
            myFindAdapter.addData(findEntity.getData());
        }
        // A page shorter than 10, the pageSize sent in refresh, marks the end. For example, 7
        // items on page 3 stops further load-more until the next pull-to-refresh.
        if (findEntity.getData() == null || findEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    /**
     * Callbacks for the FindView requests this screen never sends are left empty.
     */
    @Override
    public void findList(FindEntity findEntity) {

    }

    @Override
    public void findDetail(FindDetailEntity findDetailEntity) {

    }

    @Override
    public void findAdd(String s) {

    }

    @Override
    public void findDel(String s) {
        ToastUtils.show("删除成功");
        // Removes the item from the adapter's backing list directly, so the notifyDataSetChanged
        // below is what redraws the rows.
        myFindAdapter.getData().remove(delPosition);
        // If the last row was just deleted, the empty view is set and the list is replaced with an
        // empty one.
        if (myFindAdapter.getData() == null || myFindAdapter.getData().size() == 0) {
            myFindAdapter.setEmptyView(emptyView);
            myFindAdapter.setList(new ArrayList<>());
        }
        myFindAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // Called after both refresh and load-more requests, so it stops whichever indicator is
        // running; the null check covers fields already cleared by unbind.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }
}
